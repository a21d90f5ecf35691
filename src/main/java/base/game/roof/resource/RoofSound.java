/*
 * Lists the rooftop game's sound effects. play calls reset first, so no sound needs loading
 * beforehand, and it keeps the stream id of the latest play for stop.
 */
package base.game.roof.resource;

import base.widgets.contracts.Actionable;
import base.widgets.support.SoundManager;

/**
 * The rooftop game's sound effects, loaded once; stop() ends a looping one.
 */
public enum RoofSound implements Actionable {
    AddScore("addscore.mp3"),
    LadderDowned("ladderdowned.mp3"),
    Walk("walk.mp3"),
    Perfcrt("perfect.mp3"),
    Prize("prize.mp3"),
    Hit("hit.mp3"),
    Fall("fall.mp3"),
    Turn("turn.mp3"),
    LadderLonger("ladderlonger.mp3"),
    ;
    String path;
    int soundId = -1;
    int streamId = -1;

    RoofSound(String path) {
        this.path = "roof/sound/" + path;
    }

    @Override
    public void reset() {
        // -1 marks a sound not yet loaded; once set, the id is kept, so each later play reuses it.
        if (soundId == -1) {
            soundId = SoundManager.loadSound(path);
        }
    }

    @Override
    public void play(int loop) {
        reset();
        // Only the most recent stream is remembered, so stop reaches the latest play of this sound
        // and no earlier overlapping one.
        streamId = SoundManager.playSound(soundId, loop);
    }

    public void stop() {
        SoundManager.pauseSound(streamId);
    }
}

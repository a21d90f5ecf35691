/*
 * Keeps all audio state in static fields: a SoundPool for short effects, one looping MediaPlayer
 * for background music, and a volume taken from the device's music stream. getInstance(context)
 * must run first, because its constructor stores the context and creates the assets handle, pool
 * and player that the static methods use. Muting blocks new effects and pauses music; unmuting
 * resumes it.
 */
package base.widgets.support;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManager {
    public static boolean muted;
    static float volume;
    static float baseVolume;
    private static SoundManager instance = null;

    static Context context;
    static AssetManager assets;

    static MediaPlayer music;

    private static SoundPool soundPool;
    static int soundIds[] = new int[88];

    private SoundManager(Context context) {
        SoundManager.context = context;
        init();
    }

    public static int playSound(int id, int loop) {

        int streamid = -1;
        if (!muted) {
            // volume and baseVolume set the left and right channels and are equal after
            // refreshVolume; loop -1 repeats forever and 0 plays once, while muting returns -1
            // without playing.
            streamid = soundPool.play(id, volume, baseVolume, 1, loop, 1.0f);
        }
        return streamid;
    }

    public static int loadSoundDescriptor(AssetFileDescriptor aft) {
        return soundPool.load(aft, 1);
    }

    /**
     * Releases any previous player, then prepares a new looping one from the asset without
     * starting it; the returned descriptor has already been closed.
     */
    public static AssetFileDescriptor prepareMusic(String musicName) {
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            if (music != null) {
                music.release();
            }
            music = new MediaPlayer();
            music.setLooping(true);

            assetFileDescriptor = assets.openFd(musicName);

            // The offset and length pick out the asset's byte range inside the package file.
            music.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());

            music.prepare();
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            try {
                if (assetFileDescriptor != null) {
                    assetFileDescriptor.close();
                }
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
        return assetFileDescriptor;
    }

    public static SoundManager getInstance(Context context) {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager(context);
        }
        return SoundManager.instance;

    }

    public static void pauseSound(int streamId) {
        soundPool.pause(streamId);

    }

    public static void setMuted(boolean value) {
        SoundManager.muted = value;
        if (value) {
            pauseMusic();
        } else {
            resumeMusic();
        }
    }

    public static int loadSound(String name) {
        AssetFileDescriptor afd = openAsset(name);
        try {
            // Returns the pool's sample id for playSound, and closes the descriptor after loading.
            return soundPool.load(afd, 1);
        } finally {
            try {
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void pauseMusic() {
        try {
            // Exceptions are ignored, so a call with no player or in a wrong player state simply
            // does nothing.
            music.pause();
        } catch (Exception e) {

        }
    }

    public static AssetFileDescriptor openAsset(String name) {
        AssetFileDescriptor afd = null;

        try {
            afd = assets.openFd(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return afd;

    }

    public static void stopMusic() {
        try {
            music.stop();
        } catch (Exception e) {

        }
    }

    public static void resumeMusic() {
        // Nothing resumes while muted, so music stays silent until setMuted(false).
        if (!muted) {

            try {
                music.start();
            } catch (Exception e) {

            }
        }
    }

    public static void refreshVolume() {
        if (context != null) {

            // Getting the user sound settings

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            float actualVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // Example: stream volume 9 out of a maximum of 15 gives 0.6 for both channels.
            volume = actualVolume / maxVolume;
            baseVolume = volume;

        }
    }

    public static void resumeMusicIfEnabled() {
        if (music != null) {
            resumeMusic();
        }
    }

    public static void pauseMusicIfPlaying() {
        if (music != null) {
            music.pause();

        }
    }

    public static boolean isMuted() {
        return muted;
    }

    public void init() {
        assets = context.getAssets();
        // The pool allows up to 10 sounds at once on the music stream type.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        music = new MediaPlayer();

        refreshVolume();
    }
}

/*
 * Sound effects under base/sound/, loaded on demand. A soundId of -1 means not loaded; reset opens
 * the asset once and loads it, and play loads it if needed and keeps the returned stream id.
 */
package base.game.base.assets;

import android.content.res.AssetFileDescriptor;

import base.widgets.contracts.Actionable;
import base.widgets.support.SoundManager;

public enum SoundRes implements Actionable {
	NewScore("newscore.mp3"),
	GameOver("gameover.mp3"),
	Click("click.wav"),
	;
	AssetFileDescriptor clip;
	String path;
	int streamId = -1;
	int soundId = -1;

	/** 构造函数 */
	SoundRes(String path) {
		this.path = "base/sound/" + path;
	}

	/**
	 * 音效未加载时(为-1)读取文件并加载
	 */
	@Override
	public void reset() {
		if (soundId == -1) {
			if (clip == null)
				clip = SoundManager.openAsset(path);
			soundId = SoundManager.loadSoundDescriptor(clip);
		}
	}

	@Override
	public void play(int loop) {
		reset();
		streamId = SoundManager.playSound(soundId, loop);
	}
}

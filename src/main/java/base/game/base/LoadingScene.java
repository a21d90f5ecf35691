/*
 * Transition screen. Each enter clears the shared static targets and records the screen, class or
 * scene type to load and the screen to recycle. init then shows a centered wait label, passes
 * itself to GameApp.setScene and starts a LoadingThread that builds the target off the UI thread.
 */
package base.game.base;

import android.graphics.Color;

import base.view.Screen;
import base.view.TextLabel;
import base.widgets.contracts.Identifiable;
import base.widgets.support.SoundManager;

import java.util.Date;

public class LoadingScene extends Screen {
	static Screen nextFrame;
	static Screen lastFrame;
	boolean ready;
	static LoadingScene instance = null;
	static Identifiable nextFrameType;
	static Class<?> nextFrameClass;
	long startTime;
	long minShow = 1000;

	public LoadingScene() {
		instance = this;
	}

	public static LoadingScene enter(Screen lastFrame, final Identifiable frameType) {
		reset();
		nextFrameType = frameType;
		LoadingScene.lastFrame = lastFrame;
		instance.init();
		return instance;
	}

	public static LoadingScene enter(Screen lastFrame, final Screen nextFrame) {
		reset();
		LoadingScene.nextFrame = nextFrame;
		LoadingScene.lastFrame = lastFrame;
		instance.init();
		return instance;
	}

	public static LoadingScene enter(Screen lastFrame, Class<?> clazz) {
		reset();
		nextFrameClass = clazz;
		LoadingScene.lastFrame = lastFrame;
		instance.init();
		return instance;

	}

	/**
	 * Creates the single instance on first use, since the constructor stores itself in instance,
	 * and clears every target so none is left from an earlier enter.
	 */
	private static void reset() {
		if (instance == null) {
			new LoadingScene();
		}
		nextFrame = null;
		nextFrameType = null;
		nextFrameClass = null;
		lastFrame = null;
	}

	@Override
	public void init() {
		super.init();
		// 停止音乐
		SoundManager.stopMusic();
		ready = false;
		setBackgroundColor(Color.WHITE);
		TextLabel text = new TextLabel("请稍等,数据加载中...");
		addKid(text);
		text.setTextX(getWidth() / 2f);
		text.setTextY(getHeight() / 2f);
		text.setTextSize(20 * GameApp.scaleX);
		GameApp.setScene(instance);
		startTime = new Date().getTime();
		new LoadingThread(this).start();
	}
}

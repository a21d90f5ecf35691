package base.game.base;

import base.ad.AdManager;
import base.game.base.assets.SceneType;
import base.view.GameScreen;

/**
 * Builds the pending target screen and switches to it; precedence is class, then type, then a
 * prepared screen.
 */
class LoadingTask implements Runnable {
	private final LoadingScene owner;

	LoadingTask(LoadingScene scene) {
		this.owner = scene;
	}

	@Override
	public void run() {
		// 回收上一次层游戏
		if (LoadingScene.lastFrame != null) {
			// The previous screen is recycled before the next one is built, so both are never held
			// at once, and not while the draw thread is still drawing a frame of it.
			synchronized (GameView.class) {
				LoadingScene.lastFrame.recycle();
			}
		}
		if (LoadingScene.nextFrameClass != null) {
			LoadingScene.nextFrame = GameApp
					.enterScene(LoadingScene.nextFrameClass);
		} else if (LoadingScene.nextFrame == null) {
			LoadingScene.nextFrame = GameApp
					.createSceneForFrame(LoadingScene.nextFrameType);
		} else {
			// 需要对Layout进行加载初始化
			LoadingScene.nextFrame.init();
			if (LoadingScene.nextFrame instanceof GameScreen) {
				AdManager.resumeAds();
			} else {
				// 停止广告
				AdManager.pauseAds();
			}
		}
		if (LoadingScene.nextFrame == null) {
			// Any path that yields no screen falls back to the Mean scene type, so the switch
			// always has a target.
			LoadingScene.nextFrame = GameApp.createSceneForFrame(SceneType.Mean);
		}
		// 设置为下一层
		GameApp.setScene(LoadingScene.nextFrame);
	}
}

/*
 * Loads the sound manager and every sound effect, then opens the owner's sceneType and recycles
 * the owner's last frame after the switch.
 */
package base.game.base;

import base.game.base.assets.SoundRes;
import base.widgets.support.SoundManager;

class LoginTask implements Runnable {
	private final LoginScene owner;

	LoginTask(LoginScene scene) {
		this.owner = scene;
	}

	@Override
	public void run() {
		SoundManager.getInstance(GameApp.instance);
		SoundRes[] resList = SoundRes.values();
		for (int i = 0; i < resList.length; i++) {
			resList[i].reset();
		}
		GameApp.setFrame(owner.sceneType);
		if (owner.lastFrame != null) {
			owner.lastFrame.recycle();
		}
	}
}

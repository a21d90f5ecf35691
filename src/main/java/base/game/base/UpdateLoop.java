/*
 * Update thread body: while running, ticks the scene with wall-clock time without pausing, and
 * sleeps 50 ms while no scene is set.
 */
package base.game.base;

import java.util.Date;

class UpdateLoop implements Runnable {
	final GameView view;

	UpdateLoop(GameView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (view.running) {
			try {
				if (GameView.scene != null) {
					long time = new Date().getTime();
					view.tickScene(time);
				} else {
					Thread.sleep(50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

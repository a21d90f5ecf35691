/*
 * Draw thread body: while the view runs, draws a frame and then advances the scene with wall-clock
 * time, or sleeps 50 ms while no scene is set.
 */
package base.game.base;

import java.util.Date;

class DrawLoop implements Runnable {
	final GameView view;

	DrawLoop(GameView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (view.running) {
			try {
				if (GameView.scene != null) {
					view.drawFrame();
					long time = new Date().getTime();
					view.updateScene(time);
				} else {
					Thread.sleep(50);
				}
			} catch (Exception e) {
				// A throw mid-draw can leave the canvas locked, so it is posted here; a second
				// failure, such as no canvas being locked, is ignored.
				try {
					view.holder.unlockCanvasAndPost(view.canvas);
				} catch (Exception e1) {
				}
				e.printStackTrace();
			}
		}
	}
}

package base.game.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import base.game.roof.RoofGameFrame;
import base.view.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameApp as the host would and waits on the screens its own threads switch to.
 */
public class TestHost {
	public static ActivityController<GameApp> controller;
	public static GameApp app;

	/** Launches GameApp and waits until the title thread has opened the game. */
	public static GameApp launch() {
		// Clears the static screens, so a screen from an earlier test cannot satisfy waitFor.
		GameView.scene = GameView.lastScene = null;
		controller = Robolectric.buildActivity(GameApp.class).setup();
		app = controller.get();
		waitFor(RoofGameFrame.class);
		return app;
	}

	public static Screen scene() {
		return GameView.scene;
	}

	/** Waits up to 20 seconds for a screen of that class, the main looper idled meanwhile. */
	@SuppressWarnings("unchecked")
	public static <T extends Screen> T waitFor(Class<T> type) {
		// 400 tries of 50 ms make the 20 seconds.
		for (int i = 0; i < 400; i++) {
			Screen scene = GameView.scene;
			if (type.isInstance(scene)) {
				return (T) scene;
			}
			// Idling the main looper runs any work that was posted to it.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no " + type.getSimpleName() + ", shows " + GameView.scene);
	}

	/** A press and release at a design point, dispatched through the activity. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static void touch(int action, float x, float y) {
		// Design points are scaled to pixels; the down time, event time and meta state are 0.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * GameApp.scaleX, y * GameApp.scaleY, 0);
		app.dispatchTouchEvent(event);
		// Recycled only after dispatch has returned.
		event.recycle();
	}
}

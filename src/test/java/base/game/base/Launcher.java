package base.game.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import base.view.Screen;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Does the host's part for GameApp on a 480 x 800 display, then plays the steps given in the
 * "steps" property: down X Y, up X Y, wait MS, shot NAME (writes target/NAME.png). Left out of
 * the test run; the README shows how to start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	Screen shown;
	AlertDialog dialog;

	@Test
	public void run() throws Exception {
		// setup takes the activity through create, start and resume.
		ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class).setup();
		// TestHost.touch dispatches to TestHost.app, so it must be this activity.
		GameApp app = TestHost.app = controller.get();
		// Prints the first screen before any step.
		report();
		// Robolectric's holder never reports a surface, so the host does, and GameView starts
		// its own threads.
		SurfaceHolder holder = app.view.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(app.view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// With no property this waits 4 seconds and saves target/game.png. Each step takes its
		// arguments with ++i, so a missing one throws ArrayIndexOutOfBoundsException and a bad
		// number NumberFormatException.
		String[] steps = System.getProperty("steps", "wait 4000 shot game").trim().split("\\s+");
		for (int i = 0; i < steps.length; i++) {
			switch (steps[i]) {
			case "down":
			case "up":
				int action = steps[i].equals("down") ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
				TestHost.touch(action, Float.parseFloat(steps[++i]), Float.parseFloat(steps[++i]));
				break;
			case "wait":
				// Counted in real sleeps: Robolectric's clocks stand still while the looper is idle.
				for (long n = Long.parseLong(steps[++i]) / 20; n > 0; n--) {
					report();
					shadowOf(Looper.getMainLooper()).idle();
					Thread.sleep(20);
				}
				break;
			case "shot":
				// The scene is drawn straight into a bitmap the size of the design area, not
				// through the surface.
				Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
				GameView.scene.OnDraw(new Canvas(bitmap));
				// The target directory must already exist, or FileOutputStream throws.
				try (OutputStream out = new FileOutputStream("target/" + steps[++i] + ".png")) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				// i already points at the name.
				System.out.println("shot: target/" + steps[i] + ".png");
				break;
			default:
				throw new IllegalArgumentException("unknown step: " + steps[i]);
			}
			report();
		}
		// The same callbacks hear that the surface is gone at the end of the run.
		for (SurfaceHolder.Callback callback : shadowOf(app.view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** Prints each change of screen and each dialog that opens. */
	void report() {
		// A screen is printed only when it changes.
		if (GameView.scene != shown) {
			shown = GameView.scene;
			System.out.println("screen: " + (shown == null ? null : shown.getClass().getSimpleName()));
		}
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// Each dialog is printed once, the first time it is seen showing.
		if (latest != dialog && latest.isShowing()) {
			dialog = latest;
			ShadowAlertDialog shadow = Shadow.extract(latest);
			System.out.println("dialog: " + shadow.getTitle() + " / " + shadow.getMessage());
		}
	}
}

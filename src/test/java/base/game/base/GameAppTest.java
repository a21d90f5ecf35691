/*
 * Robolectric tests for GameApp as host. Launching passes through the title screen into the
 * rooftop game, and that game's touches, feedback dialog and pause all reach it through the
 * activity. A second test checks that a screen left while drawing is recycled only after its frame
 * ends.
 */
package base.game.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import base.game.base.assets.GameEntry;
import base.game.roof.HintScreen;
import base.game.roof.RoofGameFrame;
import base.view.GameState;
import base.view.Screen;
import base.view.Sprite;
import base.view.TouchEvent;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	@Test
	public void startsOnTheRooftopGameAndTakesItsTouches() {
		// launch returns only after the title thread has opened RoofGameFrame, so the cast is safe
		// to make.
		TestHost.launch();
		RoofGameFrame game = (RoofGameFrame) TestHost.scene();
		assertEquals(GameEntry.Roof, game.getFrame());
		// The title screen kept its image while the sounds loaded.
		assertTrue(LoginScene.instance.get_Kids().get(0) instanceof Sprite);
		HintScreen hints = null;
		for (TouchEvent kid : game.get_Kids()) {
			if (kid instanceof HintScreen) hints = (HintScreen) kid;
		}
		assertTrue(hints.isVisiable());
		// A press below the top bar starts the round and hides the hints.
		TestHost.touch(MotionEvent.ACTION_DOWN, 240, 400);
		assertFalse(hints.isVisiable());

		// A tap at 440,760 opens the feedback dialog, which the test recognises by its title.
		TestHost.tap(440, 760);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("联系我们", ((ShadowAlertDialog) Shadow.extract(dialog)).getTitle());

		// Pausing the activity runs GameApp.onPause, which passes the pause on to the current
		// scene.
		TestHost.controller.pause();
		assertEquals(GameState.GamePause, game.state);
	}

	/** A screen that takes a while to draw, and tells whether it was recycled meanwhile. */
	static class SlowScreen extends Screen {
		/**
		 * Released as OnDraw starts, so the test can switch screens while that frame is still
		 * being drawn.
		 */
		final CountDownLatch drawing = new CountDownLatch(1);
		/**
		 * volatile, as the draw thread writes these fields and the thread that recycles the screen
		 * reads them.
		 */
		volatile boolean inFrame, recycledInFrame;

		@Override
		public void OnDraw(Canvas canvas) {
			inFrame = true;
			drawing.countDown();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			inFrame = false;
		}

		@Override
		public void recycle() {
			// |= keeps a true once seen, so a later recycle outside the frame cannot clear it.
			recycledInFrame |= inFrame;
			super.recycle();
		}
	}

	@Test
	public void aScreenLeftMidFrameIsRecycledOnlyOnceTheFrameIsDrawn() throws Exception {
		GameApp app = TestHost.launch();
		// Robolectric's holder gives no canvas, so this one stands for the surface's.
		app.view.holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class },
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? new Canvas() : null);
		SlowScreen menu = new SlowScreen();
		GameApp.setScene(menu);
		// drawFrame runs on its own thread, so the screen change below overlaps the half-second
		// OnDraw.
		Thread draw = new Thread(app.view::drawFrame);
		draw.start();
		menu.drawing.await();
		LoadingScene.enter(menu, MenuScene.class);
		TestHost.waitFor(MenuScene.class);
		// Joined before the assert so the frame, and any recycle it holds back, has finished.
		draw.join();
		assertFalse(menu.recycledInFrame);
	}
}

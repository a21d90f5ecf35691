package base.game.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.MotionEvent;

import base.game.base.assets.GameEntry;
import base.game.roof.HintScreen;
import base.game.roof.RoofGameFrame;
import base.view.GameState;
import base.view.Sprite;
import base.view.TouchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {

	@Test
	public void startsOnTheRooftopGameAndTakesItsTouches() {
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

		TestHost.tap(440, 760);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("联系我们", ((ShadowAlertDialog) Shadow.extract(dialog)).getTitle());

		TestHost.controller.pause();
		assertEquals(GameState.GamePause, game.state);
	}
}

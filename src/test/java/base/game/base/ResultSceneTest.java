/*
 * Robolectric tests for ResultScene. A new best is stored, sent once to a local leaderboard server
 * and read back from it. A lower score keeps the stored best and gets no send button. Play again,
 * continue and the level menu each lead back into the rooftop game.
 */
package base.game.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import base.game.base.rank.PageInfo;
import base.game.roof.LevelMenu;
import base.game.roof.RoofGameFrame;
import base.view.Screen;
import base.view.TouchEvent;
import base.widgets.support.RequestHelper;
import base.widgets.support.ScoreStore;
import base.widgets.support.UserStore;

import com.sun.net.httpserver.HttpServer;

import leaderboard.LeaderboardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultSceneTest {

	/** Ends a round with that score the way GameScreen.switchPage does. */
	ResultScene end(RoofGameFrame game, Screen shown, double score) {
		// true makes a higher score better, so best + 5 below is a new record and best - 1 is not.
		ResultScene result = new ResultScene(game, score, true);
		result.nextScene = game.targetClass;
		LoadingScene.enter(shown, result);
		return TestHost.waitFor(ResultScene.class);
	}

	void tap(TouchEvent button) {
		TestHost.tap(button.getLeft() + button.getWidth() / 2, button.getTop() + button.getHeight() / 2);
	}

	@Test
	public void aNewBestIsSavedAndSentOnce() throws Exception {
		// Port 0 lets the system pick a free port, which baseUrl is then pointed at.
		HttpServer server = LeaderboardServer.start(0);
		try {
			TestHost.launch();
			GameApp.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
			RoofGameFrame game = (RoofGameFrame) TestHost.scene();
			// Five above whatever is stored, so the score is a new best whatever earlier tests
			// have saved.
			double best = ScoreStore.getScore(RoofGameFrame.class) + 5;
			ResultScene result = end(game, game, best);
			assertEquals(best, ScoreStore.getScore(RoofGameFrame.class), 0);

			TouchEvent send = result.sendButton;
			tap(send);
			assertNull(result.sendButton);
			assertFalse(result.get_Kids().contains(send));
			// Reads the board back through the same endpoint: one entry, named by the first eight
			// characters of the user id, holding the sent best.
			PageInfo page = RequestHelper.fetchJson(GameApp.baseUrl + "/SSH/game/req",
					new String[] { "ac", "tid", "max", "pn", "ps" }, new Object[] { 2, 3001, 1, 1, 9 });
			assertEquals(1, page.getTc());
			assertEquals(UserStore.getUserId().substring(0, 8), page.getList().get(0).getName());
			assertEquals(best, page.getList().get(0).getScore(), 0);

			// A lower score the next round sets no record, so no send button appears and the
			// stored best stays.
			result = end(game, result, best - 1);
			assertNull(result.sendButton);
			assertEquals(best, ScoreStore.getScore(RoofGameFrame.class), 0);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void playAgainMenuAndLevelMenuAllLeadBackToTheGame() {
		TestHost.launch();
		RoofGameFrame game = (RoofGameFrame) TestHost.scene();
		ResultScene result = end(game, game, 0);
		assertNotNull(result.againButton);
		tap(result.againButton);
		RoofGameFrame again = TestHost.waitFor(RoofGameFrame.class);
		assertNotSame(game, again);

		// Continue goes to nextScene, which end set to the game's targetClass; here that opens the
		// menu.
		tap(end(again, again, 0).nextButton);
		TestHost.waitFor(MenuScene.class);
		// The menu cell at 240,130 opens the rooftop game again.
		TestHost.tap(240, 130);
		TestHost.waitFor(RoofGameFrame.class);

		LoadingScene.enter(TestHost.scene(), LevelMenu.class);
		TestHost.waitFor(LevelMenu.class);
		// The right cell of the first row holds no entry.
		TestHost.tap(360, 130);
		assertEquals(base.game.base.assets.GameEntry.Roof, TestHost.waitFor(RoofGameFrame.class).getFrame());
	}
}

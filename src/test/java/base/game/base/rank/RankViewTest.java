/*
 * Robolectric tests for RankView. Against a local leaderboard server, twelve scores fill two pages
 * of nine rows, best first, and the page buttons step through them and wrap around. With no server
 * reachable, the view shows a single empty page.
 */
package base.game.base.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import base.game.base.GameApp;
import base.game.base.TestHost;
import base.game.base.assets.GameEntry;
import base.game.roof.RoofGameFrame;
import base.view.Texts;
import base.widgets.support.RequestHelper;

import com.sun.net.httpserver.HttpServer;

import leaderboard.LeaderboardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankViewTest {

	String row(RankView view, int i) {
		RankRow row = view.rankMid.rows[i];
		// Joins a row's rank, name and score texts as drawn, e.g. "1." + "player-1" + " 110".
		return Texts.of(row.numText) + Texts.of(row.nameText) + " " + Texts.of(row.scoreText);
	}

	@Test
	public void pagesTheLeaderboardBestFirstAndWraps() throws Exception {
		HttpServer server = LeaderboardServer.start(0);
		try {
			TestHost.launch();
			RoofGameFrame game = (RoofGameFrame) TestHost.scene();
			GameApp.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
			// Scores 0 to 110 for player-0 to player-11; names show only eight characters, so
			// player-11's 110 reads as player-1, and the twelfth, player-0, falls on page 2.
			for (int i = 0; i < 12; i++) {
				RequestHelper.sendGet(GameApp.baseUrl + "/SSH/game/req", new String[] { "ac", "tid", "max", "uid", "s" },
						new Object[] { 1, 3001, 1, "player-" + i, i * 10 });
			}
			// A tap at 425,35 in the game opens the rank view.
			TestHost.tap(425, 35);
			RankView view = TestHost.waitFor(RankView.class);
			assertEquals("1/2", Texts.of(view.pageText));
			assertEquals("1.player-1 110", row(view, 0));
			assertEquals("9.player-3 30", row(view, 8));

			// Page 2 holds ranks 10 to 12, so its fourth row is blank; a second tap at 310 wraps
			// back to page 1, and the one at 160 wraps from page 1 to page 2.
			TestHost.tap(310, 615);
			assertEquals("2/2", Texts.of(view.pageText));
			assertEquals("10.player-2 20", row(view, 0));
			assertEquals("", row(view, 3).trim());
			TestHost.tap(310, 615);
			assertEquals("1/2", Texts.of(view.pageText));
			TestHost.tap(160, 615);
			assertEquals("2/2", Texts.of(view.pageText));
			TestHost.tap(70, 615);
			assertEquals("1/2", Texts.of(view.pageText));
			TestHost.tap(420, 615);
			assertEquals("2/2", Texts.of(view.pageText));

			// The tap at 70,715 leaves the view and returns to the very same game screen.
			TestHost.tap(70, 715);
			assertSame(game, TestHost.scene());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void showsOneEmptyPageWithoutAServer() {
		TestHost.launch();
		// With port 1 as the server, the fetch finds none and the view still shows page 1/1 with
		// empty rows.
		GameApp.baseUrl = "http://127.0.0.1:1";
		RankView view = new RankView(GameEntry.Roof);
		assertEquals("1/1", Texts.of(view.pageText));
		assertEquals("", row(view, 0).trim());
	}
}

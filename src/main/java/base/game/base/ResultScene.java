package base.game.base;

import android.graphics.Color;

import base.game.base.assets.SoundRes;
import base.view.GameScreen;
import base.view.Screen;
import base.view.TextButton;
import base.view.TextLabel;
import base.view.TouchEvent;
import base.widgets.contracts.Scorable;
import base.widgets.support.RequestHelper;
import base.widgets.support.ScoreStore;
import base.widgets.support.UserStore;

/**
 * The screen after a round: its score and the game's best, a new best sent once to the
 * leaderboard on request, then play again or go on to nextScene.
 */
public class ResultScene extends Screen {
	/** 结束后前往的界面 */
	public Class<?> nextScene = MenuScene.class;
	GameScreen game;
	double score;
	double best;
	/** 分数越高越好 */
	boolean maxBest;
	TextButton againButton;
	TextButton nextButton;
	TextButton sendButton;

	public ResultScene(GameScreen game, double score, boolean maxBest) {
		this.game = game;
		this.score = score;
		this.maxBest = maxBest;
	}

	@Override
	public void init() {
		super.init();
		best = ScoreStore.getScore(game.getClass());
		// With a lower score the better one, a best of 0 is no record yet.
		boolean newBest = maxBest ? score > best : best == 0 || score < best;
		// Raising best here makes the second label show the new record.
		if (newBest) {
			best = score;
			ScoreStore.putScore(game.getClass(), score);
			// Both sounds play with a loop count of 0.
			SoundRes.NewScore.play(0);
		} else {
			SoundRes.GameOver.play(0);
		}
		addLabel("本局得分: " + game.formatValue(score), 200);
		addLabel("最高纪录: " + game.formatValue(best), 280);
		if (newBest) {
			// Only a new best gets a send button; otherwise it stays null and never matches a
			// tapped button.
			sendButton = addTextButton("发送成绩到排行榜", 400);
		}
		againButton = addTextButton("再玩一次", 500);
		nextButton = addTextButton("继续", 600);
	}

	void addLabel(String text, float top) {
		TextLabel label = new TextLabel(text);
		label.setTextSize(36);
		label.setTextColor(Color.WHITE);
		label.setTextX(getWidth() / 2);
		label.setTop(top);
		addKid(label);
	}

	TextButton addTextButton(String text, float top) {
		TextButton button = new TextButton(text, 36);
		// Centred using the button's width, which is known once its text is set.
		button.setLeft((getWidth() - button.getWidth()) / 2);
		button.setTop(top);
		addKid(button);
		addButton(button);
		return button;
	}

	@Override
	public boolean onClick(TouchEvent button, float x, float y) {
		if (button == sendButton) {
			Scorable frame = game.getFrame();
			// Names and values pair up by position, so both arrays must keep the same length and
			// order.
			RequestHelper.sendGet(GameApp.baseUrl + "/SSH/game/req",
					new String[] { "ac", "tid", "max", "uid", "s" },
					new Object[] { 1, frame.getTypeId(), frame.getIndex(),
							UserStore.getUserId(), score });
			// One chance only: the button goes away once the score is sent.
			removeKid(sendButton);
			removeButton(sendButton);
			// Nulled as well, so that no later tap can match it.
			sendButton = null;
		} else if (button == againButton) {
			// Play again reopens the same frame, while continue goes to nextScene, MenuScene
			// unless the caller changes it.
			LoadingScene.enter(this, game.get_Frame());
		} else if (button == nextButton) {
			LoadingScene.enter(this, nextScene);
		}
		// Always false, whichever button was hit.
		return false;
	}
}

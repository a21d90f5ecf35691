package base.game.base.assets;

import base.game.roof.RoofGameFrame;
import base.widgets.contracts.Scorable;
import base.widgets.contracts.Texture;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * One entry per game in the menu; sceneClass is the class that LoadingScene builds on selection.
 */
public enum GameEntry implements Scorable {
	Roof("棍子英雄", "最新最好玩的消除游戏", ImageRes.T3,
			RoofGameFrame.class, true, 3001, 0),
	;
	String title;
	String subtitle;
	int decimals;
	boolean maxBest;
	Class<?> sceneClass;
	int level;
	ImageRes icon;

	GameEntry(String title, String subtitle, ImageRes icon, Class<?> sceneClass,
			boolean maxBest, int decimals, int level) {
		this.title = title;
		this.sceneClass = sceneClass;
		this.maxBest = maxBest;
		this.subtitle = subtitle;
		this.level = level;
		this.icon = icon;
		this.decimals = decimals;
	}

	@Override
	public String getLabel() {
		return title;
	}

	@Override
	public String formatScore(double score) {
		DecimalFormat decimalFormat = (DecimalFormat) NumberFormat
				.getInstance();
		// decimals is used as the maximum number of fraction digits, and the locale's default
		// grouping still applies.
		decimalFormat.setMaximumFractionDigits(decimals);
		return decimalFormat.format(score);
	}

	@Override
	public Class<?> getType() {
		return sceneClass;
	}

	@Override
	public boolean isValid() {
		// isValid and getIndex both report maxBest, whether the higher score is the better one:
		// true and 1, which the leaderboard takes as max.
		return maxBest;
	}

	@Override
	public String getTitle() {
		return subtitle;
	}

	public ImageRes getIcon() {
		return icon;
	}

	@Override
	public int getCount() {
		return level;
	}

	@Override
	public int getIndex() {
		return maxBest ? 1 : 0;
	}

	/**
	 * The game's number on the leaderboard server, the 3001 given in the decimals place.
	 */
	@Override
	public int getTypeId() {
		return decimals;
	}

	@Override
	public Texture getTexture() {
		return getIcon();
	}
}

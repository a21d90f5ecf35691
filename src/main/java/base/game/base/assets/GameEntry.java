package base.game.base.assets;

import base.game.roof.RoofGameFrame;
import base.widgets.contracts.Scorable;
import base.widgets.contracts.Texture;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * One entry per game in the menu; activity is the class that LoadingScene builds on selection.
 */
public enum GameEntry implements Scorable {
	Roof("棍子英雄", "最新最好玩的消除游戏", ImageRes.T3,
			RoofGameFrame.class, true, 3001, 0),
	;
	String title;
	String subtitle;
	int decimals;
	boolean adEnabled;
	Class<?> activity;
	int level;
	ImageRes icon;

	GameEntry(String title, String subtitle, ImageRes icon, Class<?> activity,
			boolean ads, int decimals, int level) {
		this.title = title;
		this.activity = activity;
		this.adEnabled = ads;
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
		return "" + decimalFormat.format(score);
	}

	@Override
	public Class<?> getType() {
		return activity;
	}

	@Override
	public boolean isValid() {
		// isValid and getIndex both report the ads flag, so an entry with ads returns true and
		// index 1.
		return adEnabled;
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
		return adEnabled ? 1 : 0;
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

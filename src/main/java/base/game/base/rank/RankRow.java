/*
 * Draws one ranking line as number, name and score labels at fixed x offsets, with an optional
 * translucent rectangle behind them; init must run before setPaint or setTextColor, which use the
 * labels it creates.
 */
package base.game.base.rank;

import android.graphics.Canvas;
import android.graphics.Paint;

import base.view.TouchEvent;
import base.view.TextLabel;

/**
 * 一行
 */
public class RankRow extends TouchEvent {
	boolean haveBack;
	Paint bcPaint;

	public RankRow(float w, float h) {
		super();
		this.setWidth(w);
		this.setHeight(h);
	}

	@Override
	public void OnDraw(Canvas canvas) {
		// The background is drawn before the children so the text stays on top of it.
		if (haveBack)
			canvas.drawRect(this.getRectF(), bcPaint);
		super.OnDraw(canvas);
	}
	public void haveBack(boolean v) {
		this.haveBack = v;
		if (v) {
			// A new Paint is black by default, so alpha 50 gives a faint dark band.
			bcPaint = new Paint();
			bcPaint.setAlpha(50);
		}
	}
	public void init(String num, String name, String score) {
		this.Clear();
		numText = new TextLabel(num);
		nameText = new TextLabel(name);
		scoreText = new TextLabel(score);
		numText.setLeft(30);
		nameText.setLeft(150);
		scoreText.setLeft(350);
		this.addKid(numText);
		this.addKid(nameText);
		this.addKid(scoreText);

	}

	public void setPaint(Paint paint) {
		numText.setPaint(paint);
		nameText.setPaint(paint);
		scoreText.setPaint(paint);
	}

	public void setTextColor(int color) {
		numText.setTextColor(color);
		nameText.setTextColor(color);
		scoreText.setTextColor(color);
	}

	TextLabel nameText;
	TextLabel numText;
	TextLabel scoreText;

}

/*
 * A rounded-rectangle button that draws a fill, an optional outline and a text label, and switches
 * its fill between a resting and a pressed paint. Touch down selects it and touch up deselects it,
 * and setSelected points activePaint at the matching fill. Its size follows the label at 1.3 times
 * the label's width and height. Each edge setter moves the label so its x is the button's
 * horizontal middle and its top matches the button's top.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.game.base.GameApp;

public class TextButton extends SelectableBox {
	TextLabel label;
	protected boolean noOutline;
	protected Paint textPaint;
	protected Paint fillPaint;
	protected Paint restingPaint;
	protected Paint selectedFillPaint;
	protected Paint strokePaint;
	protected Paint activePaint;
	float cornerRadius;

	public TextButton() {
		this("", 40);
	}

	public TextButton(String text, float size) {
		this(text, size, Color.GRAY, Color.WHITE, Color.LTGRAY, Color.BLACK);
	}

	@Override
	public void OnDraw(Canvas canvas) {

		// activePaint is chosen by setSelected; the constructor makes sure it is set before the
		// first draw.
		canvas.drawRoundRect(getRectF(), cornerRadius, cornerRadius,
				activePaint);

		if (!noOutline)
			canvas.drawRoundRect(getRectF(), cornerRadius, cornerRadius,
					strokePaint);

		label.OnDraw(canvas);

	}

	public TextButton(String text, float size, int textColor, int backColor,
			int activeColor, int strokeColor) {

		// Text and size go first: setTextColor acts only on an existing label, and fitToLabel
		// needs the label to measure.
		setText(text);

		setTextSize(size);

		setFillColor(backColor);
		setSelectedColor(activeColor);
		setStrokeColor(strokeColor);
		setTextColor(textColor);
		// selected is forced to true so that setSelected(false) sees a change and assigns
		// fillPaint to activePaint; otherwise activePaint would stay unset.
		selected = true;
		setSelected(false);

	}

	public void setBorderWidth(float size) {
		if (strokePaint != null) {
			// The width is scaled by GameApp.scaleX, and nothing happens until setStrokeColor has
			// created the paint.
			strokePaint.setStrokeWidth(GameApp.scaleX * size);

		}
	}

	public void setFillColor(int color) {
		if (fillPaint == null) {
			fillPaint = new Paint();

		}

		fillPaint.setColor(color);

	}

	private void fitToLabel() {
		// Example: a label 100 wide and 20 high gives a button 130 wide and 26 high.
		setWidth(label.getWidth() * 1.3f);

		setHeight(label.getHeight() * 1.3f);
	}

	public void setText(String text) {
		if (text == null)
			text = "";
		if (label == null)
			label = new TextLabel(text);
		else
			label.setText(text);
		label.setPaint(textPaint);

		// Only the top is synced here; the label's x is set on the next edge change.
		label.setTop(getTop());

		fitToLabel();
	}

	private void syncLabelPosition() {
		if (label != null) {
			// Example: left 50 and width 130 give a text x of 115.
			label.setTextX(getLeft() + getWidth() / 2);

			label.setTop(getTop());
		}

	}

	public void setTextSize(float size) {
		if (label != null) {
			label.setTextSize(size);

			fitToLabel();
		}
	}

	public void setStrokeColor(int color) {
		if (strokePaint == null) {
			strokePaint = new Paint();
			strokePaint.setStyle(Paint.Style.STROKE);

		}

		strokePaint.setColor(color);
	}

	public void setCornerRadius(float rad) {
		this.cornerRadius = GameApp.scaleX * rad;

	}

	@Override
	public void setSelectedColor(int color) {
		if (selectedFillPaint == null) {
			selectedFillPaint = new Paint();
		}
		selectedFillPaint.setColor(color);
	}

	public void setTextColor(int color) {
		if (label != null) {
			label.setTextColor(color);

		}

	}

	@Override
	public boolean onClick(TouchEvent e, float x0, float y0) {
		setSelected(true);
		return true;

	}

	@Override
	public boolean onClickUp(TouchEvent e, float x0, float y0) {
		setSelected(false);

		return true;

	}

	@Override
	protected void setBottom(float bottom) {
		super.setBottom(bottom);

		if (label != null)
			syncLabelPosition();
	}

	@Override
	public void setHeight(float h) {
		super.setHeight(h);
	}

	@Override
	public void setLeft(float left) {
		super.setLeft(left);

		if (label != null)
			syncLabelPosition();

	}

	@Override
	protected void setRight(float right) {
		super.setRight(right);

		if (label != null)
			syncLabelPosition();
	}

	@Override
	public void setSelected(boolean value) {
		// check if transition valid

		if (this.selected != value) {

			this.selected = value;

			if (value)

				activePaint = selectedFillPaint;
			else
				activePaint = fillPaint;

			if (!noOutline)
				restingPaint = activePaint;

		}

	}

	@Override
	public void setTop(float top) {
		super.setTop(top);

		if (label != null)
			syncLabelPosition();
	}
}

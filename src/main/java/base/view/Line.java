/*
 * Draws a segment from its left/top corner to its right/bottom corner in pixels; init sets the
 * endpoints in design units and does not clear kids.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Line extends TouchEvent {

	Paint paint = new Paint();

	@Override
	public void OnDraw(Canvas canvas) {
		canvas.drawLine(this.left, this.top, this.right, this.bottom, paint);
	}
	
	@Override
	public void init(float fromX, float fromY, float toX, float toY) {
		setLeft(fromX);
		setTop(fromY);
		setRight(toX);
		setBottom(toY);
	}
}

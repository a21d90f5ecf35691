/*
 * Fills its rect with one of two paints, switching to selectedPaint and playing the click sound
 * when selected, and back to normalPaint on onClickUp.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import base.game.base.assets.SoundRes;

public class SelectableBox extends TouchEvent {

	/**
	 * Starts true so the constructor's setSelected(false) passes the change check and settles on
	 * normalPaint without sound.
	 */
	protected boolean selected = true;
	protected Paint selectedPaint = new Paint();
	protected Paint normalPaint = new Paint();
	protected Paint currentPaint = normalPaint;

	public SelectableBox() {
		this.setSelected(false);
	}

	@Override
	public void OnDraw(Canvas canvas) {
		canvas.drawRect(this.getRectF(), currentPaint);
		super.OnDraw(canvas);
	}

	public void setSelectedColor(int color) {
		selectedPaint.setColor(color);
	}
	
	@Override
	public boolean onClick(final TouchEvent source,float x,float y){
		return super.onClick(source,x,y);
	}
	
	@Override
	public boolean onClickUp(final TouchEvent source,float x,float y){
		this.setSelected(false);
		return super.onClickUp(source,x,y);
	}

	@Override
	public void setSelected(boolean value) {
		// The sound plays only on a change from unselected to selected.
		if (this.selected != value) {
			this.selected = value;
			if (value) {
				this.currentPaint = this.selectedPaint;
				SoundRes.Click.play(0);
			} else {
				this.currentPaint = this.normalPaint;
			}
		}
	}
}

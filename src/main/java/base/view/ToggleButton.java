/*
 * SelectableBox that draws one of two sprites, the pressed one while selected; locked or hidden
 * buttons ignore hits. Its onClickUp skips the deselect, so the pressed look lasts until a caller
 * sets it unselected.
 */
package base.view;

import android.graphics.Canvas;

import base.widgets.contracts.Texture;

public class ToggleButton extends SelectableBox {
	Sprite currentSprite;
	Sprite normalSprite;
	Sprite pressedSprite;
	boolean locked;

	public ToggleButton(Texture normal, Texture pressed) {
		this(normal, pressed,0F,0F);
	}

	public ToggleButton(Texture normal, Texture pressed,float x,float y) {
		normalSprite = new Sprite(normal);
		this.addKid(normalSprite);
		pressedSprite = new Sprite(pressed);
		this.addKid(pressedSprite);
		if (normalSprite != null) {
			this.setWidth(normalSprite.getWidth());
			this.setHeight(normalSprite.getHeight());
		}
		// Both sprites are kids, so moving from 0 to x shifts them by x too.
		this.setLeft(x);
		this.setTop(y);
		// currentSprite is still null here: the superclass constructor's setSelected ran before
		// the sprites existed, so this call sets it to the normal sprite.
		this.setSelected(false);
	}

	@Override
	public void OnDraw(Canvas canvas) {
		this.currentSprite.OnDraw(canvas);
	}
	
	@Override
	public boolean isClick(float x,float y){
		return !locked&&super.isClick(x, y)&&this.isVisiable();
	}
	
	@Override
	public boolean onClick(final TouchEvent source,float x,float y){
		this.setSelected(true);
		return true;
	}
	
	@Override
	public boolean onClickUp(final TouchEvent source,float x,float y){
		return true;
	}

	@Override
	public void setSelected(boolean value) {
		super.setSelected(value);
		if (value) {
			this.currentSprite = pressedSprite;
		} else {
			this.currentSprite = normalSprite;
		}
	}
}

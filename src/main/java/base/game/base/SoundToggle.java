/*
 * Sound on/off switch holding two toggle buttons, one per state. Only the button for the current
 * state is drawn, hit tested and shown as selected, and each change is passed to SoundManager.
 */
package base.game.base;

import android.graphics.Canvas;

import base.game.base.assets.ImageRes;
import base.view.ToggleButton;
import base.view.TouchEvent;
import base.widgets.support.SoundManager;

/**
 * 声音控制组建
 */
public class SoundToggle extends TouchEvent {
	ToggleButton openButton;
	ToggleButton closeButton;
	boolean muted;

	public SoundToggle() {
		init();
	}

	/**
	 * Only one of the two buttons is drawn, chosen by muted.
	 */
	@Override
	public void OnDraw(Canvas canvas) {
		if (muted) {
			closeButton.OnDraw(canvas);
		} else {
			openButton.OnDraw(canvas);
		}
	}

	public void toggle() {
		setMuted(!muted);
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
		SoundManager.setMuted(muted);
	}

	@Override
	public void init() {
		openButton = new ToggleButton(ImageRes.Sound_Open, ImageRes.Sound_Open1);
		closeButton = new ToggleButton(ImageRes.Sound_Close, ImageRes.Sound_Close1);
		addKid(openButton);
		addKid(closeButton);
		// Starts from SoundManager's stored state and sizes itself by the open button.
		setMuted(SoundManager.isMuted());
		setWidth(openButton.getWidth());
		setHeight(openButton.getHeight());
	}

	@Override
	public boolean onClick(TouchEvent widget, float x, float y) {
		// Only a hit on the visible button flips the state.
		if ((muted && closeButton.isClick(x, y))
				|| (!muted && openButton.isClick(x, y))) {
			toggle();
			return true;
		}
		return false;
	}

	@Override
	public void setSelected(boolean newValue) {
		// The visible button takes newValue and the hidden one its opposite.
		if (muted) {
			closeButton.setSelected(newValue);
			openButton.setSelected(!newValue);
		} else {
			closeButton.setSelected(!newValue);
			openButton.setSelected(newValue);
		}
	}
}

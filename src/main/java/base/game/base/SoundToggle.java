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
	boolean soundOn;

	public SoundToggle() {
		init();
	}

	/**
	 * Only one of the two buttons is drawn, chosen by soundOn.
	 */
	@Override
	public void OnDraw(Canvas canvas) {
		if (soundOn) {
			closeButton.OnDraw(canvas);
		} else {
			openButton.OnDraw(canvas);
		}
	}

	public void toggle() {
		setSoundOn(!soundOn);
	}

	public void setSoundOn(boolean soundOn) {
		this.soundOn = soundOn;
		// soundOn is passed straight to setMuted, so true here means muted.
		SoundManager.setMuted(soundOn);
	}

	@Override
	public void init() {
		openButton = new ToggleButton(ImageRes.Sound_Open, ImageRes.Sound_Open1);
		closeButton = new ToggleButton(ImageRes.Sound_Close, ImageRes.Sound_Close1);
		addKid(openButton);
		addKid(closeButton);
		// The initial state is read back from the manager, so the toggle matches the current mute
		// setting.
		setSoundOn(SoundManager.isMuted());
		setWidth(openButton.getWidth());
		setHeight(openButton.getHeight());
	}

	@Override
	public boolean onClick(TouchEvent widget, float x, float y) {
		// Only a hit on the visible button counts as a click; the hidden one is ignored.
		if ((soundOn && closeButton.isClick(x, y))
				|| (!soundOn && openButton.isClick(x, y))) {
			toggle();
			return true;
		}
		return false;
	}

	@Override
	public void setSelected(boolean newValue) {
		// Selection goes to the visible button, and the hidden one gets the opposite value.
		if (soundOn) {
			closeButton.setSelected(newValue);
			openButton.setSelected(!newValue);
		} else {
			closeButton.setSelected(!newValue);
			openButton.setSelected(newValue);
		}
	}
}

package base.game.base;

import base.game.base.assets.ImageRes;
import base.view.Sprite;

/**
 * The backdrop image stretched over the design size.
 */
public class GameBackground extends Sprite {

	public GameBackground() {
		// Sized to the whole 480 x 800 design area.
		super(ImageRes.Bg, GameApp.getDesignWidth(), GameApp.getDesignHeight());
	}
}

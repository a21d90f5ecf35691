package base.game.roof.scenery;

import android.graphics.Color;

import base.view.Screen;

/**
 * The night sky behind the rooftops.
 */
public class NightSkyScene extends Screen {

    public NightSkyScene() {
        // A fixed colour, handed to the Screen constructor.
        super(Color.parseColor("#5868A0"));
    }
}

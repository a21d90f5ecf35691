package base.game.roof.scenery;

import android.graphics.Color;

import base.view.Screen;

/**
 * The day sky, in a colour picked at random on each init.
 */
public class SkyBackdropSelector extends Screen {
    static final String[] SKIES = {"#8FD3F4", "#F9C98B", "#B8E0D2"};

    @Override
    public void init() {
        super.init();
        // Math.random is below 1, so the index runs from 0 to 2: 0.99 * 3 = 2.97 gives 2.
        setBackgroundColor(Color.parseColor(SKIES[(int) (Math.random() * SKIES.length)]));
    }
}

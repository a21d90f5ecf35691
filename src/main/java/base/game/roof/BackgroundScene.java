/*
 * Shows either a day backdrop or a night backdrop and swaps between them over time. init sizes the
 * node to the design resolution, builds both scenes and calls switchTo with a random mode.
 * switchTo stores the mode, stops music, initialises the chosen scene, recycles the other and adds
 * the chosen one as a child. It also stamps lastSwitch with wall-clock time, which OnChange
 * compares with its millis argument to decide when more than 130000 ms have passed.
 */
package base.game.roof;

import base.game.base.GameApp;
import base.game.roof.scenery.NightSkyScene;
import base.game.roof.scenery.SkyBackdropSelector;
import base.view.Screen;
import base.view.TouchEvent;
import base.widgets.support.SoundManager;

import java.util.Date;

public class BackgroundScene extends TouchEvent {
    boolean nightMode, switching, fadingIn;
    Screen daySky, nightSky;
    long lastSwitch;
    int fadeAlpha;

    public BackgroundScene(){
        init();
    }

    /**
     * Moves fadeAlpha by one per call toward 255 or 0, depending on fadingIn. On reaching a bound
     * it flips direction and switches scene: at 255 it goes to night mode. The skies get
     * complementary alpha, so the two always sum to 255.
     */
    private void fade(){
        if(fadingIn){
            if(fadeAlpha < 255) fadeAlpha++;
            else {
                fadingIn = false;
                this.switchTo(true);
            }
        }else{
            if(fadeAlpha > 0) fadeAlpha--;
            else{
                fadingIn = true;
                this.switchTo(false);
            }
        }
        nightSky.setAlpha(fadeAlpha);
        daySky.setAlpha(255 - fadeAlpha);
    }

    @Override
    public void OnChange(long millis){
        if(switching){
            fade();
        }else if(millis - lastSwitch > 130000L){
            switching = true;
            lastSwitch = millis;
            switchTo(!nightMode);
        }
        super.OnChange(millis);
    }

    public void switchTo(boolean mode){
        nightMode = mode;
        switching = false;
        SoundManager.stopMusic();
        if(nightMode) {
            nightSky.init();
            daySky.recycle();
            addKid(nightSky);
        }
        else{
            daySky.init();
            nightSky.recycle();
            addKid(daySky);
        }

        lastSwitch = new Date().getTime();
    }

    @Override
    public void init(){
        super.init();
        setWidth(GameApp.getDesignWidth());
        setHeight(GameApp.getDesignHeight());
        nightSky = new NightSkyScene();
        daySky = new SkyBackdropSelector();
        switchTo(Math.random() > 0.5);
    }
}

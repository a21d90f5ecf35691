/*
 * A single-sprite pickup, sized to that sprite and hidden until show places it at a point. show
 * also sets state to 1, which the game passes on as the prize's score value.
 */
package base.game.roof;

import base.game.roof.resource.RoofImage;
import base.view.Sprite;
import base.view.TouchEvent;

public class Prize extends
        TouchEvent {
    Sprite icon;
    int state;

    public Prize(){
        icon = new Sprite(RoofImage.Prize);
        addKid(icon);
        setWidth(icon.getWidth());
        setHeight(icon.getHeight());
        setVisiable(false);
    }

    public void hide(){
        setVisiable(false);
    }

    public void show(float x, float y){
        setLeft(x);
        setTop(y);
        setVisiable(true);
        state = 1;
    }

    public int getState(){
        return state;
    }
}

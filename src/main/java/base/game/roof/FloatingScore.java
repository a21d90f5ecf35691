/*
 * A popup pairing the prize icon with a signed number that rises, fades, then removes itself from
 * its parent. A score of 3 shows "+3", while -2 stays "-2". Icon and label share one Paint, so
 * fading its alpha fades both.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Paint;

import base.game.roof.resource.RoofImage;
import base.view.Sprite;
import base.view.TextLabel;
import base.view.TouchEvent;

public class FloatingScore extends
        TouchEvent {
    float riseSpeed = 0.5f, textSize = 30;
    TextLabel label;
    Sprite icon;
    Paint paint;
    long lastTick, duration;
    int alpha;

    public FloatingScore(int score){
        String text = "" + score;
        if(score > 0)
            text = "+" + score;
        paint = new Paint();

        label = new TextLabel(text);
        label.setPaint(paint);
        label.setTextSize(textSize);
        icon = new Sprite(RoofImage.PrizeIcon);
        icon.setPaint(paint);
        addKid(icon);

        addKid(label);
        label.setLeft(icon.getWidth());
        // Centres the text vertically against the icon, treating the text size as its height.
        label.setTop(icon.getTop() +
                (icon.getHeight() - textSize) / 2);

        setupPopup(score);
    }

    @Override
    public void OnChange(long millis){
        // Steps only after more than 7 ms. Each step lowers alpha by one and raises the node by
        // riseSpeed, so from 255 it takes 255 steps, lifting 127.5 units before removal.
        if (millis - lastTick > 7) {
            lastTick = millis;
            if (alpha > 0) {
                alpha -= 1;
                paint.setAlpha(alpha);
                this.setTop(getTop() - riseSpeed);
            } else {
                removeFrom(get_Parent());
            }
        }
    }

    @Override
    public void OnDraw(Canvas canvas){
        super.OnDraw(canvas);
    }

    public void setupPopup(int score){
        this.setLeft(220);
        this.setTop(550);
        duration = 1000;
        alpha = 255;
    }
}

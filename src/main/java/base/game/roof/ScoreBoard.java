/*
 * Shows the prize count beside an icon and the current revive cost, and pulses the count text
 * whenever it changes. score starts at scoreStep, and each addScore spends that many prizes and
 * raises the cost by scoreStep.
 */
package base.game.roof;

import android.graphics.Color;
import android.graphics.Paint;

import base.game.roof.resource.RoofImage;
import base.view.ShadowText;
import base.view.Sprite;
import base.view.TouchEvent;

public class ScoreBoard extends
        TouchEvent {
    /**
     * Static, so a change affects every board.
     */
    public static int scoreStep = 2;
    Sprite icon;
    ShadowText countLabel, scoreLabel;
    int prizeCount, score;
    float
        minPulse = 33, maxPulse = 44,
        pulseStep = 0.03f;
    float pulseValue;
    boolean pulsing;

    public ScoreBoard(){
        init();
    }

    @Override
    public void OnChange(long millis){
        // Grows the text size by 0.03 per tick from 33 to 44, reverses, and stops once back at 33,
        // about 734 ticks in all.
        if(pulsing) {
            pulseValue += pulseStep;
            if (pulseValue >= maxPulse) pulseStep = -pulseStep;
            else if (pulseValue <= minPulse) {
                pulseValue = minPulse;
                pulseStep = -pulseStep;
                pulsing = false;
            }
            countLabel.setTextSize(pulseValue);
        }
    }

    public void addScore(){
        removePrize(score);
        score += scoreStep;
        scoreLabel.setText(" " + score);
    }

    public void addPrize(int i){
        prizeCount += i;
        startPulse();
    }

    void startPulse(){
        pulseValue = minPulse;
        pulseStep = Math.abs(pulseStep);
        countLabel.setText(" x " + prizeCount);
        pulsing = true;
    }

    public void removePrize(int i){
        prizeCount -= i;
        startPulse();
    }

    @Override
    public void init()
    {
        super.init();
        score = 1 * scoreStep;
        countLabel = new ShadowText(" x 0",
                Color.parseColor("#E7A0E7"), Color.BLACK, minPulse);
        icon = new Sprite(RoofImage.PrizeIcon);
        addKid(icon);
        icon.setLeft(330); icon.setTop(110);

        countLabel.setTextX(icon.getRight());
        countLabel.setTextY(130);
        countLabel.setAlign(Paint.Align.LEFT);
        addKid(countLabel);

        scoreLabel = new ShadowText("" + score,
                Color.BLACK, Color.WHITE, (minPulse * 4 / 5));
        scoreLabel.setTextX(430);
        scoreLabel.setTextY(minPulse + 130);
        addKid(scoreLabel);
    }
}

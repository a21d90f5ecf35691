/*
 * A stick anchored at its bottom-left that grows upward while held, then rotates down to
 * horizontal. placeAt resets it to zero length at 90 degrees. startGrowing sets growing and loops
 * a sound, and OnDo then calls grow on each tick longer than 10 ms. startFalling stops the sound
 * and switches to falling; fall sweeps the angle from 90 to 0 in 5-degree steps and then sets
 * done. OnDraw paints a shadow line, the red stick and yellow end sixths.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.game.base.GameApp;
import base.game.roof.resource.RoofSound;
import base.view.TouchEvent;

public class Ladder extends TouchEvent {
    float
        shadowX, topX,
        shadowY, topY,
        angle;

    final float
        minLength= 0,
        growStep =  (4 * GameApp.scaleY),
        strokeWidth   =       (4 * GameApp.scaleX),
        thinWidth   =       (5 * GameApp.scaleX),
        maxLength = (50 * GameApp.scaleY);

    final long tickMs = 10;
    long lastTick;
    double degToRad = Math.PI / 180;
    Paint redPaint, shadowPaint, yellowPaint;
    boolean growing, falling, done;

    public Ladder(){
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setTextAlign(Paint.Align.RIGHT);

        shadowPaint = new Paint();
        shadowPaint.setStrokeWidth(thinWidth);
        yellowPaint = new Paint();
        yellowPaint.setColor(Color.YELLOW);
        yellowPaint.setStrokeWidth(strokeWidth);
        yellowPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void OnDo(long millis){
        // lastTick only advances while growing or falling, so after an idle spell the first step
        // runs at once.
        if (millis - lastTick > tickMs){
            if (growing) {
                grow();
                lastTick = millis;
            } else if (falling){
                fall();
                lastTick = millis;
            }
        }
    }

    @Override
    public void OnDraw(Canvas canvas){
        // One sixth of the stick vector, used to paint yellow caps over both ends of the red line.
        float
            dx = (topX - left) / 6,
            dy = (topY - bottom) / 6;
        canvas .drawLine(left, bottom, shadowX, shadowY,shadowPaint);
        canvas .drawLine(left, bottom, topX, topY, redPaint);
        canvas .drawLine(left, bottom,
                left + dx, bottom + dy, yellowPaint);
        canvas .drawLine(topX - dx, topY - dy,
                topX, topY, yellowPaint);
    }

    public void startGrowing(){
        if(!falling && !growing){
            RoofSound.LadderLonger.play(-1);
            growing = true;
        }
    }

    public void placeAt(float x, float y){
        setLeft(x);
        setBottom(y);
        shadowX = topX = left;
        shadowY = topY = bottom;
        angle = 90;
        growing = falling = done = false;
    }

    public void setFinished(boolean isFinished){
        done = isFinished;
    }

    /**
     * height is recomputed as bottom minus topY, so fall can use it as the rotation radius.
     */
    public void grow(){
        topY -= growStep;
        height = bottom - topY;
        shadowY = topY - 1;
    }

    public void startFalling(){
        if(growing) {
            RoofSound.LadderLonger.stop();
            growing = false;
            falling = true;
        }
    }

    /**
     * Rotates the top about (left, bottom) with height as radius, taking 18 steps from 90 to 0;
     * the call after angle reaches 0 sets done. At 45 degrees with height 100, the top sits about
     * 70.7 right and 70.7 up. The shadow uses radius height+1.
     */
    public void fall(){
        if(angle > 0) {
            angle -= 5;
            topY = bottom - (float) Math.sin(angle * degToRad) * (height);
            topX = left + (float) Math.cos(angle * degToRad) * (height);
            shadowY = bottom - (float) Math.sin(angle * degToRad) * (height + 1);
            shadowX = left + (float) Math.cos(angle * degToRad) * (height + 1);
        } else {
            done = true;
            falling = false;
        }
    }

    public boolean isDone(){
        return done;
    }

    /**
     * Gives where the fallen stick ends, divided by scaleX: left 100 and height 200 with scaleX 2
     * give 150.
     */
    @Override
    public float getRight(){
        return (left + height) / GameApp.scaleX;
    }
}

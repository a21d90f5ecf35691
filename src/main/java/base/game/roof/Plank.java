/*
 * A short red horizontal line marking the bonus target on a platform. All planks share a streak of
 * hits through static counters.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import base.game.base.GameApp;
import base.view.TouchEvent;

public class Plank extends TouchEvent {
    static int extendCount, resetCount;
    float halfWidth = 5;
    Point startPoint = new Point(), endPoint = new Point();
    Paint paint;

    public Plank(){
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3 * GameApp.scaleY);
    }

    @Override
    public void OnDraw(Canvas canvas){
        canvas.drawLine(left, top, right, top, paint);
    }

    public int getCount(){
        return extendCount;
    }

    /**
     * Spans halfWidth either side of x at height y; x=200 gives 195 to 205.
     */
    public void setPosition(float x, float y){
        this.setLeft(x-halfWidth);
        this.setRight(halfWidth + x);
        this.setTop(y);
    }

    /**
     * A hit increments both counters and a miss zeroes them, so getCount returns the current hit
     * streak.
     */
    public void recordStep(boolean hit){
        if(hit) {
            resetCount++;
            extendCount++;
        } else {
            resetCount = 0;
            extendCount = 0;
        }
    }

    /**
     * Tests the horizontal span only, edges included; y is ignored.
     */
    public boolean covers(float x, float y){
        return getLeft() <= x && getRight() >= x;
    }
}

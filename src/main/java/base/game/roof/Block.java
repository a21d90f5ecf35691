/*
 * A translucent white rectangle with a stroked outline, used as a platform, that can slide left in
 * fixed steps until its right edge meets a given x.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.game.base.GameApp;
import base.view.TouchEvent;

public class Block extends TouchEvent {

    Paint fillPaint, strokePaint;
    float strokeWidth = 2 * GameApp.scaleX;
    String id;
    /**
     * Shared by all blocks; the instance initializer gives each block the next value as its string
     * id.
     */
    static int idCounter;
    {id = idCounter++ + "";}

    public Block() {
        fillPaint = new Paint();
        strokePaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(80);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void OnDraw(Canvas canvas) {
        canvas.drawRect(getRectF(), fillPaint);
        canvas.drawRect(left, top, right, bottom, strokePaint);
    }

    /**
     * Moves left by step per call while the left edge is past x minus width, then snaps there,
     * returning true only on the snapping call; y is unused. For example, x=100, width 40, left
     * 70, step 15 gives goal 60: left becomes 55 and the call returns false. On the next call 55
     * is not above 60, so left snaps to 60 and the call returns true.
     */
    public boolean slideBy(float x, float y, float step) {
        boolean reachedTarget = true;
        float goalX = x - getWidth();
        float currentX = getLeft();
        if (currentX > goalX) {
            reachedTarget = false;
            currentX -= step;
        } else {
            currentX = goalX;
        }
        this.setLeft(currentX);
        return reachedTarget;
    }

    @Override
    public void init(float x, float y,
                            float w, float h) {
        this.setLeft(x);
        this.setTop(y);
        this.setWidth(w);
        this.setHeight(h);
    }
}

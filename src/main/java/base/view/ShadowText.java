/*
 * Draws one string twice, as a shadow label and a main label kept as kids of this node, with the
 * shadow copy shifted by an x/y offset. Every constructor leads into the six-argument one, which
 * builds both labels before any setter runs, so the overridden setters can forward to them. Size,
 * alignment and text setters copy the value to both labels, while position setters add the offset
 * only for the shadow copy. Offsets are read only when a position setter runs, so they must be set
 * before positioning.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * 阴影文字渲染
 *
 */
public class ShadowText extends TextLabel {

    TextLabel mainLabel, shadowLabel;

    int mainColor, shadowColor;
    float mainTextY;

    float mainTextX;

    float offsetX, offsetY;


    public ShadowText() {
        this("");
    }

    public ShadowText(String text) {
        this(text, 30.0F);
    }

    public ShadowText(String text, float fontSize) {
        this(text, Color.WHITE, Color.BLACK, fontSize);
    }

    public ShadowText(String text, int mainColor, int shadowColor, float fontSize) {
        // Offsets default to one twentieth of the font size, so a 30-point font puts the shadow
        // 1.5 units right and 1.5 units down.
        this(text, mainColor, shadowColor, fontSize / 20, fontSize / 20, fontSize);
    }

    public ShadowText(String text, int mainColor, int shadowColor, float offsetX, float offsetY) {
        this(text, mainColor, shadowColor, offsetX, offsetY, 30.0F);
    }

    /**
     * The labels are created first because setTextSize and the color setters use them without a
     * null check.
     */
    public ShadowText(String text, int mainColor, int shadowColor, float offsetX, float offsetY, float fontSize) {
        this.mainLabel = new TextLabel(text);
        this.shadowLabel = new TextLabel(text);
        addKid(this.mainLabel);
        addKid(this.shadowLabel);
        setMainColor(mainColor);
        setShadowColor(shadowColor);
        setOffsetX(offsetX);
        setOffsetY(offsetY);
        setTextSize(fontSize);
    }

    @Override
    public void OnDraw(Canvas canvas) {
        // The shadow is drawn first so the main text paints over it.
        this.shadowLabel.OnDraw(canvas);

        this.mainLabel.OnDraw(canvas);

    }

    @Override
    public void setTextSize(float size) {
        this.mainLabel.setTextSize(size);
        this.shadowLabel.setTextSize(size);
    }

    @Override
    public void setAlign(Paint.Align align) {
        this.mainLabel.setAlign(align);
        this.shadowLabel.setAlign(align);
    }

    @Override
    public void setText(String text) {
        // A null main label makes this do nothing, and the shadow label is updated only when the
        // main one exists.
        if (this.mainLabel != null) {
            this.mainLabel.setText(text);
            if (this.shadowLabel != null)
                this.shadowLabel.setText(text);
        }
    }

    @Override
    public float getTextX() {
        // Returns the main label's unshifted x, not the shadow's.
        return this.mainTextX;
    }

    @Override
    public void setTextX(float x) {
        this.mainTextX = x;
        this.mainLabel.setTextX(x);
        // Example: x 100 with offset 1.5 puts the main text at 100 and the shadow at 101.5.
        this.shadowLabel.setTextX(this.offsetX + x);
    }

    public void setMainColor(int color) {
        this.mainColor = color;
        this.mainLabel.setTextColor(color);
    }

    @Override
    public float getTextY() {
        return this.mainTextY;
    }

    @Override
    public void setTextY(float y) {
        this.mainTextY = y;
        this.mainLabel.setTextY(y);
        this.shadowLabel.setTextY(this.offsetY + y);
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        this.shadowLabel.setTextColor(color);
    }

    /**
     * Only stores the value; labels already placed keep their positions until a position setter
     * runs again.
     */
    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public float getHeight() {
        return this.mainLabel.getHeight();
    }

    @Override
    public float getWidth() {
        // Width comes from the shadow label and height from the main label; both hold the same
        // text and size.
        return this.shadowLabel.getWidth();
    }

    @Override
    public void setLeft(float left) {
        this.mainLabel.setLeft(left);
        this.shadowLabel.setLeft(this.offsetX + left);
    }

    @Override
    public void setTop(float top) {
        this.mainLabel.setTop(top);
        this.shadowLabel.setTop(this.offsetY + top);
    }
}

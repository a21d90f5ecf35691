/*
 * Draws a string at a baseline point, textX and textY, held in pixels, with width and height
 * measured from the paint's text bounds in design units. setLeft and setTop derive that point from
 * the box: textX sits half a width right of left, and the baseline at top plus height; getLeft
 * works back from textX.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;

import base.game.base.GameApp;

/**
 * 文本标签对象类
 *
 */
public class TextLabel extends TouchEvent {
	protected String text;
	Align align=Align.CENTER;
	protected Paint paint = new Paint();
	protected float textX;
	protected float textY;
	protected float textSize;
	/**
	 * 显示文本的标签文本
	 */
	public TextLabel() {
		this("");
	}

	/**
	 * 显示文本的标签文本
	 */
	public TextLabel(String text) {
		this.paint.setTextAlign(Align.CENTER);
		// String.valueOf turns null into the text "null".
		this.setText(text);
	}
	
	private void updateBounds(){
		Rect bounds =new Rect();   
		this.paint.getTextBounds(this.text, 0, this.text.length(),bounds);
		this.setWidth(bounds.width()/GameApp.scaleX);
		this.setHeight(bounds.height()/GameApp.scaleY);
	}

	/** 绘制文本到界面*/
	@Override
	public void OnDraw(Canvas canvas) {
		canvas.drawText(text,textX,textY, paint);
	}
	
	public Align getAlign(){
		return align;
	}

	/**
	 * 设置字体大小
	 */
	public void setTextSize(float size) {
		// Size is in design units: 20 with scaleY 1.5 gives a 30 pixel paint.
		this.textSize=size*GameApp.scaleY;
		this.paint.setTextSize(textSize);
		updateBounds();
	}

	/**
	 * 设置字体颜色
	 */
	public void setTextColor(int color) {
		if (paint !=null) {
			this.paint.setColor(color);
			this.paint.setTextAlign(align);
		}
	}
	
	/**
	 * 设置文本对齐方式
	 * @param align
	 *            相对于自身所在分析矩形的对齐方式
	 */
	public void setAlign(Align align) {
		this.align = align;
		this.paint.setTextAlign(align);
	}
	
	/**
	 * 设置文本的属性
	 * @param paint
	 */
	public void setPaint(Paint paint) {
		if (paint != null) {
			paint.setTextAlign(getAlign());
			this.paint = paint;
			// The baseline is placed from the paint's text size first; updateBounds then replaces
			// height with the measured bounds without moving the baseline.
			this.height = paint.getTextSize();
			this.setTop(getTop());
			updateBounds();
		}
	}

	/**
	 *  标签显示文本内容
	 */
	public void setText(String value) {
		this.text = String.valueOf(value);
		this.setAlign(this.align);
		updateBounds();
	}
	
	public float getTextX(){
		return this.textX/GameApp.scaleX;
	}
	
	public void setTextX(float x){
		this.textX=x*GameApp.scaleX;
	}
	
	public float getTextY(){
		return this.textY/GameApp.scaleY;
	}

	public void setTextY(float y){
		this.textY=y*GameApp.scaleY;
	}
	
	@Override
	public float getLeft() {
		// With textX at 100 and width 40, the left edge is 80.
		return this.getTextX()-getWidth()/2F;
	}
	
	public void setAlpha(int alpha){
		paint.setAlpha(alpha);
	}
	
	@Override
	public void setLeft(float left){
		// The text X goes first, as getLeft reads it when the right edge is rebuilt.
		this.setTextX(left+this.getWidth()/2f);
		super.setLeft(left);
	}
	
	@Override
	public void setTop(float top){
		super.setTop(top);
		// With top 10 and height 20, the baseline is at 30 in design units.
		this.setTextY(top+this.getHeight());
	}
}

/*
 * A display layer sized to the design width and height that fills its rect with backPaint before
 * drawing its kids, and turns Android touches into ClickDown, ClickMove and ClickUp over its
 * button list. addButton inserts at the front, so the newest button wins a hit test. selectBase
 * ties a press to its release: ClickDown records the button hit, ClickMove may switch it, and
 * ClickUp calls this screen's onClick only for a release on that button.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import base.widgets.contracts.Identifiable;
import base.game.base.GameApp;

import java.util.ArrayList;
import java.util.List;

/** 主要用于区分不同的显示层*/
public abstract class Screen extends TouchEvent {
	int buttoncount;
	protected Sprite background = null;
	protected Paint backPaint = new Paint();
	List<TouchEvent> buttons = new ArrayList<TouchEvent>();
	/** 获取是否显示广告的标识，默认为显示*/
	boolean showBanner = true;
	List<TouchEvent> dots=new ArrayList<TouchEvent>();
	public Screen lastFrame;
	/**背景颜色**/
	protected int backgroundColor;
	TouchEvent nowSelectButton;
	/**点击状态**/
	protected TouchEvent selectBase;
	
	public Screen(){
		this(Color.parseColor("#444444"));
		this.setWidth(GameApp.getDesignWidth());
		this.setHeight(GameApp.getDesignHeight());
	}
	
	public Screen(int color) {
		this.setWidth(GameApp.getDesignWidth());
		this.setHeight(GameApp.getDesignHeight());
		this.backgroundColor = color;
		backPaint.setColor(color);
	}

	public Screen(Sprite background) {
		// Colour 0 is transparent in Android's ARGB ints, so the filled rect is invisible.
		this(0);
		this.background = background;
	}
	
	@Override
	public void Clear() {
		super.Clear();
		buttons.clear();
	}

	public boolean ClickDown(float x, float y) {
		for (int i = 0; i < buttons.size(); i++) {
			final TouchEvent b = buttons.get(i);
			if (b.isClick(x, y)) {
				// The button's own onClick fires on press, before any release.
				b.onClick(b, x, y);
				selectBase=b;
				return true;
			}
		}
		return false;
	}

	/**
	 * 按钮点击移动事件
	 * @param x
	 * @param y
	 * @return
	 */
	public boolean ClickMove(float x, float y) {
		TouchEvent b;
		// While the pointer stays inside the selected button, a move does nothing.
		if(selectBase!=null&&selectBase.isClick(x, y))return false;
		for (int i = 0; i < buttons.size(); i++) {
			b = buttons.get(i);
			if (b.isClick(x, y)) {
				// If no button was selected at press time, crossed buttons get onClick but none
				// becomes selectBase, so ClickUp will not fire the screen's onClick.
				if(selectBase!=null&&b!=selectBase){
					selectBase.setSelected(false);
					selectBase=b;
				}
				b.onClick(b,x,y);
				return true;
			}
		}
		return false;
	}

	public boolean ClickUp(float x, float y) {
		TouchEvent b;
		for (int i = 0; i < buttons.size(); i++) {
			b = buttons.get(i);
			// Every button gets onClickUp and is deselected, whatever the release position.
			b.onClickUp(b,x ,y);
			if (b.isClick(x, y)&&b == selectBase){
				onClick(b ,x ,y);
			}
			b.setSelected(false);
		}
		selectBase=null;
		return false;
	}

	public void InitSize(float width, float height) {
		this.setWidth(width);
		this.setHeight(height);
	}
	
	@Override
	public void OnChange(long time) {
		super.OnChange(time);
	}

	@Override
	public void OnDraw(Canvas canvas) {
		canvas.drawRect(this.left, this.top, this.right, this.bottom, backPaint);
		super.OnDraw(canvas);
	}

	/**
	 * 增加控制按钮
	 */
	public void addButton(TouchEvent button) {
		buttons.add(0, button);
		buttoncount = buttons.size();
	}

	/**
	 * 获取当前屏幕背景
	 * @return Sprite
	 */
	public Sprite getBackground() {
		return background;
	}

	/** 获取当前屏幕背景颜色
	 * @return int
	*/
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**可视界面*/
	protected Identifiable _Frame;
	/**获取关联的管理器*/
	public Identifiable get_Frame(){
		return this._Frame;
	}

	public void onPause() {
		
	}
	
	public void onStart() {
		
	}

	public boolean onTouchEvent(MotionEvent event) {
		final int index = event.getActionIndex();
		float x = event.getX(index), y = event.getY(index);
		// Coordinates come from the pointer that caused the action; the Click results are ignored
		// and false is always returned.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			ClickDown(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			ClickUp(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			ClickMove(x, y);
			break;
		}
		return false;
	}

	/**
	 * 移除某个按钮
	 * 
	 * @param button
	 */
	public void removeButton(TouchEvent button) {
		buttons.remove(button);
		buttoncount = buttons.size();
	}
	
	public void setAlpha(int alpha){
		// Only the background paint fades; unlike the base setAlpha, kids are untouched.
		backPaint.setAlpha(alpha);
	}

	/**
	 * 设置背景
	 * 
	 * @param background
	 */
	public void setBackground(Sprite background) {
		this.background = background;
	}

	/**
	 * 设置背景颜色
	 */
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
		this.backPaint.setColor(backgroundColor);
	}
	
	/**
	 * 设置上一层
	 * @param frame
	 */
	public void setLastFrame(Screen frame) {
		this.lastFrame=frame;
	}
	
	/**
	 * 设置屏幕的所属管理器
	 * @param frame
	 */
	public void set_Frame(Identifiable frame){
		this._Frame=frame;
	}

}

/*
 * Base node of the view tree, with a parent link, a kid list and a rectangle stored in pixels,
 * while its getters and setters take design units and convert by GameApp.scaleX and scaleY.
 * OnChange, OnDo and OnDraw walk the kids in list order, and Draw skips hidden nodes. setLeft and
 * setTop shift the first kidcount kids by the same offset, and each geometry setter raises
 * _Changed for subclasses that rebuild on draw. Clicks bubble: onClick and onClickUp call ClickKid
 * and UpKid, which pass up through every ancestor.
 */
package base.view;

import android.graphics.Canvas;
import android.graphics.RectF;

import base.game.base.GameApp;

import java.util.ArrayList;
import java.util.List;

public class TouchEvent{
	
	/**触摸事件父级**/
	protected TouchEvent _Parent;
	/**子元素**/
	protected List<TouchEvent> _Kids = new ArrayList<TouchEvent>();
	/**刷新状态**/
	boolean _Changed;
	/**可视状态**/
	public boolean visiable=true;
	/**子元素数量**/
	protected int kidcount;
	/**元素实际位置矩形对象**/
	protected RectF rectF = new RectF();
	/**上一个更新周期的时间**/
	public long lasttime;
	/**元素实际宽度**/
	protected float width;
	/**元素实际高度**/
	protected float height;
	/**定时组**/
	List<TimedGroup> timedGroups=new ArrayList<TimedGroup>();
	
	public void AddButtonListener(TouchEvent button){
		GameApp.addElement(button);
	}

	/**
	 * 清除组件内所有子组件
	 */
	public void Clear() {_Kids.clear();kidcount=0;}
	
	public boolean ClickKid(final TouchEvent kid,float x1,float y1){
		// The parent's result is dropped, so this always returns false.
		if(_Parent!=null)_Parent.ClickKid(this,x1,y1);
		return false;
	}

	public void Draw(Canvas canvas){
		if(visiable)OnDraw(canvas);
	}
	
	public void OnChange(long time){
		for (int i = 0; i < _Kids.size(); i++){
			final TouchEvent k =  _Kids.get(i);
        	k.OnChange(time);
		}
	}
	
	public void OnDo(long time){
		for (int i = 0; i < _Kids.size(); i++)
			_Kids.get(i).OnDo(time);
	}
	
	public void OnDraw(Canvas canvas){
		for (int i = 0; i < _Kids.size(); i++) 
			_Kids.get(i).Draw(canvas);
    }
	
	public void RemoveButtonListener(TouchEvent button){
		GameApp.removeElement(button);
	}
	
	public boolean UpKid(final TouchEvent kid,float x1,float y1){
		if(_Parent!=null)_Parent.UpKid(this,x1,y1);
		return false;
	}
	
	public void addTimedGroup(TimedGroup group) {
		addKid(group);
		// The group stays in timedGroups even after it detaches itself from the kids.
		timedGroups.add(group);
	}
	
	/**
	 * 增加子元素 父索引
	 * @param kid
	 */
	public void addKid(final TouchEvent kid) {
		// Null is ignored and duplicates are not checked, so a kid added twice is walked twice.
		if(kid!=null){
			_Kids.add(kid);
			kid.set_Parent(this);
			kidcount=_Kids.size();
		}
	}
	
	public void addKidTo(int index,TouchEvent kid) {
		if(kid!=null){
			// index must lie between 0 and the list size, or the list throws
			// IndexOutOfBoundsException.
			_Kids.add(index,kid);
			kid.set_Parent(this);
			kidcount=_Kids.size();
		}
	}

	public void addKids(List<TouchEvent> kids){
		if(kids!=null){
			for(int i=0;i<kids.size();i++){
				// Null entries fail the instanceof test and are skipped.
				if(kids.get(i) instanceof TouchEvent)addKid(kids.get(i));
			}
		}
	}
	
	public void addTo(final TouchEvent adder) {if (adder != null) adder.addKid(this);}
	
	public float getBottom(){
		return this.bottom/GameApp.scaleY;
	}
	
	public float getHeight() {
		return this.height/GameApp.scaleY;
	}
	
	/**
	 * 获取当前有效的子元素
	 * @return
	 */
	public int getKidcount() {return kidcount;}
	
	public float getLeft(){
		return this.left/GameApp.scaleX;
	} 
	
	public RectF getRectF(){
		return this.rectF;
	}
	
	public float getRight(){
		return this.right/GameApp.scaleX;
	}
	
	protected float getScreenLeft(){
		// Adds the raw pixel left of each ancestor.
		if(_Parent!=null)return left+_Parent.getScreenLeft();
		return left;
	}
	
	protected float getScreenTop(){
		if(_Parent!=null)return top+_Parent.getScreenTop();
		return top;
	}
	
	public float getTop(){
		return this.top/GameApp.scaleY;
	}

	public float getWidth() {
		return this.width/GameApp.scaleX;
	}
	
	public List<TouchEvent> get_Kids() {
		return _Kids;
	}
	
	public TouchEvent get_Parent() {
		return _Parent;
	}
	
	public void init(){
		// Only the list is emptied; dropped kids keep their parent link.
		Clear();
	}
	
	/**
	 *组件基础信息初始化  
	 * @param left
	 * @param top
	 * @param width
	 * @param height
	 */
	public void init(float left, float top, float width, float height) {
		Clear();
		this.setLeft(left);
		this.setTop(top);
		this.setWidth(width);
		this.setHeight(height);
	}
	
	public boolean isClick(float x,float y){
		// rectF is in pixels, so x and y must be screen pixels such as those from a MotionEvent.
		return rectF.contains(x,y);
	}
	
	public boolean isVisiable() {
		return this.visiable;
	}
	
	public boolean is_Changed() {
		return _Changed;
	}
	
	public boolean onClick(final TouchEvent source , float x,float y){
		return this.ClickKid(this, x, y);
	}
	
	public boolean onClickUp(final TouchEvent source,float x,float y){
		return this.UpKid(this, x, y);
	}
	
	/**
	 * Recurses before detaching. Each kid's recycle removes it from this node's list, so the loop
	 * runs from the last kid down and skips none.
	 */
	public void recycle(){
		for (int i = _Kids.size() - 1; i >= 0; i--) _Kids.get(i).recycle();
		removeFrom(_Parent);
	}
	
	public void removeFrom(final TouchEvent remover) {if (remover != null) remover.removeKid(this);}
	
	public void removeKid(final TouchEvent kid) {
		if(kid!=null){
			// The kid's parent link is cleared even if it was not in this list.
			_Kids.remove(kid);
			kidcount=_Kids.size();
			kid.set_Parent(null);
		}
	}
	
	public void removeKids(List kids){
		if(kids!=null){
			_Kids.removeAll(kids);
			kidcount=_Kids.size();
			for(int i=0;i<kids.size();i++){
				if(kids.get(i) instanceof TouchEvent)((TouchEvent)kids.get(i)).set_Parent(null);
			}
		}
	}
	
	public void setAlpha(int alpha){
		// The base node has no paint, so it only pushes alpha down to its kids.
		for (int i = 0; i < _Kids.size(); i++) _Kids.get(i).setAlpha(alpha);
	}
	
	protected float bottom;
	protected void setBottom(float bottom){
		// Stores pixels in both the field and rectF: 100 with scaleY 2 gives 200.
		this.bottom = this.rectF.bottom = bottom*GameApp.scaleY;
		this.set_Changed(true);
	}
	
	public void setHeight(float height) {
		// bottom is built from the current top; a later setTop rebuilds it.
		this.setBottom(this.getTop()+height);
		this.height=height*GameApp.scaleY;
		this.set_Changed(true);
	}
	
	public void setKidcount(int kidcount) {
		// The move loops in setLeft and setTop trust this count: a smaller value leaves later kids
		// unmoved, and a larger one throws IndexOutOfBoundsException.
		this.kidcount = kidcount;
	}
	
	protected float left;
	public void setLeft(float left){
		// The offset is taken before the new left is stored: moving from 10 to 25 gives 15, so a
		// kid at 40 goes to 55. right is rebuilt from the new left plus the width.
		float d=left-this.getLeft();
		this.left=left*GameApp.scaleX;
		this.rectF.left = this.left;
		this.setRight(this.getLeft()+this.getWidth());
		this.set_Changed(true);
		for(int i=0;i<kidcount;i++){
			final TouchEvent k = _Kids.get(i);
			k.setLeft(k.getLeft()+d);
		}
	}
	
	/**
	 * 设置元素的矩形对象
	 * @param rectF
	 */
	public void setRectF(RectF rectF){
		this.set_Changed(true);
		// Swaps the rect used by isClick; the left, top, right and bottom fields are not updated
		// from it.
		this.rectF = rectF;
	}
	
	protected float right;
	protected void setRight(float right){
		this.right = this.rectF.right=right*GameApp.scaleX;
		this.set_Changed(true);
	}
	
	public void setSelected(boolean value){
		
	}
	
	protected float top;
	public void setTop(float top) {
		float d=top-this.getTop();
		// Same pattern as setLeft: offset first, then bottom from the new top plus height, then
		// kids shifted.
		this.top = this.rectF.top=top*GameApp.scaleY;
		this.setBottom(this.getTop()+this.getHeight());
		this.set_Changed(true);
		for(int i=0;i<kidcount;i++){
			final TouchEvent k = _Kids.get(i);
			k.setTop(k.getTop()+d);
		}
	}
	
	public void setVisiable(boolean visiable) {this.visiable = visiable;}
	
	public void setWidth(float width) {
		this.setRight(this.getLeft()+width);
		this.width=width*GameApp.scaleX;
		this.set_Changed(true);
	}
	
	public void set_Changed(boolean changed){this._Changed=changed;}
	
	/**
	 * kidcount keeps its old value here.
	 */
	public void set_Kids(List<TouchEvent> kids){this._Kids=kids;}
	
	public void set_Parent(TouchEvent _Parent) {this._Parent = _Parent;}
}

package base.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import base.widgets.contracts.Texture;
import base.game.base.GameApp;

/**
 * Sprite 精灵类
 */
public class Sprite extends TouchEvent {
	/** 加载的图片*/
	Texture source;
	protected Bitmap bitmap;
	Paint paint = new Paint();
	protected Matrix matrix=new Matrix();
	/**翻转后的索引位置**/
	int flip;
	/**旋转角度**/
	float rotation;
	float scaleX=1,scaleY=1;
	/**倾斜角度**/
	float skewX;
	float skewY;

	public Sprite() {
		
	}
	
	/**
	 * 空对象创建默认宽度与资源相同的对象
	 * @param source
	 */
	public Sprite(Texture source) {
		this.setSource(source);
	}
	
	/**
	 * 创建指定宽高的资源对象
	 */
	public Sprite(Texture source ,float width, float height) {
		this.setSourceSized(source,width,height);
		// This passes back the current fields, which are already scaled, so the position grows by
		// one more scale factor.
		setLeft(left);
		setTop(top);
	}
	
	/**
	 * 生成更新绘制矩阵
	 */
	private void updateMatrix(){
		// Scale maps bitmap pixels onto the stored pixel size; with no bitmap there is nothing to
		// map. setFlip calls this directly, even with no bitmap.
		if (bitmap == null) return;
		scaleX=this.width/bitmap.getWidth();
		scaleY=this.height/bitmap.getHeight();
		float t=0,l=0;
		// The tens digit gives a vertical flip, and the ones digit gives a horizontal flip. For
		// example, 11 flips both ways, and the translate then adds the size back so the image
		// stays in place.
		if((flip/10==1))
		{
			this.scaleY=-Math.abs(this.scaleY);
			t=getHeight();
		}
		
		if((flip%10==1))
		{
			this.scaleX=-Math.abs(this.scaleX);
			l=getWidth();
		}
		matrix.setRotate(rotation, this.width/2,this.height/2);
		matrix.postSkew(skewX, skewY);
		matrix.postScale(scaleX, scaleY,0,0);
		// The design-unit offsets go back to pixels here. The vertical offset is doubled.
		matrix.postTranslate((l+getLeft())*GameApp.scaleX,(t*2+getTop())*GameApp.scaleY);
	}
	
	@Override
	public void OnDraw(Canvas canvas){
		if (this._Changed){
			super._Changed = false;
			updateMatrix();
		}
		if (bitmap != null) canvas.drawBitmap(bitmap, matrix, paint);
	}
	
	/**翻转位置**/
	public void setFlip(int flip){
		this.flip=flip;
		updateMatrix();
	}
	
	/** 设置Sprite对象的Bitmap 图片*/
	public void setBitmap(Bitmap bitmap){
		this.bitmap=bitmap;
		if(bitmap !=null){
			// The bitmap's size is changed to design units, so the sprite draws at the bitmap's
			// natural pixel size.
			this.setHeight(bitmap.getHeight()/GameApp.scaleY);
			this.setWidth(bitmap.getWidth()/GameApp.scaleX);
		}
	}
	
	/**
	 * 设置本地画笔
	 * @param paint
	 */
	public void setPaint(Paint paint){
		this.paint = paint;
	}
	
	/**
	 * 设置原始资源 指定资源类型对象 组件大小默认与原始资源相同
	 * @param source
	 */
	public void setSource(Texture source){
		this.source=source;
		setBitmap(this.source.renderBitmap());
	}
	
	/**
	 * 设置原始资源 指定资源对象 自定义设置大小
	 * @param source
	 * @param width
	 * @param height
	 */
	public void setSourceSized(Texture source,float width, float height) {
		this.source=source;
		setBitmap(this.source.renderBitmap());
		this.setWidth(width);
		this.setHeight(height);
	}

	@Override
	public void recycle(){
		if(source!=null){
			source.release();
		}
		if (bitmap != null&&!bitmap.isRecycled()){
			System.out.println("释放没有IBitmap属性的图片+1!");
			bitmap.recycle();
		}
		removeFrom(_Parent);
	}
	
	@Override
	public void setAlpha(int alpha){
		if(paint!=null)paint.setAlpha(alpha);
	}
	
	/**
	 * 设置当前匹配集合对象Left
	 * @param left
	 */
	@Override
	public void setLeft(float left){
		super.setLeft(left);
	}

}

/*
 * Floating score text. show sets "+n" or "-n", the position, a 1000 lifetime and full alpha. Each
 * OnDo step more than 20 ms after the last one fades the text, lowers the lifetime by 20 and
 * raises the popup by riseSpeed.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Paint;

import base.game.base.GameApp;
import base.view.TextLabel;
import base.view.TouchEvent;

public class ScorePopup extends TouchEvent{
	long lifeTime;
	long lastTime;
	float riseSpeed = 2;

	public ScorePopup() {
		paint.setTextSize(20 * GameApp.scaleY);
		label  = new TextLabel("");
		label.setPaint(paint);
		addKid(label);
	}
	
	@Override
	public void OnDo(long time) {
		if( lifeTime>0 && time - lastTime > 20 ){
			lastTime =time;
			// Alpha is lifeTime / 1000 * 255, taken before the decrement: 1000 gives 255 and 500
			// gives 127. After 50 steps lifeTime reaches 0 and updates stop.
			paint.setAlpha((int) (lifeTime * 1f / 1000 * 255));
			lifeTime -= 20;
			setTop( getTop() - riseSpeed);
		}
	}

	@Override
	public void OnDraw(Canvas canvas) {
		super.OnDraw(canvas);
	}
	
	Paint paint = new Paint();
	TextLabel label;
	
	public void show( int i, float x, float y ){
		if(i>=0){
			label.setText("+"+i);
		}else{
			label.setText(""+i);
		}
		setLeft(x);
		setTop(y);
		lifeTime = 1000;
		paint.setAlpha(255);
	}

	
}

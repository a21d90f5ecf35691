/*
 * Plays a Sprite array as a flip-book, keeping one frame attached as a kid at this node's left and
 * top. OnDo shows the next frame once more than interval has passed since lastTime, counts passes
 * through the array, and stops after loopLimit passes unless loopLimit is -1.
 */
package base.view;

import android.graphics.Canvas;

import java.util.Date;

public class FrameAnimation extends TouchEvent {

	Sprite current;
	Sprite[] frames;
	int interval = 100;
	int frameIndex;
	int frameCount;
	long lastTime;
	int loopCount;
	int loopLimit;
	boolean finished;

	public FrameAnimation(Sprite[] frames, int timeInterval) {
		setInterval(timeInterval);
		loopLimit = -1;
		setFrames(frames);
	}

	@Override
	public void OnDo(long time) {
		if (!(loopLimit != -1 && finished) && time - this.lastTime > interval) {
			this.lastTime = (new Date()).getTime();
			// With 3 frames, indices 0, 1, 2 and then 3%3=0 are shown; frameIndex then reaches 4,
			// which exceeds 3, so loopCount rises and frameIndex drops to 1.
			showFrame(frames[(frameIndex++) % frameCount]);
			if (frameIndex > frameCount) {
				loopCount++;
				frameIndex -= frameCount;
				if (loopCount >= loopLimit) {
					finished = true;
				}
			}
			// setLeft and setTop zero changes, so after a move the shown frame is snapped to this
			// position on up to frameCount ticks.
			if (is_Changed() && changes < frameCount) {
				changes++;
				current.setLeft(getLeft());
				current.setTop(getTop());
			}
		}
		super.OnDo(time);
	}

	@Override
	public void OnDraw(Canvas canvas) {
		if (current != null) 
			current.OnDraw(canvas);
	}
	
	public void setFlip(int flip){
		for(Sprite frame:frames){
			frame.setFlip(flip);
		}
	}

	public void showFrame(Sprite frame) {
		if (current != null)this.removeKid(current);
		current = frame;
		current.setTop(getTop());
		current.setLeft(getLeft());
		addKid(current);
	}

	void setFrames(Sprite[] frames) {
		this.Clear();
		this.frames = frames;
		// An empty array divides by zero here and throws ArithmeticException.
		frameIndex=frameIndex % (this.frameCount = frames.length);
		showFrame(frames[frameIndex]);
	}
	
	public void setInterval(int interval) {
		this.interval = interval;
	}
	
	@Override
	public float getHeight(){
		return this.current.getHeight();
	}
	
	@Override
	public float getWidth(){
		return this.current.getWidth();
	}
	
	@Override
	public void init(){
		frameIndex=changes=loopCount=0;
		finished=false;
		frameIndex=frameIndex % (this.frameCount = this.frames.length);
		showFrame(frames[frameIndex]);
	}
	@Override
	public void recycle(){
		for(int i=0;i<frameCount;i++)
			this.frames[i].recycle();
	}
	
	private int changes;
	@Override
	public void setLeft(float left){
		super.setLeft(left);
		changes=0;
	}
	
	@Override
	public void setTop(float top){
		super.setTop(top);
		changes=0;
	}
}

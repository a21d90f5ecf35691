/*
 * Character state machine: each of the five state codes maps to a FrameAnimation, and setState
 * swaps that animation in as the only child through attachSprite. OnChange, throttled to one step
 * per 15 ms of its clock argument, moves the walker for the current state. WALK advances right
 * toward targetLeft and then sits. CLIMB and HANG increase top until the animation's top reaches
 * the design height, then switch to FALL. The active flag is mirrored into the current sprite's
 * flip value and gates prize collection in collideWith.
 */
package base.game.roof;

import base.game.base.GameApp;
import base.game.roof.resource.RoofImage;
import base.view.FrameAnimation;
import base.view.Sprite;
import base.view.TouchEvent;

public class RoofWalker extends TouchEvent{

	final float climbSpeed = 6.0f;
	final float walkSpeed = 5.0f;
	int state;
	/**
	 * State codes accepted by setState and tested in OnChange.
	 */
	static final int SIT=0, WALK=1, CLIMB=2, FALL=3, HANG=4;
	/**
	 * currentSprite always points at the animation most recently attached by a setXState method.
	 */
	FrameAnimation  sitSprite, walkSprite, fallSprite, climbSprite, hangSprite, currentSprite;
	protected Sprite[] walkFrames = new Sprite[]{ 
			new Sprite(RoofImage.NP_Walk1, 40, 60),
			new Sprite(RoofImage.NP_Walk2, 40, 60),
			new Sprite(RoofImage.NP_Walk3, 40, 60),
			new Sprite(RoofImage.NP_Walk4, 40, 60),
			};

	
	boolean active;
	protected Sprite[] sitFrames = new Sprite[]{ 
			new Sprite(RoofImage.NP_Walk2, 40, 60)
			};

	protected Sprite[] fallFrames = new Sprite[]{ 
			new Sprite(RoofImage.NP_Walk1, 40, 60)
			};
	
	protected Sprite[] climbFrames = new Sprite[]{ 
			new Sprite(RoofImage.NP_Walk1, 40, 60)
			};
	protected Sprite[] hangFrames = new Sprite[]{ 
			new Sprite(RoofImage.NP_Walk1, 40, 60)
			};
	
	
	public RoofWalker(){
		init();
	}
	/**
	 * Read only in the WALK step; set by setTargetLeft.
	 */
	float targetLeft;
	long lastTime;
	@Override
	public void OnChange(long time) {
		// Steps run at most once per 15 ms of the clock value time; calls closer together than
		// that are ignored.
		if( time-lastTime>15){
			lastTime =time;
			if(currentSprite!=null){
				switch(state){
				default:
					currentSprite.OnDo(time);
					break;
				case SIT:
					break;
				case CLIMB:
					// Top grows by climbSpeed per step, so a climb lasts about (designHeight minus
					// the start top) / 6 steps before ending in FALL, which moves nothing further.
					if( currentSprite.getTop()<GameApp.getDesignHeight() ){
						setTop(getTop()+climbSpeed);
					}else{
						setState(FALL);
					}
					break;
				case FALL:
					break;
				case WALK:
					// WALK only moves right, by walkSpeed per step; a target left of the current
					// position snaps to it on the next step and ends in SIT.
					if( getLeft()<targetLeft ){
						setLeft(getLeft() + walkSpeed);
					}else{
						setLeft(targetLeft);
						setState(SIT);
					}
					break;
				case HANG:
					if( currentSprite.getTop()<GameApp.getDesignHeight() ){
						setTop(getTop()+climbSpeed);
					}else{
						setState(FALL);
					}
					break;
				}
			}
		}
	}

	/**
	 * Rebuilds the children around the new animation, copying its size and the walker's position.
	 * setActive runs after currentSprite is assigned, so the new sprite gets the flip value that
	 * matches active.
	 */
	void attachSprite(){
		if( currentSprite!=null ){
			Clear();
			setWidth( currentSprite.getWidth());
			setHeight(currentSprite.getHeight());
			currentSprite.setTop(getTop());
			currentSprite.setLeft(getLeft());
			
			setActive(active);
			addKid(currentSprite);
		}
	}
	
	public void setTargetLeft( float left ){
		this.targetLeft = left;
	}
	
	/**
	 * Deactivates first, resetting the flip on the current sprite, then moves.
	 */
	public void setPosition( float left, float top ){
		setActive( false);
		setTop( top );
		setLeft( left );
		
	}
	
	/**
	 * Each setXState already stores the state. The final assignment also stores codes outside the
	 * five cases, which change no sprite.
	 */
	public void setState( int newState ){
		switch(newState){
		case SIT:
			setSitState();
			break;
		case WALK:
			setWalkState();
			break;
		case CLIMB:
			setClimbState();
			break;
		case FALL:
			setFallState();
			break;
		case HANG:
			setHangState();
			break;
		}
		state = newState;
	}
	
	/**
	 * Sets flip 10 when active and 0 otherwise; currentSprite must be non-null, which init
	 * guarantees by setting SIT.
	 */
	public void setActive( boolean activeFlag ){
		active = activeFlag;
		if(active){
			currentSprite.setFlip(10);
		}else{
			currentSprite.setFlip(0);
		}
	}
	
	/**
	 * Example: left 100 and width 40 give newLeft 60. At current left 80 the walker moves to 80 -
	 * speed and the method returns false. At current left 50 it is placed at 60 and the method
	 * returns true.
	 */
	public boolean moveLeft( float left, float top, float speed ){
		boolean collision = false;
		float newLeft = left - getWidth();
		float l = getLeft();
		if(  l > newLeft ){
			newLeft = l - speed;
		}else{
			collision = true;
		}
		setLeft( newLeft );
		return collision;
	}
	
	/**
	 * Compares only horizontal extents, and only while active; a hit hides the prize.
	 */
	public boolean collideWith( Prize p ){
		boolean collision = false;
		if( p!=null && active && p.isVisiable() && getRight() > p.getLeft() && getLeft()<p.getRight() ){
			p.hide();
			collision = true;
		}
		return collision;
	}
	
	public void setSitState(){
		removeKid(currentSprite);
		currentSprite = sitSprite;
		attachSprite();
		state = SIT;
	}
	
	public void setWalkState(){
		removeKid(currentSprite);
		currentSprite = walkSprite;
		attachSprite();
		state = WALK;
	}
	public void setClimbState(){
		removeKid(currentSprite);
		currentSprite = climbSprite;
		attachSprite();
		state = CLIMB;
	}
	public void setHangState(){
		removeKid(currentSprite);
		currentSprite = hangSprite;
		attachSprite();
		state = HANG;
	}
	public void setFallState(){
		removeKid(currentSprite);
		currentSprite = fallSprite;
		attachSprite();
		state = FALL;
	}
	public void toggleActive(){
		active = !active;
		setActive( active );
	}
	public boolean isWalking(){
		return state == WALK;
	}
	
	public boolean isFalling(){
		return state == FALL;
	}
	
	@Override
	public void init() {
		super.init();
		walkSprite = new FrameAnimation(walkFrames, 120);
		sitSprite = new FrameAnimation(sitFrames, 70);
		hangSprite = new FrameAnimation(hangFrames, 70);
		fallSprite = new FrameAnimation(fallFrames, 70);
		climbSprite = new FrameAnimation(climbFrames, 70);
		
		active = false;
		
		setState(SIT);
	}
	public boolean isActive() {
		return active;
	}

	@Override
	public void setLeft(float f) {
		super.setLeft(f);
	}

	@Override
	public void setTop(float f) {
		super.setTop(f);
	}
}

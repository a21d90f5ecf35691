/*
 * Top menu bar, sized to the design width and 100 units tall, that turns touches into button
 * actions. isClick hit-tests the children on press and marks the hit one selected. ClickUp
 * dispatches the first child hit to onButtonClick, which records it in selectedItem and runs that
 * button's action. setSelected(false) clears every child's selection. The static soundOn flag is
 * shared by all instances and changes only through setSoundOn.
 */
package base.game.roof;

import android.graphics.Canvas;

import base.game.base.GameApp;
import base.game.base.LoadingScene;
import base.game.base.SoundToggle;
import base.game.base.assets.ImageRes;
import base.view.Screen;
import base.view.Sprite;
import base.view.TouchEvent;

public class MainMenu extends Screen {

	public static boolean soundOn;
	public TouchEvent selectedItem;
	public Sprite meanButton;
	public Sprite adButton;
	public Sprite rankButton;
	public Sprite callButton;

	public Sprite soundOffButton;

	public Sprite soundOnButton;
	
	public MainMenu(){
		setWidth(GameApp.getDesignWidth());
		setHeight( 100 );
		init();
	}
	TouchEvent pressedItem;
	@Override
	public boolean ClickDown( float x, float y) {
		return super.ClickDown(x, y);
	}
	
	@Override
	public boolean ClickUp(float x, float y) {
		// The first child whose hit test passes wins, so a child earlier in the list shadows any
		// overlapping later one.
		for( int i = 0; i< _Kids.size();i++){
			if( _Kids.get(i).isClick(x, y)){
				onButtonClick(_Kids.get(i));

				// selectedItem is the child just handed to onButtonClick, which assigns it before
				// any action runs.
				selectedItem.setSelected(false);
				return true;
			}
		}
		selectedItem = null;
		return false;
	}

	@Override
	public void OnDraw(Canvas canvas) {
		for( int i = 0; i< _Kids.size();i++){
			_Kids.get(i).Draw(canvas);
		}
	}
	
	SoundToggle soundToggle;

	void onButtonClick( TouchEvent item ){
		selectedItem = item;
		if( item == soundToggle ){				
			soundToggle.toggle();
		}else if( item == callButton ){
			GameApp.instance.showFeedbackDialog();
		}else if( item == meanButton ){
			LoadingScene.enter(this, LevelMenu.class);
		}else if( item == soundOnButton ){
			setSoundOn( false );
		}else if( item == soundOffButton ){
			setSoundOn( true );
		}
	}
	
	/**
	 * Writes the static flag, then removes the sprite for the opposite state and adds the one
	 * matching the flag.
	 */
	public void setSoundOn( boolean flag ){
		soundOn = flag;
		if( soundOn ){
			removeKid(soundOffButton);
			addKid(soundOnButton);
		}else{
			removeKid(soundOnButton);
			addKid(soundOffButton);
		}
		
	}
	
	@Override
	public void init() {
		Clear();
		meanButton = new Sprite(ImageRes.Mean);
		meanButton.setLeft(30);
		meanButton.setTop(25);

		soundToggle = new SoundToggle();
		soundToggle.setLeft(20);
		soundToggle.setTop(25);
		addKid(soundToggle);

		adButton = new Sprite(ImageRes.Ad);
		adButton.setLeft(330);
		adButton.setTop(10);
		
		rankButton = new Sprite(ImageRes.Rank);
		rankButton.setLeft(390);
		rankButton.setTop(10);
		addKid(rankButton);
		
		callButton = new Sprite(ImageRes.CallMe);
		callButton.setTop(740);
		callButton.setLeft(420);
		addKid(callButton);		
	}

	@Override
	public boolean isClick(float x, float y) {
		// On a hit, the loop returns at once, so only children before the hit one are deselected.
		// With three children and the second hit, the first is deselected, the second selected and
		// the third left as it was.
		for( int i = 0; i < _Kids.size();i++){
			if( _Kids.get(i).isClick(x,y)){
				pressedItem = _Kids.get(i);
				pressedItem.setSelected(true);
				return true;
			}else{
				_Kids.get(i).setSelected(false);
			}
		}
		// When no child is hit, the menu's own bounds decide the result.
		return super.isClick(x, y);
	}
	
	@Override
	public void setSelected(boolean state) {
		// Only false has an effect; setSelected(true) leaves the children unchanged.
		if( !state ){
			for( int i = 0; i< _Kids.size();i++){
				_Kids.get(i).setSelected(false);
			}
			pressedItem = null;
		}
	}
	
}

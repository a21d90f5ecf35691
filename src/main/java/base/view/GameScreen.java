/*
 * Screen base that stores itself in the static instance on construction and keeps a GameState that
 * init and onPause set to GamePause; onStart then either resumes or starts. Its press handling
 * keeps one selected button: ClickDown selects the button hit, and ClickUp fires onClick only if
 * the release lands on that same button. switchPage hands off to the target scene through
 * navigator and LoadingScene.
 */
package base.view;

import base.widgets.contracts.Identifiable;
import base.widgets.contracts.Scorable;
import base.game.base.LoadingScene;
import base.game.base.MenuScene;
import base.game.base.ResultScene;

/**
 * Game 游戏管理器 及 场景管理器
 */
public abstract class GameScreen extends Screen {
	public static GameScreen instance;
	/** 导航 */
	public ResultScene navigator;
	public GameScreen() {
		// Each new instance replaces the previous one, so instance holds the last one constructed.
		instance = this;
	}
	/** 目标类 */
	public Class<?> targetClass = MenuScene.class;
	/** 游戏状态*/
	public GameState state = GameState.GamePause;

	@Override
	public boolean ClickDown(float x, float y) {
		TouchEvent b;
		boolean clicked = false;
		for (int i = 0; i < buttoncount; i++) {
			b = buttons.get(i);
			if (b.isClick(x, y)) {
				if (nowSelectButton!=null) {
					// Pressing the already selected button changes nothing; pressing another one
					// first releases the old selection.
					if (b == nowSelectButton)
						return true;
					nowSelectButton.setSelected(false);
					nowSelectButton.onClickUp(nowSelectButton, x, y);
					nowSelectButton=null;
				}
				clicked = true;
				this.nowSelectButton=b;
				nowSelectButton.setSelected(true);
				break;
			}
		}
		return clicked;
	}

	@Override
	public boolean ClickUp(float x, float y) {
		boolean doclick=false;
		if(this.nowSelectButton!=null)this.nowSelectButton.setSelected(false);
		for (int i = 0; i < this.buttoncount; i++) {
			final TouchEvent b = buttons.get(i);
			if (b.isClick(x, y)) {
				// The press fires only when the release is on the button chosen at press time.
				if (this.nowSelectButton == b)this.onClick(b, x, y);
				doclick=true;
				break;
			}
		}
		// A release ends the press, so a later press elsewhere cannot fire this button.
		this.nowSelectButton=null;
		return doclick;
	}
	
	public String formatValue(double value) {
		// Returns "0" until a Scorable is set.
		return scorable == null ? "0" : String.valueOf(scorable.formatScore(value));
	}
	
	Scorable scorable;
	public void setFrame(Scorable frame) {
		scorable=frame;
	}
	/** 游戏进行状态*/
	boolean ready=false;
	public abstract void onLeave();
	
	@Override
	public void init(){
		super.init();
		pauseGame();
	}
	
	public void onPause(){
		pauseGame();
	}
	
	public void onStart(){
		// After init the state is GamePause, so the first onStart goes to resumeGame, which leaves
		// state unchanged here.
		if(state==GameState.GamePause){
			resumeGame();
		}else{
			startGame();
		}
	}
	
	/**
	 * 游戏切换页面
	 */
	public void switchPage() {
		this.onLeave();
		if (this.navigator != null) {
			this.navigator.nextScene = this.targetClass;
			LoadingScene.enter(this, this.navigator);
		}
	}
	
	public Scorable getFrame(){
		return scorable;
	}
	
	/** 继续游戏*/
	public void resumeGame() {
	}
	
	/** 游戏暂停时调用*/
	public void pauseGame() {
		this.state=GameState.GamePause;
	}
	
	public void set_Frame(Identifiable frame){
		super.set_Frame(frame);
		// A frame that is not a Scorable throws ClassCastException here.
		this.setFrame((Scorable)frame);
	}
	
	/** 游戏开始时调用*/
	public void startGame(){
		this.state=GameState.GameStart;
	}
}

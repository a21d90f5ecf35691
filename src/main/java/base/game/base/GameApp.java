package base.game.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;

import base.game.base.assets.GameEntry;
import base.game.base.assets.SceneType;
import base.view.GameScreen;
import base.view.Screen;
import base.view.TouchEvent;
import base.widgets.contracts.Identifiable;
import base.widgets.contracts.Scorable;
import base.widgets.support.SoundManager;

/**
 * The activity that hosts GameView; screens are laid out for 480 x 800 design units and scaled by
 * scaleX and scaleY to the display.
 */
public class GameApp extends Activity {
	public static GameApp instance;
	/**
	 * Multiply a design coordinate by these to get a display pixel, as TestHost.touch does; both
	 * start at 1.
	 */
	public static float scaleX = 1, scaleY = 1;
	/** 排行榜服务器地址 */
	public static String baseUrl;
	GameView view;

	public static int getDesignWidth() {
		return 480;
	}

	public static int getDesignHeight() {
		return 800;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both instance and view must be set before setFrame, since the static helpers reach the
		// view through instance.
		instance = this;
		// Read again on every onCreate, so a test that points it elsewhere must do so after
		// launch.
		baseUrl = getString(R.string.base_url);
		view = new GameView(this);
		setContentView(view);
		setFrame(SceneType.Login);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return view.onTouch(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// No screen may have been set yet.
		if (GameView.scene != null) {
			GameView.scene.onPause();
		}
		SoundManager.pauseMusicIfPlaying();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SoundManager.resumeMusicIfEnabled();
	}

	public static void setScene(Screen screen) {
		instance.view.setScene(screen);
	}

	/**
	 * Synchronized so that a screen whose init starts a thread that calls setFrame, as LoginScene
	 * does, is shown before the screen that thread opens.
	 */
	public static synchronized void setFrame(Identifiable frame) {
		// A null frame gives a null screen, and that null is passed on to setScene.
		setScene(createSceneForFrame(frame));
	}

	public static Screen enterScene(Class<?> clazz) {
		try {
			// The class needs an accessible no-argument constructor; failing that, the error names
			// the class.
			Screen screen = (Screen) clazz.newInstance();
			screen.init();
			return screen;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(clazz.getName(), e);
		}
	}

	/**
	 * A game's frame must be a Scorable, so a scene type that opens a game hands on the game entry
	 * that opens the same class.
	 */
	public static Screen createSceneForFrame(Identifiable frame) {
		if (frame == null) {
			return null;
		}
		try {
			Screen screen = (Screen) frame.getType().newInstance();
			Identifiable type = frame;
			if (screen instanceof GameScreen && !(frame instanceof Scorable)) {
				// The loop does not stop at a match, so if several entries share the type the last
				// one wins; with none the frame goes on unchanged.
				for (GameEntry entry : GameEntry.values()) {
					if (entry.getType() == frame.getType()) {
						type = entry;
					}
				}
			}
			// The frame is set before init so that init can read it.
			screen.set_Frame(type);
			screen.init();
			return screen;
		} catch (InstantiationException | IllegalAccessException e) {
			throw new IllegalArgumentException(frame.getLabel(), e);
		}
	}

	public static void addElement(TouchEvent button) {
		instance.view.addButton(button);
	}

	public static void removeElement(TouchEvent button) {
		instance.view.removeButton(button);
	}

	public void showFeedbackDialog() {
		// The close button has no listener, so it only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle(R.string.feedback_title)
				.setMessage(R.string.feedback_message)
				.setPositiveButton(R.string.feedback_close, null).show();
	}
}

/*
 * Hosts the game on a SurfaceView and runs it on two threads: a DrawLoop that draws the current
 * scene and then calls its OnDo, and an UpdateLoop that calls OnChange. Both loops read the static
 * current scene and stop when the volatile running flag clears. Surface creation calls start, and
 * surface destruction calls stop, which waits for both threads.
 */
package base.game.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import base.ad.AdManager;
import base.view.GameScreen;
import base.view.Screen;
import base.view.TouchEvent;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Read by both loops and by onTouch; null makes the loops sleep and leaves touches unhandled.
	 */
	static Screen scene = null;
	/**
	 * The last screen set that is not a LoadingScene; the next screen set takes it as its last
	 * frame.
	 */
	static Screen lastScene = null;
	Thread drawThread;
	Thread updateThread;
	volatile boolean running = false;
	SurfaceHolder holder = null;
	DrawLoop drawTask;
	UpdateLoop updateTask;
	// 图纸运行状态
	int drawState = 1;
	boolean surfaceReady;
	int frameCounter = 0;
	PaintFlagsDrawFilter drawFilter = null;
	/**
	 * Kept in a field so DrawLoop can post it when drawing throws.
	 */
	Canvas canvas;

	public GameView(GameApp activity) {
		super(activity);
		holder = getHolder();
		holder.addCallback(this);
		drawFilter = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG
						| Paint.FILTER_BITMAP_FLAG);
		// 设置屏幕比例
		GameApp.scaleX = GameApp.instance.getWindowManager().getDefaultDisplay().getWidth() * 1.0f
				/ GameApp.getDesignWidth();
		// Scale factors map design coordinates to the display; a 960 px wide screen over the 480
		// design width gives scaleX 2.0.
		GameApp.scaleY = GameApp.instance.getWindowManager().getDefaultDisplay().getHeight() * 1.0f
				/ GameApp.getDesignHeight();
	}

	public void drawFrame() {
		// lockCanvas gives null while the surface is unavailable, and that frame is skipped.
		canvas = holder.lockCanvas();
		if (canvas != null) {
			if (drawState == 1) {
				drawState = 2;
			}
			// 执行绘制
			// Under the lock that LoadingTask takes to recycle the screen it leaves.
			synchronized (GameView.class) {
				scene.OnDraw(canvas);
			}
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void tickScene(long time) {
		scene.OnChange(time);
	}

	public void addButton(TouchEvent button) {
		scene.addButton(button);
	}

	/**
	 * Example: with a menu as lastScene, setting a LoadingScene only swaps scene, so the screen
	 * after it gets the menu as its last frame and becomes lastScene. A new screen that is not a
	 * GameScreen also sends ad message 2.
	 */
	public void setScene(Screen newScreen) {
		boolean isLoading = (newScreen instanceof LoadingScene);
		if (!isLoading && newScreen != null && newScreen != lastScene) {
			newScreen.setLastFrame(lastScene);
		}
		scene = newScreen;
		// 加载界面或界面未改变时不做处理
		if (isLoading || scene == lastScene) {
			return;
		}
		lastScene = scene;
		if (newScreen != null && !(newScreen instanceof GameScreen)) {
			AdManager.sendMessageWhat(2);
		}
	}

	public boolean onTouch(MotionEvent event) {
		// 如果界面为空，则不响应触摸事件
		if (scene == null) {
			return false;
		}
		return scene.onTouchEvent(event);
	}

	public void removeButton(TouchEvent button) {
		scene.removeButton(button);
	}

	public void start() {
		// 游戏已经开启
		if (running) {
			return;
		}
		// 游戏初始化
		running = true;
		drawTask = new DrawLoop(this);
		drawThread = new Thread(drawTask);
		drawThread.start();
		updateTask = new UpdateLoop(this);
		updateThread = new Thread(updateTask);
		updateThread.start();
		if (scene != null) {
			scene.onStart();
		}
	}

	/**
	 * Polls every 100 ms until both threads end, so neither touches the surface after this
	 * returns; an interrupt is printed and polling goes on.
	 */
	public void stop() {
		// 游戏已经停止
		if (!running) {
			return;
		}
		// 停止游戏
		running = false;
		// 等待渲染线程结束
		while (drawThread.isAlive()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// 等待更新线程结束
		while (updateThread.isAlive()) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		drawThread = null;
		updateThread = null;
		// 手动清理内存
		System.gc();
	}

	public void updateScene(long time) {
		scene.OnDo(time);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d(null, "进入GameView.surfaceChanged()");
		Log.d(null, "离开GameView.surfaceChanged()");
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(null, "进入GameView.surfaceCreated()");
		surfaceReady = true;
		start();
		Log.d(null, "离开GameView.surfaceCreated()");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(null, "进入GameView.surfaceDestroyed()");
		stop();
		surfaceReady = false;
		Log.d(null, "离开GameView.surfaceDestroyed()");
	}
}

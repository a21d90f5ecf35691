/*
 * Title screen showing the login image; init starts a LoginThread that loads the sound effects and
 * then opens sceneType, which is the menu entry by default.
 */
package base.game.base;

import base.game.base.assets.ImageRes;
import base.game.base.assets.SceneType;
import base.view.Screen;
import base.view.Sprite;
import base.widgets.contracts.Identifiable;

import java.util.Date;

public class LoginScene extends Screen {
	static LoginScene instance = null;
	boolean ready;
	Identifiable sceneType = SceneType.Mean;
	long startTime;
	long minShowTime = 3000;

	public LoginScene() {
		instance = this;
		// 加入游戏标题画面
		addKid(new Sprite(ImageRes.Login));
	}

	@Override
	public void init() {
		super.init();
		ready = false;
		addKid(new Sprite(ImageRes.Login));
		new LoginThread(this).start();
		startTime = new Date().getTime();
	}
}

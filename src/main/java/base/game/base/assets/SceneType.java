/*
 * Scene types that pair a label with the screen class to build; LoadingTask falls back to Mean,
 * mapped here to RoofGameFrame, when no screen was built.
 */
package base.game.base.assets;

import base.game.base.LoadingScene;
import base.game.base.LoginScene;
import base.game.roof.RoofGameFrame;
import base.widgets.contracts.Identifiable;

public enum SceneType implements Identifiable {
	Login("登录界面", LoginScene.class), Loading("加载界面", LoadingScene.class), Mean(
			"菜单", RoofGameFrame.class);
	String title;
	Class<?> sceneClass;

	SceneType(String title, Class<?> sceneClass) {
		this.title = title;
		this.sceneClass = sceneClass;
	}

	@Override
	public String getLabel() {
		return title;
	}

	@Override
	public Class<?> getType() {
		return sceneClass;
	}
}

/*
 * Builds a static two-line hint overlay: init creates two text labels at fixed design coordinates,
 * the upper one at size 30 and the lower one at size 20, and adds both as children.
 */
package base.game.roof;

import base.view.TextLabel;
import base.view.TouchEvent;

public class HintScreen extends TouchEvent{

	TextLabel releaseHint;
	TextLabel pressHint;
	@Override
	public void init() {
		pressHint = new TextLabel("按住屏幕金箍棒变长");
		pressHint.setLeft(210);
		pressHint.setTop(300);
		pressHint.setTextSize( 30);
		addKid(pressHint);
		releaseHint = new TextLabel("松开屏幕使棍子连接到下一个");
		releaseHint.setLeft(190);
		releaseHint.setTop(350);
		releaseHint.setTextSize( 20);
		addKid(releaseHint);
		
	}

}

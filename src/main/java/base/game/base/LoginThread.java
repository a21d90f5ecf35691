/*
 * Runs a LoginTask for the given title screen on its own thread.
 */
package base.game.base;

class LoginThread extends Thread {
	final LoginScene owner;

	public LoginThread(LoginScene scene) {
		super(new LoginTask(scene));
		this.owner = scene;
	}
}

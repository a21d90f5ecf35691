/*
 * Runs a LoadingTask for the given loading scene on its own thread.
 */
package base.game.base;

class LoadingThread extends Thread {
	final LoadingScene owner;

	public LoadingThread(LoadingScene scene) {
		super(new LoadingTask(scene));
		this.owner = scene;
	}
}

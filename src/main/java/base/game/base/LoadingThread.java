package base.game.base;

/**
 * Thread that runs a LoadingTask for its owning screen.
 */
class LoadingThread extends Thread {
	final LoadingScene owner;

	public LoadingThread(LoadingScene activity) {
		super(new LoadingTask(activity));
		this.owner = activity;
	}
}

package base.ad;

/**
 * Stand-in for the ad service, which is not rebuilt here: it only keeps whether ads would show and
 * the last message sent to it.
 */
public class AdManager {
	public static boolean showing;
	public static int lastMessage;

	public static void sendMessageWhat(int what) {
		lastMessage = what;
	}

	public static void resumeAds() {
		showing = true;
	}

	public static void pauseAds() {
		showing = false;
	}
}

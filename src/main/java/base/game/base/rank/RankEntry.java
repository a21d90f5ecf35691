/*
 * Holds one ranking entry: a player name and a numeric score.
 */
package base.game.base.rank;

public class RankEntry {
	String n;
	double s;

	public String getName() {
		return n;
	}

	public double getScore() {
		return s;
	}

	public void setName(String n) {
		this.n = n;
	}

	public void setScore(double s) {
		this.s = s;
	}

}

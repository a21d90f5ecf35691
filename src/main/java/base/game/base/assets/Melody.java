/*
 * Built-in melodies, each a key name and a text score that is parsed into note numbers. loadAll
 * picks one at random, parses it and loads 21 piano samples into noteSounds.
 */
package base.game.base.assets;

import java.util.ArrayList;
import java.util.List;

import base.widgets.support.SoundManager;

public enum Melody {
	ADLMS("G", 0,
			"+3+3+3|+3+2+1|+176|6+1+3|+6+6+6|+6+5+4|+4+3+2|+2+3+4|+3+4+3|+5+4+3|+3+2+1|+176|777|7+17|6|6|333|321|1-7-7|1-6-6|666|676|655|567|+1+1+1|+177|666|654|333|342|1--|12b3|"
	),
	XGALS1(
			"C",
			0,
			"0+3+2+3+2+37+2+161367357+13+3+2+3+2+3+7+2+1613673+1767+1+2+35+4+3+23+3+2+13+2+177033+3+3+3+2+3+2+3+7+2+161367357+13+3+2+3+2+3+7+2+161367317600+1+4+3+2+2+4+6+5+4+3+2+1766567+1+2+2+3+46+1+27+10+20+30+50+2070+10+20+30+50+2070+300+300+3+3+3+2+3+2+37+2+161367357+1+3+3+2+3+2+37+2+1613673+1767+1+2+35+4+3+24+3+2+13217703+3+3+3+2+3+2+37+2+161367357+13+3+2+3+2+37+2+1613672+17660+1+2+3+4+4+3+2+1766+176+1+2+3+4+4+4+4+3+2+1765567+1+2+3+6+600+3+2"),
	;
	String keyName;
	int keyIndex;
	int noteCount;
	String scoreText;
	static Melody current;
	static boolean loaded;
	static int[] noteSounds = new int[21];
	int[] notes;
	boolean built;
	List<Integer> noteList;
	int position;

	private Melody(String keyName, int keyIndex, String scoreText) {
		this.keyName = keyName;
		this.keyIndex = keyIndex;
		this.scoreText = scoreText;
	}

	/**
	 * '+' raises the next note by 7 and '-' lowers it by 7; any other non-digit adds nothing.
	 */
	private int shiftFor(char c) {
		int shift = 0;
		switch (c) {
		case '-':
			shift = -7;
			break;
		case '+':
			shift = 7;
			break;
		}
		return shift;
	}

	/**
	 * The last character is the key letter, and a leading '#' or 'b' on a longer name adds or
	 * takes away one. Example: "G" gives 8 and "bB" gives -3.
	 */
	private int keyOffset(String name) {
		int sign = 0;
		int semitone = 0;
		int s = name.length();
		char c = name.charAt(s - 1);
		if (s > 1) {
			switch (name.charAt(0)) {
			case '#':
				sign = 1;
				break;
			case 'b':
				sign = -1;
				break;
			default:
				sign = 0;
				break;
			}
		}
		switch (c) {
		case 'A':
			semitone = -4;
			break;
		case 'B':
			semitone = -2;
			break;
		case 'C':
			semitone = 0;
			break;
		case 'D':
			semitone = 2;
			break;
		case 'E':
			semitone = 4;
			break;
		case 'F':
			semitone = 6;
			break;
		case 'G':
			semitone = 8;
			break;
		}
		return semitone + sign;
	}

	public static void loadAll() {
		if (loaded) {
			return;
		}
		current = values()[(int) (Math.random() * values().length)];
		current.prepare();
		for (int i = 0; i < noteSounds.length; i++) {
			noteSounds[i] = SoundManager.loadSound("base/piano/" + i + ".mp3");
		}
		loaded = true;
	}

	/**
	 * Rewinds position on every call but parses the score only once, guarded by built.
	 */
	public void prepare() {
		current = this;
		position = 0;
		if (!built) {
			noteList = new ArrayList<Integer>();
			built = true;
			notes = parseNotes();
			noteCount = notes.length;
		}
	}

	public int[] parseNotes() {
		// Example: in key C the offset is -1, so "+3" becomes 3 - 1 + 7 = 9; in key G the offset
		// is 7, and a plain 3 becomes 10.
		int offset = -1 + keyOffset(keyName);
		int shift = 0;
		List<Integer> notes = new ArrayList<Integer>();
		// Zeros, dots and bar separators are dropped before parsing, and a backslash counts as a
		// bar.
		String out = scoreText.replace("\\", "|").replace("0", "")
				.replace(".", "").replace("|", "");
		int l = out.length();
		for (int i = 0; i < l; i++) {
			char c = out.charAt(i);
			if (Character.isDigit(c)) {
				notes.add((c - '0' + offset) + shift);
				// Octave marks apply only to the next digit.
				shift = 0;
			} else {
				shift += shiftFor(c);
			}
		}
		int[] result = new int[notes.size()];
		for (int i = 0, ll = notes.size(); i < ll; i++) {
			result[i] = notes.get(i);
		}
		return result;
	}
}

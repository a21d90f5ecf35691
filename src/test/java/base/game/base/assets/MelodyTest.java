package base.game.base.assets;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

public class MelodyTest {

	@Test
	public void notesFollowTheKeyAndOctaveMarks() {
		// Key G: digit d gives d + 7, and each '+' or '-' shifts the next digit by 7.
		int[] notes = Melody.ADLMS.parseNotes();
		assertArrayEquals(new int[] { 17, 17, 17, 17, 16, 15, 15, 14, 13 }, Arrays.copyOf(notes, 9));
		// "1--|12b3|": stacked marks add up, and 'b' and '|' are dropped.
		assertArrayEquals(new int[] { 8, -6, 9, 10 }, Arrays.copyOfRange(notes, notes.length - 4, notes.length));
		// Key C, and the leading '0' is dropped.
		assertArrayEquals(new int[] { 9, 8 }, Arrays.copyOf(Melody.XGALS1.parseNotes(), 2));
	}
}

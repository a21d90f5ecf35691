/*
 * Plain checks of the base view classes under Robolectric. Recycling detaches every child, and a
 * moved label's text anchor and right edge move with it. Text keeps its style through later
 * setters, shadow text sits offset from its label, and a sprite with no image can be moved,
 * flipped and drawn.
 */
package base.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The view tree's own rules, which every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class ViewTest {

	@Test
	public void recycleDetachesEveryKid() {
		TouchEvent parent = new TouchEvent();
		TouchEvent[] kids = { new TouchEvent(), new TouchEvent(), new TouchEvent() };
		for (TouchEvent kid : kids) parent.addKid(kid);
		parent.recycle();
		assertTrue(parent.get_Kids().isEmpty());
		for (TouchEvent kid : kids) assertNull(kid.get_Parent());
	}

	@Test
	public void aMovedLabelIsHitWhereItIsDrawn() {
		TextLabel label = new TextLabel("label");
		label.setLeft(100);
		// textX follows the move to the label's middle: 100 plus half the width.
		assertEquals(100 + label.getWidth() / 2, label.getTextX(), 0.01);
		assertEquals(100 + label.getWidth(), label.getRight(), 0.01);
	}

	@Test
	public void textKeepsTheLookItWasGiven() {
		TextLabel label = new TextLabel("a");
		label.setAlign(Paint.Align.LEFT);
		label.setTextColor(Color.RED);
		assertEquals(Paint.Align.LEFT, label.paint.getTextAlign());

		// Of the four colours, only the text's red is checked, and it must survive setText along
		// with the text size.
		TextButton button = new TextButton("a", 36, Color.RED, Color.WHITE, Color.LTGRAY, Color.BLACK);
		float size = button.label.paint.getTextSize();
		button.setText("b");
		assertEquals("b", button.label.text);
		assertEquals(Color.RED, button.label.paint.getColor());
		assertEquals(size, button.label.paint.getTextSize(), 0);

		// With offsets 3 and 4, text at 10,20 puts the shadow at 13,24.
		ShadowText shadow = new ShadowText("a", Color.YELLOW, Color.BLACK, 3, 4);
		shadow.setTextX(10);
		shadow.setTextY(20);
		assertEquals(13, shadow.shadowLabel.getTextX(), 0);
		assertEquals(24, shadow.shadowLabel.getTextY(), 0);
	}

	@Test
	public void aSpriteWithNoImageMovesFlipsAndDrawsNothing() {
		Sprite sprite = new Sprite();
		sprite.setLeft(10);
		sprite.setFlip(1);
		// Passes as long as drawing with no image throws nothing.
		sprite.OnDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
	}
}

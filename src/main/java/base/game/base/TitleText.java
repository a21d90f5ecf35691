package base.game.base;

import android.graphics.Color;

import base.view.SelectableBox;
import base.view.TextLabel;
import base.widgets.contracts.Identifiable;

/**
 * A menu cell: a button the size of its cell, filled with its default colour, with the entry's
 * label centred. A cell with no entry shows only its colour.
 */
public class TitleText extends SelectableBox {
	Identifiable frame;
	TextLabel label;

	public TitleText(Identifiable frame, float width, float height) {
		this.frame = frame;
		setWidth(width);
		setHeight(height);
		// Cells show light grey while selected.
		setSelectedColor(Color.LTGRAY);
		if (frame != null) {
			// A null frame gets no label, and setTextColor then does nothing.
			label = new TextLabel(frame.getLabel());
			label.setTextSize(40);
			// The cell is still at 0,0, so later moves of the cell carry the label along.
			label.setLeft((width - label.getWidth()) / 2);
			label.setTop((height - label.getHeight()) / 2);
			addKid(label);
		}
	}

	public Identifiable getFrame() {
		return frame;
	}

	public void setTextColor(int color) {
		if (label != null) {
			label.setTextColor(color);
		}
	}

	public void setDefaultColor(int color) {
		// normalPaint holds the fill used when the cell is not selected.
		normalPaint.setColor(color);
	}
}

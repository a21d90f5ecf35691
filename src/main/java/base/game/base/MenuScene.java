/*
 * Menu screen laid out as a grid of TitleText cells, one per game entry, with divider lines;
 * touching a cell records its entry and passes it to LoadingScene.
 */
package base.game.base;

import android.graphics.Color;

import base.game.base.assets.GameEntry;
import base.view.Line;
import base.view.Screen;
import base.view.TouchEvent;
import base.widgets.contracts.Identifiable;
import base.widgets.contracts.Scorable;
import base.widgets.support.ColorPalette;

import java.util.ArrayList;
import java.util.List;

public class MenuScene extends Screen {
	public static Identifiable selectedType = null;
	final int initialCols = 3;
	final int initialRows = 1;
	List<Line> widgets;
	List<TitleText> cells;
	Scorable[] items;
	/**
	 * With 3 rows and 1 column, each cell spans the full width and a third of the height.
	 */
	int rows = 3;
	int cols = 1;

	public MenuScene() {
		cells = new ArrayList<TitleText>();
	}

	@Override
	public void init() {
		setWidth(GameApp.getDesignWidth());
		setHeight(GameApp.getDesignHeight());
		items = GameEntry.values();
		final String[] colors = ColorPalette.PALETTE;
		widgets = new ArrayList<Line>();
		TitleText cell;
		float cellWidth = getWidth() / cols;
		float cellHeight = getHeight() / rows;
		int index = 0;
		for (int row = 0; row < rows; row++) {
			// Alternating rows start one palette step apart; the text takes colors[colorIndex] and
			// the default color the next entry, both wrapping. Example: row 1, column 0 gives text
			// color 1 and default color 2.
			int rowOffset = row % 2;
			for (int col = 0; col < cols; col++) {
				int colorIndex = rowOffset + col;
				float cellX = col * cellWidth;
				float cellY = row * cellHeight;
				// Entries fill the cells row by row; cells past the last entry get a null entry.
				if (index < items.length) {
					cell = new TitleText(items[index++], cellWidth, cellHeight);
				} else {
					cell = new TitleText(null, cellWidth, cellHeight);
				}
				cell.setLeft(cellX);
				cell.setTop(cellY);
				cell.setTextColor(Color.parseColor(colors[colorIndex
						% colors.length]));
				cell.setDefaultColor(Color.parseColor(colors[(colorIndex + 1)
						% colors.length]));
				cells.add(cell);
				addKid(cell);
				addButton(cell);
			}
		}
		for (int row = 0; row < rows; row++) {
			Line line = new Line();
			// A line goes under each row and to the right of each column, so the last ones run
			// along the bottom and right edges.
			line.init(0, (row + 1) * cellHeight, getWidth(), (row + 1)
					* cellHeight);
			addKid(line);
		}
		for (int col = 0; col < cols; col++) {
			Line line = new Line();
			line.init((col + 1) * cellWidth, 0, (col + 1) * cellWidth,
					getHeight());
			addKid(line);
		}
	}

	@Override
	public boolean onClick(TouchEvent widget, float x, float y) {
		if (widget instanceof TitleText) {
			selectedType = ((TitleText) widget).getFrame();
			LoadingScene.enter(this, selectedType);
		}
		return super.onClick(widget, x, y);
	}
}

/*
 * Builds one page of the ranking as a vertical stack of RankRow children. init clears earlier rows
 * and splits its height evenly among onePageCount rows. It fills each row from the PageInfo list,
 * with a rank number offset by the page and a score formatted by the Scorable. Row styling
 * alternates from one row to the next.
 */
package base.game.base.rank;

import android.graphics.Color;
import android.graphics.Paint;

import base.view.TouchEvent;
import base.game.base.GameApp;
import base.widgets.contracts.Scorable;

import java.util.List;

public class RankListView extends TouchEvent {
	RankRow[] rows;
	PageInfo rank;
	float rundCont;
	final static float textSize = 30f * GameApp.scaleX;
	static final float scoreLeft = 310f, nameLeft = 40f, pading = 20,
			rankStartTop = 150f;
	Paint blackPaint = new Paint();
	Paint whitePaint;

	public RankListView() {
		blackPaint.setTextSize(textSize);
		blackPaint.setTextAlign(Paint.Align.LEFT);
		blackPaint.setStyle(Paint.Style.STROKE);
		// Center alignment replaces the LEFT set above, since the later call wins.
		blackPaint.setTextAlign(Paint.Align.CENTER);
		blackPaint.setColor(Color.parseColor("#000000"));
		whitePaint = new Paint();
		whitePaint.setTextSize(textSize);
		whitePaint.setTextAlign(Paint.Align.LEFT);
		whitePaint.setTextAlign(Paint.Align.CENTER);
		whitePaint.setColor(Color.WHITE);
	}

	public void init(PageInfo r, int pageNum, int onePageCount,
			Scorable scorable,float w,float h) {
		this.setWidth(w);
		this.setHeight(h);
		this.Clear();
		// Rank offset of the page's first row: page 3 with 9 rows gives 18, so numbering starts at
		// 19.
		int baseNum = onePageCount * (pageNum - 1);
		rank = r;
		float height = this.getHeight() / onePageCount;
		List<RankEntry> list = null;

		if (r != null) {
			list = r.getList();
		}
		rows = new RankRow[onePageCount];
		for (int i = 0; i < onePageCount; i++) {
			float baseTop = this.getTop();

			String num, name, score;
			num = name = score = "";
			RankEntry entry = null;
			// Rows past the end of the list, or all rows when the list is null, stay blank so the
			// page keeps its full row count.
			if (list != null && i < list.size()) {
				num = "" + (baseNum + i + 1) + ".";
				entry = list.get(i);
				if (entry != null) {
					name = name + entry.getName();
					score = score + scorable.formatScore(entry.getScore());
				}
			}
			RankRow row = new RankRow(this.getWidth(), height);
			row.init(num, name, score);

			// 偶数行带背景，白字；奇数行黑字
			if (i % 2 == 0) {
				row.haveBack(true);
				row.setPaint(whitePaint);
			} else {
				row.setPaint(blackPaint);
			}

			row.setLeft(this.getLeft());
 
			row.setTop(i * height + baseTop);
			this.addKid(row);
			rows[i] = row;

		}

	}

}

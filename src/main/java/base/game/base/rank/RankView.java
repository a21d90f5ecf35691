/*
 * Shows the online ranking screen: a title, a paged list of entries, page navigation buttons, a
 * back button and a play button. The constructor fixes layout sizes and paints, then init builds
 * the children and loads page 1 through queryPage. Each navigation click adjusts pageNum and calls
 * queryPage again. queryPage wraps the page into range, requests that page from the server,
 * rebuilds the list view and updates the page label. pageNum and allPageCount are the state shared
 * between these steps.
 */
package base.game.base.rank;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import base.widgets.support.RequestHelper;
import base.view.TouchEvent;
import base.view.ToggleButton;
import base.view.TextLabel;
import base.view.Screen;
import base.game.base.GameApp;
import base.game.base.GameBackground;
import base.game.base.LoadingScene;
import base.game.base.assets.ImageRes;
import base.game.base.assets.SceneType;
import base.widgets.contracts.Texture;
import base.widgets.contracts.Scorable;
import base.ad.AdManager;

public class RankView extends Screen {
	final int onePageCount;
	String url;
	public static final Texture[] buttonTextures = new Texture[] {
			ImageRes.toLast, ImageRes.toLast1, ImageRes.toNext,
			ImageRes.toNext1, ImageRes.toEnd, ImageRes.toEnd1,
			ImageRes.toFirst, ImageRes.toFirst1 };
	int pageNum;
	int allPageCount;
	int maxPage = 11;
	float btnTextSize;
	float backAngle;
	Paint btnBackPaint, btnSelectPaint, btnTextPaint, btnLinePaint,
			backLinePaint;
	Paint tilePaint, classPaint;
	TouchEvent back;
	RankListView rankMid;
	TextLabel pageText;
	TextLabel classText;
	Scorable frame;
	String clazz;
	int rankStart;
	int rankEnd;
	TextLabel rankText;
	/**
	 * 背景矩形
	 */
	RectF bgrect;
	float backWidth;
	float backHeight;
	float midHeight;
	float padLeft;
	float padTop;
	float tileHeight;
	float tileSize;

	PageInfo rank;
	float angle;

	ToggleButton toFirst;
	ToggleButton toLast;
	ToggleButton toNext;
	ToggleButton toEnd;
	ToggleButton backBtn;
	ToggleButton playBtn;
	Object[] parm;
	TextLabel alertMsg;
	int maxBest;

	public RankView(Scorable frame) {
		super();
		url = GameApp.baseUrl + "/SSH/game/req";
		btnTextSize = 30f * GameApp.scaleX;
		backAngle = 30f * GameApp.scaleX;
		backWidth = 440;
		backHeight = 600;
		midHeight = 380;
		padLeft = 20;
		padTop = 80;
		tileHeight = 80;
		tileSize = 60;
		onePageCount = 9;
		AdManager.resumeAds();
		this.setBackgroundColor(Color.parseColor("#338FCC"));
		this.frame = frame;
		clazz = "" + frame.getCount();
		rankStart = onePageCount;
		maxBest = frame.isValid()?1:0;

		this.setWidth(GameApp.getDesignWidth());
		this.setHeight(GameApp.getDesignHeight());
		btnBackPaint = new Paint();
		btnBackPaint.setColor(Color.WHITE);
		btnSelectPaint = new Paint();
		btnSelectPaint.setColor(Color.CYAN);
		btnTextPaint = new Paint();
		btnTextPaint.setTextSize(btnTextSize);

		// btnLinePaint is the same object as btnTextPaint, so this stroke style and width also
		// apply to the page label drawn with btnTextPaint.
		btnLinePaint = btnTextPaint;
		btnLinePaint.setStyle(Paint.Style.STROKE);
		btnLinePaint.setStrokeWidth(3);

		backLinePaint = new Paint();
		backLinePaint.setStyle(Paint.Style.STROKE);
		backLinePaint.setStrokeWidth(3 * GameApp.scaleX);

		tilePaint = new Paint();
		tilePaint.setTextSize(tileSize * GameApp.scaleX);

		classPaint = new Paint();
		// textSize here is this class's static 40f, giving 40 times scaleX.
		classPaint.setTextSize(textSize * GameApp.scaleX);
		init();

	}

	@Override
	public void OnDraw(Canvas canvas) {
		if (!this.isVisiable())
			return;
		// Children are drawn in the order they were added, and the rounded outline comes last so
		// it lies over them.
		canvas.drawRect(left, top, right, bottom, backPaint);
		for (int i = 0; i < _Kids.size(); i++) {
			TouchEvent widget = _Kids.get(i);
			widget.OnDraw(canvas);
		}
		canvas.drawRoundRect(bgrect, backAngle, backAngle, backLinePaint);
	}

	@Override
	public void init() {
		this.Clear();
		back = new GameBackground();
		this.addKid(back);
		rankMid = new RankListView();
		this.addKid(rankMid);

		pageNum = 1;
		pageText = new TextLabel("");
		pageText.setPaint(btnTextPaint);
		pageText.setTextX(this.getWidth() / 2);
		pageText.setTop(570);

		this.addKid(pageText);
		// pageText must exist before this call, since queryPage sets its text; allPageCount is
		// still 0 here, so the wrap check resets pageNum to 1.
		queryPage();

		classText = new TextLabel(frame.getTitle());
		classText.setPaint(classPaint);
		classText.setTop(10);

		classText.setTextX(this.getWidth() / 2);

		this.addKid(classText);
		rankText = new TextLabel("排行榜");
		rankText.setPaint(tilePaint);
		rankText.setTop(padTop);
		rankText.setTextX(this.getWidth() / 2);

		this.addKid(rankText);
		// Outline rectangle in screen pixels: the design offsets and sizes multiplied by the scale
		// factors.
		bgrect = new RectF(padLeft * GameApp.scaleX, padTop * GameApp.scaleY,
				(padLeft + backWidth) * GameApp.scaleX, (padTop + backHeight)
						* GameApp.scaleY);

		toFirst = new ToggleButton(ImageRes.toFirst, ImageRes.toFirst1, 30,
				590);
		toLast = new ToggleButton(ImageRes.toLast, ImageRes.toLast1, 120,
				590);
		toNext = new ToggleButton(ImageRes.toNext, ImageRes.toNext1, 270,
				590);
		toEnd = new ToggleButton(ImageRes.toEnd, ImageRes.toEnd1, 380,
				590);

		this.addKid(toFirst);
		this.addKid(toLast);
		this.addKid(toNext);
		this.addKid(toEnd);
		this.addButton(toFirst);
		this.addButton(toLast);
		this.addButton(toNext);
		this.addButton(toEnd);
		backBtn = new ToggleButton(ImageRes.toLast, ImageRes.toLast1, 30,
				690);
		this.addKid(backBtn);
		this.addButton(backBtn);
		playBtn = new ToggleButton(ImageRes.Button_Play, ImageRes.Button_Play1,
				350, 690);
		this.addKid(playBtn);
		this.addButton(playBtn);
		alertMsg = new TextLabel("排行榜数据每月清零一次哟~");
		alertMsg.setTextSize(20f);
		alertMsg.setTop(50);
		alertMsg.setLeft(100);
		this.addKid(alertMsg);
	}

	@Override
	public boolean onClick(TouchEvent button, float x, float y) {
		if (button == backBtn) {
			// Returns to the previous scene when one is recorded, otherwise to SceneType.Mean.
			if (this.lastFrame != null)
				GameApp.setScene(lastFrame);
			else
				GameApp.setFrame(SceneType.Mean);

		} else if (button == playBtn) {
			LoadingScene.enter(this, frame);
		} else if (button == toLast) {// 上一页
			// Going back from page 1 gives 0, which queryPage wraps to the last page.
			pageNum--;
			queryPage();
		} else if (button == toNext) {//下一页
			pageNum++;
			queryPage();
		} else if (button == toFirst) {//第一页
			pageNum = 1;
			queryPage();
		} else if (button == toEnd) {//末页
			// queryPage's wrap check catches -1 and replaces it with allPageCount, the last page.
			pageNum = -1;
			queryPage();
		}
		return false;
	}

	public void queryPage() {
		// 页码越界时循环到另一端
		if (pageNum <= 0)
			pageNum = allPageCount;
		else if (pageNum > allPageCount)
			pageNum = 1;
		// With 9 rows per page, page 2 gives rankStart 18 and rankEnd 26.
		rankStart = pageNum * onePageCount;
		rankEnd = rankStart + onePageCount - 1;
		int tid = frame.getTypeId();
		int max = frame.getIndex();
		int ac = 2;
		// Values are paired with the names below by position, so both arrays must keep the same
		// order.
		Object[] arr = new Object[] { ac, tid, max, pageNum, onePageCount };
		String[] str = new String[] { "ac", "tid", "max", "pn", "ps" };
		PageInfo r = RequestHelper.fetchJson(url, str, arr);
		// A failed request leaves an empty PageInfo: its total page count comes out 0 and is
		// raised to 1, and the list shows blank rows.
		if (r == null) {
			r = new PageInfo();
		}
		// The page count comes from the response's own pc and tc and is then clamped to
		// 1..maxPage; 200 entries at 5 per page give 40, which is cut to 11.
		allPageCount = r.getTotalPage();
		if (allPageCount > maxPage)
			allPageCount = maxPage;
		if (allPageCount <= 0)
			allPageCount = 1;

		rank = r;
		if (rank != null) {
			// init clears and rebuilds all rows on each query, and the list is then moved to sit
			// below the title band.
			rankMid.init(rank, pageNum, onePageCount, frame,backWidth,midHeight);
			rankMid.setTop(padTop + tileHeight);
			rankMid.setLeft(padLeft);
		}
		pageText.setText(pageNum + "/" + allPageCount);

	}

	static final float scoreLeft = 280f, nameLeft = 40f, pading = 20,
			rankStartTop = 150f, textSize = 40f;

}

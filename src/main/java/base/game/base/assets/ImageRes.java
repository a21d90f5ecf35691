/*
 * Image assets under base/. Each is decoded lazily into a cached Bitmap on the first renderBitmap
 * and freed by release, after which the next renderBitmap decodes it again.
 */
package base.game.base.assets;

import android.graphics.Bitmap;

import base.widgets.contracts.Texture;
import base.widgets.support.BitmapLoader;

public enum ImageRes implements Texture {
	Bg("background/bg.jpg"),
	Bg2("background/bg.jpg"),
	toLast("button/last.png"),
	toLast1("button/last1.png"),
	back("button/back.png"),
	back1("button/back1.png"),
	toFirst("button/first.png"),
	toFirst1("button/first1.png"),
	toNext("button/next.png"),
	toNext1("button/next1.png"),
	toEnd("button/end.png"),
	toEnd1("button/end1.png"),
	Account_Tile("gametile.png"),
	Button_Mean("button/mean.png"),
	Button_Mean1("button/mean1.png"),
	Button_Play("button/play.png"),
	Button_Play1("button/play1.png"),
	Sound_Open("button/sound_open.png"),
	Sound_Open1("button/sound_open1.png"),
	Sound_Close("button/sound_close.png"),
	Sound_Close1("button/sound_close1.png"),
	Mean("button/mean.png"),
	Mean1("button/mean1.png"),
	Rank("button/rank.png"),
	Rank1("button/rank1.png"),
	Resh("button/resh.png"),
	Resh1("button/resh1.png"),
	Light_Close("light_close.png"),
	Light_Open("light_open.png"),
	ChangeBack("changeback.png"),
	Ad("g.png"),
	Voice_Open("voice_open.png"),
	Voice_Close("voice_close.png"),
	CallMe("call.png"),
	Login("login.jpg"),
	T1("framebutton/t1.jpg"),
	T2("framebutton/t2.jpg"),
	T3("framebutton/t3.jpg"),
	T4("framebutton/t4.jpg"),
	T5("framebutton/t5.jpg"),
	T6("framebutton/t6.jpg"),
	T7("framebutton/t7.jpg"),
	T8("framebutton/t8.jpg"),
	T9("framebutton/t9.jpg"),
	T10("framebutton/t10.jpg"),
	T11("framebutton/t11.jpg"),
	T12("framebutton/t12.jpg"),
	;
	/**
	 * Cached per constant, so entries that share a file, such as Bg and Bg2, each decode their own
	 * copy.
	 */
	Bitmap bitmap;
	String path;

	private ImageRes(String path) {
		this.path = "base/" + path;
	}

	@Override
	public void release() {
		// Nulling the field after recycle makes the next renderBitmap decode a fresh copy; a
		// second release does nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
			System.out.println("回收图片:" + path);
		}
	}

	@Override
	public Bitmap renderBitmap() {
		// 判断当前图片是否已经回收,否则进行解码
		if (bitmap == null || bitmap.isRecycled()) {
			if (path == null) {
				return null;
			}
			try {
				// If decoding throws, only a message is printed and the field stays as it was, so
				// a failed first load returns null.
				bitmap = BitmapLoader.loadScaledBitmap(path);
				System.out.println("解码图片:" + path);
			} catch (Exception e) {
				System.out.println("不能正常解码图片文件:" + path);
			}
		}
		return bitmap;
	}
}

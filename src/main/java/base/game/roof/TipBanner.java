/*
 * Scrolling tip ticker. init picks a random tip and showTip places a new label at the design
 * width's right edge. OnChange, throttled to steps more than 10 ms apart, moves the label left by
 * scrollSpeed. Once the label is fully past the left edge, it is removed and the time is recorded.
 * After delaySeconds another random tip is shown, and showTip draws a fresh delay each time.
 */
package base.game.roof;

import android.graphics.Color;

import base.game.base.GameApp;
import base.view.ShadowText;
import base.view.TouchEvent;

public class TipBanner extends TouchEvent {
	static String[] emptyTips = new String[]{
			
	};
	
	static String[] tips = new String[]{
		"主人,欢迎回来~o(∩_∩)o 哈哈",
		"主人,一时不见,如隔好多个秋呢~o(∩_∩)o~",
		"主人,主人,您要加油挑战排行榜高分哟~o(∩_∩)o~",
		"主人,您是最厉害的~o(∩_∩)o~",
		"呜呜,主人,排行榜上那些家伙今天嘲笑人家啦~(┬＿┬)",
		"主人,您现在是排行榜第几名吖~",
		"主人,主人,I Love You!么么哒 o(∩_∩)o",
		"主人,您能到排行榜第一名吗?",
		"主人,今天开心吗~o(∩_∩)o 哈哈",
		"主人,要天天开心天天来玩游戏哦~o(∩_∩)o 哈哈",
		"主人,小幺今天受委屈了,今天小幺家里来了个客人,快吃饭的时候,调皮的弟弟往客人的凳子上放了个图钉,为了不让客人受伤,小幺我在客人快要坐下的瞬间就把凳子抽走了,小幺不明白,为什么弟弟没事,而小幺做了好事却被挨骂了~555",
		"主人,如果您想要安静的玩游戏的话,可以点击上方的[喇叭]按钮来开关声音哦~",
		"主人,您可以点击右上角的[排行榜]按钮来看全世界所有玩家的排名哦~看看排行榜上有没有主人您的名字吧~",
		"主人,游戏结束时,如果您获得了新纪录成绩,您将有一次机会可以发送成绩到挑战排行榜的机会哦~",
		"主人,如果您在游戏中遇到什么问题可以通过上方的[QQ]按钮来获得我的联系方式哦~",
		"主人,左上角的[房子]按钮可以回到主界面重新选择游戏哦~",
		"主人,获得一定数量的糖果可以获得失败后重新继续的机会哦~具体个数每次重生后都会累计~祝主人千秋万载,一统江湖.o(∩_∩)o 哈哈",
		"",
	};
	public TipBanner(){
		init();
	}
	
	long lastMove;
	long hideTime;
	
	@Override
	public void OnChange(long time) {
		super.OnChange(time);
		// With scrollSpeed 1, a label of width w starting at design width W needs about W + w
		// steps to leave.
		if( time-lastMove>10){
			lastMove = time;
			if(showing){
				textX -= scrollSpeed;
				if( textX < -textWidth ){
					showing = false;
					hideTime = time;
					removeKid(tipLabel);
				}else{
					tipLabel.setLeft(textX );
				}
			}else{
				//延迟计时
				if( time-hideTime>delaySeconds*1000){
					// Math.random() is below 1, so the index stays within the array; the empty
					// last entry can be picked too.
					currentTip = tips[ (int)( Math.random() * tips.length ) ];
					showTip( currentTip );
				}
			}
		}
	}

	@Override
	public void OnDo(long time) {
		super.OnDo(time);
	}

	int delaySeconds = 50;
	boolean showing;
	int gap = 10;
	float scrollSpeed = 1.0f;
	ShadowText tipLabel;
	String currentTip;
	float textX;
	float textY = 120;
	float textWidth;
	
	public void showTip( String txt ){
		// The next pause ranges from 60 to 359 seconds; it replaces the initial 50, which is never
		// used because init calls showTip.
		delaySeconds = (int) ( Math.random() * 300 + 60);
		showing = true;
		tipLabel = new ShadowText(  txt, Color.YELLOW, Color.BLACK, 3, 3 );
		tipLabel.setTextSize(23);
		tipLabel.setTextY(textY);
		// Each tip starts at the right edge, x 480, and moves left by scrollSpeed per 10 ms step.
		textX = GameApp.getDesignWidth();
		tipLabel.setLeft(GameApp.getDesignWidth());
		
		// Measured once at creation and used as the exit threshold, so the text must be set before
		// this point.
		textWidth = tipLabel.getWidth();
		addKid(tipLabel);
	}
	
	@Override
	public void init() {
		super.init();
		currentTip = tips[ (int)( Math.random() * tips.length ) ];
		showTip( currentTip );
	}
	
	@Override
	public void setTop(float f) {
		// Only moves the text baseline, for this tip and the next ones; the widget's own top is
		// left unchanged.
		textY = f;
		this.tipLabel.setTextY(f);
	}

	
}

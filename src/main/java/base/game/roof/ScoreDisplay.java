/*
 * Keeps an integer score and mirrors it into a shadowed text label. The constructor starts at 0,
 * centred at half the design width and y 150. addScore adds to the total; showScore overwrites it
 * and repositions the label.
 */
package base.game.roof;

import android.graphics.Color;
import android.graphics.Paint;

import base.game.base.GameApp;
import base.view.ShadowText;
import base.view.TouchEvent;

public class ScoreDisplay extends TouchEvent{
	int score;
	final float fontSize = 100;
	final float baseScale = 1.0f;
	ShadowText scoreLabel;
	Paint paint = new Paint();

	public int getScore() {
		return score;
	}

	public ScoreDisplay(){
		paint.setTextAlign(Paint.Align.CENTER);
		
		scoreLabel = new ShadowText("",Color.parseColor("#F7C0B3"),Color.BLACK, fontSize);
		addKid(scoreLabel);
		showScore(0, GameApp.getDesignWidth()/2, 150 );
	}

	public void addScore( int s){
		score = score + s;
		scoreLabel.setText(score+"");
	}
	
	public void showScore( int s, float x, float y){
		this.score = s;
		scoreLabel.setText(score+"");
		scoreLabel.setTextX(x);
		scoreLabel.setTop(y);
	}
}

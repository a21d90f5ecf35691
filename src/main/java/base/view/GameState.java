package base.view;

/**
 * 游戏状态枚举
 *
 */
public enum GameState {
	/** 游戏开始 */
	GameStart,
	/** 游戏结束 */
	GameOver,
	/** 游戏重新开始   */
	GameReStart,
	/** 游戏暂停 */
	GamePause;
}

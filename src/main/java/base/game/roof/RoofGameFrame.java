/*
 * Runs a bridge-crossing round: the player holds to grow a ladder, releases to drop it, then walks
 * to the next block. OnDo drives the walking, extending and landed flags. advanceBlock places a
 * random block one screen to the right, slideNextBlock brings it in, and a done ladder triggers
 * landPlayer. checkFall then chooses between walking on, falling or hitting, and slideBlocks
 * scrolls everything left. A fall or hit sets gameOver, after which updateEndState either revives
 * by spending prizes or leaves via switchPage.
 */
package base.game.roof;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import base.game.base.GameApp;
import base.game.base.ResultScene;
import base.game.base.rank.RankView;
import base.game.roof.resource.RoofSound;
import base.view.GameScreen;
import base.view.GameState;
import base.view.TouchEvent;
import base.widgets.contracts.Actionable;
import base.widgets.support.SoundManager;

public class RoofGameFrame extends GameScreen {
    int stepCount;
    Plank plank;
    Player player;
    Block[] blocks;
    Block currentBlock, previousBlock;
    Ladder ladder;
    ScorePopup effects;

    boolean pressed, extending, walking, landed, started,
    finished;

    float
        minGap = 5f, //两根杆子的最小间距
    minWidth = 27f, //杆子的最小宽度
    maxWidth = 90f, //杆子的最大宽度
    slideSpeed = 15f, //平推速度
    easeStep = 0.01f, easeRate = 0.1f,
    blockX, maxStartX, startX, blockY, blockWidth, blockHeight,
    landX, prizeThreshold;

    final float
        leftMargin = 100,  //最左边屏幕距离
    groundY = 600, //设计高度
    blockMaxWidth = 90,
    dropChance = 0.3f;

    Paint linePaint;

    ScoreDisplay scoreDisplay;
    BackgroundScene background;
    Prize prize; //奖品图片
    TipBanner hud;
    HintScreen hints;
    ScoreBoard scoreBoard;
    boolean gameOver = false;

    MainMenu menuButtons; // 主菜单按钮

    Actionable[] sounds = RoofSound.values();
    @Override
    public void OnDo(long millis){
        if (gameOver){ // 游戏结束
            updateEndState();
        } else{
            if (walking){ //行走中
                if(slideBlocks()) advanceBlock(); //走到头就填充下一个木块
            } else if (extending){ //延伸
                if (slideNextBlock()) finishExtension(); //延伸到底就结束延伸
            } else{ //横置中
                player.OnDo(millis);
                ladder.OnDo(millis);
            }
            // isDone stays true until landPlayer calls setFinished(false), so landPlayer runs once
            // per drop.
            if (ladder.isDone()){
                landPlayer(); //处理移动逻辑
            } else if (!pressed && landed){
                checkFall(); //检测玩家是否行走在平台上或者是否在平台下狂奔
            }
        }
        // Popups and background keep updating after game over.
        effects.OnDo(millis);
        background.OnDo(millis);
    }

    Paint fadePaint = new Paint();
    @Override
    public void OnDraw(Canvas canvas){
       super.OnDraw(canvas);
    }

    // 根据声音开关设置 fadePaint 的透明度
    private void applyAlpha() {
        if (MainMenu.soundOn)
            fadePaint.setAlpha(150);
        else
            fadePaint.setAlpha(0);
    }

    /**
     * Puts the player's bottom-right corner at (x, y), the top-right corner of a block.
     */
    void placePlayer(float x, float y){
        gameOver = false;
        player.setSitState();
        player.setPosition(x - player.getWidth(), y - player.getHeight());
    }

    /**
     * Shows a popup of value i, adds i to the displayed score and plays the score sound.
     */
    public void showEffect(int i, float x, float y){
        effects.show(i, x, y);
        scoreDisplay.addScore(i);
        RoofSound.AddScore.play(0);
    }

    /**
     * Non-short-circuit & makes all three movers step on every tick. The result is true only once
     * all have reached their targets: the previous block's right edge at 0, off screen, and the
     * current block's right edge at leftMargin.
     */
    public boolean slideBlocks(){
        return player.moveLeft(leftMargin, groundY - player.getHeight(), slideSpeed)
                & previousBlock.slideBy(0, groundY, slideSpeed)
                & currentBlock.slideBy(leftMargin, groundY, slideSpeed);
    }

    public boolean slideNextBlock(){
        return currentBlock.slideBy(blockX, groundY, slideSpeed);
    }

    /**
     * Alternates between the two blocks by index (stepCount+1) mod 2, picks a random width and
     * gap, and places the block one screen width right of its target. blockX ends as the target
     * right edge, which slideNextBlock passes to slideBy.
     */
    public void advanceBlock(){
        walking = false;
        stepCount++;
        previousBlock = currentBlock;
        currentBlock = blocks[(stepCount + 1) % blocks.length];
        blockWidth = randomBlockWidth();
        maxStartX = getWidth() - leftMargin - minGap - blockWidth;
        // With a 480-wide screen and width 50, maxStartX is 325, so the left edge lands between
        // 110 and 430 and the right edge at most at 480.
        blockX = leftMargin + randomStartX() + minGap;
        currentBlock.init(blockX+ getWidth(), blockY, blockWidth, blockHeight);
        plank.setPosition(blockX + blockWidth/2, blockY);
        blockX += blockWidth;
        extending = true;
    }

    /**
     * The plank appears only once the block is in place. With a 30% chance, and only when the
     * block's left edge is beyond leftMargin plus twice the prize width, a prize drops into the
     * gap so that it fits between leftMargin and that edge.
     */
    public void finishExtension(){
        extending = false;
        addKid(plank);
        if (blockX - currentBlock.getWidth() > prizeThreshold
                && Math.random() < dropChance){
            float x = (float) (Math.random()
                    * (blockX - leftMargin - currentBlock.getWidth() - prize.getWidth())
                    + leftMargin);
            prize.show(x, groundY + player.getHeight() / 2);
        }
    }

    @Override
    public void onLeave(){
        navigator = new ResultScene(this, scoreDisplay.getScore(), true);
    }

    /**
     * Runs once the ladder lies flat: starts the walk loop, takes the ladder's end as landX and
     * scores a plank hit using the streak as the bonus. A miss resets the streak, and the player
     * is then sent toward landX.
     */
    public void landPlayer(){
        landed = true;
        RoofSound.LadderDowned.play(0);
        RoofSound.Walk.play(-1);
        player.setWalkState();
        ladder.setFinished(false);
        landX = ladder.getRight();

        if(plank.covers(landX, groundY)){
            plank.recordStep(true);
            RoofSound.Perfcrt.play(0);
            showEffect(plank.getCount(), landX, groundY);
        } else{
            plank.recordStep(false);
        }
        player.setTargetLeft(landX);
    }

    /**
     * Runs each tick after landing while not pressed. When the player stops, a landX outside the
     * new block means a fall; otherwise the step succeeds. While walking, touching the prize
     * awards it, and an active player reaching the block's left edge counts as a hit.
     */
    public void checkFall(){
        if (!player.isWalking()) {
            if( landX > blockX  //倒太猛，空降到木块右侧
                    ||   landX < currentBlock.getLeft()){      //倒太早或者有点晚，空降到木块左侧
                onFall();
            }else{
                startWalk();
            }
        }else{
            if(player.collideWith(prize)){
                RoofSound.Prize.play(0);
                scoreBoard.addPrize(1);
                showEffect(prize.getState(), prize.getLeft(), prize.getTop());
            }
            if (player.isActive()
                    && currentBlock.getLeft() < player.getRight()) {
                onHit();
            }else if(player.getLeft() > getWidth()){
                onFall();
            }
        }
    }

    /**
     * Prepares the next step: hides plank and prize, re-anchors the ladder, awards 1 point and
     * sets walking, so OnDo starts scrolling.
     */
    public void startWalk(){
        RoofSound.Walk.stop();
        walking = true;
        player.setSitState();
        removeKid(plank);
        showEffect(1, player.getLeft(), player.getTop());
        prize.setVisiable(false);
        ladder.placeAt(leftMargin, groundY);
        landed = false;
    }

    public void enterEndState(){
        gameOver = true;
        RoofSound.Walk.stop();
    }

    /**
     * Rebuilds the scene from scratch. The blocks, prize and prizeThreshold must exist before
     * advanceBlock. stepCount is set to -1 so that the increment makes it 0 and picks blocks[1] as
     * the first target, with blocks[0] as previous.
     */
    @Override
    public void init(){
        this.Clear();
        for(int i = 0; i < sounds.length; i++) sounds[i].reset();
        state = GameState.GameStart;
        background = new BackgroundScene();
        addKid(background);

        stepCount = 0;
        linePaint = new Paint();
        extending = walking = pressed = landed = finished = started =
                false;
        blocks = new Block[2];
        this.setBackgroundColor(Color.WHITE);
        startX = 10;
        blockWidth = blockMaxWidth;
        blockY = groundY;
        // Blocks reach from the ground line to the bottom of the screen.
        blockHeight = getHeight() - blockY;
        maxStartX = getWidth() - leftMargin;
        addKid(blocks[0] = new Block());
        addKid(blocks[1] = new Block());
        previousBlock = currentBlock = blocks[0];
        previousBlock.init(startX, blockY, blockWidth, blockHeight);
        plank = new Plank();
        player = new Player();
        addKid(player);
        ladder = new Ladder();
        ladder.placeAt(leftMargin, groundY);
        addKid(ladder);
        effects = new ScorePopup();
        addKid(effects);

        scoreDisplay = new ScoreDisplay();
        addKid(scoreDisplay);
        prize = new Prize();
        addKid(prize);
        prizeThreshold = leftMargin + prize.getWidth() * 2;
        stepCount = -1;
        advanceBlock();

        menuButtons = new MainMenu();
        addKid(menuButtons);
        addButton(menuButtons);

        hints = new HintScreen();
        hints.init();
        addKid(hints);

        scoreBoard = new ScoreBoard();
        addKid(scoreBoard);

        // startX 10 plus width 90 puts this edge at 100, equal to leftMargin, where the ladder is
        // anchored.
        placePlayer(previousBlock.getRight(), previousBlock.getTop());

        applyAlpha();
        hud = new TipBanner();
        hud.setTop(100);
        addKid(hud);
    }

    public void onHit(){
        RoofSound.Hit.play(0);
        player.setHangState();
        enterEndState();
    }

    public void onFall(){
        RoofSound.Fall.play(0);
        player.setClimbState();
        enterEndState();
    }

    public void updateEndState(){
        if (player.isFalling() && !tryRevive()) {
            SoundManager.stopMusic();
            switchPage();
        }
    }

    /**
     * Revives when prizes cover the current cost. It deducts that many prizes, raises the cost by
     * scoreStep, shows the negative cost as a popup and puts the player back on the current block.
     * With cost 2 and 3 prizes, 1 prize remains and the cost becomes 4.
     */
    public boolean tryRevive(){
        if(scoreBoard.prizeCount >= scoreBoard.score){
            walking = true;
            removeKid(plank);
            prize.setVisiable(false);
            ladder.placeAt(leftMargin, groundY);
            landed = false;
            addKid(new FloatingScore(-scoreBoard.score));
            scoreBoard.addScore();
            placePlayer(currentBlock.getRight(), currentBlock.getTop());
            return true;
        }
        return false;
    }

    /**
     * Uniform in [minGap, maxStartX).
     */
    public float randomStartX(){
        return (float) (Math.random() * (maxStartX - minGap) + minGap);
    }

    /**
     * Uniform in [27, 90).
     */
    public float randomBlockWidth(){
        return (float) (Math.random() * (maxWidth - minWidth) + minWidth);
    }

    @Override
    public boolean onClick(TouchEvent event, float x, float y) {
        return super.onClick(event, x, y);
    }

    @Override
    public boolean onClickUp(TouchEvent event, float x, float y) {
        return super.onClickUp(event, x, y);
    }

    /**
     * Presses over the menu are ignored. After landing, a press toggles the player's active state;
     * in the idle state it starts the ladder growing. pressed holds off checkFall until release.
     */
    @Override
    public boolean ClickDown(float x, float y) {
        if (!menuButtons.isClick(x, y)) {
            hints.setVisiable(false);

            if (!pressed && landed) {
                RoofSound.Turn.play(0);
                player.toggleActive();
            }

            if (!walking && !extending && !landed) {
                ladder.startGrowing();
            }
            pressed = true;
        }

        return false;
    }

    @Override
    public boolean ClickUp(float x, float y) {
        pressed = false;
        // Release always tries to drop the ladder, over a menu button too; startFalling ignores it
        // unless the ladder is growing.
        ladder.startFalling();
        // Returns true when a menu item handled the release; the sound items reapply fadePaint
        // alpha, and the rank item swaps the scene and returns false.
        if (menuButtons.ClickUp(x, y)) {
            if (menuButtons.selectedItem == menuButtons.soundOnButton) {
                applyAlpha();
            } else if (menuButtons.selectedItem == menuButtons.soundOffButton) {
                applyAlpha();
            } else if (menuButtons.selectedItem == menuButtons.rankButton) {
                GameApp.setScene(new RankView(getFrame()));
                return false;
            }
            return true;
        }

        return false;
    }
}

/*
 * Plays the rooftop round by hand. Each tick moves a made-up clock forward by 20 and calls OnDo,
 * then OnChange, so the ladder, the walk and the fall advance without real time passing. The tests
 * cover a crossing and a fall, where a ladder may land, the streak of landings on the middle
 * plank, taking a prize only while flipped, a revival paid for in prizes, and the mute button.
 */
package base.game.roof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import base.game.base.ResultScene;
import base.game.base.TestHost;
import base.widgets.support.SoundManager;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The round, played through RoofGameFrame's own OnDo and OnChange on a made-up clock. */
@RunWith(RobolectricTestRunner.class)
public class RoofGameFrameTest {
    RoofGameFrame game;
    /**
     * The clock only moves forward, 20 per tick, across the test.
     */
    long clock = 1000;

    @Before
    public void start() {
        TestHost.launch();
        game = (RoofGameFrame) TestHost.scene();
        tickUntil(() -> !game.extending);
    }

    /** Ticks at least once, as a held ladder grows before it is measured. */
    void tickUntil(BooleanSupplier done) {
        int i = 0;
        do {
            clock += 20;
            game.OnDo(clock);
            game.OnChange(clock);
        } while (!done.getAsBoolean() && ++i < 3000);
        assertTrue(done.getAsBoolean());
    }

    float middle(Block block) {
        return (block.getLeft() + block.getRight()) / 2;
    }

    /** Holds the screen until the ladder would reach x, then lets go. */
    void hold(float x) {
        game.ClickDown(240, 400);
        // Lets go once the tip is within 2 of x, since the ladder grows in steps and may never hit
        // x exactly.
        tickUntil(() -> game.leftMargin + game.ladder.getHeight() >= x - 2);
        game.ClickUp(240, 400);
    }

    /** A ladder already down, its tip at x. */
    void landAt(float x) {
        // Sets the ladder on the ground and grows it there directly, without touches or ticks,
        // before landPlayer judges the landing.
        game.ladder.placeAt(game.leftMargin, game.groundY);
        do game.ladder.grow(); while (game.leftMargin + game.ladder.getHeight() < x - 2);
        game.landPlayer();
    }

    @Test
    public void aLadderLongEnoughCrossesAndOneTooShortEndsTheRound() {
        Block target = game.currentBlock;
        hold(middle(target));
        tickUntil(() -> game.walking);
        // One for the step, and the streak count for landing on the plank in the middle.
        assertEquals(1 + game.plank.getCount(), game.scoreDisplay.getScore());
        // After the walk, the next block becomes current, one step is counted and extending starts
        // again.
        tickUntil(() -> game.extending);
        assertEquals(1, game.stepCount);
        assertNotSame(target, game.currentBlock);
        tickUntil(() -> !game.extending);

        // A ladder only about 4 long stops short of the next block, so the player falls and the
        // round ends on a ResultScene.
        hold(game.leftMargin + 4);
        tickUntil(() -> TestHost.scene() != game);
        TestHost.waitFor(ResultScene.class);
    }

    @Test
    public void theLadderMustEndOnTheBlock() {
        // One left of the block is short of it and ends the round.
        game.landX = game.currentBlock.getLeft() - 1;
        game.checkFall();
        assertTrue(game.gameOver);

        game.gameOver = false;
        // One past blockX also ends the round, so blockX is the far limit of a landing.
        game.landX = game.blockX + 1;
        game.checkFall();
        assertTrue(game.gameOver);

        game.gameOver = false;
        game.landX = middle(game.currentBlock);
        game.checkFall();
        assertFalse(game.gameOver);
        assertTrue(game.walking);
    }

    @Test
    public void perfectStepsBuildAStreakThatAMissEnds() {
        // A miss first resets the streak, so the counts below start from zero.
        game.plank.recordStep(false);
        landAt(middle(game.currentBlock));
        landAt(middle(game.currentBlock));
        assertEquals(2, game.plank.getCount());
        assertEquals(1 + 2, game.scoreDisplay.getScore());
        // Landing just inside the left edge misses the plank: the streak drops to 0 and the score
        // stays at 3.
        landAt(game.currentBlock.getLeft() + 1);
        assertEquals(0, game.plank.getCount());
        assertEquals(3, game.scoreDisplay.getScore());
    }

    @Test
    public void aPrizeIsTakenOnlyWhileThePlayerIsFlipped() {
        game.prize.show(game.player.getLeft(), game.groundY);
        // Walking upright leaves the prize in place and uncounted.
        game.player.setWalkState();
        game.checkFall();
        assertEquals(0, game.scoreBoard.prizeCount);
        assertTrue(game.prize.isVisiable());

        game.player.toggleActive();
        game.checkFall();
        assertEquals(1, game.scoreBoard.prizeCount);
        assertFalse(game.prize.isVisiable());
    }

    @Test
    public void prizesThatCoverTheScoreReviveTheFallenPlayer() {
        // Prizes as many as the score, then a fall; reviving spends them all and the round goes on
        // in the same scene.
        game.scoreBoard.addPrize(game.scoreBoard.score);
        game.onFall();
        game.player.setFallState();
        tickUntil(() -> !game.gameOver);
        assertEquals(0, game.scoreBoard.prizeCount);
        assertEquals(4, game.scoreBoard.score);
        assertSame(game, TestHost.scene());
    }

    @Test
    public void theSpeakerButtonMutesAndUnmutes() {
        boolean muted = SoundManager.isMuted();
        // 55,50 is the speaker button; a second tap restores the starting state, whatever earlier
        // tests left it as.
        TestHost.tap(55, 50);
        assertEquals(!muted, SoundManager.isMuted());
        TestHost.tap(55, 50);
        assertEquals(muted, SoundManager.isMuted());
    }
}

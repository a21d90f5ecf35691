/*
 * Player has no code of its own and takes all its behaviour from RoofWalker.
 */
package base.game.roof;

public class Player extends
        RoofWalker{
}

/*
 * Contract for objects that can be reset and played a given number of loops.
 */
package base.widgets.contracts;

public interface Actionable
{
  void reset();

  void play(int loop);
}

package base.widgets.contracts;

public abstract interface Actionable
{
  public abstract void reset();

  public abstract void play(final int progress);
}

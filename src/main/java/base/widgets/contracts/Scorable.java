/*
 * Extends Identifiable with count, index, title, texture, validity, type id and score formatting.
 */
package base.widgets.contracts;

public interface Scorable
  extends Identifiable
{
  int getCount();

  int getIndex();

  String getTitle();

  Texture getTexture();

  boolean isValid();

  int getTypeId();

  String formatScore(double score);
}

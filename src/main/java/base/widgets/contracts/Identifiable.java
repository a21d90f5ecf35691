/*
 * Contract for objects that expose a text label and an associated class.
 */
package base.widgets.contracts;

public interface Identifiable {
  String getLabel();

  Class<?> getType();
}

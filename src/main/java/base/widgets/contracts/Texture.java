/*
 * Contract for a texture that renders to a Bitmap and can release its resources.
 */
package base.widgets.contracts;

import android.graphics.Bitmap;

public interface Texture {
  void release();

  Bitmap renderBitmap();
}

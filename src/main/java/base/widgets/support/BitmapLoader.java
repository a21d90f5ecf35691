/*
 * Loads an image from the app assets and scales it by the global GameApp.scaleX and scaleY
 * factors, returning the scaled copy. Any failure is logged: it gives null if decoding fails, or
 * the unscaled bitmap if scaling itself throws.
 */
package base.widgets.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import base.game.base.GameApp;

import java.io.InputStream;

/**
 * 缩放后获取Bitmap
 *
 */
public class BitmapLoader {

    static Matrix scaleMatrix;

    public static Bitmap loadScaledBitmap(String assetName) {
        Bitmap origin = null;
        if (assetName != null)
            try (InputStream in = GameApp.instance.getAssets().open(assetName)) {
                origin = BitmapFactory.decodeStream(in);
                // The shared static matrix is replaced on every call.
                scaleMatrix = new Matrix();
                int width = origin.getWidth();
                int height = origin.getHeight();
                scaleMatrix.setScale(GameApp.scaleX, GameApp.scaleY);

                Bitmap scaled = Bitmap.createBitmap(origin, 0, 0, width, height, scaleMatrix, true);

                // Frees the decoded original only when createBitmap returned a separate object;
                // when no scaling is needed it can return the same bitmap, which must not be
                // recycled.
                if (scaled != origin && !origin.isRecycled()) {
                    origin.recycle();
                }


                origin = scaled;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        return origin;
    }
}

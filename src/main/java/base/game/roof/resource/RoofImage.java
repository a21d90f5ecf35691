/*
 * Lists the rooftop game's images as textures. Each constant keeps its asset path with "roof/" put
 * in front, and a cached bitmap that renderBitmap loads on first use, and loads again after
 * release has recycled it.
 */
package base.game.roof.resource;

import android.graphics.Bitmap;

import base.widgets.contracts.Texture;
import base.widgets.support.BitmapLoader;

/**
 * The rooftop game's images, decoded when first asked for; paths are under "roof/".
 */
public enum RoofImage implements Texture {
    NP_Walk1("walk1.png"),
    NP_Walk2("walk2.png"),
    NP_Walk3("walk3.png"),
    NP_Walk4("walk4.png"),
    Prize("prize.png"),
    PrizeIcon("prize_icon.png"),
    ;
    Bitmap bitmap;
    String path;

    RoofImage(String path) {
        this.path = "roof/" + path;
    }

    @Override
    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    public Bitmap renderBitmap() {
        // A recycled bitmap counts as absent, so a texture that release or anything else has
        // recycled is loaded again rather than handed out.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapLoader.loadScaledBitmap(path);
        }
        return bitmap;
    }
}

// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** The loader the picker shows each picture through (set in CoreConfig.Builder). */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}

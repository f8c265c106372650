// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

import android.content.Context;

import java.io.File;

/** What GalleryFinal.init keeps: the context to start the picker from, its image loader and the camera folder. */
public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final File takePhotoFolder;

    private CoreConfig(Builder builder) {
        context = builder.context;
        imageLoader = builder.imageLoader;
        takePhotoFolder = builder.takePhotoFolder;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private File takePhotoFolder;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context;
            this.imageLoader = imageLoader;
        }

        public Builder setTakePhotoFolder(File folder) {
            takePhotoFolder = folder;
            return this;
        }

        public Builder setFunctionConfig(FunctionConfig config) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}

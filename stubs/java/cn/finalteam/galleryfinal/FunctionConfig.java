// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

/**
 * Picker functions. The app turns camera button, crop, edit, preview and rotate all off, and the
 * stand-in picker has none of them, so the switches are accepted and not kept.
 */
public class FunctionConfig {

    public static class Builder {
        public Builder setEnableCamera(boolean enable) { return this; }

        public Builder setEnableCrop(boolean enable) { return this; }

        public Builder setEnableEdit(boolean enable) { return this; }

        public Builder setEnablePreview(boolean enable) { return this; }

        public Builder setEnableRotate(boolean enable) { return this; }

        public Builder setCropSquare(boolean square) { return this; }

        public Builder setForceCrop(boolean force) { return this; }

        public Builder setForceCropEdit(boolean force) { return this; }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}

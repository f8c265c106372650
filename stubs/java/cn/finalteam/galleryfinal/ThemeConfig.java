// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

/** Picker colours; the stand-in picker draws plain platform views, so a theme carries nothing. */
public class ThemeConfig {
    public static final ThemeConfig DARK = new ThemeConfig();

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}

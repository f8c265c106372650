// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal.bean;

/** One chosen picture. */
public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}

// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal.imageloader;

/** The library that shows the pictures in the gallery list. */
public enum ImageLoaderType {
    GLIDE
}

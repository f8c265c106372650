// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal.ui.base;

/** Told about ticks in a multiple pick; item is the MediaBean ticked. */
public interface IMultiImageCheckedListener {
    void selectedImg(Object item, boolean isChecked);

    void selectedImgMax(Object item, boolean isChecked, int maxSize);
}

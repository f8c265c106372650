// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal.rxbus;

/** Receives the gallery's result event. */
public abstract class RxBusResultDisposable<T> {

    protected abstract void onEvent(T t) throws Exception;

    /** Hands the event to onEvent (an exception thrown there is printed, as the library logs it). */
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

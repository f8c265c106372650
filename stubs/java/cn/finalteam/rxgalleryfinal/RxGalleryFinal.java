// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PhotoPickActivity;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.RxGalleryListener;
import cn.finalteam.rxgalleryfinal.ui.base.IMultiImageCheckedListener;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Gallery builder. openGallery opens PhotoPickActivity listing the device's pictures (a tap picks
 * one for radio(); ticks up to maxSize and "确定" for multiple()); the choice goes to the
 * subscriber's onEvent as ImageRadioResultEvent or ImageMultipleResultEvent. There is no camera
 * in the list, so hideCamera changes nothing.
 */
public class RxGalleryFinal {
    private final Context context;
    private boolean multiple;
    private int maxSize = 1;
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /**
     * This keeps nothing here; in the library it chooses pictures rather than videos, and this
     * stub lists only pictures.
     */
    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        multiple = false;
        return this;
    }

    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /**
     * The type is not kept: openGallery always shows pictures through Glide, the only value this
     * stub's ImageLoaderType has, while the library keeps the chosen type for its gallery list.
     */
    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal hideCamera() {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        PhotoPickActivity.start(context, multiple ? maxSize : 1, GLIDE, new PhotoPickActivity.Callback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onPicked(List<String> paths) {
                if (multiple) {
                    List<MediaBean> beans = new ArrayList<>();
                    for (String path : paths) {
                        beans.add(new MediaBean(path));
                    }
                    ((RxBusResultDisposable<ImageMultipleResultEvent>) subscriber).onNext(new ImageMultipleResultEvent(beans));
                } else {
                    ((RxBusResultDisposable<ImageRadioResultEvent>) subscriber).onNext(new ImageRadioResultEvent(new MediaBean(paths.get(0))));
                }
            }

            @Override
            public void onChecked(String path, boolean isChecked) {
                IMultiImageCheckedListener listener = RxGalleryListener.getInstance().getMultiImageCheckedListener();
                if (listener != null) {
                    listener.selectedImg(new MediaBean(path), isChecked);
                }
            }

            @Override
            public void onMaxReached(Context context, String path, int max) {
                IMultiImageCheckedListener listener = RxGalleryListener.getInstance().getMultiImageCheckedListener();
                if (listener != null) {
                    listener.selectedImgMax(new MediaBean(path), true, max);
                }
            }
        });
    }

    /** ImageLoaderType.GLIDE: the list shows each picture through Glide. */
    private static final ImageLoader GLIDE = new ImageLoader() {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
            Glide.with(activity).load(new File(path)).placeholder(defaultDrawable).override(width, height).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    };
}

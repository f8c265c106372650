// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens PhotoPickActivity from the context given to init: as a list of the device's pictures, or
 * handing on to the platform camera. The choice reaches the callback before the picker closes.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    static CoreConfig getCoreConfig() {
        return coreConfig;
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        PhotoPickActivity.start(coreConfig.context, 0, coreConfig.imageLoader, toPicker(requestCode, callback));
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        PhotoPickActivity.start(coreConfig.context, 1, coreConfig.imageLoader, toPicker(requestCode, callback));
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        PhotoPickActivity.start(coreConfig.context, maxSize, coreConfig.imageLoader, toPicker(requestCode, callback));
    }

    private static PhotoPickActivity.Callback toPicker(final int requestCode, final OnHanlderResultCallback callback) {
        return new PhotoPickActivity.Callback() {
            @Override
            public void onPicked(List<String> paths) {
                List<PhotoInfo> result = new ArrayList<>();
                for (String path : paths) {
                    result.add(new PhotoInfo(path));
                }
                callback.onHanlderSuccess(requestCode, result);
            }

            @Override
            public void onFailure(String msg) {
                callback.onHanlderFailure(requestCode, msg);
            }
        };
    }
}

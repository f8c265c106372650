// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal), written from this app's callers.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

public class RxGalleryFinalApi {
    /** The file the last openZKCamera asked the camera to save to. */
    public static File fileImagePath;

    /**
     * Hands on to the platform camera, saving into the public Pictures folder; the answer comes to
     * the activity's onActivityResult under request code 19001.
     */
    public static void openZKCamera(Activity activity) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        fileImagePath = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileImagePath)), 19001);
    }
}

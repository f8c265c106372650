// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), written from this app's callers.
package cn.finalteam.galleryfinal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.permission.EasyPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The picker behind GalleryFinal and RxGalleryFinal. Extra "max": 0 hands on to the platform camera
 * (photo saved in the take-photo folder); 1 lists the device's pictures and a tap picks one;
 * more lists them with a tick per row (up to max) and the "确定" button confirms.
 * The pictures listed: MediaStore images (when readable), then the files in the take-photo folder
 * and in the public Pictures folder. The choice goes to the Callback given to start(), then the
 * picker closes; leaving it otherwise calls nothing (a failed photo calls onFailure).
 */
public class PhotoPickActivity extends Activity {
    public static final int ID_LIST = 0x00ff0001;
    public static final int ID_OK = 0x00ff0002;
    private static final int REQUEST_CAMERA = 1;

    private static Callback callback;
    private static ImageLoader imageLoader;

    private int max;
    private File photoFile;
    private final List<String> paths = new ArrayList<>();
    private final List<String> checked = new ArrayList<>();
    private TextView title;

    public abstract static class Callback {
        public abstract void onPicked(List<String> paths);

        public void onFailure(String msg) {
        }

        public void onChecked(String path, boolean isChecked) {
        }

        public void onMaxReached(Context context, String path, int max) {
            Toast.makeText(context, "你最多只能选择" + max + "张图片", Toast.LENGTH_SHORT).show();
        }
    }

    /** max 0: camera, 1: pick one, n: pick up to n. */
    public static void start(Context context, int max, ImageLoader loader, Callback cb) {
        callback = cb;
        imageLoader = loader;
        Intent intent = new Intent(context, PhotoPickActivity.class).putExtra("max", max);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra("max", 1);
        if (max == 0) {
            File folder = GalleryFinal.getCoreConfig().takePhotoFolder;
            folder.mkdirs();
            photoFile = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), REQUEST_CAMERA);
            return;
        }
        loadPaths();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(this);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (max > 1) {
            Button ok = new Button(this);
            ok.setId(ID_OK);
            ok.setText("确定");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deliver(new ArrayList<>(checked));
                }
            });
            bar.addView(ok);
        }
        root.addView(bar);
        ListView list = new ListView(this);
        list.setId(ID_LIST);
        list.setAdapter(new PathAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(paths.get(position));
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        list.setEmptyView(empty);
        setContentView(root);
        showTitle();
    }

    private void toggle(String path) {
        if (max == 1) {
            deliver(Collections.singletonList(path));
        } else if (checked.remove(path)) {
            callback.onChecked(path, false);
        } else if (checked.size() >= max) {
            callback.onMaxReached(this, path, max);
        } else {
            checked.add(path);
            callback.onChecked(path, true);
        }
        showTitle();
    }

    private void showTitle() {
        title.setText(max > 1 ? "选择图片(" + checked.size() + "/" + max + ")" : "选择图片");
    }

    private void deliver(List<String> result) {
        if (!result.isEmpty()) {
            callback.onPicked(result);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && photoFile.exists()) {
                callback.onPicked(Collections.singletonList(photoFile.getAbsolutePath()));
            } else {
                callback.onFailure("拍照失败");
            }
            finish();
        }
    }

    private void loadPaths() {
        Set<String> found = new LinkedHashSet<>();
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    found.add(cursor.getString(0));
                }
                cursor.close();
            }
        }
        addFolder(found, GalleryFinal.getCoreConfig() == null ? null : GalleryFinal.getCoreConfig().takePhotoFolder);
        addFolder(found, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        paths.addAll(found);
    }

    /** Adds the folder's pictures, newest first. */
    private static void addFolder(Set<String> found, File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) {
                found.add(file.getAbsolutePath());
            }
        }
    }

    private class PathAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public String getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(PhotoPickActivity.this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView image = new ImageView(PhotoPickActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(PhotoPickActivity.this);
            name.setText(new File(paths.get(position)).getName());
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (max > 1) {
                CheckBox box = new CheckBox(PhotoPickActivity.this);
                box.setClickable(false);
                box.setFocusable(false);
                box.setChecked(checked.contains(paths.get(position)));
                row.addView(box);
            }
            imageLoader.displayImage(PhotoPickActivity.this, paths.get(position), image, null, size, size);
            return row;
        }
    }
}

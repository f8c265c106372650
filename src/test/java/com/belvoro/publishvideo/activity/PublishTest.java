/*
 * Drives the four upload screens end to end as user 2. Each test writes files into the app's
 * directories, answers the pickers with result intents and picks a category by posting a
 * FilterBean on EventBus. It then taps publish and waits for the screen to finish. Afterwards it
 * reads the first filelist entry back from the stub server and fetches the stored file to compare
 * its contents. Media stands in for the media store that the video picker queries. Other tests
 * check refusals: a non-mp4 video, a missing category and an interrupted permission request.
 */
package com.belvoro.publishvideo.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.TestSupport;
import com.belvoro.publishvideo.bean.FilterBean;
import com.belvoro.publishvideo.utils.UtilBox;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a video, pictures, a document and a voice file through the upload screens. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /** Stands in for the device's media store: answers every query with {@link #cursor}. */
    public static class Media extends ContentProvider {
        /**
         * Static so pick can set the row before the provider is registered; the last cursor set
         * stays for later tests.
         */
        static Cursor cursor;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores every query argument and always returns the same cursor.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return cursor; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Every publish is made as user 2, which newest checks in the video test.
        TestSupport.login("2");
    }

    @Test
    public void videoIsPublishedWithItsCoverAndPreviews() throws Exception {
        // The file body "mp4" is compared later with what the server stored.
        File mp4 = file("/video", "clip.mp4", "mp4");
        // A frame for this path lets the screen build a cover, shown by the image view becoming
        // visible.
        ShadowMediaMetadataRetriever.addFrame(mp4.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        UploadVideoActivity a = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        // Posted before the file is picked; the screen takes its category from this event.
        category("111", "11");
        a.etUploadVideoTitle.setText("发布测试视频");
        pick(a, a.btnUploadVideoAdd, mp4);
        assertEquals(View.VISIBLE, a.ivUploadVideoPic.getVisibility());
        click(a.btnUploadVideoPlay);
        Intent preview = shadowOf(a).getNextStartedActivity();
        // The preview player must receive the local file path.
        assertEquals(mp4.getPath(), Robolectric.buildActivity(LocalVideoActivity.class, preview).setup().get().ijkVideoView.getUrl());
        publish(a, a.btnUploadVideoSure);
        JSONObject post = newest("type", "1");
        assertEquals("发布测试视频", post.getString("title"));
        assertEquals("mp4", fetch(post.getString("url")));
        // 5000 is the duration column of the media-store row that pick supplies.
        assertTrue(post.getString("img").startsWith("upload/") && post.getIntValue("time") == 5000);
        // Filtering by userId 2 as well shows the post is tied to the logged-in user.
        assertEquals("发布测试视频", newest("type", "1", "userId", "2").getString("title"));
    }

    @Test
    public void nonMp4VideoIsRefused() throws Exception {
        UploadVideoActivity a = Robolectric.buildActivity(UploadVideoActivity.class).setup().get();
        pick(a, a.btnUploadVideoAdd, file("/video", "clip.avi", "avi"));
        assertEquals("请上传mp4格式的视频", ShadowToast.getTextOfLatestToast());
        // The add button stays visible, so the refused file was not taken.
        assertEquals(View.VISIBLE, a.btnUploadVideoAdd.getVisibility());
    }

    @Test
    public void twoPicturesArePublishedAsOnePost() throws Exception {
        file("/pic", "a.png", "png1");
        file("/pic", "b.png", "png2");
        UploadPicActivity a = Robolectric.buildActivity(UploadPicActivity.class).setup().get();
        category("411", "41");
        a.etUploadPicTitle.setText("发布测试图片");
        RecyclerView list = a.rvUploadPicList;
        // The first list child holds the default picture that opens the selection screen.
        click(list.getChildAt(0).findViewById(R.id.defaultPic));
        Intent select = shadowOf(a).getNextStartedActivityForResult().intent;
        ActivityController<SelectPicActivity> selectPic = Robolectric.buildActivity(SelectPicActivity.class, select).setup();
        click(selectPic.get().tvUploadPicPicture);
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView photos = picker.findViewById(PhotoPickActivity.ID_LIST);
        // Selects the first two photos by position.
        photos.performItemClick(null, 0, 0);
        photos.performItemClick(null, 1, 1);
        picker.findViewById(PhotoPickActivity.ID_OK).performClick();
        // Cycles the selection screen through stop and restart, as when returning from the picker;
        // after this it must be finishing with a result.
        selectPic.pause().stop().restart();
        ShadowActivity shadow = shadowOf(selectPic.get());
        assertTrue(selectPic.get().isFinishing());
        // Hands that result to the upload screen by hand, since the two screens were built
        // separately.
        shadowOf(a).receiveResult(select, shadow.getResultCode(), shadow.getResultIntent());
        // Two picked pictures raise the item count to 3.
        assertEquals(3, list.getAdapter().getItemCount());
        publish(a, a.btnUploadPicSure);
        JSONObject post = newest("type", "4");
        assertEquals("发布测试图片", post.getString("title"));
        // Both pictures are stored in one post as comma-separated paths.
        String[] links = post.getString("url").split(",");
        assertEquals(2, links.length);
        // Only the prefix is checked, so the order of the two links does not matter.
        assertTrue(fetch(links[0]).startsWith("png") && fetch(links[1]).startsWith("png"));
    }

    @Test
    public void documentIsPublishedAndPreviews() throws Exception {
        // Non-ASCII content checks that the text survives upload and download as UTF-8.
        File txt = file("/test", "note.txt", "文档内容");
        UploadDocActivity a = Robolectric.buildActivity(UploadDocActivity.class).setup().get();
        category("311", "31");
        a.etUploadDocTitle.setText("发布测试文档");
        pick(a, a.btnUploadDocAdd, txt);
        click(a.ivUploadDocPic);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(LocalDocDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(txt.getPath(), preview.getStringExtra("path"));
        // Building the preview screen from the intent must succeed with that path.
        Robolectric.buildActivity(LocalDocDetailActivity.class, preview).setup();
        publish(a, a.btnUploadDocSure);
        JSONObject post = newest("type", "3");
        assertEquals("发布测试文档", post.getString("title"));
        assertEquals("文档内容", fetch(post.getString("url")));
    }

    @Test
    public void voiceIsCopiedFromItsContentUriPublishedAndPreviews() throws Exception {
        // A content URI rather than a file; the shadow resolver serves "mp3" as its stream.
        Uri song = Uri.parse("content://com.example.audio/track/song.mp3");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(song, new ByteArrayInputStream("mp3".getBytes()));
        // Where the upload screen is expected to copy the stream: the voice directory under the
        // URI's last name.
        String copy = new File(UtilBox.getFile(RuntimeEnvironment.getApplication(), "/voice"), "song.mp3").getPath();
        // Gives the copy a 3000 ms duration, which must reach the post's time field.
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        UploadVoiceActivity a = Robolectric.buildActivity(UploadVoiceActivity.class).setup().get();
        category("211", "21");
        a.etUploadVoiceTitle.setText("发布测试音频");
        click(a.btnUploadVoiceAdd);
        Intent get = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        shadowOf(a).receiveResult(get, Activity.RESULT_OK, new Intent().setData(song));
        click(a.ivUploadVoicePic);
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(LocalVoiceDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(copy, preview.getStringExtra("path"));
        // 3000 ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AtomicReference<MediaPlayer> mp = new AtomicReference<>();
        // Captures the player that the preview screen creates, so its position can be read.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mp.set(player));
        LocalVoiceDetailActivity v = Robolectric.buildActivity(LocalVoiceDetailActivity.class, preview).setup().get();
        // Waits until playback has started on its own.
        TestSupport.waitUntil(() -> mp.get().isPlaying());
        click(v.btnVoiceDetailPlay);
        TestSupport.drag(v.seekBar, 0.5f);
        // Dragging to half the bar gives progress 50 and position 1500, half of 3000 ms.
        assertEquals(50, v.seekBar.getProgress());
        assertEquals(1500, mp.get().getCurrentPosition());
        publish(a, a.btnUploadVoiceSure);
        JSONObject post = newest("type", "2");
        assertEquals("发布测试音频", post.getString("title"));
        assertEquals("3000", post.getString("time"));
        assertEquals("mp3", fetch(post.getString("url")));
    }

    @Test
    public void interruptedPermissionRequestOpensNoCamera() {
        // Both screens handle permission results before opening the camera.
        Activity[] screens = {Robolectric.buildActivity(SelectPicActivity.class).setup().get(),
                Robolectric.buildActivity(LocalUpLoadPicActivity.class).setup().get()};
        for (Activity screen : screens) {
            ShadowToast.reset();
            // Empty permission and result arrays stand for a request that was interrupted.
            screen.onRequestPermissionsResult(1, new String[0], new int[0]);
            assertEquals("权限获取失败,为了不影响您的使用,请手动开启", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void missingCategoryIsRefused() {
        // No category event is posted, so publishing must be refused.
        UploadDocActivity a = Robolectric.buildActivity(UploadDocActivity.class).setup().get();
        a.etUploadDocTitle.setText("没有分类");
        click(a.btnUploadDocSure);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        click(a.btnUploadDocClassify);
        Intent filter = shadowOf(a).getNextStartedActivity();
        assertEquals(ListFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter screen receives "3", the document type.
        assertEquals("3", filter.getStringExtra("id"));
    }

    // ---------------------------------------------------------------- helpers

    private static File file(String dir, String name, String content) throws IOException {
        // UtilBox.getFile supplies the app directory; the content is written as UTF-8.
        File f = new File(UtilBox.getFile(RuntimeEnvironment.getApplication(), dir), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes("UTF-8"));
        }
        return f;
    }

    /** Taps the add button and answers the picker: a file uri, or for a video a media store row. */
    private static void pick(Activity a, View add, File f) {
        click(add);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri uri = Uri.fromFile(f);
        // The video picker uses ACTION_PICK and reads the media store, so it gets a row with id 7
        // from the Media provider under authority "media", and the URI is the picker's data URI
        // plus "/7". The other pickers get a plain file URI.
        if (Intent.ACTION_PICK.equals(picker.getAction())) {
            MatrixCursor row = new MatrixCursor(new String[]{"_id", "title", "_data", "duration", "_size"});
            row.addRow(new Object[]{7, f.getName(), f.getPath(), 5000, f.length()});
            Media.cursor = row;
            Robolectric.setupContentProvider(Media.class, "media");
            uri = Uri.withAppendedPath(picker.getData(), "7");
        }
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Screens subscribed on the default EventBus receive the bean as a chosen category.
     */
    private static void category(String id, String sid) {
        FilterBean bean = new FilterBean();
        bean.setId(id);
        bean.setSid(sid);
        bean.setName("分类");
        EventBus.getDefault().post(bean);
    }

    private static void click(View v) {
        v.performClick();
        // Runs the handlers queued by the click before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void publish(final Activity a, View sure) {
        click(sure);
        // Uploading runs off the main thread, and the screen finishing marks success; waitUntil
        // fails after about 10 s.
        TestSupport.waitUntil(a::isFinishing);
    }

    private static JSONObject newest(String... query) {
        // Query arguments are key/value pairs; the first entry of the data array is taken as the
        // newest post.
        return JSON.parseObject(TestSupport.post("filelist", query)).getJSONArray("data").getJSONObject(0);
    }

    private static String fetch(String path) throws IOException {
        try (InputStream in = new URL("http://203.0.113.10:8087/fbsp/" + path).openStream()) {
            // The "\\A" delimiter reads the whole body as one token, and an empty body throws
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}

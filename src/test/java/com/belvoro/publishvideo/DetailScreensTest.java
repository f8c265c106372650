/*
 * Robolectric tests that seed one post of each type on a test server, open Main, tap that post's
 * row and check the detail screen the feed starts. Each test runs as user 1 unless it logs in
 * again. upload stores files and returns their path, and seed registers a post that uses that
 * path. tapRow waits for the row to appear and clicks it, then open launches the Intent that Main
 * started. Further tests cover a picture that cannot be decoded, leaving Main before the account
 * reply arrives, and a frozen account being sent to login.
 */
package com.belvoro.publishvideo;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belvoro.publishvideo.activity.DocDetailActivity;
import com.belvoro.publishvideo.activity.LoginActivity;
import com.belvoro.publishvideo.activity.MainActivity;
import com.belvoro.publishvideo.activity.PicDetailActivity;
import com.belvoro.publishvideo.activity.VideoDetailActivity;
import com.belvoro.publishvideo.activity.VoiceDetailActivity;
import com.belvoro.publishvideo.image.ImagePagerActivity;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Detail screens opened from the feeds on Main. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    /**
     * Base for upload calls and for player URLs; upload returns a path relative to it, so FILES +
     * link is the full address.
     */
    private static final String FILES = "http://203.0.113.10:8087/fbsp/";

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("1");
    }

    /** Multipart upload of files named name0.ext, name1.ext... to uploadFile / uploadImage. */
    static String upload(String call, String ext, byte[]... files) throws Exception {
        // Files are added as "file" parts in argument order, named f0.ext, f1.ext and so on.
        MultipartBuilder b = new MultipartBuilder().type(MultipartBuilder.FORM).addFormDataPart("dir", "detail");
        for (int i = 0; i < files.length; i++) {
            b.addFormDataPart("file", "f" + i + "." + ext, RequestBody.create(MediaType.parse("application/octet-stream"), files[i]));
        }
        String body = new OkHttpClient().newCall(new Request.Builder().url(FILES + "api/home/" + call)
                .post(b.build()).build()).execute().body().string();
        // uploadImage returns its result under data.image, while other calls return a top-level
        // url. For two pictures the one returned string is seeded as a single post's url, and the
        // list later shows two items.
        return call.equals("uploadImage") ? JSON.parseObject(body).getJSONObject("data").getString("image")
                : JSON.parseObject(body).getString("url");
    }

    private static void seed(String type, String cId, String title, String url) {
        // img is empty, so seeded posts have no cover picture.
        String r = TestSupport.post("uploadData", "userId", "1", "type", type, "cId", cId, "title", title, "url", url, "img", "");
        // Checking for code 0 here makes a refused seed fail at once, not later as a missing row.
        assertEquals(0, (int) JSON.parseObject(r).getInteger("code"));
    }

    private static TextView findText(View v, String text) {
        // Depth-first search that returns the first TextView whose whole text equals text, or null
        // if none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void idle() {
        // Advances the main looper by 50 ms so posted callbacks and short delays run; waitUntil
        // calls it on every poll.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Main, the tab, the row with this title tapped; returns Main once it has answered. */
    private static ActivityController<MainActivity> tapRow(int tab, final String title) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        // Tab 0 means the video feed, which Main shows without a click.
        if (tab != 0) main.findViewById(tab).performClick();
        TestSupport.waitUntil(() -> {
            idle();
            return findText(main.getWindow().getDecorView(), title) != null;
        });
        View row = findText(main.getWindow().getDecorView(), title);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return controller;
    }

    /** Taps the row and starts the detail screen the feed asked for. */
    private static <T extends Activity> T open(int tab, String title, Class<T> cls) {
        final MainActivity main = tapRow(tab, title).get();
        // The detail screen starts only after an asynchronous reply. peek waits without consuming;
        // getNextStartedActivity then takes the Intent.
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is built from the exact Intent, so the extras the feed put in reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void videoPostOpensWithTitleAndPlaysItsUrl() throws Exception {
        // The payload is minimal; only the stored link is checked.
        String link = upload("uploadFile", "mp4", new byte[]{0, 0, 0, 24});
        seed("1", "111", "详情视频", link);
        VideoDetailActivity a = open(0, "详情视频", VideoDetailActivity.class);
        assertEquals("详情视频", ((TextView) a.findViewById(R.id.tv_video_detail_title)).getText().toString());
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_video_detail_name)).getText().toString());
        IjkVideoView player = a.findViewById(R.id.player);
        // The player must get the full address, FILES plus the relative link.
        assertEquals(FILES + link, player.getUrl());
        assertTrue(player.isPlaying());
    }

    @Test
    public void voicePostPlaysAndPlayButtonPausesAndResumes() throws Exception {
        String link = upload("uploadFile", "mp3", new byte[]{'I', 'D', '3', 0});
        // Registers a 60000 ms duration so the shadow player can prepare this URL. The create
        // listener captures the player the screen makes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FILES + link), new ShadowMediaPlayer.MediaInfo(60000, 0));
        final AtomicReference<MediaPlayer> mp = new AtomicReference<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mp.set(player));
        seed("2", "211", "详情音频", link);
        VoiceDetailActivity a = open(R.id.btn_home_voice, "详情音频", VoiceDetailActivity.class);
        TestSupport.waitUntil(() -> mp.get().isPlaying());
        // 60000 ms is shown as 01:00.
        assertEquals("01:00", ((TextView) a.findViewById(R.id.tv_voice_detail_endTime)).getText().toString());
        View play = a.findViewById(R.id.btn_voice_detail_play);
        play.performClick();
        idle();
        assertTrue(!mp.get().isPlaying());
        SeekBar bar = a.findViewById(R.id.seek_bar);
        // Dragging to the middle gives progress 50 of 100 and seeks to 30000, half of 60000 ms.
        TestSupport.drag(bar, 0.5f);
        assertEquals(50, bar.getProgress());
        assertEquals(30000, mp.get().getCurrentPosition());
        play.performClick();
        idle();
        assertTrue(mp.get().isPlaying());
    }

    @Test
    public void documentPostIsFetchedAndShownByTheReader() throws Exception {
        // Text stored as UTF-8; the reader must show it verbatim inside fl_doc_box.
        String link = upload("uploadFile", "txt", "会议纪要：周五发布".getBytes("UTF-8"));
        seed("3", "311", "详情文档", link);
        final DocDetailActivity a = open(R.id.btn_home_doc, "详情文档", DocDetailActivity.class);
        TestSupport.waitUntil(() -> findText(a.findViewById(R.id.fl_doc_box), "会议纪要：周五发布") != null);
        assertEquals("详情文档", ((TextView) a.findViewById(R.id.tv_doc_detail_title)).getText().toString());
    }

    @Test
    public void picturePostListsBothAndTapOpensPagerAtThatPicture() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG produced by ImageIO, uploaded twice in one request.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        String links = upload("uploadImage", "png", png.toByteArray(), png.toByteArray());
        seed("4", "411", "详情图片", links);
        PicDetailActivity a = open(R.id.btn_home_pic, "详情图片", PicDetailActivity.class);
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.rv_pic_detail_list);
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, list.getChildCount());
        // Tapping the second picture opens the pager there: the label reads 2/2 and ViewPager's
        // zero-based current item is 1.
        list.getChildAt(1).findViewById(R.id.iv_item_pic_detail).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), intent.getComponent().getClassName());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.textView)).getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureThatCannotBeDecodedShowsTheErrorImage() throws Exception {
        // The upload carries plain text under a png name.
        seed("4", "412", "坏图片", upload("uploadImage", "png", "not a picture".getBytes("UTF-8")));
        PicDetailActivity a = open(R.id.btn_home_pic, "坏图片", PicDetailActivity.class);
        idle();
        ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.rv_pic_detail_list)).getChildAt(0)
                .findViewById(R.id.iv_item_pic_detail).performClick();
        Robolectric.buildActivity(ImagePagerActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeTheAccountReplyOpensNothing() throws Exception {
        // Index type-1 gives each type's tab; type 1, video, uses 0 because it needs no click.
        int[] tabs = {0, R.id.btn_home_voice, R.id.btn_home_doc, R.id.btn_home_pic};
        for (int type = 1; type <= 4; type++) {
            // The url need not exist because no screen is expected to open.
            seed("" + type, type + "11", "离开" + type, "upload/f.jpg");
            ActivityController<MainActivity> main = tapRow(tabs[type - 1], "离开" + type);
            // Counts the log lines under this tag before Main is destroyed. Waiting for one more
            // proves the account reply arrived after Main was gone.
            final int replies = ShadowLog.getLogsForTag("个人中心").size();
            main.pause().stop().destroy();
            TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("个人中心").size() > replies);
            idle();
            // The check is made on the application, so a start from any context would be seen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void frozenAccountGetsDialogAndConfirmOpensLogin() throws Exception {
        seed("1", "112", "冻结测试视频", upload("uploadFile", "mp4", new byte[]{0, 0, 0, 24}));
        // Logging in again after the seed makes the tap run as user 4, which this test expects the
        // server to report as frozen.
        TestSupport.login("4");
        final MainActivity main = tapRow(0, "冻结测试视频").get();
        TestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = dialog.getContentView();
        assertEquals("您的账号已冻结", ((TextView) content.findViewById(R.id.pw_dialog_msg)).getText().toString());
        // The dialog comes instead of a detail screen, not after one.
        assertNull(shadowOf(main).peekNextStartedActivity());
        content.findViewById(R.id.pw_dialog_confirm).performClick();
        // Confirming clears the stored userId to "" and then starts LoginActivity.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

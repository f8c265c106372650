/*
 * Checks the "my publish" screen as user 3, opened from the personal centre, against the stub
 * server. Posts are first seeded over HTTP with unique titles. row then selects a tab, waits for
 * the title to appear and climbs to the tappable row. LISTS, ROWS and DETAILS are indexed by tab
 * position i, and the server post type is i + 1 (1 video, 2 voice, 3 document, 4 picture), as seed
 * and onServer use it.
 */
package com.belvoro.publishvideo;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.publishvideo.activity.*;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.SharedPreferenceUtil;
import com.belvoro.publishvideo.view.slide.RecyclerItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static com.belvoro.publishvideo.MyCenterTest.answer;
import static com.belvoro.publishvideo.MyCenterTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My posts, as user 3. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    private static final int[] LISTS = {R.id.rv_video_list, R.id.rv_voice_list, R.id.rv_doc_list, R.id.rv_pic_list};
    private static final int[] ROWS = {R.id.btn_item_video_ll, R.id.btn_item_voice_ll, R.id.btn_item_doc_ll, R.id.btn_item_pic_ll};
    private static final Class<?>[] DETAILS = {VideoDetailActivity.class, VoiceDetailActivity.class, DocDetailActivity.class, PicDetailActivity.class};

    @Before
    public void setUp() throws Exception {
        // Reuses MyCenterTest's setup so both classes start from the same state.
        new MyCenterTest().setUp();
    }

    /**
     * Uploads one post through the server's uploadData call; cId is the type followed by "11", so
     * type 2 gives "211". Returns the title so callers can search for it.
     */
    private static String seed(String userId, int type, String title) {
        TestSupport.post("uploadData", "userId", userId, "cId", type + "11", "title", title, "type", "" + type,
                "url", "upload/f.jpg", "img", "upload/f.jpg");
        return title;
    }

    private static MyPublishActivity open() {
        return MyCenterTest.open(MyCenterTest.centre("3"), R.id.btn_mine_my_publish, MyPublishActivity.class);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null when
     * the subtree has none, which callers use to assert that a row is gone.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Selects tab i, waits for the row titled t and returns its tappable part. */
    private static View row(MyPublishActivity a, int i, String t) {
        ((TabLayout) a.findViewById(R.id.tab_my_publish)).getTabAt(i).select();
        // The list fills only after the server replies, so this polls first and then searches
        // again to get the view itself.
        TestSupport.waitUntil(() -> find(a.findViewById(LISTS[i]), t) != null);
        View v = find(a.findViewById(LISTS[i]), t);
        while (v.getId() != ROWS[i]) v = (View) v.getParent();
        return v;
    }

    /**
     * A plain substring check on the raw reply to the user 3 list query, capped at 100 rows.
     */
    private static boolean onServer(int type, String title) {
        return TestSupport.post("filelist", "userId", "3", "type", "" + type, "rows", "100").contains(title);
    }

    /** Slides the voice row's menu open, deletes, confirms. */
    private static void deleteVoice(MyPublishActivity a, String t) {
        // The sliding item view is the row's grandparent.
        RecyclerItemView slide = (RecyclerItemView) row(a, 1, t).getParent().getParent();
        // Scrolls the item sideways to expose its delete button, then sends an ACTION_UP so the
        // view handles the end of the gesture.
        slide.scrollTo(10000, 0);
        slide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        click(slide.findViewById(R.id.item_tv_collectionWorks_del));
        answer("确认删除此音频？", R.id.pw_dialog_confirm);
        // Waits until the row leaves the list, then checks that the server no longer returns the
        // post.
        TestSupport.waitUntil(() -> find(a.findViewById(R.id.rv_voice_list), t) == null);
        assertFalse(onServer(2, t));
    }

    @Test
    public void tabsShowOwnPostsOpenThemAndDeleteAfterConfirming() {
        // The nanoTime prefix keeps titles unique, so posts left on the server by earlier runs
        // never match.
        String k = "mine" + System.nanoTime() + "-";
        // An extra voice post, so a second deletion can run after the list has shifted.
        seed("3", 2, k + "b2");
        for (int type = 1; type <= 4; type++) seed("3", type, k + type);
        // A picture post by user 1, which must not appear in user 3's list.
        seed("1", 4, k + "other");
        MyPublishActivity a = open();
        for (int i = 0; i < 4; i++) {
            click(row(a, i, k + (i + 1)));
            // getNextStartedActivity consumes the intent, so the next round sees only the next
            // screen started.
            TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(DETAILS[i].getName(), detail.getComponent().getClassName());
            assertEquals(k + (i + 1), ((FileListBean.DataBean) detail.getSerializableExtra("data")).getTitle());
        }
        assertNull(find(a.findViewById(R.id.rv_pic_list), k + "other"));

        deleteVoice(a, k + 2);
        deleteVoice(a, k + "b2"); // the row below the deleted one
        // Deleting the voice posts must leave the document post untouched.
        assertTrue(onServer(3, k + 3));
    }

    @Test
    public void leavingBeforeTheAccountReplyOpensNothing() {
        String k = "leave" + System.nanoTime() + "-";
        for (int type = 1; type <= 4; type++) seed("3", type, k + type);
        MyCenterActivity c = MyCenterTest.centre("3");
        for (int i = 0; i < 4; i++) {
            click(c.findViewById(R.id.btn_mine_my_publish));
            ActivityController<MyPublishActivity> p = Robolectric.buildActivity(MyPublishActivity.class, shadowOf(c).getNextStartedActivity()).setup();
            row(p.get(), i, k + (i + 1)).performClick();
            // Counts the personal-centre log entries before the screen is destroyed, so a new
            // entry shows that the account reply came in afterwards.
            final int replies = ShadowLog.getLogsForTag("个人中心").size();
            p.pause().stop().destroy();
            TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("个人中心").size() > replies);
            // Runs callbacks posted by that late reply before checking that no screen was started.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void cancelledDeleteKeepsThePost() throws Exception {
        String t = seed("3", 4, "keep" + System.nanoTime());
        MyPublishActivity a = open();
        // The delete button is a sibling of the row inside the row's parent.
        click(((View) row(a, 3, t).getParent()).findViewById(R.id.btn_item_pic_delete));
        answer("确认删除此图片？", R.id.pw_dialog_cancel);
        // Lets pending work finish before asserting that the post is still listed and still on the
        // server.
        MyCenterTest.settle();
        assertNotNull(find(a.findViewById(R.id.rv_pic_list), t));
        assertTrue(onServer(4, t));
    }

    @Test
    public void frozenAccountGetsFrozenDialogAndNothingIsDeleted() {
        String t = seed("3", 1, "frozen" + System.nanoTime());
        MyPublishActivity a = open();
        View row = row(a, 0, t);
        // the frozen account 4 cannot post: sign it in once the list shows
        TestSupport.login("4");
        click(((View) row.getParent()).findViewById(R.id.btn_item_video_delete));
        answer("确认删除此视频？", R.id.pw_dialog_confirm);
        // The frozen-account popup appears only after a server round trip, so the test waits for
        // it.
        TestSupport.waitUntil(() -> find(MyCenterTest.latestPopup().getContentView(), "您的账号已冻结") != null);
        answer("您的账号已冻结", R.id.pw_dialog_confirm);
        // Confirming the popup clears the saved user id and opens the login screen, while the post
        // stays both listed and stored.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(find(a.findViewById(R.id.rv_video_list), t));
        assertTrue(onServer(1, t));
    }
}

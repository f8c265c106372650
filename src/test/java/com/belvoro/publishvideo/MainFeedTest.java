/*
 * Robolectric tests of Main's feeds: paging, type tabs, row recycling, the filter screen and
 * search. Every seeded title starts with a tag unique to the test instance. mine keeps only the
 * rows with that tag and strips it while keeping server order, so posts from other tests on the
 * same server are ignored. Posts are seeded as user 2. titles binds each adapter position to read
 * its title, and pullUp fakes the gesture that loads the next page.
 */
package com.belvoro.publishvideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.publishvideo.activity.ListFilterActivity;
import com.belvoro.publishvideo.activity.MainActivity;
import com.belvoro.publishvideo.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse, filter and search on Main. */
@RunWith(RobolectricTestRunner.class)
public class MainFeedTest {
    /**
     * JUnit creates one instance per test method, so each test gets its own prefix.
     */
    private final String tag = "T" + System.nanoTime();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.startServer();
        TestSupport.login("1");
    }

    private void seed(String type, String cId, String title) {
        // Unlike the detail tests, the reply is not checked here.
        TestSupport.post("uploadData", "userId", "2", "type", type, "cId", cId, "title", tag + title, "url", "upload/a.mp4", "img", "upload/a.jpg");
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The titles of every row of the list (bound one by one). */
    private static List<String> titles(View list, int titleId) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.Adapter a = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Every position is bound into a fresh holder instead of reading laid-out children, so
            // rows off screen are counted as well.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(titleId)).getText().toString());
        }
        return out;
    }

    private List<String> mine(int listId, int titleId) {
        List<String> out = new ArrayList<>();
        // With tag T5 the row "T5v3" yields "v3"; rows from other tags are dropped.
        for (String t : titles(main.findViewById(listId), titleId)) if (t.startsWith(tag)) out.add(t.substring(tag.length()));
        return out;
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // x stays at 100; only y changes between events.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    /** Scrolls the list to its end and pulls its refresh layout up: load more. */
    private void pullUp(int listId) {
        RecyclerView rv = main.findViewById(listId);
        // A very large scroll reaches the end whatever the list length.
        rv.scrollBy(0, 100000);
        // The refresh layout is taken to be the list's direct parent.
        View refresh = (View) rv.getParent();
        // The finger moves from y 400 to 300 to 100, an upward pull of 300 px.
        touch(refresh, MotionEvent.ACTION_DOWN, 400);
        touch(refresh, MotionEvent.ACTION_MOVE, 300);
        touch(refresh, MotionEvent.ACTION_UP, 100);
    }

    @Test
    public void videoFeedShowsNewestFirstAndLoadsMore() {
        // 11 posts: the first page holds 10, newest first, so v10 is at index 0. Loading more
        // brings v0 as the eleventh, at index 10.
        for (int i = 0; i < 11; i++) seed("1", "111", "v" + i);
        startMain();
        TestSupport.waitUntil(() -> mine(R.id.rv_video_list, R.id.tv_item_video_title).size() == 10);
        assertEquals("v10", mine(R.id.rv_video_list, R.id.tv_item_video_title).get(0));
        assertEquals(View.GONE, main.findViewById(R.id.iv_empty_data).getVisibility());

        pullUp(R.id.rv_video_list);
        TestSupport.waitUntil(() -> mine(R.id.rv_video_list, R.id.tv_item_video_title).size() == 11);
        assertEquals("v0", mine(R.id.rv_video_list, R.id.tv_item_video_title).get(10));
    }

    @Test
    public void docPageThatFailedToLoadComesWithTheNextPull() throws Exception {
        for (int i = 0; i < 11; i++) seed("3", "311", "d" + i);
        startMain();
        main.findViewById(R.id.btn_home_doc).performClick();
        TestSupport.waitUntil(() -> mine(R.id.rv_doc_list, R.id.tv_item_doc_title).size() == 10);
        // The pull made while the server is down must only toast. The next pull has to ask for the
        // same page again, so d0 still arrives as the eleventh row and is not skipped.
        TestSupport.whileServerDown(() -> {
            pullUp(R.id.rv_doc_list);
            TestSupport.waitUntil(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        pullUp(R.id.rv_doc_list);
        TestSupport.waitUntil(() -> mine(R.id.rv_doc_list, R.id.tv_item_doc_title).size() == 11);
        assertEquals("d0", mine(R.id.rv_doc_list, R.id.tv_item_doc_title).get(10));
    }

    @Test
    public void videoRowRecycledForAnotherPostKeepsThatPostsPicture() throws Exception {
        // A link unique to this test, with a frame registered under its full URL, so reading a
        // frame for the post without a cover returns a bitmap.
        String link = "upload/" + tag + ".mp4";
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame("http://203.0.113.10:8087/fbsp/" + link, 1, frame);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        TestSupport.post("uploadData", "userId", "2", "type", "1", "cId", "111", "title", tag + "frame", "url", link, "img", "");
        // Seeded after "frame", so newest-first puts this covered post at position 0.
        TestSupport.post("uploadData", "userId", "2", "type", "1", "cId", "111", "title", tag + "cover", "url", "upload/cover.mp4",
                "img", DetailScreensTest.upload("uploadImage", "png", png.toByteArray()));
        startMain();
        RecyclerView rv = main.findViewById(R.id.rv_video_list);
        final ImageView pic = rv.getChildAt(0).findViewById(R.id.iv_item_video_pic);
        // Waits until row 0 shows its cover and row 1 exists.
        TestSupport.waitUntil(() -> pic.getDrawable() != null && rv.getChildCount() > 1);
        RecyclerView.ViewHolder row = rv.getChildViewHolder(rv.getChildAt(0));
        rv.getAdapter().bindViewHolder(row, 1); // the post with no cover: its frame is read on a thread
        rv.getAdapter().bindViewHolder(row, 0); // scrolled back before the frame arrives
        Drawable cover = pic.getDrawable();
        // Gives the background frame read time to finish. The cover must still be the same
        // Drawable, so the late frame must not replace it.
        MyCenterTest.settle();
        assertSame(cover, pic.getDrawable());
    }

    @Test
    public void eachTabShowsItsOwnType() {
        seed("2", "211", "voice");
        seed("3", "311", "doc");
        seed("4", "411", "pic");
        startMain();
        // Each entry holds a tab button, its list, the row title id and the tab label whose colour
        // marks the selection.
        int[][] tabs = {{R.id.btn_home_voice, R.id.rv_voice_list, R.id.tv_item_voice_title, R.id.tv_home_voice},
                {R.id.btn_home_doc, R.id.rv_doc_list, R.id.tv_item_doc_title, R.id.tv_home_doc},
                {R.id.btn_home_pic, R.id.rv_pic_list, R.id.tv_item_pic_title, R.id.tv_home_pic}};
        String[] names = {"voice", "doc", "pic"};
        for (int i = 0; i < tabs.length; i++) {
            final int[] tab = tabs[i];
            main.findViewById(tab[0]).performClick();
            TestSupport.waitUntil(() -> !mine(tab[1], tab[2]).isEmpty());
            assertEquals(names[i], String.join(",", mine(tab[1], tab[2])));
            // Only the chosen list is visible, the video list is hidden, and the label takes the
            // theme colour.
            assertTrue(main.findViewById(tab[1]).isShown());
            assertFalse(main.findViewById(R.id.rv_video_list).isShown());
            assertEquals(ContextCompat.getColor(main, R.color.themeColor), ((TextView) main.findViewById(tab[3])).getCurrentTextColor());
        }
    }

    private ListFilterActivity openFilter(String sid) {
        main.findViewById(R.id.btn_home_filter).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The filter gets id "1" and the current selection as sid, which is "" when nothing is
        // chosen.
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals(sid, intent.getStringExtra("sid"));
        final ListFilterActivity f = Robolectric.buildActivity(ListFilterActivity.class, intent).setup().get();
        // The filter list is ready once it shows 3 rows.
        TestSupport.waitUntil(() -> ((RecyclerView) f.findViewById(R.id.rv_list_filter)).getChildCount() == 3);
        return f;
    }

    @Test
    public void filterByThirdLevelThenBySecondLevelTab() {
        seed("1", "111", "action");
        seed("1", "112", "comedy");
        seed("1", "121", "maths");
        startMain();
        TestSupport.waitUntil(() -> mine(R.id.rv_video_list, R.id.tv_item_video_title).size() == 3);

        ListFilterActivity f = openFilter("");
        RecyclerView rows = f.findViewById(R.id.rv_list_filter);
        assertEquals("动作片", ((TextView) rows.getChildAt(0)).getText().toString());
        // Picking a row closes the filter at once and Main reloads with just the matching post.
        rows.getChildAt(0).performClick();
        assertTrue(f.isFinishing());
        TestSupport.waitUntil(() -> mine(R.id.rv_video_list, R.id.tv_item_video_title).size() == 1);
        assertEquals("action", mine(R.id.rv_video_list, R.id.tv_item_video_title).get(0));

        f = openFilter("111");
        rows = f.findViewById(R.id.rv_list_filter);
        // On reopening, the chosen category is drawn in the theme colour.
        assertEquals(ContextCompat.getColor(f, R.color.themeColor), ((TextView) rows.getChildAt(0)).getCurrentTextColor());
        TabLayout tabs = f.findViewById(R.id.tab_my_publish);
        tabs.getTabAt(1).select();
        tabs.getTabAt(1).select();
        assertTrue(f.isFinishing());
        // After the tab change the feed holds just "maths", the post seeded with cId 121.
        TestSupport.waitUntil(() -> mine(R.id.rv_video_list, R.id.tv_item_video_title).size() == 1
                && mine(R.id.rv_video_list, R.id.tv_item_video_title).get(0).equals("maths"));
    }

    @Test
    public void searchListsMatchesOfCurrentTypeAndEmptyKeyToasts() throws InterruptedException {
        seed("2", "211", "song");
        seed("1", "111", "song");
        startMain();
        main.findViewById(R.id.btn_home_voice).performClick();
        shadowOf(getMainLooper()).idle(); // the buttons ignore a second click in the same pass
        main.findViewById(R.id.btn_home_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The voice tab passes type 2 to search.
        assertEquals(2, intent.getIntExtra("type", 0));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        final RecyclerView rv = s.findViewById(R.id.rv_search_list);
        EditText key = s.findViewById(R.id.et_search_content);

        // A key made only of spaces counts as empty: it toasts and the results stay empty even
        // after about half a second of idling.
        key.setText("  ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, rv.getAdapter().getItemCount());

        key.setText(tag + "so");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Only the voice post matches, although a video post has the same title.
        assertEquals("[" + tag + "song]", titles(rv, R.id.tv_item_voice_title).toString());
    }
}

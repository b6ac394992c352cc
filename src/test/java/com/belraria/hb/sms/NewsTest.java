/*
 * Drives the news screens under Robolectric against the stub server: opening news from Main, the
 * four tabs, the first page of 20 rows, the next page that brings the list to 23, pull-to-refresh
 * and the article screen. Each test sets the shared `news` field first, and page, list and rows
 * read the current fragments from it. Waits go through StubRule.await, which idles the main looper
 * until network answers have been applied. The rule starts a fresh server before each test, and
 * failedPageIsAskedAgain switches it off and on part-way through.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.NewsActivity;
import com.belraria.hb.sms.activity.NewsContentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.belraria.hb.sms.BetTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tabs, their paged lists and the article screen, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Before each test this serves stubs/data.json on a new loopback port, points the app's
     * preferences and AppConfig at it, and clears the cached Retrofit instance; after the test it
     * stops the server.
     */
    @Rule
    public StubRule stub = new StubRule();

    /**
     * Every helper reads this field, so it must be assigned before page, list or rows is called,
     * and reassigned after a recreate.
     */
    private FragmentActivity news;

    /**
     * Returns the root view of the fragment at that index in the support fragment manager's list;
     * it throws if fewer fragments are attached.
     */
    private View page(int position) {
        return news.getSupportFragmentManager().getFragments().get(position).getView();
    }

    /**
     * Looked up again on each call, so a recreated activity or a rebuilt page is picked up.
     */
    private RecyclerView list() {
        return page(0).findViewById(R.id.recycler_view);
    }

    /**
     * Compared with 20 after the first page and with 23 once the second page has been appended.
     */
    private int rows() {
        return list().getAdapter().getItemCount();
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers
     * scroll to a row and idle before reading it.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cell_title)).getText().toString();
    }

    /**
     * Stores the new activity in `news` as well as returning it, so the helpers work right after
     * this call.
     */
    private FragmentActivity openNews() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.xwzx_ll).performClick();
        news = (FragmentActivity) next(main);
        // await polls at most 250 times with a 20 ms sleep and a looper idle each time, which is
        // about five seconds before it fails with "timed out".
        StubRule.await(() -> rows() == 20);
        return news;
    }

    /** A finger from one height to another on the list's refresh layout. */
    private static void drag(View layout, float fromY, float toY) {
        // Every event shares down time t, so the down, moves and up form one gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves, 10 ms apart, each a tenth of the way: a drag from 400 to 100 passes y = 370,
        // 340 and so on down to 100, and the up follows at t + 120.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void newsTabsListAndArticle() throws Exception {
        openNews();
        TabLayout tabs = news.findViewById(R.id.tab_type);
        String[] titles = {"彩市新闻", "大奖喜报", "通知公告", "行业资讯"};
        // Checks the four tab labels in order against the array.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        assertEquals("福彩要闻第23期", title(list(), 0));
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the start, so the article activity is built by hand from the
        // recorded intent, which carries the row's id "23".
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals("23", intent.getStringExtra("id"));
        final Activity article = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
        StubRule.await(() -> "福彩要闻第23期".equals(((TextView) article.findViewById(R.id.message_title_tv)).getText().toString()));
        // The date and the HTML body come from the stub's answer, and the body is read from what
        // the web view was last given by loadDataWithBaseURL.
        assertTrue(((TextView) article.findViewById(R.id.message_time_tv)).getText().toString().startsWith("2024-"));
        assertEquals("<p>福彩要闻第23期正文。</p>",
                shadowOf((WebView) article.findViewById(R.id.message_content_tv)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void rebuiltTabKeepsItsClass() throws Exception {
        ActivityController<NewsActivity> controller = Robolectric.buildActivity(NewsActivity.class).setup();
        news = controller.get();
        StubRule.await(() -> rows() == 20);
        // recreate destroys the old activity, so `news` must point at the new one before rows() is
        // read again.
        news = controller.recreate().get();
        StubRule.await(() -> rows() == 20);
        assertEquals("福彩要闻第23期", title(list(), 0));
    }

    @Test
    public void failedPageIsAskedAgain() throws Exception {
        openNews();
        // With down true the server starts and is stopped at once, so the next page request meets
        // a closed port and shows a toast.
        stub.serve("stubs/data.json", true);
        list().scrollToPosition(19);
        StubRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Brings the server back up on a new port, with the preferences and Retrofit instance
        // reset again.
        stub.serve("stubs/data.json", false);
        // Moving away from the bottom and back gives the list a second chance to ask; reaching 23
        // rows shows the failed page was requested again rather than skipped.
        list().scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        list().scrollToPosition(19);
        StubRule.await(() -> rows() == 23);
    }

    @Test
    public void pagesLoadNearTheBottomRefreshFromTheTopAndEnd() throws Exception {
        openNews();
        // Reaching the last of the 20 rows asks for the next page, which adds 3 more.
        list().scrollToPosition(19);
        StubRule.await(() -> rows() == 23);
        View refresh = page(0).findViewById(R.id.refresh_layout);
        list().scrollToPosition(22);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 holds issue 23 and row 22, the last row, holds issue 1, so the stub data runs
        // newest first.
        assertEquals("福彩要闻第1期", title(list(), 22));
        // An upward drag at the bottom asks for more; the stub has no more, so the end-of-list
        // toast appears and the count stays at 23.
        drag(refresh, 400, 100);
        StubRule.await(() -> "没有更多了哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, rows());

        list().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A downward drag from the top, 400 pixels long, starts the refresh layout's pull.
        drag(refresh, 50, 450);
        // The spinner asks for the refresh when its settling animation ends; Robolectric draws no
        // frames to run that animation, so its end is signalled here.
        assertTrue(((android.support.v4.widget.SwipeRefreshLayout) refresh).isRefreshing());
        // onAnimationEnd is protected on View, so it is reached by reflection; the RecyclerView is
        // skipped so that only the refresh layout's own children receive it.
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        android.view.ViewGroup layout = (android.view.ViewGroup) refresh;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof RecyclerView)) end.invoke(layout.getChildAt(i));
        }
        // A refresh replaces the 23 loaded rows with a fresh first page of 20.
        StubRule.await(() -> rows() == 20);
    }

    @Test
    public void articleClosesWithoutIdAndStaysEmptyOnFailure() throws Exception {
        Activity none = Robolectric.buildActivity(NewsContentActivity.class).setup().get();
        // Without an "id" extra the activity finishes during setup.
        assertTrue(none.isFinishing());
        final Activity unknown = Robolectric.buildActivity(NewsContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsContentActivity.class).putExtra("id", "999")).setup().get();
        // A fixed 25 rounds of 20 ms are used instead of await, because the test checks that
        // nothing changes, so there is no condition to wait for.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(unknown.isFinishing());
        // For the unknown id "999" the screen stays open with an empty title, and the web view is
        // never given any content.
        assertEquals("", ((TextView) unknown.findViewById(R.id.message_title_tv)).getText().toString());
        assertNull(shadowOf((WebView) unknown.findViewById(R.id.message_content_tv)).getLastLoadDataWithBaseURL());
    }
}

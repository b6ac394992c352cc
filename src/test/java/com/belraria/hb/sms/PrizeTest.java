/*
 * Tests the past-draws list, one draw's detail screen and the ball parsing on Issue, with the stub
 * server supplying list and detail answers. ssqHistory is the shared path into the list: it taps
 * the SSQ card on Main and waits for 20 rows. The detail test opens a row with a real touch, while
 * the 3D test builds the detail screen directly from an Issue made by issue().
 * issueParsesEachGamesBalls uses no screen at all.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.PrizeDetailActivity;
import com.belraria.hb.sms.activity.PrizeListActivity;
import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.palmutils.widget.BallView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.belraria.hb.sms.BetTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Past draws of one game, and one draw's prizes, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizeTest {

    /**
     * Each test gets its own stub server, started and pointed to before the activities are built.
     */
    @Rule
    public StubRule stub = new StubRule();

    /**
     * Fills only the game, the issue number, the ball string and a prize time of epoch 0; the
     * detail screen and the parsing methods are exercised with just these.
     */
    private static Issue issue(AppCode.gameId game, String issueNo, String balls) {
        Issue issue = new Issue();
        issue.gameId_2 = game;
        issue.issueNo = issueNo;
        issue.prizeBalls = balls;
        issue.prizeTime = new java.util.Date(0);
        return issue;
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the SSQ card on Main and waits for the first page of its past draws. */
    private static RecyclerView ssqHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ssq_prize_view).performClick();
        Activity list = next(main);
        // Checks both the class and the title, so the card opens the list of its own game.
        assertEquals(PrizeListActivity.class, list.getClass());
        assertEquals("双色球开奖列表", list.getTitle().toString());
        final RecyclerView rows = list.findViewById(R.id.recycler_view);
        // 20 rows is the size of the stub's first page.
        StubRule.await(() -> rows.getAdapter().getItemCount() == 20);
        return rows;
    }

    @Test
    public void cardOpensThePagedHistoryOfItsGame() throws Exception {
        final RecyclerView rows = ssqHistory();
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024023", ((TextView) first.findViewById(R.id.issue_prize)).getText().toString());
        ViewGroup balls = first.findViewById(R.id.group_balls);
        // Seven balls: the six reds and one blue that getReds and getBlues yield for an SSQ draw,
        // sorted so that "14" comes first and the blue "01" comes last.
        assertEquals(7, balls.getChildCount());
        assertEquals("14", ((BallView) balls.getChildAt(0)).getNumber());
        assertEquals("01", ((BallView) balls.getChildAt(6)).getNumber());
        // The first ball of the first row is checked, and that of the second row is not.
        assertTrue(((BallView) balls.getChildAt(0)).isChecked());
        ViewGroup second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.group_balls);
        assertFalse(((BallView) second.getChildAt(0)).isChecked());

        // Scrolling to the last of 20 rows loads the next page, which brings the list to 23.
        rows.scrollToPosition(19);
        StubRule.await(() -> rows.getAdapter().getItemCount() == 23);
    }

    @Test
    public void detailShowsSalesPoolAndLevels() throws Exception {
        RecyclerView rows = ssqHistory();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // getTop is relative to the list, so adding half the row's height gives the row's centre
        // in the list's coordinates; x assumes the row starts at the list's left edge.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The tap is a down and an up at the same point 50 ms apart, sent through the list's
        // dispatchTouchEvent instead of performClick on the row.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The list's context is the activity that started the detail screen, so next is asked
        // about that activity.
        final Activity detail = next((Activity) rows.getContext());
        assertEquals(PrizeDetailActivity.class, detail.getClass());
        assertEquals("双色球开奖", detail.getTitle().toString());
        assertEquals("2024023", text(detail, R.id.issue_prize));
        final RecyclerView levels = detail.findViewById(R.id.recycler_view);
        // The adapter can still be null before the answer arrives, so the null check comes first;
        // the stub gives six prize levels.
        StubRule.await(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 6);
        // Grouping every three digits turns 377160474 into "377,160,474" under a comma-grouping
        // locale, on the second line after the heading.
        assertEquals(String.format("本期销量（元）\n%s", new java.text.DecimalFormat("#,###").format(377160474)), text(detail, R.id.sales_prize_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pool_prize_detail).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_header).getVisibility());
        // Lets the levels list lay out its rows so that the view holder at position 0 exists.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View top = levels.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一等奖", ((TextView) top.findViewById(R.id.award_item_prize)).getText().toString());
        assertEquals("16", ((TextView) top.findViewById(R.id.note_item_prize)).getText().toString());
        assertEquals("6000000", ((TextView) top.findViewById(R.id.money_item_prize)).getText().toString());
    }

    @Test
    public void detailHidesThePoolFor3DAndToastsAFailedAnswer() throws Exception {
        // Issue 1999001 is built here rather than taken from the list, and the stub has no detail
        // for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrizeDetailActivity.class)
                .putExtra("issue", issue(AppCode.gameId.D3, "1999001", "1|2|3"));
        final Activity detail = Robolectric.buildActivity(PrizeDetailActivity.class, intent).setup().get();
        // The pool view is already hidden right after setup, before any answer has come back.
        assertEquals(View.GONE, detail.findViewById(R.id.pool_prize_detail).getVisibility());
        StubRule.await(() -> "没有这一期的开奖详情".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the level header stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.item_header).getVisibility());
    }

    /**
     * SSQ: "30,02,14,07,21,09,16" gives the first six sorted as reds 02, 07, 09, 14, 21, 30 and
     * the last, 16, as the blue. QLC: eight numbers give seven reds and one extra, 19. 3D is split
     * on "|", keeps its order and has no blues (null). C530 gives five sorted reds. An SSQ string
     * with only three numbers gives null reds.
     */
    @Test
    public void issueParsesEachGamesBalls() {
        Issue ssq = issue(AppCode.gameId.SSQ, "1", "30,02,14,07,21,09,16");
        assertEquals(Arrays.asList("02", "07", "09", "14", "21", "30"), ssq.getReds());
        assertEquals(Arrays.asList("16"), ssq.getBlues());
        Issue qlc = issue(AppCode.gameId.QLC, "1", "05,12,16,18,20,22,27,19");
        assertEquals(7, qlc.getReds().size());
        assertEquals(Arrays.asList("19"), qlc.getBlues());
        Issue d3 = issue(AppCode.gameId.D3, "1", "4|8|6");
        assertEquals(Arrays.asList("4", "8", "6"), d3.getReds());
        assertNull(d3.getBlues());
        Issue c530 = issue(AppCode.gameId.C530, "1", "28,01,17,25,15");
        assertEquals(Arrays.asList("01", "15", "17", "25", "28"), c530.getReds());
        assertNull(issue(AppCode.gameId.SSQ, "1", "01,02,03").getReds());
    }
}

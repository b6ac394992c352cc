/*
 * Checks the home screen against the answers StubRule serves: draw cards for each game, a prize
 * query for one game, the news banner, the version dialog and the two-step back exit. startMain
 * builds MainActivity and waits until layout_win is visible. Each test calls it first so the cards
 * are filled before they are read. text() reads from the main field that startMain sets.
 */
package com.belraria.hb.sms;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.MoreHelpActivity;
import com.belraria.hb.sms.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public StubRule stub = new StubRule();

    private MainActivity main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private MainActivity startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until layout_win becomes visible, so the cards are read only after the answers
        // have been applied.
        StubRule.await(() -> main.findViewById(R.id.layout_win).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void latestDrawsFillTheCards() throws Exception {
        startMain();
        assertEquals("第2024023期", text(R.id.ssq_issue_tv));
        assertEquals("14", text(R.id.ssq_first_tv));
        assertEquals("01", text(R.id.ssq_seventh_tv));
        assertEquals("2024-03-08", text(R.id.ssq_time_tv));
        assertEquals("第2024003期", text(R.id.qlc_issue_tv));
        assertEquals("19", text(R.id.qlc_eight_tv));
        assertEquals("4", text(R.id.d3_first_tv));
        assertEquals("6", text(R.id.d3_third_tv));
        assertEquals("2024-01-04", text(R.id.d3_time_tv));
        assertEquals("10", text(R.id.k8_first_tv));
        assertEquals("79", text(R.id.k8_num20_tv));
        assertEquals("福彩快乐8开奖", text(R.id.k8_title_tv));
        // The c225 card fills after layout_win shows, so it gets a wait of its own.
        StubRule.await(() -> "第4003期".equals(text(R.id.c225_issue_tv)));
        assertEquals("01", text(R.id.c225_first_tv));
    }

    @Test
    public void queryPrizeRefreshesTheCardOfTheAnsweredGame() throws Exception {
        startMain();
        // The stub answers this query with a different issue than at startup, so the changed issue
        // shows that the card was refreshed.
        main.queryPrize("SSQ");
        StubRule.await(() -> "第4023期".equals(text(R.id.ssq_issue_tv)));
        assertEquals("01", text(R.id.ssq_seventh_tv));
    }

    @Test
    public void bannerPlaysAndOpensTheTappedItem() throws Exception {
        startMain();
        ViewGroup banner = main.findViewById(R.id.head_banner);
        // Child 1 of the banner is taken as its title view.
        TextView title = (TextView) banner.getChildAt(1);
        assertEquals("福彩刮刮乐“壬寅虎”2亿元派奖重磅来袭", title.getText().toString());
        // Advancing the paused main looper by five seconds lets the banner move on to its next
        // item.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("《中国福利彩票理性购彩宣传手册》发布", title.getText().toString());
        // The tap opens the item now on screen, the second one, and passes its link as the url
        // extra.
        banner.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = "http://www.lottery-news.example/csyw/cszx/202112/t20211222_390276.shtml";
        assertEquals(url, web.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void newerVersionOffersTheDownload() throws Exception {
        startMain();
        // The stub serves a newer version, so the dialog appears without any tap. It is awaited
        // because it comes after startup.
        StubRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新增开奖详情，修复已知问题",
                ((TextView) dialog.getWindow().findViewById(R.id.content_tv)).getText().toString());
        // A non-forced update keeps a cancel button; forcedUpdateHasNoCancel covers the other
        // case.
        assertTrue(dialog.getWindow().findViewById(R.id.cancel_btn) != null);
        // sure_btn passes the download link to an ACTION_VIEW intent and closes the dialog.
        dialog.getWindow().findViewById(R.id.sure_btn).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:9/app-1.1.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        startMain();
        // A second activity is kept open to show that exiting finishes more than the home screen.
        MoreHelpActivity more = Robolectric.buildActivity(MoreHelpActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        // Sleeps real time past the two-second window, so this back press starts a new window
        // instead of exiting.
        Thread.sleep(2100);
        // Clears the toast record so the next assertion sees a new toast, not the first one.
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The third back press falls within the window and finishes both activities.
        assertTrue(main.isFinishing());
        assertTrue(more.isFinishing());
    }
}

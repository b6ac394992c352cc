/*
 * Drives the betting flow for three games end to end under Robolectric. A picker screen is opened
 * from MainActivity, balls are tapped by their tag strings, and the stake button starts the order
 * screen. The pay button and the dialog's sure button then send the SMS, which the shadow
 * SmsManager records. The static helpers next, pick and pay are shared with the other test
 * classes. next must follow a tap that started an activity, because it reads the intent that tap
 * left behind.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.view.StakeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the home screen through the picker and the order screen to the SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class BetTest {

    @Rule
    public StubRule stub = new StubRule();

    /** Opens the screen the activity just started. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the oldest started intent not yet read, so each call pairs
        // with one earlier startActivity. If no tap started anything, it gives null and
        // getComponent below throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Builds the target activity from the class the intent names and hands it the same intent,
        // so extras such as the order rows reach it. setup runs create, start and resume.
        Activity activity = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Runs work the screen posted during setup, so views exist before the caller looks them
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void pick(Activity activity, int stakeView, String... balls) {
        StakeView view = activity.findViewById(stakeView);
        // Tags are matched as given, so the two-digit games pass "03" while D3 passes "1".
        for (String ball : balls) view.getCheckBoxByTag(ball).performClick();
    }

    /** Taps pay on the order screen, then sure on the dialog, and gives the SMS sent. */
    static ShadowSmsManager.TextSmsParams pay(Activity order) {
        order.findViewById(R.id.pay_btn).performClick();
        // The latest dialog is taken to be the one pay_btn just opened, and its sure_btn is the
        // tap the test treats as the send.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure_btn).performClick();
        // Only the last text sent is returned, so it is read right after each pay.
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    /**
     * Opens a fresh MainActivity, taps one game's entry view and returns the picker that tap
     * started.
     */
    private Activity picker(int entry) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entry).performClick();
        return next(main);
    }

    @Test
    public void ssqSingleBetIsTexted() throws Exception {
        Activity ssq = picker(R.id.ssq_view);
        pick(ssq, R.id.ssq_red_view, "03", "09", "14", "21", "27", "33");
        pick(ssq, R.id.ssq_blue_view, "12");
        // Each ball keeps the 36dp of its layout.
        View ball = ((StakeView) ssq.findViewById(R.id.ssq_blue_view)).getCheckBoxByTag("12");
        // Width is compared in pixels: 36dp times the display density, rounded. For example, it is
        // 36 at density 1.0 and 54 at density 1.5.
        assertEquals(Math.round(36 * ssq.getResources().getDisplayMetrics().density), ball.getWidth());
        ssq.findViewById(R.id.stake_btn).performClick();
        ShadowSmsManager.TextSmsParams sms = pay(next(ssq));
        assertEquals("106396590", sms.getDestinationAddress());
        // The text holds the six red tags and then the blue tag, run together after a leading S.
        // It ends in #1 because nothing was changed on the order screen.
        assertEquals("S03091421273312#1", sms.getText());
    }

    @Test
    public void qlcDanTuoFromTheTitlePopupIsTexted() throws Exception {
        Activity qlc = picker(R.id.qlc_view);
        qlc.findViewById(R.id.title_view).performClick();
        // The title tap shows a PopupWindow. Its dt_btn switches the picker's layout, and the idle
        // lets that switch finish before the title is read.
        shadowOf(qlc.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dt_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(qlc.getString(R.string.title_qlc_dt), ((TextView) qlc.findViewById(R.id.title_tv)).getText().toString());
        pick(qlc, R.id.qlc_dm_view, "05");
        pick(qlc, R.id.qlc_tm_view, "01", "02", "03", "04", "06", "07", "08");
        // One ball in dm_view and seven in tm_view give a count of 7. In the text, the dm ball
        // follows D and the tm balls follow T.
        assertEquals("7", ((TextView) qlc.findViewById(R.id.num_tv)).getText().toString());
        qlc.findViewById(R.id.stake_btn).performClick();
        ShadowSmsManager.TextSmsParams sms = pay(next(qlc));
        assertEquals("106396590", sms.getDestinationAddress());
        assertEquals("QD05T01020304060708#1", sms.getText());
    }

    @Test
    public void thirtyChooseFiveMultipleWithMultipleAndIssuesIsTexted() throws Exception {
        Activity hb225 = picker(R.id.hb225_view);
        pick(hb225, R.id.hb225_red_view, "01", "07", "13", "22", "28", "30");
        // Six red balls give a money of 12, which with the 6 bets shown on the order screen is 2
        // per bet.
        assertEquals("12", ((TextView) hb225.findViewById(R.id.money_tv)).getText().toString());
        hb225.findViewById(R.id.stake_btn).performClick();
        Activity order = next(hb225);
        // One tap on each right button raises the multiple and the issues from 1 to 2. Both the
        // status line and the #2(2) tail of the text show this.
        order.findViewById(R.id.mul_right_btn).performClick();
        order.findViewById(R.id.flow_right_btn).performClick();
        assertEquals("6注2倍2期", ((TextView) order.findViewById(R.id.status_tv)).getText().toString());
        ShadowSmsManager.TextSmsParams sms = pay(order);
        assertEquals("106396590", sms.getDestinationAddress());
        assertEquals("ZRF010713222830#2(2)", sms.getText());
    }
}

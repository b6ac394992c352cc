/*
 * Tests the SSQ suite flows started from Main: a hand-picked suite, a random suite with its limits
 * and lengths, the screen that cancels a standing order, and the SMS compose screen. Every flow
 * ends with a text message that lastSms reads back from Robolectric's SmsManager shadow as
 * destination plus body. The picking, paying and next-activity steps are static helpers from
 * BetTest, shared with that test class. Each test gets a fresh stub server from the rule.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belraria.hb.sms.activity.CancleQQMActivity;
import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.SuiteAutoActivity;
import com.belraria.hb.sms.util.SmsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import static com.belraria.hb.sms.BetTest.next;
import static com.belraria.hb.sms.BetTest.pay;
import static com.belraria.hb.sms.BetTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SSQ suite, by hand and at random, cancelling a standing order and the SMS compose screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SuiteTest {

    @Rule
    public StubRule stub = new StubRule();

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the last message sent as its destination address, a space, then its text.
     */
    private static String lastSms() {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms.getDestinationAddress() + " " + sms.getText();
    }

    /**
     * Taps the suite card on Main and returns the suite screen through next.
     */
    private static Activity suite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ssq_dt_view).performClick();
        return next(main);
    }

    @Test
    public void handPickedSuiteIsTexted() throws Exception {
        Activity suite = suite();
        suite.findViewById(R.id.ssqdt_hand_btn).performClick();
        Activity ssq = next(suite);
        // The hand-pick path passes "month" as the suite type to the SSQ picking screen.
        assertEquals("month", ssq.getIntent().getStringExtra("suite_type"));
        pick(ssq, R.id.ssq_red_view, "02", "08", "15", "19", "26", "31");
        pick(ssq, R.id.ssq_blue_view, "09");
        ssq.findViewById(R.id.stake_btn).performClick();
        Activity stake = next(ssq);
        // The dialog that opens on the stake screen is dismissed before paying.
        ShadowDialog.getLatestDialog().dismiss();
        pay(stake);
        // The body holds the reds and then the blue in the order picked, with no separators, so 02
        // 08 15 19 26 31 and 09 become "02081519263109", followed by #1(14).
        assertEquals("106396590 ZS02081519263109#1(14)", lastSms());
    }

    @Test
    public void randomSuiteIsTexted() throws Exception {
        Activity suite = suite();
        suite.findViewById(R.id.ssqdt_random_btn).performClick();
        Activity auto = next(suite);
        // Dismisses the dialog shown when the random screen opens.
        ShadowDialog.getLatestDialog().dismiss();
        // The note count starts at 1, so one step right makes 2, and rb02 selects 40 periods; the
        // status line and the message "#2#1(40)" carry the same three numbers.
        auto.findViewById(R.id.flow_right_btn).performClick();
        auto.findViewById(R.id.rb02).performClick();
        assertEquals("2注1倍40期", text(auto, R.id.order_status_tv));
        pay(auto);
        assertEquals("106000000 ZS#2#1(40)", lastSms());
    }

    @Test
    public void randomSuiteKeepsItsLimitsAndLengths() throws Exception {
        Activity auto = Robolectric.buildActivity(SuiteAutoActivity.class).setup().get();
        Dialog mustKnow = ShadowDialog.getLatestDialog();
        assertEquals(auto.getString(R.string.must_known_content), ((TextView) mustKnow.findViewById(R.id.content_tv)).getText().toString());
        mustKnow.dismiss();
        // From the starting 1 note and multiple 1, the left buttons wrap to the top values 5 and
        // 50, and the right buttons then wrap back to 1.
        auto.findViewById(R.id.flow_left_btn).performClick();
        auto.findViewById(R.id.mul_left_btn).performClick();
        assertEquals("5注50倍14期", text(auto, R.id.order_status_tv));
        auto.findViewById(R.id.flow_right_btn).performClick();
        auto.findViewById(R.id.mul_right_btn).performClick();
        assertEquals("1注1倍14期", text(auto, R.id.order_status_tv));
        ((EditText) auto.findViewById(R.id.flow_et)).setText("6");
        assertEquals(auto.getString(R.string.max_note_5), ShadowToast.getTextOfLatestToast());
        ((EditText) auto.findViewById(R.id.mul_et)).setText("0");
        assertEquals(auto.getString(R.string.min_mul), ShadowToast.getTextOfLatestToast());
        // rb04, rb03, rb02 and rb01 give 153, 79, 40 and 14 periods, each checked with 5 notes and
        // multiple 1.
        String[] lengths = {"153", "79", "40", "14"};
        int[] radios = {R.id.rb04, R.id.rb03, R.id.rb02, R.id.rb01};
        for (int i = 0; i < radios.length; i++) {
            auto.findViewById(radios[i]).performClick();
            assertEquals("5注1倍" + lengths[i] + "期", text(auto, R.id.order_status_tv));
        }
        // Over 30000 yuan in all: confirmed once more first.
        auto.findViewById(R.id.rb04).performClick();
        ((EditText) auto.findViewById(R.id.mul_et)).setText("50");
        // 5 notes, multiple 50 and 153 periods go over the limit, so paying first shows the
        // large-amount dialog.
        auto.findViewById(R.id.pay_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(auto.getString(R.string.max_dialog_order_money), ((TextView) confirm.findViewById(R.id.content_tv)).getText().toString());
        // Two confirmations are needed: the amount warning, then the dialog that follows it; the
        // message carries 5, 50 and 153.
        confirm.findViewById(R.id.sure_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals("106000000 ZS#5#50(153)", lastSms());

        // The must-know notice shows once per version.
        Dialog before = ShadowDialog.getLatestDialog();
        // A second screen opened in the same install shows no new dialog, so the latest dialog is
        // still the one from before.
        Robolectric.buildActivity(SuiteAutoActivity.class).setup();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void handSuiteStepsThroughItsLengths() throws Exception {
        // One hand-picked order in the form the stake screen reads: six reds, a colon, the blue,
        // then three fields separated by semicolons.
        Intent intent = new Intent().putStringArrayListExtra("orders",
                new java.util.ArrayList<>(java.util.Arrays.asList("01,02,03,04,05,06:07;0;1;2")));
        Activity stake = Robolectric.buildActivity(com.belraria.hb.sms.activity.SuiteSSQStakeActivity.class, intent).setup().get();
        // The flow buttons step through named lengths: one step right, then two steps left, ends
        // on the whole-year length.
        stake.findViewById(R.id.flow_right_btn).performClick();
        assertEquals("季度", text(stake, R.id.flow_et));
        stake.findViewById(R.id.flow_left_btn).performClick();
        stake.findViewById(R.id.flow_left_btn).performClick();
        assertEquals("包年", text(stake, R.id.flow_et));
        stake.findViewById(R.id.mul_left_btn).performClick();
        // Multiple 1 wraps to 50 with one step left, and the whole-year length is 153 periods.
        assertEquals("1注,50倍,153期", text(stake, R.id.order_status_tv));
        // rb03 sets the half-year length, 79 periods as the message shows, and mul_right then
        // wraps the multiple from 50 back to 1.
        stake.findViewById(R.id.rb03).performClick();
        assertEquals("半年", text(stake, R.id.flow_et));
        stake.findViewById(R.id.mul_right_btn).performClick();
        pay(stake);
        assertEquals("106396590 ZS01020304050607#1(79)", lastSms());
    }

    @Test
    public void cancelScreenTextsTheCancelCommand() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cancle_qqm_view).performClick();
        Activity cancel = next(main);
        assertEquals(CancleQQMActivity.class, cancel.getClass());
        // Each cancel view first asks for confirmation and sends only after sure is tapped.
        cancel.findViewById(R.id.hb225_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.content_tv)).getText().toString().startsWith("取消30选5的"));
        confirm.findViewById(R.id.sure_btn).performClick();
        assertEquals("106396590 XR", lastSms());

        String[] codes = {"DD", "DS", "DL"};
        String[] plays = {"直选", "组三", "组六"};
        // For each of the three plays the chooser lists "play(code)" in the order DD, DS, DL, and
        // choosing one sends "X" followed by that code.
        for (int which = 0; which < codes.length; which++) {
            cancel.findViewById(R.id.d3_view).performClick();
            AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(3, choose.getListView().getAdapter().getCount());
            assertEquals(plays[which] + "(" + codes[which] + ")", choose.getListView().getAdapter().getItem(which));
            shadowOf(choose).clickOnItem(which);
            // Lets the item click's follow-up confirmation dialog appear before its sure button is
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
            assertEquals("106396590 X" + codes[which], lastSms());
        }
    }

    @Test
    public void composeScreenSendsAndReportsTheResult() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the compose screen with the body filled in.
        SmsUtil.sendSmsIntent(main, "ZS#1#1(14)");
        Activity compose = next(main);
        assertEquals("ZS#1#1(14)", text(compose, R.id.content_et));
        compose.findViewById(R.id.sms_btn).performClick();
        // While waiting for the result the button is disabled and shows the sending text.
        assertFalse(compose.findViewById(R.id.sms_btn).isEnabled());
        assertEquals(compose.getString(R.string.sms_send), text(compose, R.id.sms_btn));
        assertEquals("106000000 ZS#1#1(14)", lastSms());
        // Delivers SEND_ACTION with result code RESULT_ERROR_NO_SERVICE; the screen reads it as a
        // failure, toasts and enables the button again.
        compose.sendOrderedBroadcast(new Intent(SmsUtil.SEND_ACTION), null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(compose.getString(R.string.sms_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(compose.findViewById(R.id.sms_btn).isEnabled());
        compose.findViewById(R.id.sms_btn).performClick();
        // A second send followed by RESULT_OK gives the success toast and restores the button's
        // label.
        compose.sendOrderedBroadcast(new Intent(SmsUtil.SEND_ACTION), null, null, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(compose.getString(R.string.sms_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(compose.getString(R.string.sms_btn), text(compose, R.id.sms_btn));
    }
}

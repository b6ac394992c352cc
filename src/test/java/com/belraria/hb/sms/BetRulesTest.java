/*
 * Robolectric tests of the betting rules. They cover CountUtil's bet counts, the pickers' refusal
 * of incomplete picks and the order screen's limits on rows, multiple and periods. They also cover
 * the chase box, the order cache across screens and the toast shown when the SMS sent broadcast
 * arrives. pick, next and pay come from BetTest, and most checks compare the latest toast with a
 * string resource or read a TextView's text.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belraria.hb.sms.activity.HB225Activity;
import com.belraria.hb.sms.activity.SSQActivity;
import com.belraria.hb.sms.activity.SSQOrderActivity;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.CountUtil;
import com.belraria.hb.sms.util.SendBroadcastReceiver;
import com.belraria.hb.sms.util.SmsUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.belraria.hb.sms.BetTest.next;
import static com.belraria.hb.sms.BetTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the SSQ, QLC and 30-choose-5 bets rest on, and the SMS result.
 */
@RunWith(RobolectricTestRunner.class)
public class BetRulesTest {

    @Rule
    public StubRule stub = new StubRule();

    /**
     * One order row in the form the order screen reads from its orders extra: six reds, a colon,
     * the blue, then three fields separated by semicolons.
     */
    private static final String SINGLE = "01,02,03,04,05,06:07;0;1;2";

    /**
     * Reads a string resource to use as the expected text of a toast or dialog.
     */
    private static String toast(Activity activity, int id) {
        return activity.getString(id);
    }

    private static void assertToast(Activity activity, int id) {
        assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the order screen with the given rows as its orders extra; setup runs it through
     * create, start and resume.
     */
    private static Activity order(String... rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SSQOrderActivity.class)
                .putStringArrayListExtra("orders", new ArrayList<>(Arrays.asList(rows)));
        return Robolectric.buildActivity(SSQOrderActivity.class, intent).setup().get();
    }

    @Test
    public void countsForSingleMultipleAndDanTuo() {
        // Six reds and one blue make one bet; seven reds and two blues make C(7,6) × 2 = 7 × 2 =
        // 14.
        assertEquals(1, CountUtil.getSsqCount(6, 1));
        assertEquals(14, CountUtil.getSsqCount(7, 2));
        // With 2 bankers, 5 others fill the remaining 4 reds in C(5,4) = 5 ways, times 3 blues =
        // 15; six bankers give 0.
        assertEquals(15, CountUtil.getSsqDtCount(2, 5, 3));
        assertEquals(0, CountUtil.getSsqDtCount(6, 5, 1));
        // QLC with 8 numbers gives C(8,7) = 8; 3 bankers with 5 others give C(5,4) = 5, while 2
        // bankers with 5 others are expected to give 0.
        assertEquals(8, CountUtil.getQlcCount(8));
        assertEquals(5, CountUtil.getQLCDtCount(3, 5));
        assertEquals(0, CountUtil.getQLCDtCount(2, 5));
        // 30-choose-5: 6 numbers give C(6,5) = 6; 2 bankers with 4 others give C(4,3) = 4; 5
        // bankers give 0.
        assertEquals(6, CountUtil.getHB225Count(6));
        assertEquals(4, CountUtil.getHB225DtCount(2, 4));
        assertEquals(0, CountUtil.getHB225DtCount(5, 4));
    }

    @Test
    public void pickersRefuseIncompleteBets() throws Exception {
        Activity ssq = Robolectric.buildActivity(SSQActivity.class).setup().get();
        // Runs pending main-looper tasks before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        View stake = ssq.findViewById(R.id.stake_btn);
        // Each stake click is expected to stop at the next missing part in turn: no reds, then too
        // few reds, then no blue.
        stake.performClick();
        assertToast(ssq, R.string.ssq_red_ball);
        pick(ssq, R.id.ssq_red_view, "01", "02", "03", "04", "05");
        stake.performClick();
        assertToast(ssq, R.string.ssq_least_red_ball);
        pick(ssq, R.id.ssq_red_view, "06");
        stake.performClick();
        assertToast(ssq, R.string.ssq_blue_ball);

        // Tapping the title opens a popup whose dt_btn switches the screen to the layout with the
        // dm and tm red views, so the stake button is looked up again.
        ssq.findViewById(R.id.title_view).performClick();
        shadowOf(ssq.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dt_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        stake = ssq.findViewById(R.id.stake_btn);
        stake.performClick();
        assertToast(ssq, R.string.ssq_red_dm_min_tv);
        pick(ssq, R.id.ssq_red_dm_view, "01", "02", "03", "04", "05", "06");
        // The sixth pick in the dm view gives max_dm_5 at once, without a stake click.
        assertToast(ssq, R.string.max_dm_5);
        pick(ssq, R.id.ssq_red_tm_view, "06");
        stake.performClick();
        assertToast(ssq, R.string.ssq_red_tm_min_tv);
        // Each further pick changes the selection so that the next stake click reaches the next
        // rule: first the dm-plus-tm total, then the blue.
        pick(ssq, R.id.ssq_red_dm_view, "03", "04", "05");
        pick(ssq, R.id.ssq_red_tm_view, "07");
        stake.performClick();
        assertToast(ssq, R.string.ssq_red_dm_tm_min_tv);
        pick(ssq, R.id.ssq_red_tm_view, "08", "09", "10");
        stake.performClick();
        assertToast(ssq, R.string.ssq_blue_ball_least);

        Activity hb225 = Robolectric.buildActivity(HB225Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pick(hb225, R.id.hb225_red_view, "01", "02", "03", "04");
        hb225.findViewById(R.id.stake_btn).performClick();
        assertToast(hb225, R.string.hb225_least_red_ball);
        // random_btn fills the picker with 5 numbers, and num_tv then shows one bet.
        hb225.findViewById(R.id.random_btn).performClick();
        assertEquals(5, ((com.belraria.hb.sms.view.StakeView) hb225.findViewById(R.id.hb225_red_view)).getSelectedLength());
        assertEquals("1", text(hb225, R.id.num_tv));
    }

    @Test
    public void orderScreenKeepsItsLimits() throws Exception {
        Activity order = order(SINGLE);
        // Four random rows plus the SINGLE row make five. A sixth row, added either randomly or
        // manually, is refused with max_order and the count stays at 5.
        for (int i = 0; i < 4; i++) order.findViewById(R.id.random_view).performClick();
        assertEquals(5, ((ListView) order.findViewById(R.id.order_lv)).getAdapter().getCount());
        order.findViewById(R.id.random_view).performClick();
        assertToast(order, R.string.max_order);
        order.findViewById(R.id.manual_view).performClick();
        assertToast(order, R.string.max_order);
        assertEquals(5, ((ListView) order.findViewById(R.id.order_lv)).getAdapter().getCount());

        Activity multiple = order("01,02,03,04,05,06,07:08;1;7;14");
        // When the order holds a seven-red row, a random single row is refused with ball_ds_fs.
        multiple.findViewById(R.id.random_view).performClick();
        assertToast(multiple, R.string.ball_ds_fs);
        // The left buttons wrap from the minimum to the maximum, so 1 multiple becomes 50 and 1
        // period becomes 100; the right buttons wrap back to 1.
        multiple.findViewById(R.id.mul_left_btn).performClick();
        multiple.findViewById(R.id.flow_left_btn).performClick();
        assertEquals("7注50倍100期", text(multiple, R.id.status_tv));
        multiple.findViewById(R.id.mul_right_btn).performClick();
        multiple.findViewById(R.id.flow_right_btn).performClick();
        assertEquals("7注1倍1期", text(multiple, R.id.status_tv));
        EditText mul = multiple.findViewById(R.id.mul_et);
        // A typed multiple outside 1 to 50 shows a limit toast, and a value that is too large is
        // replaced by 50.
        mul.setText("0");
        assertToast(multiple, R.string.min_mul);
        mul.setText("51");
        assertToast(multiple, R.string.max_mul);
        assertEquals("50", mul.getText().toString());
        EditText flow = multiple.findViewById(R.id.flow_et);
        // A period count of zero shows min_flow and the status reads 1 period; 101 shows max_flow
        // and the status reads 100.
        flow.setText("00");
        assertToast(multiple, R.string.min_flow);
        assertEquals("7注50倍1期", text(multiple, R.id.status_tv));
        flow.setText("101");
        assertToast(multiple, R.string.max_flow);
        assertEquals("7注50倍100期", text(multiple, R.id.status_tv));

        // Over 30000 yuan the bet is confirmed once more before the SMS dialog.
        multiple.findViewById(R.id.pay_btn).performClick();
        // The first dialog is the extra confirmation. Its sure_btn leads to the second dialog,
        // whose sure_btn sends the SMS.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(toast(multiple, R.string.max_dialog_order_money), text(confirm, R.id.content_tv));
        confirm.findViewById(R.id.sure_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        // The sent text puts the reds and then the blue after a +, followed by # with the multiple
        // and the periods in brackets.
        assertEquals("ZSF01020304050607+08#50(100)",
                shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    /**
     * Same as the activity version, but reads from a dialog's views.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void chaseBoxFreezesTheCountAndChasesUntilCancelled() {
        Activity order = order(SINGLE);
        // Checking flow_cb hides num_view and disables flow_right_btn; the mul_right click shows
        // up as #2 in the sent text.
        order.findViewById(R.id.flow_cb).performClick();
        assertEquals(View.INVISIBLE, order.findViewById(R.id.num_view).getVisibility());
        order.findViewById(R.id.mul_right_btn).performClick();
        assertEquals("1注1倍1期", text(order, R.id.status_tv));
        assertTrue(!order.findViewById(R.id.flow_right_btn).isEnabled());
        assertTrue(order.findViewById(R.id.pay_btn).isShown());
        assertEquals("ZS01020304050607#2", BetTest.pay(order).getText());
    }

    @Test
    public void orderCacheKeepsRowsWhilePickingMoreAndEmptiesOnLeaving() throws Exception {
        Activity order = order(SINGLE);
        // manual_view opens the SSQ picker with ballType set to ballDs. Staking there returns to
        // an order screen holding both rows, with the new row before the cached one and the two
        // joined by *.
        order.findViewById(R.id.manual_view).performClick();
        Activity ssq = next(order);
        assertEquals("ballDs", ssq.getIntent().getStringExtra("ballType"));
        pick(ssq, R.id.ssq_red_view, "10", "11", "12", "13", "14", "15");
        pick(ssq, R.id.ssq_blue_view, "16");
        ssq.findViewById(R.id.stake_btn).performClick();
        Activity second = next(ssq);
        assertEquals("2注1倍1期", text(second, R.id.status_tv));
        assertEquals("S10111213141516*01020304050607#1", BetTest.pay(second).getText());

        // Leaving and confirming empties the OrderCache, so a newly built OrderCache reads no
        // rows.
        second.findViewById(R.id.back_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        assertEquals(0, new OrderCache(second).orders.size());
    }

    @Test
    public void sentBroadcastToastsTheResult() {
        Activity activity = Robolectric.buildActivity(SSQActivity.class).setup().get();
        new SendBroadcastReceiver(activity);
        // The receiver reads the ordered broadcast's initial result code as the send outcome:
        // RESULT_OK gives sms_sucess, and a generic failure gives sms_fail.
        activity.sendOrderedBroadcast(new Intent(SmsUtil.SEND_ACTION), null, null, null, Activity.RESULT_OK, null, null);
        // Idling the main looper delivers the broadcast before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(activity, R.string.sms_sucess);
        activity.sendOrderedBroadcast(new Intent(SmsUtil.SEND_ACTION), null, null, null, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertToast(activity, R.string.sms_fail);
    }
}

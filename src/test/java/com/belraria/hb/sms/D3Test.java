/*
 * Covers the D3 game in five areas: the direct play end to end from MainActivity, each of seven
 * modes chosen from the title popup, the counting rules in CountUtil, the toasts D3Activity gives
 * for incomplete picks, and how D3OrderActivity adds rows. Order rows travel in the "orders"
 * string-list extra. The second field of BallUtil.splitOrder is the play code the tests compare.
 * Helpers next, pick and pay come from BetTest, and the mode helper runs before any pick because
 * views such as repeat_view are looked up only after their mode is chosen.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.belraria.hb.sms.activity.D3Activity;
import com.belraria.hb.sms.activity.D3OrderActivity;
import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.util.BallUtil;
import com.belraria.hb.sms.util.CountUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static com.belraria.hb.sms.BetTest.next;
import static com.belraria.hb.sms.BetTest.pay;
import static com.belraria.hb.sms.BetTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 3D in its seven play modes, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class D3Test {

    @Rule
    public StubRule stub = new StubRule();

    /**
     * Compares with the newest toast only, so each check must follow the tap that should raise it.
     */
    private static void assertToast(Activity activity, int id) {
        assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Switches mode as a user does: tap the title, tap the mode's button in the popup, then idle
     * so the new layout is in place before views are looked up.
     */
    private static void mode(Activity d3, int button) {
        d3.findViewById(R.id.title_view).performClick();
        shadowOf(d3.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directBetIsTextedFromMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.d3_view).performClick();
        Activity d3 = next(main);
        pick(d3, R.id.hundred_view, "1");
        pick(d3, R.id.ten_view, "2");
        pick(d3, R.id.unit_view, "3");
        d3.findViewById(R.id.stake_btn).performClick();
        ShadowSmsManager.TextSmsParams sms = pay(next(d3));
        assertEquals("106396590", sms.getDestinationAddress());
        assertEquals("DD123#1", sms.getText());
    }

    @Test
    public void eachModeOpensFromThePopupAndStakes() throws Exception {
        // Each row holds the mode button, the expected title, view id and tag pairs to pick, the
        // play code expected in the order row, and the SMS text. z3ds and z6 both expect play code
        // 5, so only a row's digits tell those two apart.
        Object[][] modes = {
                {R.id.zx_btn, R.string.title_d3_zx, new Object[]{R.id.hundred_view, "4", R.id.ten_view, "5", R.id.unit_view, "6"}, "0", "DD456#1"},
                {R.id.z3ds_btn, R.string.title_d3_z3ds, new Object[]{R.id.repeat_view, "5", R.id.single_view, "2"}, "5", "DS255#1"},
                {R.id.z3fs_btn, R.string.title_d3_z3fs, new Object[]{R.id.ball_view, "1", R.id.ball_view, "4"}, "7", "DSF14#1"},
                {R.id.z6_btn, R.string.title_d3_z6, new Object[]{R.id.ball_view, "1", R.id.ball_view, "3", R.id.ball_view, "5"}, "5", "DL135#1"},
                {R.id.zxbd_btn, R.string.title_d3_zxbd, new Object[]{R.id.ball_view, "10"}, "11", "DDB10#1"},
                {R.id.z3bd_btn, R.string.title_d3_z3bd, new Object[]{R.id.ball_view, "7"}, "12", "DSB7#1"},
                {R.id.z6bd_btn, R.string.title_d3_z6bd, new Object[]{R.id.ball_view, "12"}, "13", "DLB12#1"},
        };
        // One picker activity serves all seven modes in turn, while each stake opens a separate
        // order activity.
        Activity d3 = Robolectric.buildActivity(D3Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Object[] mode : modes) {
            mode(d3, (Integer) mode[0]);
            assertEquals(d3.getString((Integer) mode[1]), ((TextView) d3.findViewById(R.id.title_tv)).getText().toString());
            Object[] picks = (Object[]) mode[2];
            // picks alternates view id and tag, so i steps by two. z3fs and z6 tap ball_view more
            // than once.
            for (int i = 0; i < picks.length; i += 2) pick(d3, (Integer) picks[i], (String) picks[i + 1]);
            d3.findViewById(R.id.stake_btn).performClick();
            Activity order = next(d3);
            assertEquals(D3OrderActivity.class, order.getClass());
            // The first row of the orders extra is the one the picker built.
            String row = order.getIntent().getStringArrayListExtra("orders").get(0);
            assertEquals(mode[3], BallUtil.splitOrder(row)[1]);
            assertEquals(mode[4], pay(order).getText());
        }
    }

    @Test
    public void counts() {
        // The expected counts agree with 2 × 3 × 1 for the direct play, 3 × 2 for z3fs with three
        // balls, and four 3-of-4 choices for z6 with four balls. The sum plays take sums as
        // strings, and 0 and 27 together give 2.
        assertEquals(6, CountUtil.getD3DsCount(2, 3, 1));
        assertEquals(6, CountUtil.getD3Z3FsCount(3));
        assertEquals(4, CountUtil.getD3Z6Count(4));
        assertEquals(2, CountUtil.getD3ZXBDCount("0", "27"));
        assertEquals(1, CountUtil.getD3Z3BDCount("26"));
        assertEquals(10, CountUtil.getD3Z6BDCount("12"));
    }

    @Test
    public void fragmentsRefuseIncompletePicks() {
        Activity d3 = Robolectric.buildActivity(D3Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each refusal names the first position still empty: hundred, then ten, then unit. Picks
        // are added one position at a time to reach the next toast.
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_hundred_ball);
        pick(d3, R.id.hundred_view, "1");
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_ten_ball);
        pick(d3, R.id.ten_view, "1");
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_unit_ball);

        // In z3ds the repeat digit is asked for before the single one.
        mode(d3, R.id.z3ds_btn);
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_z3_repeat);
        pick(d3, R.id.repeat_view, "3");
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_z3_single);

        mode(d3, R.id.z3fs_btn);
        pick(d3, R.id.ball_view, "3");
        d3.findViewById(R.id.stake_btn).performClick();
        // One ball is too few for z3fs, and two are too few for z6. Each raises its own "least"
        // toast.
        assertToast(d3, R.string.d3_z3fs_least);

        mode(d3, R.id.z6_btn);
        pick(d3, R.id.ball_view, "3", "4");
        d3.findViewById(R.id.stake_btn).performClick();
        assertToast(d3, R.string.d3_z6_least);

        mode(d3, R.id.z6bd_btn);
        d3.findViewById(R.id.stake_btn).performClick();
        // z6bd with nothing picked gives the general choose_ball toast.
        assertToast(d3, R.string.choose_ball);
    }

    /**
     * Builds D3OrderActivity directly from an intent carrying one row, skipping the picker, so the
     * exact row string can be chosen.
     */
    private static Activity order(String row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D3OrderActivity.class)
                .putStringArrayListExtra("orders", new ArrayList<>(Arrays.asList(row)));
        return Robolectric.buildActivity(D3OrderActivity.class, intent).setup().get();
    }

    /**
     * Taps random_view and returns adapter item 0, which the test takes as the added row.
     */
    private static String added(Activity order) {
        order.findViewById(R.id.random_view).performClick();
        return (String) ((ListView) order.findViewById(R.id.order_lv)).getAdapter().getItem(0);
    }

    @Test
    public void randomRowsFollowTheFirstRowsPlay() {
        // Twenty rounds, because rows are random and a single round could pass by chance.
        for (int i = 0; i < 20; i++) {
            // 2:5:5 has a repeated digit under play 5. The added row must keep play 5, pass
            // isZ3Ds, and not repeat its first digit as its third.
            String z3 = added(order("2:5:5;5;1;2"));
            assertEquals("5", BallUtil.splitOrder(z3)[1]);
            assertTrue(z3, BallUtil.isZ3Ds(BallUtil.splitOrder(z3)[0]));
            String[] digits = BallUtil.splitOrder(z3)[0].split(":");
            assertFalse(z3, digits[0].equals(digits[2]));
            // 1:3:5 has three different digits under the same play 5, and its added row must not
            // pass isZ3Ds.
            String z6 = added(order("1:3:5;5;1;2"));
            assertEquals("5", BallUtil.splitOrder(z6)[1]);
            assertFalse(z6, BallUtil.isZ3Ds(BallUtil.splitOrder(z6)[0]));
        }
    }

    @Test
    public void noFurtherRowAfterMultipleOrSumPlays() {
        // With the multi-digit row 1,2:3:4, each of these play codes must refuse both random and
        // manual adds.
        for (String play : new String[]{"6", "7", "8", "11", "12", "13"}) {
            Activity order = order("1,2:3:4;" + play + ";2;4");
            order.findViewById(R.id.random_view).performClick();
            assertToast(order, R.string.ball_ds_fs);
            // The manual tap must give the same toast as the random one, and the list must still
            // hold only the seed row.
            order.findViewById(R.id.manual_view).performClick();
            assertToast(order, R.string.ball_ds_fs);
            assertEquals(1, ((ListView) order.findViewById(R.id.order_lv)).getAdapter().getCount());
        }
    }
}

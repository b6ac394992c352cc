/*
 * Walks the help and account screens. Each row on the game rules, registration help and More
 * screens must start HelpDetailActivity with a given helpType extra, load the expected page into
 * its WebView and show the expected title. The password screen must refuse bad input and store a
 * new password that LoginActivity then accepts. The opens helper runs all these checks for one row
 * and reads bundled asset pages to make sure they hold paragraph markup. Pages from the network
 * are compared by URL only.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belraria.hb.sms.activity.HelpDetailActivity;
import com.belraria.hb.sms.activity.LoginActivity;
import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.ModifyPasswordActivity;
import com.belraria.hb.sms.activity.SSQActivity;
import com.belraria.hb.sms.util.CacheUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import static com.belraria.hb.sms.BetTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the password, and the game rules, registration help, More and help pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public StubRule stub = new StubRule();

    /**
     * The prefix WebView uses for bundled assets; stripping it leaves the path AssetManager.open
     * expects.
     */
    private static final String ASSETS = "file:///android_asset/";

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the row, and checks the help page it opens: its helpType, its page and its title. */
    private static void opens(Activity from, int row, String helpType, String page, String title) throws Exception {
        // If the row starts nothing, next throws a NullPointerException before the class check is
        // reached.
        from.findViewById(row).performClick();
        Activity help = next(from);
        assertEquals(HelpDetailActivity.class, help.getClass());
        assertEquals(helpType, help.getIntent().getStringExtra("helpType"));
        String url = shadowOf((WebView) help.findViewById(R.id.help_wv)).getLastLoadedUrl();
        assertEquals(page, url);
        if (url.startsWith(ASSETS)) {
            try (InputStream in = help.getAssets().open(url.substring(ASSETS.length()))) {
                // The \A delimiter makes Scanner return the whole stream as one token, so contains
                // checks the full page. An empty asset would make next throw.
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<p>"));
            }
        }
        assertEquals(title, ((TextView) help.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void gameRulesOpenEachGamesPage() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.game_rule_view).performClick();
        Activity rules = next(main);
        String center = rules.getString(R.string.help_center);
        // All four game pages share the help_center title; only the helpType and the asset file
        // differ.
        opens(rules, R.id.ssq_view, "helpSSQ", ASSETS + "help/help_ssq.html", center);
        opens(rules, R.id.qlc_view, "helpQLC", ASSETS + "help/help_qlc.html", center);
        opens(rules, R.id.d3_view, "helpD3", ASSETS + "help/help_d3.html", center);
        opens(rules, R.id.hb225_view, "helpHB225", ASSETS + "help/help_hb225.html", center);
    }

    @Test
    public void registrationHelpOpensEachBanksAgreement() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.registration_instructions_view).performClick();
        Activity register = next(main);
        String[] banks = {"icbc", "ccb", "boc", "abc", "cmbc", "cib"};
        int[] rows = {R.id.help_ICBC_view, R.id.help_CCB_view, R.id.help_BOC_view, R.id.help_ABC_view,
                R.id.help_CMBC_view, R.id.help_CIB_view};
        // helpType and the file name are built from the same short code, so rows and banks must
        // stay in the same order.
        for (int i = 0; i < rows.length; i++) {
            opens(register, rows[i], "help_register_agree_" + banks[i],
                    ASSETS + "help/register_agree_" + banks[i] + ".html", register.getString(R.string.help_user));
        }
    }

    @Test
    public void moreOpensPasswordCancelAndUserHelp() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.right_btn).performClick();
        Activity more = next(main);
        more.findViewById(R.id.help_xgmm_view).performClick();
        assertEquals(ModifyPasswordActivity.class, next(more).getClass());
        more.findViewById(R.id.help_qxqqm_view).performClick();
        // Two More rows open screens of their own; only the third goes through HelpDetailActivity.
        assertEquals(com.belraria.hb.sms.activity.CancleQQMActivity.class, next(more).getClass());
        opens(more, R.id.help_dxymsm_view, "helpUSER", ASSETS + "help/in_user.html", more.getString(R.string.help_user));
    }

    @Test
    public void helpButtonsAndHomeTipsOpenTheirPages() throws Exception {
        Activity ssq = Robolectric.buildActivity(SSQActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A picker's right_btn opens the rules page of its own game.
        opens(ssq, R.id.right_btn, "helpSSQ", ASSETS + "help/help_ssq.html", ssq.getString(R.string.help_center));
        MainActivity main = main();
        // The home tip rows carry web URLs and titles of their own, so opens compares only the URL
        // and reads no asset.
        opens(main, R.id.xhjq_ll, "url_more_xhjq",
                "https://app.m.cjcp.com.cn/index.php?m=home&a=zixunList&lotteryid=2&childid=2&t=1", "选号技巧");
        opens(main, R.id.d3sj_ll, "url_more_3dsj", "https://app.m.cjcp.com.cn/index.php?m=Shijihao&a=zzc&t=1", "3D试机");
    }

    @Test
    public void passwordChangeChecksThenSavesForTheNextLogin() throws Exception {
        // A throwaway MainActivity serves as the Context for saving the starting password before
        // the activity under test is built.
        CacheUtil.savePassword(main(), "111111");
        MainActivity main = main();
        main.findViewById(R.id.password_modify_view).performClick();
        Activity modify = next(main);
        EditText old = modify.findViewById(R.id.password_et1);
        EditText fresh = modify.findViewById(R.id.password_set_et);
        EditText again = modify.findViewById(R.id.password_confirm_et);
        // Each row gives the old, new and confirm text and names the string the toast must show.
        // The rows run through an empty old password, a wrong old one, a missing new one, a
        // five-digit new one, a missing confirm, and a confirm that differs.
        String[][] refusals = {{"", "", "", "password_Toast_8"}, {"222222", "", "", "password_Toast_7"},
                {"111111", "", "", "password_Toast_1"}, {"111111", "22222", "", "password_Toast_2"},
                {"111111", "222222", "", "password_Toast_6"}, {"111111", "222222", "222223", "password_Toast_3"}};
        for (String[] refusal : refusals) {
            old.setText(refusal[0]);
            fresh.setText(refusal[1]);
            again.setText(refusal[2]);
            modify.findViewById(R.id.confirm_btn).performClick();
            // The string is looked up by name at run time, and that name doubles as the
            // assertion's failure message.
            int id = modify.getResources().getIdentifier(refusal[3], "string", modify.getPackageName());
            assertEquals(refusal[3], modify.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // The fields still hold the last row, so only a matching confirm is needed for the change
        // to go through. The activity finishing shows that it did.
        again.setText("222222");
        modify.findViewById(R.id.confirm_btn).performClick();
        assertTrue(modify.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.password_et)).setText("111111");
        // The old password is now refused with password_Toast_4, while the new one starts
        // MainActivity.
        login.findViewById(R.id.confirm_btn).performClick();
        assertEquals(login.getString(R.string.password_Toast_4), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.password_et)).setText("222222");
        login.findViewById(R.id.confirm_btn).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}

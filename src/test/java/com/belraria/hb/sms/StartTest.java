/*
 * Covers the launch flow: the splash screen chooses between setting a password and logging in,
 * depending on whether a password is stored, and those two screens check input through toasts.
 * launchSplash is shared by all three tests; it returns the intent the splash started, and the
 * next screen is built from that intent. The stored password lives in CacheUtil, so a test that
 * saves one before launching reaches the login screen.
 */
package com.belraria.hb.sms;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belraria.hb.sms.activity.IndexActivity;
import com.belraria.hb.sms.activity.LoginActivity;
import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.SetPasswordActivity;
import com.belraria.hb.sms.util.CacheUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash, setting the password and logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The rule serves stub data and writes the server settings before each test, so the splash's
     * start-up runs against them.
     */
    @Rule
    public StubRule stub = new StubRule();

    /**
     * Builds the splash from the package's launcher intent, checks which activity it started and
     * that it finished itself, and returns that intent to build the next screen.
     */
    private Intent launchSplash(Class<?> expectedNext) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        IndexActivity splash = Robolectric.buildActivity(IndexActivity.class, launcher).setup().get();
        // Moves the main looper's clock forward by 1500 ms, so delayed work posted by the splash
        // within that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(expectedNext.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstStartOpensSetPassword() {
        // A fresh app has no stored password, so the splash goes to SetPassword.
        launchSplash(SetPasswordActivity.class);
    }

    @Test
    public void setPasswordRefusesThenStores() {
        SetPasswordActivity activity = Robolectric.buildActivity(SetPasswordActivity.class,
                launchSplash(SetPasswordActivity.class)).setup().get();
        EditText password = activity.findViewById(R.id.password_et);
        EditText confirm = activity.findViewById(R.id.password_confirm_et);
        // Each row holds the password text, the confirm text and the name of the string resource
        // expected as a toast, looked up with getIdentifier: empty, five digits, six digits with
        // no confirmation, and two different entries.
        String[][] refusals = {{"", "", "password_Toast_1"}, {"12345", "", "password_Toast_2"},
                {"123456", "", "password_Toast_6"}, {"123456", "123457", "password_Toast_3"}};
        for (String[] refusal : refusals) {
            password.setText(refusal[0]);
            confirm.setText(refusal[1]);
            activity.findViewById(R.id.confirm_btn).performClick();
            int id = activity.getResources().getIdentifier(refusal[2], "string", activity.getPackageName());
            assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // The spaces around " 123456 " are trimmed, so it matches the confirmation and "123456" is
        // what gets stored.
        password.setText(" 123456 ");
        confirm.setText("123456");
        activity.findViewById(R.id.confirm_btn).performClick();
        assertEquals("123456", CacheUtil.getPassword(activity));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginNeedsTheStoredPassword() {
        // Storing a password before launching sends the splash to Login instead.
        CacheUtil.savePassword(RuntimeEnvironment.getApplication(), "654321");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                launchSplash(LoginActivity.class)).setup().get();
        EditText password = activity.findViewById(R.id.password_et);
        // An empty entry and a wrong entry each give their own toast, and neither starts an
        // activity.
        activity.findViewById(R.id.confirm_btn).performClick();
        assertEquals(activity.getString(R.string.password_Toast_8), ShadowToast.getTextOfLatestToast());
        password.setText("123456");
        activity.findViewById(R.id.confirm_btn).performClick();
        assertEquals(activity.getString(R.string.password_Toast_4), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        password.setText("654321");
        activity.findViewById(R.id.confirm_btn).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Builds Main from the started intent to check that it sets up.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}

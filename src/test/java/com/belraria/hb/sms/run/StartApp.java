package com.belraria.hb.sms.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.StubRule;
import com.belraria.hb.sms.activity.IndexActivity;
import com.belraria.hb.sms.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: the stub server on loopback and the app pointed at it; the app from its
 * launcher intent on a fresh install, in Robolectric, past the splash (target/start.png); a
 * password set there, the app started again and logged in, and the home screen with the stub's
 * draws (target/home.png). Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the whole home screen is in the picture.
@Config(qualifiers = "w360dp-h1000dp")
public class StartApp {

    @Rule
    public StubRule stub = new StubRule();

    @Test
    public void start() throws Exception {
        Activity setPassword = launch();
        save(setPassword, "target/start.png");
        System.out.println("Reached " + setPassword.getClass().getSimpleName() + ", saved target/start.png");
        ((EditText) setPassword.findViewById(R.id.password_et)).setText("123456");
        ((EditText) setPassword.findViewById(R.id.password_confirm_et)).setText("123456");
        setPassword.findViewById(R.id.confirm_btn).performClick();

        Activity login = launch();
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        login.findViewById(R.id.confirm_btn).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StubRule.await(() -> main.findViewById(R.id.layout_win).getVisibility() == View.VISIBLE
                && ((TextView) main.findViewById(R.id.c225_issue_tv)).length() > 0);
        // The update offer of the stub's newer release goes, as a user's cancel would.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        save(main, "target/home.png");
        System.out.println("Reached " + main.getClass().getSimpleName() + " after "
                + login.getClass().getSimpleName() + ", saved target/home.png");
    }

    /** The launcher intent, the splash, and the screen it opens. */
    private static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(IndexActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

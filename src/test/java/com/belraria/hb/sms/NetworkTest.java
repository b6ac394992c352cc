/*
 * Tests the rules behind the home screen's server calls. It covers how BaseObserver sorts response
 * codes and errors, and how PalmCallBack handles HTTP errors, failed results and a finished
 * activity. It also checks that OkHttp's log holds no response body, how the version check reacts
 * to a forced and an equal version, and that a server that is down leaves the cards as built.
 * Callbacks append to the heard list, and each test compares the whole list, so both the order and
 * the absence of calls count. serve writes a one-release data file and hands it to StubRule before
 * any screen is built.
 */
package com.belraria.hb.sms;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.belraria.hb.sms.activity.MainActivity;
import com.belraria.hb.sms.activity.MoreHelpActivity;
import com.belraria.hb.sms.network.BaseObserver;
import com.belraria.hb.sms.network.BaseResponse;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.Result;
import com.belraria.hb.sms.util.AppCheckVersion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The rules the home screen's server calls rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Rule
    public StubRule stub = new StubRule();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fresh for each test, because JUnit builds a new instance per test method.
     */
    private final List<String> heard = new ArrayList<>();

    private BaseObserver<String> observer() {
        return new BaseObserver<String>() {
            @Override
            public void onSuccess(String response) {
                heard.add("success " + response);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                heard.add("failure " + errorMsg);
            }
        };
    }

    private static BaseResponse<String> response(String json) {
        // Gson's fromJson reads leniently, so unquoted keys and single-quoted strings parse. The
        // anonymous TypeToken keeps the String type argument.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
    }

    @Test
    public void baseObserverSortsCodes() {
        BaseObserver<String> observer = observer();
        // Code 0 calls onSuccess with data, and code 7 calls onFailure with msg. Code 100 adds
        // nothing, as the three-entry list in the assertion shows.
        observer.onNext(response("{code:0,data:'d'}"));
        observer.onNext(response("{code:100,msg:'expired'}"));
        observer.onNext(response("{code:7,msg:'refused'}"));
        // A ConnectException is reported with the error_unknown_host text.
        observer.onError(new ConnectException());
        assertEquals("[success d, failure refused, failure "
                + RuntimeEnvironment.getApplication().getString(R.string.error_unknown_host) + "]", heard.toString());
    }

    @Test
    public void palmCallBackFailsOnHttpErrorsAndFailedResults() {
        Activity activity = Robolectric.buildActivity(MoreHelpActivity.class).setup().get();
        PalmCallBack<String> callBack = new PalmCallBack<String>(activity) {
            @Override
            public void succeed(String body) {
                heard.add("succeed " + body);
            }

            @Override
            public void failed(String msg) {
                heard.add("failed " + msg);
            }
        };
        // A 500 with an empty body fails with Retrofit's Response.error() message.
        callBack.onResponse(null, Response.<Result<String>>error(500, ResponseBody.create(null, "")));
        Result<String> refused = new Gson().fromJson("{success:false,message:'没有这一期'}", new TypeToken<Result<String>>() { }.getType());
        callBack.onResponse(null, Response.success(refused));
        Result<String> ok = new Gson().fromJson("{success:true,body:'b'}", new TypeToken<Result<String>>() { }.getType());
        callBack.onResponse(null, Response.success(ok));
        // Once the activity is finishing, both a later success and a network failure add nothing,
        // so the list ends at succeed b.
        activity.finish();
        callBack.onResponse(null, Response.success(ok));
        callBack.onFailure(null, new ConnectException());
        assertEquals("[failed Response.error(), failed 没有这一期, succeed b]", heard.toString());
    }

    @Test
    public void answersStayOutOfTheLog() throws Exception {
        final List<String> logged = new ArrayList<>();
        // Collects each message OkHttp logs through java.util.logging while MainActivity starts
        // up.
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        };
        java.util.logging.Logger log = java.util.logging.Logger.getLogger(okhttp3.OkHttpClient.class.getName());
        log.addHandler(handler);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the version dialog means that call's answer has arrived before the handler
        // is removed.
        StubRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        log.removeHandler(handler);
        // A logged body would contain the quoted success key. The log text also serves as the
        // failure message.
        assertFalse(logged.toString(), logged.toString().contains("\"success\""));
    }

    private void serve(String release) throws Exception {
        // newFile throws if the file already exists, so serve can run only once per test.
        File data = folder.newFile("data.json");
        // Draws and news are empty, so only the release affects what the screen shows.
        Files.write(data.toPath(), ("{\"releases\":[" + release + "],\"draws\":[],\"news\":[]}").getBytes(StandardCharsets.UTF_8));
        stub.serve(data.getPath(), false);
    }

    @Test
    public void forcedUpdateHasNoCancel() throws Exception {
        // Version 3 with forceUpdate 1 gives a dialog that shows appMessage and has no cancel
        // button.
        serve("{\"version\":3,\"versionShow\":\"2.0\",\"forceUpdate\":1,\"downloadUrl\":\"http://127.0.0.1:9/a.apk\",\"appMessage\":\"必须更新\",\"updateTime\":\"2024-05-01 00:00:00\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        StubRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("必须更新", ((TextView) dialog.getWindow().findViewById(R.id.content_tv)).getText().toString());
        assertNull(dialog.getWindow().findViewById(R.id.cancel_btn));
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        serve("{\"version\":1,\"versionShow\":\"1.0\",\"forceUpdate\":0,\"downloadUrl\":\"http://127.0.0.1:9/a.apk\",\"appMessage\":\"当前版本\",\"updateTime\":\"2024-05-01 00:00:00\"}");
        Activity activity = Robolectric.buildActivity(MoreHelpActivity.class).setup().get();
        // Version 1 with "setting" as the caller gives a toast and no dialog. The toast is awaited
        // because the check answers later.
        new AppCheckVersion(activity, "setting").checkVersion();
        StubRule.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void serverDownLeavesTheCards() throws Exception {
        stub.serve("stubs/data.json", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.queryPrize("SSQ");
        // Twenty rounds of a 20 ms sleep and a looper idle give about 400 ms for any background
        // answer to be posted and run before the checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // layout_win stays GONE, the issue stays empty, the title keeps its default text, and no
        // dialog was shown.
        assertEquals(View.GONE, main.findViewById(R.id.layout_win).getVisibility());
        assertEquals("", ((TextView) main.findViewById(R.id.ssq_issue_tv)).getText().toString());
        assertEquals("双色球开奖", ((TextView) main.findViewById(R.id.ssq_title_tv)).getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

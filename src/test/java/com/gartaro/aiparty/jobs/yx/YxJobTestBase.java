package com.gartaro.aiparty.jobs.yx;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.MainActivity;
import com.gartaro.aiparty.ui.MySceneFragment;
import com.gartaro.aiparty.ui.SceneWorkFragment;
import com.gartaro.aiparty.ui.YxMainFragment;
import com.gartaro.entity.gson.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.AppConfig;
import app.user.UserManager;

/** Starts the Yx edition's home (YxMainFragment) past the licence gate, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class YxJobTestBase {
    protected MainActivity activity;

    @Before
    public void startYxHome() throws Exception {
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        AppConfig.sMainEnabled = false;
        beforeLaunch();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> find(YxMainFragment.class) != null, 30000);
    }

    /** What a test needs on the device before the app starts. */
    protected void beforeLaunch() throws Exception {
    }

    /** The shown fragment of a class anywhere in the activity's fragment tree, or null. */
    protected <T extends Fragment> T find(Class<T> type) {
        return find(type, activity.getSupportFragmentManager());
    }

    private static <T extends Fragment> T find(Class<T> type, FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                return type.cast(f);
            }
            T inner = find(type, f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitFor(Class<T> type) throws InterruptedException {
        AppTestSupport.idleUntil(() -> find(type) != null, 15000);
        return find(type);
    }

    /**
     * Stores the portal login the way LoginFragment does after the server accepts demo/demo123
     * (UserManager.saveUserInfo with the user the server returned). The login screen itself can't be used
     * here: opened as `new LoginFragment()` it has no arguments and its initView throws.
     */
    protected void logIn() throws Exception {
        String answer = send("POST", "/clidevs/login", "{\"user_name\":\"demo\",\"pwd\":\"demo123\"}");
        JsonObject data = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data");
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(data, UserInfo.class));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    /** Logs in and opens 我的案场 from the survey work page. */
    protected MySceneFragment openMyScenes() throws Exception {
        logIn();
        click(R.id.mBtnScene);
        waitFor(SceneWorkFragment.class);
        click(R.id.tv_my_scene);
        return waitFor(MySceneFragment.class);
    }

    protected void click(int id) throws InterruptedException {
        AppTestSupport.idleUntil(() -> activity.findViewById(id) != null, 10000);
        AppTestSupport.tap(activity.findViewById(id));
        AppTestSupport.idleUntil(() -> true, 0);
    }

    protected String screen() {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    protected void waitForText(String text) throws InterruptedException {
        try {
            AppTestSupport.idleUntil(() -> screen().contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown; the screen shows:\n" + screen());
        }
    }

    /** Sends JSON to the stand-in server the way another client would, and returns its answer. */
    protected static String send(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.HOST + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static boolean shown(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}

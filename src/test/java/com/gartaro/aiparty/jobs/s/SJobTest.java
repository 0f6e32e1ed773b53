package com.gartaro.aiparty.jobs.s;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.user.UserInfoManager;

/** Section B (S edition home and its screens): MainActivity past the licence gate, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class SJobTest {
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        UserInfoManager.getInstance().userInfo = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> shown(SMainFragment.class) != null, 30000);
    }

    /** The shown fragment of that class, searched through all fragment managers. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(Class<T> type) {
        return (T) find(activity.getSupportFragmentManager(), type);
    }

    private Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isResumed() && !f.isHidden()) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected <T extends Fragment> T waitFor(Class<T> type) throws InterruptedException {
        AppTestSupport.idleUntil(() -> shown(type) != null, 20000);
        return shown(type);
    }

    protected void click(Fragment in, int id) throws InterruptedException {
        in.getView().findViewById(id).performClick();
        AppTestSupport.idleUntil(() -> true, 100);
    }

    protected String texts(Fragment f) {
        return AppTestSupport.texts(f.getView());
    }

    protected void until(java.util.function.BooleanSupplier c) throws InterruptedException {
        AppTestSupport.idleUntil(c, 20000);
    }

    /** Logs in to the party cloud on the app's login screen, reached from the home tile given. */
    protected void cloudLogin(int tile) throws Exception {
        click(shown(SMainFragment.class), tile);
        Fragment login = waitFor(com.gartaro.aiparty.ui.XxLoginFragment.class);
        ((EditText) login.getView().findViewById(R.id.etAccount)).setText("demo");
        ((EditText) login.getView().findViewById(R.id.etPwd)).setText("demo123");
        click(login, R.id.btnEnter);
        until(() -> UserInfoManager.getInstance().isLoggedIn() && shown(com.gartaro.aiparty.ui.XxLoginFragment.class) == null);
    }

    /** Calls the stand-in server directly (to seed data or read back what the app stored). */
    protected static String server(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.HOST + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static boolean visible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}

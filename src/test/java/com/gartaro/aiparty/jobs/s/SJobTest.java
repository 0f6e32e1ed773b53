/*
 * Base class for these Robolectric job tests. Before each test it points the app at the test
 * server, stores an activation and clears the cached user. It then lets a subclass seed data
 * through beforeLaunch, starts MainActivity and waits until SMainFragment is resumed. The helpers
 * find the shown fragment of a class through nested fragment managers, tap views and list rows
 * while idling the main looper, log in through the app's login screen, and post JSON straight to
 * the server. Every waiting helper polls through AppTestSupport.idleUntil with a timeout, so tests
 * state their waits as conditions.
 */
package com.gartaro.aiparty.jobs.s;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.SMainFragment;
import com.gartaro.aiparty.ui.MainActivity;

import org.junit.After;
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

/** The S edition home and its screens: MainActivity past the licence gate, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class SJobTest {
    /**
     * Set in startApp; shown() searches its fragment managers, and subclasses use it for back
     * presses.
     */
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        // Clearing the singleton's user makes every test start logged out, as cloudLogin expects.
        UserInfoManager.getInstance().userInfo = null;
        // Runs after the server and activation setup but before the activity is built, so whatever
        // it stores is what the app loads first.
        beforeLaunch();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start-up counts as done only when SMainFragment is resumed and not hidden; this wait
        // allows 30 seconds.
        AppTestSupport.idleUntil(() -> shown(SMainFragment.class) != null, 30000);
    }

    /** Lets the main looper finish what the last tap posted (ButterKnife re-enables taps that way). */
    @After
    public void settle() throws InterruptedException {
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /** What a test stores on the device before the app starts. */
    protected void beforeLaunch() {
    }

    /** The shown fragment of that class, searched through all fragment managers. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(Class<T> type) {
        return (T) find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search: a match must be resumed and not hidden, so a fragment covered by another
     * is skipped. Only added fragments have their child managers searched. Returns the first
     * match, or null.
     */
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

    /**
     * Returns null if no such fragment appears within 20 seconds, so the caller fails on its next
     * use of the result.
     */
    protected <T extends Fragment> T waitFor(Class<T> type) throws InterruptedException {
        AppTestSupport.idleUntil(() -> shown(type) != null, 20000);
        return shown(type);
    }

    /**
     * Throws NullPointerException if the fragment has no view; the short idle afterwards lets the
     * work the tap posted run.
     */
    protected void click(Fragment in, int id) throws InterruptedException {
        AppTestSupport.tap(in.getView().findViewById(id));
        AppTestSupport.idleUntil(() -> true, 100);
    }

    protected String texts(Fragment f) {
        return AppTestSupport.texts(f.getView());
    }

    /**
     * Polls the condition for up to 20 seconds while idling the main looper.
     */
    protected void until(java.util.function.BooleanSupplier c) throws InterruptedException {
        AppTestSupport.idleUntil(c, 20000);
    }

    /** Logs in to the party cloud on the app's login screen, reached from the home tile given. */
    protected void cloudLogin(int tile) throws Exception {
        // the S home's start-up step logs out on a first launch: log in after it
        AppTestSupport.idleUntil(() -> !com.tencent.mmkv.MMKV.defaultMMKV().getBoolean("V2_FIRST", true), 10000);
        // Opens the login screen through the given home tile; the account and password typed below
        // must exist on the server.
        click(shown(SMainFragment.class), tile);
        Fragment login = waitFor(com.gartaro.aiparty.ui.XxLoginFragment.class);
        AppTestSupport.type((EditText) login.getView().findViewById(R.id.etAccount), "demo");
        AppTestSupport.type((EditText) login.getView().findViewById(R.id.etPwd), "demo123");
        click(login, R.id.btnEnter);
        // Waits both for the login flag and for the login screen to close, so the caller's next
        // tap reaches the home.
        until(() -> UserInfoManager.getInstance().isLoggedIn() && shown(com.gartaro.aiparty.ui.XxLoginFragment.class) == null);
    }

    /** Opens the party-education tile's category dialog and taps the category with that title. */
    protected void category(String title) throws Exception {
        click(shown(SMainFragment.class), R.id.ll_party_edu);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // Lays the list out so its rows exist before they are read.
        AppTestSupport.frame(list);
        // Rows without a title view are skipped and the first matching title wins; if none
        // matches, the AssertionError names the missing category.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.widget.TextView name = row(list, i).findViewById(R.id.tv_title);
            if (name != null && title.equals(name.getText().toString())) {
                tapChild(list, i, R.id.tv_title);
                AppTestSupport.idleUntil(() -> true, 100);
                return;
            }
        }
        throw new AssertionError("no category " + title);
    }

    /** The row view at that position of a list, scrolled into view and laid out in its window. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling and then laying out creates the view holder; without it
        // findViewHolderForAdapterPosition returns null and this line throws.
        list.scrollToPosition(position);
        AppTestSupport.frame(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a child view of a list row. */
    protected static void tapChild(RecyclerView list, int position, int id) throws InterruptedException {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The position is a data index: the adapter's header count is added to get the adapter
        // position, so position 0 is the first data row.
        View child = row(list, position + adapter.getHeaderLayoutCount()).findViewById(id);
        AppTestSupport.tap(child);
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /** Long-presses a list row. */
    protected static void pressRow(RecyclerView list, int position) {
        // Unlike tapChild, the position is used as given, with no header offset.
        row(list, position).performLongClick();
    }

    /** Calls the stand-in server directly (to seed data or read back what the app stored). */
    protected static String server(String path, String json) throws Exception {
        // Posts the JSON as UTF-8 and returns the whole response body; getInputStream throws
        // IOException on an error status, which fails the calling test.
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

    /**
     * A null view counts as not visible.
     */
    protected static boolean visible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}

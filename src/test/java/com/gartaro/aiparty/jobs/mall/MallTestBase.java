/*
 * Shared Robolectric base for the mall and materials tests. Before each test it points the app at
 * the test server, stores an activation, builds MainActivity and waits until the home screen is
 * usable. Its helpers find only visible views by walking the window's view tree, tap and then idle
 * the main looper, and wait for a fragment chain or for screen texts, putting the current screen
 * into any timeout error. It also reads the latest toast and sends or reads records on the server
 * over plain HTTP. Tests call openMall, which is loginAsDemo followed by the mall tile, before any
 * mall screen.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;


/** Starts the app past the licence gate on the S home screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MallTestBase {
    /**
     * Set in startHome. Every find, click, shown and shownChain call goes through this activity's
     * window and fragment manager.
     */
    protected MainActivity activity;

    @Before
    public void startHome() throws Exception {
        // The server address and the activation are stored before the activity is built so that
        // its launch already sees them.
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        // setup() drives the activity through create, start and resume, so its first fragments
        // attach here.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mall tile being visible marks the home screen as ready. Its budget is 30 s, longer
        // than the other 10 s waits, because it covers the whole launch.
        AppTestSupport.idleUntil(() -> find(R.id.ll_xx_mall) != null, 30000);
        // S home clears a cloud login on the first launch (after 1 s); log in only after that.
        AppTestSupport.idleUntil(() -> !MMKV.defaultMMKV().getBoolean("V2_FIRST", true), 10000);
    }

    /** Cloud login through the app's login screen, which the mall tile opens when nobody is logged in. */
    protected void loginAsDemo() throws Exception {
        click(R.id.ll_xx_mall);
        // The login screen counts as open once its Enter button is found visible.
        AppTestSupport.idleUntil(() -> find(R.id.btnEnter) != null, 10000);
        AppTestSupport.type((EditText) find(R.id.etAccount), "demo");
        AppTestSupport.type((EditText) find(R.id.etPwd), "demo123");
        click(R.id.btnEnter);
        // Login counts as done once Enter is no longer found, either because its screen closed or
        // because it is no longer visible.
        AppTestSupport.idleUntil(() -> find(R.id.btnEnter) == null, 10000);
    }

    /** Logs in, then opens the mall from the home tile. */
    protected void openMall() throws Exception {
        loginAsDemo();
        // The same tile, now with a logged-in user, opens MallFragment instead of the login
        // screen.
        click(R.id.ll_xx_mall);
        waitTop("MallFragment");
    }

    /** The shown view with this id (hidden screens below keep their views in the window). */
    protected <T extends View> T find(int id) {
        return find(activity.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        // An invisible or gone view ends the search for its whole subtree, so children of a hidden
        // screen are never returned even if they are marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            // Children are scanned from last to first, so when two shown screens both hold the id,
            // the one added later (drawn on top) wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void click(int id) {
        View view = find(id);
        if (view == null) {
            // The failure names the id's resource entry, for example "btn_cart", instead of a bare
            // integer.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        AppTestSupport.tap(view);
        // ButterKnife ignores further clicks until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void waitTop(String screen) throws InterruptedException {
        try {
            // Both delimiters are part of the match, so "CartFragment" does not match inside
            // ">ShopCartFragment>" or a longer name.
            AppTestSupport.idleUntil(() -> shownChain().contains(">" + screen + ">"), 10000);
        } catch (AssertionError e) {
            // On timeout the error carries the current chain and the last toast, which usually
            // explains why the screen never opened.
            throw new AssertionError(shownChain() + " toast " + toast(), e);
        }
    }

    /** The fragments on top of the shown stacks, outermost first: ">HomeFragment>MallFragment>...>". */
    protected String shownChain() {
        // The chain starts as ">", so an empty result is ">" and every name is followed by '>'.
        StringBuilder chain = new StringBuilder(">");
        FragmentManager manager = activity.getSupportFragmentManager();
        while (manager != null) {
            List<Fragment> shown = manager.getFragments();
            // manager is cleared before each level and set again only when a shown fragment is
            // found. The walk therefore stops at the first level that has none.
            manager = null;
            // Fragments are scanned newest first. Only an added, unhidden fragment that has a view
            // counts, and only one per level is followed down into its child manager.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Fragment f = shown.get(i);
                if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                    chain.append(f.getClass().getSimpleName()).append('>');
                    manager = f.getChildFragmentManager();
                    break;
                }
            }
        }
        return chain.toString();
    }

    protected String shown() {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    protected static String toast() {
        // With no toast yet the result is "", which waitTop also puts into its error text.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast with its own view has no shadow text, so the text is gathered from the TextViews
        // inside that view.
        return text != null ? text : textIn(toast.getView());
    }

    /**
     * Collects TextView texts depth-first and joins them with no separator. A null view, or one
     * that is neither a TextView nor a group, yields "".
     */
    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += textIn(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /** Waits until the screen shows all these texts; on timeout says what it shows. */
    protected void waitShown(String... texts) throws InterruptedException {
        try {
            // Each poll rereads all shown texts. Called with no texts, the wait succeeds at once.
            AppTestSupport.idleUntil(() -> {
                String now = shown();
                for (String t : texts) {
                    if (!now.contains(t)) {
                        return false;
                    }
                }
                return true;
            }, 10000);
        } catch (AssertionError e) {
            // The failure lists the chain and the full shown text, so a wrong or missing label can
            // be seen directly.
            throw new AssertionError(shownChain() + " shows:\n" + shown(), e);
        }
    }

    /** The demo user's cart as the stand-in server holds it. */
    protected static String cart() {
        try {
            // Reads user 1's cart. Like invoices(), it wraps checked exceptions so it can be used
            // inside expressions.
            return server("/consumer/red/mall/shop/trolley/findCommodityVOByUserId/1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a record on the stand-in server the way the app's own calls do (test set-up). */
    protected static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.HOST + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST. The body is sent as UTF-8 JSON.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request. An error status from the server surfaces
        // here as an IOException, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What the stand-in server holds, read over HTTP. */
    protected static String server(String path) throws Exception {
        // A plain GET that returns the response body decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.HOST + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

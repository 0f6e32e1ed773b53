package com.gartaro.aiparty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartaro.entity.gson.ActivateResult;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import app.api.client.ApiClient;
import app.api.client.ApiPaths;
import app.config.AppConfig;
import app.util.ActivateStore;

/**
 * What the job tests and the launch share: the stand-in server (stubs/server) started once per test run, the
 * app's own settings pointed at it, an activation result stored the way the app stores one, and waiting for
 * the main looper while requests run on Rx's io threads.
 */
public final class AppTestSupport {
    public static final String HOST = "http://127.0.0.1:8081";
    private static Process server;

    private AppTestSupport() {
    }

    /**
     * Synchronized so two callers can't both launch a process; a server already listening on 8081,
     * from an earlier run or started by hand, is reused and never stopped from here.
     */
    public static synchronized void startServer() throws Exception {
        if (server != null || listening()) {
            return;
        }
        // Runs the server as a single Java source file on the same JDK as the tests, with the path
        // taken relative to the working directory.
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/StandInServer.java");
        builder.redirectErrorStream(true).redirectOutput(new File("target/stand-in-server.log"));
        server = builder.start();
        // The process lives until the JVM exits, and the hook kills it then.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls every 200 ms for up to 60 s, and fails early if the process has already exited,
        // pointing at its log.
        long end = System.currentTimeMillis() + 60000;
        while (!listening()) {
            if (System.currentTimeMillis() > end || !server.isAlive()) {
                throw new IllegalStateException("stand-in server did not start, see target/stand-in-server.log");
            }
            Thread.sleep(200);
        }
    }

    /**
     * Only a successful TCP connect counts; any exception, such as a refused connection, means not
     * yet listening.
     */
    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 8081)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Points the app's hosts and the device address at the stand-in server, with the default edition flags
     * (the app's statics outlive a test in Robolectric's sandbox).
     */
    public static void pointAppAtServer() throws Exception {
        // The app's statics keep their values from test to test in the sandbox, so every host and
        // flag is set again on each call.
        startServer();
        ApiPaths.passHost = HOST;
        ApiPaths.imgHost = HOST;
        // the other hosts the settings name, on the stand-in's ports of the same numbers
        ApiPaths.adHost = "http://127.0.0.1:11108";
        ApiPaths.shopAdHost = "http://127.0.0.1:11108";
        ApiPaths.shopImgHost = "http://127.0.0.1:11108";
        ApiPaths.aiHost = "http://127.0.0.1:9878";
        ApiPaths.eventHost = HOST;
        AppConfig.sMainEnabled = true;
        AppConfig.xxEdition = false;
        // connections pooled by an earlier test may have been closed by the server while idle
        ApiClient.httpClient.connectionPool().evictAll();
        MMKV.defaultMMKV().putString("DEV_IP", "127.0.0.1");
    }

    /** Stores a permanent activation result the way the activation screen does after the server grants one. */
    public static void storePermanentActivation() {
        // No validity period is set, so it keeps the default of a new `ActivateResult`.
        ActivateResult result = new ActivateResult();
        result.setActivateType(546);
        result.setCode("TEST-DEVICE");
        ActivateStore.saveActivateResult(result);
    }

    /**
     * FileDownloader runs its downloads in a bound service, which Robolectric neither creates nor binds: create
     * it here and have Robolectric hand its binder to the app's binding, so that downloads run and end.
     */
    public static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Creates the service through Robolectric and takes the binder from its `onBind`, then
        // registers it so the app's `bindService` for that component receives it.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        // the service took the process's message flow for itself, as it does in its own process; here the app's
        // side shares the process and takes the download messages from it
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** Runs the main looper until the condition holds, while the io threads answer. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // The do-while idles and checks at least once even when the timeout is 0; `idleUntil(() ->
        // true, n)` therefore just runs one idle pass and returns.
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Sleeping between passes gives the io threads time to finish and post their results
            // to the main looper.
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("condition not reached in " + timeoutMillis + " ms");
    }

    /**
     * Taps a view as a user can: it must be shown, enabled, and have a size and a part inside its window on the
     * 1280x800 screen; else the test fails naming it.
     */
    public static void tap(View view) {
        // the window lays out what changed since the last frame (a dialog just shown, a list just filled)
        frame(view);
        android.graphics.Rect onScreen = new android.graphics.Rect();
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(onScreen)) {
            // The id's resource name when the view has one, otherwise its `toString`, the same as
            // `name`.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError("a user can't tap " + name + ": shown " + view.isShown() + ", enabled "
                    + view.isEnabled() + ", size " + view.getWidth() + "x" + view.getHeight() + ", on screen " + onScreen
                    + ", in " + parents(view));
        }
        // Checks the middle of the view's visible part, so a view that is only partly covered can
        // still pass.
        String over = screenOver(view, onScreen.centerX(), onScreen.centerY());
        if (over != null) {
            throw new AssertionError("a user can't tap " + name(view) + ": the screen " + over + " is drawn over it");
        }
        view.performClick();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** The fragment whose screen lies over the point (in window coordinates) above the view, or null. */
    private static String screenOver(View view, int x, int y) {
        // Walks up the ancestors; at each level, siblings that come later in the child order are
        // drawn on top, so any that is shown and covers the point is a candidate.
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                View later = parent.getChildAt(i);
                android.graphics.Rect r = new android.graphics.Rect();
                if (!later.isShown() || !later.getGlobalVisibleRect(r) || !r.contains(x, y)) {
                    continue;
                }
                try {
                    // `findFragment` throws `IllegalStateException` when no fragment owns the
                    // view; a cover counts only when it is a fragment's own root view, so a plain
                    // overlay inside the same screen is skipped.
                    androidx.fragment.app.Fragment f = androidx.fragment.app.FragmentManager.findFragment(later);
                    if (f.getView() == later) {
                        return f.getClass().getSimpleName();
                    }
                } catch (IllegalStateException notAScreen) {
                    // a view of the same screen
                }
            }
        }
        return null;
    }

    /** The sizes and ids of a view's parents, to tell which of them leaves it no room. */
    private static String parents(View view) {
        StringBuilder out = new StringBuilder();
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View v = (View) p;
            // Each ancestor reads as "Class#id WxH < ", starting with the nearest, so a 0 size
            // shows which ancestor leaves no room; a non-positive id adds no name.
            out.append(v.getClass().getSimpleName()).append(v.getId() > 0 ? "#" + v.getResources().getResourceEntryName(v.getId()) : "")
                    .append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(" < ");
        }
        return out.toString();
    }

    /** How many screens of the container that holds this one are shown, itself included (one, when each takes the last one's place). */
    public static long screensShownBeside(androidx.fragment.app.Fragment screen) {
        // Counts fragments that share this one's container id and are added and not hidden; for
        // example, 2 means an earlier screen was hidden or left in place rather than replaced.
        return screen.getParentFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == screen.getId() && f.isAdded() && !f.isHidden()).count();
    }

    /** Waits for the shown dialog that holds a view with this id (a loading dialog can show first) and returns it. */
    public static Dialog dialogWith(int id) throws InterruptedException {
        // Takes the latest dialog only once it is showing and holds the id, so a loading dialog
        // shown first is waited past.
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        }, 20000);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the view of this id in the shown dialog that holds it, once that dialog shows and is wide enough to read,
     * and its word (its text, or the words beside a picture) stands out from the colour beneath.
     */
    public static void tapInDialog(int id) throws InterruptedException {
        Dialog dialog = dialogWith(id);
        View window = frame(dialog.getWindow().getDecorView());
        float dp = window.getResources().getDisplayMetrics().density;
        // A dialog narrower than 240 dp fails; at density 2 that means under 480 px.
        if (window.getWidth() < 240 * dp) {
            throw new AssertionError("the dialog holding " + name(dialog.findViewById(id)) + " is " + window.getWidth() / dp + "dp wide");
        }
        View control = dialog.findViewById(id);
        // a picture's words are the texts beside or over it, in its parent
        ViewGroup words = control instanceof TextView ? null : (ViewGroup) control.getParent();
        for (int i = 0; words != null && i < words.getChildCount(); i++) {
            View word = words.getChildAt(i);
            if (word instanceof TextView && word.isShown() && ((TextView) word).getText().length() > 0) {
                readable((TextView) word, ((TextView) word).getCurrentTextColor(), "word");
            }
        }
        if (control instanceof TextView) {
            readable((TextView) control, ((TextView) control).getCurrentTextColor(), "word");
        }
        tap(control);
    }

    /**
     * Fails when the text view's text, hint or word is drawn in a colour close to the colour beneath it; a gradient
     * text (its paint's shader) is drawn in its gradient's colours, each of which must stand out.
     */
    public static void readable(TextView view, int colour, String what) {
        if (view.getPaint().getShader() instanceof android.graphics.LinearGradient) {
            // `LinearGradient` keeps its colours in the private field `mColorLongs`, which is read
            // by reflection; each colour is turned into ARGB and checked on its own.
            long[] gradient = org.robolectric.util.ReflectionHelpers.getField(view.getPaint().getShader(), "mColorLongs");
            for (long drawn : gradient) {
                contrasts(view, android.graphics.Color.toArgb(drawn), what);
            }
            return;
        }
        contrasts(view, colour, what);
    }

    private static void contrasts(TextView view, int colour, String what) {
        int beneath = colourBeneath(view);
        float alpha = android.graphics.Color.alpha(colour) / 255f;
        // Composites the colour's alpha over what lies beneath, per channel at shifts 0, 8 and 16,
        // into an opaque colour; e.g. 0x80000000 on white gives 0xff7f7f7f.
        int drawn = 0xff000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            drawn |= Math.round(alpha * (colour >> shift & 0xff) + (1 - alpha) * (beneath >> shift & 0xff)) << shift;
        }
        // A luminance ratio, made symmetric by taking the larger of it and its inverse; for
        // 0xff7f7f7f on white, about 1.05 / 0.26 ≈ 4, which passes the bound of 2.
        double contrast = (luminance(drawn) + 0.05) / (luminance(beneath) + 0.05);
        if (Math.max(contrast, 1 / contrast) < 2) {
            throw new AssertionError("a user can't read the " + what + " of " + name(view) + ": "
                    + Integer.toHexString(colour) + " on " + Integer.toHexString(beneath));
        }
    }

    /** The colour the window draws under the middle of the text view (its background, a picture or the window's), its text left out. */
    private static int colourBeneath(TextView view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Draws the whole root onto white, with the text and hint set transparent so only what
        // lies beneath them is painted; their colours are put back afterwards.
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.eraseColor(android.graphics.Color.WHITE);
        android.content.res.ColorStateList text = view.getTextColors();
        android.content.res.ColorStateList hint = view.getHintTextColors();
        view.setTextColor(android.graphics.Color.TRANSPARENT);
        view.setHintTextColor(android.graphics.Color.TRANSPARENT);
        root.draw(new android.graphics.Canvas(screen));
        view.setTextColor(text);
        view.setHintTextColor(hint);
        // The pixel at the view's centre, clamped to the bitmap so a view reaching past the root's
        // edge still reads a pixel.
        return screen.getPixel(Math.min(at[0] + view.getWidth() / 2, root.getWidth() - 1), Math.min(at[1] + view.getHeight() / 2, root.getHeight() - 1));
    }

    private static double luminance(int colour) {
        double sum = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            // `i` = 0, 1, 2 reads red, green and blue; each is linearised by the sRGB curve and
            // weighted before the sum.
            double c = ((colour >> (16 - 8 * i)) & 0xff) / 255.0;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }

    /**
     * Types into a field as a user can: shown, at least 100dp wide, with a hint telling what goes in it, and its hint
     * and text drawn in colours that stand out from the colour beneath.
     */
    public static void type(TextView field, String text) {
        frame(field);
        float dp = field.getResources().getDisplayMetrics().density;
        // Requires 100 dp of width and a non-empty hint; a field without a hint fails even when it
        // is shown.
        if (!field.isShown() || field.getWidth() < 100 * dp || field.getHint() == null || field.getHint().length() == 0) {
            throw new AssertionError("a user can't type into " + name(field) + ": shown " + field.isShown() + ", "
                    + field.getWidth() / dp + "dp wide, hint " + field.getHint() + ", in " + parents(field));
        }
        // The hint is checked while the field is still empty, and the text only after it is set,
        // because each is drawn only in that state.
        readable(field, field.getCurrentHintTextColor(), "hint");
        field.setText(text);
        readable(field, field.getCurrentTextColor(), "text");
    }

    /**
     * Lets the view's window lay out what changed (a list's rows after a scroll), as the next frame does (the paused
     * test clock runs no frames by itself), and returns the view.
     */
    public static <T extends View> T frame(T view) {
        // `idleFor` moves the paused clock forward 50 ms, enough for the layout pass that
        // `requestLayout` scheduled to run.
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return view;
    }

    /** Taps the shown list row under root that holds this text, or the row's view with that id. */
    public static void tapRow(View root, String text, int id) throws InterruptedException {
        // A one-element array lets the lambda hand back the row it found.
        View[] row = new View[1];
        try {
            idleUntil(() -> (row[0] = rowWith(frame(root), text)) != null, 15000);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " in:\n" + texts(root), e);
        }
        // `View.NO_ID` taps the row itself; any other id taps that view inside the row, and an id
        // the row lacks gives null.
        tap(id == View.NO_ID ? row[0] : row[0].findViewById(id));
        idleUntil(() -> true, 200);
    }

    /**
     * Depth-first search for the first shown direct child of a `RecyclerView` whose joined texts,
     * newlines removed, contain the text; removing newlines also joins adjacent texts.
     */
    private static View rowWith(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // the file rows break a long name into lines
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                && texts(view).replace("\n", "").contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown text views under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are `INVISIBLE` or `GONE` are skipped along with their whole subtree, so
        // hidden rows add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

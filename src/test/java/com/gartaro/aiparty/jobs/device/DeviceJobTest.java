/*
 * Base for the Robolectric device tests: startApp runs before each test, storing the server
 * address and a permanent activation and then waiting until four local ports accept connections.
 * Subclasses call launch before any helper that reads activity. The helpers drive the UI by
 * tapping a view and then idling the main looper, so the tap's posted work has run when they
 * return. They find fragments, dialog rows and list rows by walking the fragment and view trees.
 * pickPhoto hands a generated JPEG straight to the picture selector's static result listener, and
 * get and post query the server over HTTP to check what it holds.
 */
package com.gartaro.aiparty.jobs.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.gartaro.aiparty.R;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.net.Socket;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.s.AiPhotoFragment;
import com.gartaro.aiparty.s.EditImageFragment;
import com.gartaro.aiparty.ui.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Sections I-L: the app started past the gate on the S home screen, its device address at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class DeviceJobTest {
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // This runs before any test calls launch, so the activity is built with these settings
        // already stored.
        AppTestSupport.pointAppAtServer();
        AppTestSupport.storePermanentActivation();
        // the server opens the device ports after its main port
        for (int port : new int[]{10125, 8889, 8087, 8189}) {
            // Each port is polled for up to 20 seconds, and a connect that throws counts as not
            // ready. The try-with-resources closes each probe socket at once. Ports are awaited in
            // turn, so the whole wait can reach 80 seconds.
            AppTestSupport.idleUntil(() -> {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }, 20000);
        }
    }

    /**
     * The no-argument form waits for ll_camera, the view most tests start from.
     */
    protected void launch() throws Exception {
        launch(com.gartaro.aiparty.R.id.ll_camera);
    }

    /** Starts the app and waits until its home shows the view with this id. */
    protected void launch(int homeViewId) throws Exception {
        // setup() takes the activity through create, start and resume. The polling after it covers
        // home content that becomes visible only after that, waiting up to 30 seconds.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idleUntil(() -> activity.findViewById(homeViewId) != null
                && activity.findViewById(homeViewId).getVisibility() == View.VISIBLE, 30000);
    }

    /** Clicks a view of the screen and lets the click's work run. */
    protected void click(int id) throws Exception {
        View view = activity.findViewById(id);
        if (view == null) {
            // Naming the resource entry makes a failed lookup readable, for example "no view
            // ll_album on screen" rather than a raw integer id.
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on screen");
        }
        AppTestSupport.tap(view);
        // Idling runs everything the tap posted to the main looper, so the caller sees the click's
        // effect on return.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a fragment of the type is shown anywhere in the app. */
    protected <T extends Fragment> T waitFor(Class<T> type) throws Exception {
        Fragment[] found = new Fragment[1];
        // A lambda cannot assign a local variable, so the one-element array carries the match out
        // of it. The assignment inside the condition both stores the match and tests it.
        AppTestSupport.idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null, 15000);
        return type.cast(found[0]);
    }

    /** Waits until no fragment of the type is shown any more (a replaced form). */
    protected void waitGone(Class<? extends Fragment> type) throws Exception {
        AppTestSupport.idleUntil(() -> find(activity.getSupportFragmentManager().getFragments(), type) == null, 15000);
    }

    /**
     * This is a depth-first search through each fragment and, for added fragments, their child
     * managers. A fragment matches only when it is added and already has a view, so one that is
     * not yet created or is being removed is skipped. It returns the first match in list order, or
     * null.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits for a toast with the text (the app's toasts carry their text in their own view). */
    protected void waitForToast(String text) throws Exception {
        try {
            // A timeout in idleUntil surfaces as an AssertionError, as the catch shows. The
            // rethrow adds both the expected text and the last toast seen.
            AppTestSupport.idleUntil(() -> text.equals(lastToast()), 15000);
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last: " + lastToast());
        }
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with its own view is read through AppTestSupport.texts and trimmed. A plain
        // toast is read through ShadowToast's text. The result is null when no toast has been
        // shown yet.
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : AppTestSupport.texts(toast.getView()).trim();
    }

    /** Clicks the list row (or its clickable text) of the latest dialog that shows the text. */
    protected void clickDialogRow(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.frame(root);
        View row = findText(root, text);
        // a row whose text is a registered child click view takes the tap itself
        while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTestSupport.tap(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button of the latest dialog that shows the text. */
    protected void clickDialogButton(String text) {
        // Unlike clickDialogRow, this taps the matched text view itself, with no framing and no
        // climb.
        AppTestSupport.tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        // EditText is excluded so typed input equal to the text is not taken for a label.
        // contentEquals compares against any CharSequence, including styled text.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in index order, so the first match in drawing
            // order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The colour of the photos the tests pick. */
    protected static final int PHOTO_COLOUR = 0xFF3366CC;

    /** Picks a photo the way the picture selector hands one back: its result listener gets the chosen file. */
    protected void pickPhoto(int photoViewId) throws Exception {
        // The permissions are granted before the click so the app's permission check passes
        // without a system prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the picker ignores an open within 800 ms of the last one; its clock is the test clock, restarted per test
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(photoViewId);
        // If the click left no listener, the dialog it showed is confirmed with btn_action2, and
        // the listener is then awaited for up to 5 seconds.
        if (PictureSelectionConfig.listener == null) {
            AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_action2));
        }
        AppTestSupport.idleUntil(() -> PictureSelectionConfig.listener != null, 5000);
        // An 8x8 bitmap filled with PHOTO_COLOUR is written as a JPEG at quality 90. The colour
        // checks in PhotoJobsTest compare the saved photo's centre with this colour.
        File photo = new File(activity.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picked.eraseColor(PHOTO_COLOUR);
            picked.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // onResult receives a mutable one-item list, which amounts to a single pick. The listener
        // is cleared afterwards so the next pickPhoto waits for a fresh one rather than reusing
        // this one.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        PictureSelectionConfig.listener = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the photo editor from S home 拍照 with a photo picked through 导入. */
    protected EditImageFragment editPickedPhoto() throws Exception {
        // launch waits for ll_camera, and CAMERA is granted before the camera screen opens.
        launch();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.ll_camera);
        waitFor(AiPhotoFragment.class);
        pickPhoto(R.id.ll_import);
        return waitFor(EditImageFragment.class);
    }

    protected void type(int id, String text) {
        // The cast throws ClassCastException if the id is not an EditText.
        AppTestSupport.type((EditText) activity.findViewById(id), text);
    }

    /** The picked value of a form's row, shown in the row to the right of the row's label (the view before it). */
    protected String valueBeside(int rowId, int valueId) {
        // value must be a direct child of row. The label is the sibling just before it and must
        // hold text. value must start at or right of the label's right edge and have a positive
        // width.
        ViewGroup row = activity.findViewById(rowId);
        TextView value = activity.findViewById(valueId);
        AppTestSupport.frame(row);
        org.junit.Assert.assertSame(row, value.getParent());
        // If value is the row's first child, getChildAt(-1) returns null, so the instanceof check
        // fails the assertion.
        View label = row.getChildAt(row.indexOfChild(value) - 1);
        org.junit.Assert.assertTrue(value.isShown() && label instanceof TextView && ((TextView) label).length() > 0
                && value.getLeft() >= label.getRight() && value.getWidth() > 0);
        return value.getText().toString();
    }

    /** Waits for a list row on screen that shows the text. */
    protected View waitForRow(String text) throws Exception {
        View[] row = new View[1];
        View root = activity.getWindow().getDecorView();
        // Each poll frames the window's decor view again, so rows bound since the last poll are
        // searched.
        AppTestSupport.idleUntil(() -> (row[0] = findText(AppTestSupport.frame(root), text)) != null, 15000);
        View view = row[0];
        // This climbs to the ancestor held directly by a RecyclerView. For text outside any list,
        // the climb runs past the root and throws.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Asks the stand-in server directly (the test's own view of what it stores). */
    protected static String get(String url) throws Exception {
        // The body is read whole as UTF-8. getInputStream throws on an error status, so a failed
        // query fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    protected static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // The form must already be URL-encoded. The body is written before getInputStream, which
        // sends the request and reads the reply.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

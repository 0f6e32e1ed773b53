/*
 * Checks the activation screen as Robolectric renders it: the manifest's landscape orientation, a
 * window wider than it is tall, and each key view shown and wholly inside the window. It also
 * checks that the two buttons have different labels and that the status text is white on a dark
 * background. A second test reaches the screen from the Yx home's settings with a permanent
 * licence and checks which views it hides.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ActivateFragment;

import org.junit.Test;

import app.config.AppConfig;

/** The activation screen as the user sees it, in the landscape the app runs in. */
public class ActivationLayoutJobTest extends StartJobTest {

    /** The view is shown and lies wholly inside the window. */
    private void assertOnScreen(int id) {
        View v = view(id);
        View root = activity.getWindow().getDecorView();
        Rect r = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible, and otherwise
        // fills r with the visible part in window coordinates.
        assertTrue(v.isShown() && v.getGlobalVisibleRect(r));
        // A visible rectangle the size of the view means nothing is clipped, and the window's
        // width and height bound its right and bottom edges.
        assertTrue(r.width() == v.getWidth() && r.height() == v.getHeight()
                && r.right <= root.getWidth() && r.bottom <= root.getHeight());
    }

    /** A new install: title, serial, status and version are on the landscape screen, and each button names its action. */
    @Test
    public void firstScreenShowsTheLicenceDetailsAndNamedButtons() throws Exception {
        launch();
        // The orientation is read from the manifest's activity entry, not from the current
        // configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getPackageManager()
                .getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        View root = activity.getWindow().getDecorView();
        assertTrue(root.getWidth() > root.getHeight());
        assertTrue(shown() instanceof ActivateFragment);
        // The status text is set after the screen first shows, so the view checks wait for the
        // not-activated text.
        await(() -> "未激活".equals(text(R.id.tv_status)));
        for (int id : new int[]{R.id.tv_title, R.id.tv_serial, R.id.tv_status, R.id.tv_version, R.id.et_code,
                R.id.btn_scan, R.id.btn_sure}) {
            assertOnScreen(id);
        }
        assertTrue(text(R.id.tv_serial).startsWith("系列号："));
        assertNotEquals(text(R.id.btn_scan), text(R.id.btn_sure));
        // the status is drawn in white: the screen behind it is dark
        int bg = ((android.graphics.drawable.GradientDrawable) ((ActivateFragment) shown()).mLayoutAll.getBackground())
                .getColor().getDefaultColor();
        assertEquals(0xFFFFFFFF, ((TextView) view(R.id.tv_status)).getCurrentTextColor());
        // Luminance runs from 0 for black to 1 for white, so a value under 0.2 is a dark
        // background.
        assertTrue(android.graphics.Color.luminance(bg) < 0.2f);
    }

    /** With a permanent licence the settings' activation page hides the code entry and keeps the details. */
    @Test
    public void permanentLicenceHidesTheCodeEntry() throws Exception {
        AppConfig.sMainEnabled = false;
        storeActivation(546, 0);
        launch();
        await(() -> view(R.id.mBtnSetting) != null);
        click(R.id.mBtnSetting);
        waitForScreen(ActivateFragment.class);
        // With type 546 the status shows the permanent text, and once it does, the code field and
        // the confirm button are no longer shown.
        await(() -> "永久授权".equals(text(R.id.tv_status)));
        assertFalse(view(R.id.et_code).isShown());
        assertFalse(view(R.id.btn_sure).isShown());
        assertTrue(view(R.id.tv_status).isShown());
        assertTrue(view(R.id.tv_serial).isShown());
    }
}

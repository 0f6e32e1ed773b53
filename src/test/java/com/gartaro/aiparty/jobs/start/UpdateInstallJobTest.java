/*
 * Drives the in-app update from launch to the installer. beforeLaunch lowers the installed version
 * name before the activity starts, so start-up finds a newer release and shows the update dialog.
 * The test then taps its update button and waits for the started intent, checking its
 * package-archive type and its content URI.
 */
package com.gartaro.aiparty.jobs.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.jobs.s.SJobTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** On an install older than the stand-in's release: the update is offered, downloaded and handed to the installer. */
public class UpdateInstallJobTest extends SJobTest {

    @Override
    protected void beforeLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // This runs before launch, so the version check at start-up already reads "0.0". If it
        // were set after launch, start-up would have read the package's original version name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.0";
    }

    @Test
    public void updateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The single-element arrays let the polling lambdas store the dialog and intent they find,
        // because locals captured by a lambda must be effectively final.
        Dialog[] update = new Dialog[1];
        until(() -> (update[0] = ShadowDialog.getLatestDialog()) != null && update[0].findViewById(R.id.btn_update) != null);
        AppTestSupport.tap(update[0].findViewById(R.id.btn_update));
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop keeps the first
        // non-null one it sees.
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // the file is handed over through utilcode's file provider, under the app's own authority
        assertTrue(started[0].getData().toString(), started[0].getData().toString()
                .startsWith("content://com.gartaro.aiparty.utilcode.fileprovider/"));
        // The condition is already true, so this only runs the main looper once more, letting work
        // queued by the hand-off finish before the test ends.
        AppTestSupport.idleUntil(() -> true, 100);
    }
}

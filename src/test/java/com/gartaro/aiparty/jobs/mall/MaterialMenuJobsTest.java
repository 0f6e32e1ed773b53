/*
 * Checks that menus 1, 4 and 5 of the materials screen open their pages inside that screen's own
 * pane, and that a file listed there opens. Files are first written to external storage with
 * store(). Opening is seen in one of two ways: a started activity aimed at the installed viewer
 * package, or a dialog asking for it when that package is absent. tapFirstRow waits for the list
 * to fill, lays it out and taps position 0, while dialogText reads the latest dialog.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * The materials screen's menus 1, 4 and 5 show their pages in its own content pane, and a file
 * there opens (a document goes to WPS Office; without it the app asks for it).
 */
public class MaterialMenuJobsTest extends MallTestBase {

    /**
     * The dialog text partyDayFileOpensInsideTheMaterialsScreen waits for, since that test
     * installs no viewer package.
     */
    private static final String NO_WPS = "请先安装WPS Office";

    /**
     * Writes a 4-byte file under the external storage root, creating the folders first, and
     * returns the file so tests can compare paths.
     */
    private static File store(String dir, String name) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "test".getBytes());
        return file;
    }

    /** Taps the first row of the shown list of this id, laid out in its window. */
    private void tapFirstRow(int listId) throws InterruptedException {
        // find returns null while the list is hidden, so this waits both for the page to show and
        // for its adapter to hold at least one row.
        AppTestSupport.idleUntil(() -> find(listId) != null && ((RecyclerView) find(listId)).getAdapter().getItemCount() > 0, 10000);
        RecyclerView list = find(listId);
        // findViewHolderForAdapterPosition returns null for a RecyclerView that has not been laid
        // out, so the list is laid out first.
        AppTestSupport.frame(list);
        AppTestSupport.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // The condition is always true, so this only gives the main thread one idle pass for the
        // tap's queued work.
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /**
     * Returns "" when no dialog has opened yet, so the wait below keeps polling instead of failing
     * on null.
     */
    private static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The party-day page opens inside the materials screen, and a file saved there opens. */
    @Test
    public void partyDayFileOpensInsideTheMaterialsScreen() throws Exception {
        store("党日活动", "plan.pdf");
        click(R.id.ll_hot_content);
        waitTop("PartyBuildingMaterialFragment");
        click(R.id.mBtnMenu4);
        waitTop("PartyDayFrament");
        // Both names in one chain segment show the party-day page is a child of the materials
        // screen rather than replacing it.
        assertTrue(shownChain(), shownChain().contains(">PartyBuildingMaterialFragment>PartyDayFrament>"));
        // The file name must appear before the tap, so the page has read the folder that store()
        // filled.
        waitShown("plan.pdf");
        tapFirstRow(R.id.rv_file);
        AppTestSupport.idleUntil(() -> dialogText().contains(NO_WPS), 10000);
    }

    /** The local materials page opens inside the materials screen, and a local file opens in WPS Office. */
    @Test
    public void localFileOpensInsideTheMaterialsScreen() throws Exception {
        store("Communist/ReferenceFiles", "notes.doc");
        // Registering this package with the shadow package manager makes the app find the viewer
        // installed, so it starts it instead of asking.
        PackageInfo wps = new PackageInfo();
        wps.packageName = "cn.wps.moffice_eng";
        wps.applicationInfo = new ApplicationInfo();
        wps.applicationInfo.packageName = wps.packageName;
        shadowOf(activity.getPackageManager()).installPackage(wps);
        click(R.id.ll_hot_content);
        waitTop("PartyBuildingMaterialFragment");
        click(R.id.mBtnMenu5);
        waitTop("LocalFileFragment");
        assertTrue(shownChain(), shownChain().contains(">PartyBuildingMaterialFragment>LocalFileFragment>"));
        tapFirstRow(R.id.rvFile);
        // The next started activity must target the viewer package and carry the stored file as
        // its data.
        Intent open = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("cn.wps.moffice_eng", open.getComponent().getPackageName());
        assertTrue(open.getDataString(), open.getDataString().endsWith("notes.doc"));
    }

    /** After another page, menu 1 brings the meeting materials back into the pane. */
    @Test
    public void meetingMaterialsMenuReturnsToTheMeetingList() throws Exception {
        click(R.id.ll_hot_content);
        waitTop("PartyBuildingMaterialFragment");
        click(R.id.mBtnMenu5);
        waitTop("LocalFileFragment");
        // Menu 5 is opened first so that menu 1 has to swap the pane's page back, not just keep
        // the one shown at start.
        click(R.id.mBtnMenu1);
        waitTop("SMettingDirFragment");
        assertTrue(shownChain(), shownChain().contains(">PartyBuildingMaterialFragment>SMettingDirFragment>"));
        waitShown("Monthly meeting");
    }
}

/*
 * Tests the Yx home's 资料 tab against a library folder made on external storage before every test,
 * and the home's filter that chooses which server files to download. The browse test reads the
 * tab's and the home's fields after loading, then goes back to the 设计 tab. The filter test calls
 * collectMissingFiles directly with three entries.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.YxFileFragment;
import com.gartaro.aiparty.ui.YxMainFragment;
import com.gartaro.entity.gson.OnlineDataInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Yx home's own tabs. */
public class MaterialJobTest extends YxJobTestBase {

    /**
     * The 资料 tab lists the local library folder; the server's tree names one file not yet on
     * the device (Posters/poster.jpg; guide.pdf is there), so both badges count 1. Back returns to the 设计 tab.
     */
    @Override
    protected void beforeLaunch() throws Exception {
        // The folder is created before launch so the tab's first listing sees it. mkdirs and
        // createNewFile are asserted true, which fails if an earlier run left them behind.
        File library = new File(Environment.getExternalStorageDirectory(), "Communist/.PartyBuildFiles/红心海星资料库");
        assertTrue(new File(library, "Posters").mkdirs());
        assertTrue(new File(library, "guide.pdf").createNewFile());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void browseLibraryAndCountMissingFiles() throws Exception {
        click(R.id.mBtnMaterial);
        YxFileFragment files = waitFor(YxFileFragment.class);
        // There are two entries, guide.pdf and the Posters folder, and Posters is listed second.
        AppTestSupport.idleUntil(() -> files.files.size() == 2, 10000);
        assertEquals("Posters", files.files.get(1).getName());
        assertFalse(shown(files.mLayoutError));
        AppTestSupport.idleUntil(() -> shown(files.mTvCount), 15000);
        // Only one file is missing, poster.jpg under Posters, so both the tab's badge and the
        // home's badge read 1.
        assertEquals("1", files.mTvCount.getText().toString());
        YxMainFragment home = find(YxMainFragment.class);
        assertEquals("1", home.mTvMaterialCount.getText().toString());
        // The button of the open tab is disabled; after back, the 设计 button takes that role.
        assertFalse(home.mBtnMaterial.isEnabled());

        click(R.id.mBtnBack);
        AppTestSupport.idleUntil(() -> find(YxFileFragment.class) == null, 10000);
        assertFalse(home.mBtnDesign.isEnabled());
        assertTrue(home.mBtnMaterial.isEnabled());
    }

    /** A file name from the server that climbs out of the library ("..") is never queued for download. */
    @Test
    public void namesClimbingOutOfTheLibraryAreSkipped() throws Exception {
        YxMainFragment home = find(YxMainFragment.class);
        List<OnlineDataInfo> items = Arrays.asList(new Gson().fromJson("[{\"fileType\":2,\"oldFileName\":\"../../../x.sh\"},"
                + "{\"fileType\":2,\"oldFileName\":\"new.pdf\"},{\"fileType\":2,\"oldFileName\":\"guide.pdf\"}]",
                OnlineDataInfo[].class));
        List<OnlineDataInfo> missing = new ArrayList<>();
        // Of the three entries, the ../ name is dropped and guide.pdf already exists in the
        // library, so only new.pdf is left, with the library under downloadPath as its parent
        // directory.
        home.collectMissingFiles(missing, home.libraryName, items);
        assertEquals(1, missing.size());
        assertEquals("new.pdf", missing.get(0).getOldFileName());
        assertEquals(home.downloadPath + "/红心海星资料库", missing.get(0).getParentDirName());
    }
}

/*
 * Checks that `ActivateStore` saves an `ActivateResult` and reads it back with its type, period
 * and code, and that with storage permission the saved copy on external storage still answers once
 * the MMKV entry is gone. Without that permission, removing the MMKV entry leaves nothing to read.
 * Each test starts in a fresh Robolectric sandbox, so nothing saved carries over between tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;

import com.gartaro.entity.gson.ActivateResult;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The stored licence record the start gate reads: saved by ActivateStore, read back with its type,
 * and kept on external storage so it outlives the MMKV record (a reinstall).
 * Runs under the app's own Application (App.onCreate sets up MMKV and blankj Utils).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateStoreTest {

    /**
     * Builds a record with the given validity in seconds and a fixed type and code, so each
     * read-back field can be compared exactly.
     */
    private static ActivateResult trial(long seconds) {
        ActivateResult result = new ActivateResult();
        result.setActivateType(819);
        result.setPeriodValidity(seconds);
        result.setCode("TEST-CODE");
        return result;
    }

    @Test
    public void noRecordOnAFreshInstall() {
        // No record has been saved in this sandbox, so the read must give null rather than an
        // empty record.
        assertNull(ActivateStore.getActivateResult());
    }

    @Test
    public void savedRecordReadsBackWithItsType() {
        ActivateStore.saveActivateResult(trial(3600));
        ActivateResult read = ActivateStore.getActivateResult();
        assertEquals(819, read.getActivateType());
        assertEquals(3600, read.getPeriodValidity());
        assertEquals("TEST-CODE", read.getCode());
    }

    @Test
    public void fileCopyOutlivesTheMmkvRecord() {
        // Permission is granted before the save, so the save can write its file copy as well.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivateStore.saveActivateResult(trial(600));
        // Removes only the MMKV entry under "ACTIVITY_RESULT", so the read can succeed only from
        // the file copy.
        MMKV.defaultMMKV().remove("ACTIVITY_RESULT");
        ActivateResult read = ActivateStore.getActivateResult();
        assertEquals(819, read.getActivateType());
        assertEquals(600, read.getPeriodValidity());
    }

    @Test
    public void withoutStoragePermissionOnlyMmkvCounts() {
        // No permission was granted here, so after the MMKV entry is removed the read has nothing
        // left and must give null.
        ActivateStore.saveActivateResult(trial(600));
        MMKV.defaultMMKV().remove("ACTIVITY_RESULT");
        assertNull(ActivateStore.getActivateResult());
    }
}

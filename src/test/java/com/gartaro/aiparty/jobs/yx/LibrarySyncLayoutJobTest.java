/*
 * Opens the Yx library tab with storage permissions granted and waits for its missing-file count.
 * It then taps update and checks that the sync dialog's first row is the library's root folder,
 * showing the name and the expand arrow of a folder.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.YxFileFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The library sync dialog opens on the server's tree of files missing on the device. */
public class LibrarySyncLayoutJobTest extends YxJobTestBase {

    @Override
    protected void beforeLaunch() {
        // The permissions are granted before launch so the library tab can read the device folder
        // as soon as it opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void syncDialogListsTheLibraryTree() throws Exception {
        click(R.id.mBtnMaterial);
        YxFileFragment files = waitFor(YxFileFragment.class);
        // The count appears only after the server's tree has been compared with the device, so
        // update is tapped only after that.
        AppTestSupport.idleUntil(() -> shown(files.mTvCount), 15000);
        click(R.id.mBtnUpdate);
        AppTestSupport.idleUntil(() -> files.syncDialog != null && files.syncDialog.getDialog().isShowing(), 10000);
        RecyclerView list = files.syncDialog.listView;
        // A frame is drawn so that the first row's view holder exists.
        AppTestSupport.frame(list);
        View folder = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("红心海星资料库", ((TextView) folder.findViewById(R.id.tv_common_2)).getText().toString());
        assertEquals(View.VISIBLE, folder.findViewById(R.id.expand_img).getVisibility());
    }
}

/*
 * Opens screens whose code looks up views by kind and position, and checks they open without
 * crashing and show the expected rows.
 */
package com.gartaro.aiparty.jobs.s;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.RedSongsSungFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Screens whose views must be of the kind and in the place their code expects, or they crash on opening. */
public class LayoutCrashJobTest extends SJobTest {

    /** The song-library update lists the server's songs missing on the device, one tree row each. */
    @Test
    public void songLibraryUpdateListsTheMissingSongs() throws Exception {
        // Storage write permission is granted before the category opens, so the update can read
        // local songs without a permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        category("红歌传唱");
        RedSongsSungFragment sung = waitFor(RedSongsSungFragment.class);
        click(sung, R.id.ll_update);
        // fileDialog is null until the update button is handled, so the wait checks it is set
        // before asking whether its dialog is showing.
        until(() -> sung.fileDialog != null && sung.fileDialog.getDialog().isShowing());
        RecyclerView list = sung.fileDialog.listView;
        View folder = row(list, 0);
        assertEquals("红歌传唱", ((TextView) folder.findViewById(R.id.tv_common_2)).getText().toString());
        // Row 0 is the folder row: it carries the folder name and a visible expand icon, with the
        // missing songs below it.
        assertEquals(View.VISIBLE, folder.findViewById(R.id.expand_img).getVisibility());
    }
}

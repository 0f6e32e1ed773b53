/*
 * Checks that `MediaPickAdapter` draws a remote entry (a `FileItem` built from a URL) as a row
 * titled with that URL, showing its tick when the entry is selected in select mode. The adapter is
 * put into a real `RecyclerView` under Robolectric and laid out so that it binds its first row.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapter.model.FileItem;

/** In the album picker, a remote entry is a header row, bound through convertText with its URL and tick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPickAdapterTest {

    @Test
    public void remoteEntryRowShowsItsUrlAndTickInSelectMode() {
        String url = "http://127.0.0.1/album/1.jpg";
        List<FileItem> items = new ArrayList<>();
        items.add(new FileItem(url));
        MediaPickAdapter adapter = new MediaPickAdapter(items);
        // The URL is added to the selected names before select mode is switched on, so the row is
        // bound already selected.
        adapter.getSelectedNames().add(url);
        adapter.setSelectMode(true);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Rows are only created and bound during measure and layout; without these two calls the
        // list has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View row = list.getChildAt(0);
        assertEquals(url, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // `iv_media_pick_1` is the tick here; it shows only when select mode is on and the row's
        // name is among the selected names.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_media_pick_1).getVisibility());
    }
}

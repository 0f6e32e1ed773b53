/*
 * Opens the red-route screens and taps the second route plate. The tap must select that plate and
 * reload its route into the detail.
 */
package com.gartaro.aiparty.jobs.s;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.s.RedWayDetailFragment;
import com.gartaro.aiparty.s.RedWayFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ui.adapter.WayPlateAdapter;

/** A route plate's row takes the tap and lists that plate's routes. */
public class RedWayClicksJobTest extends SJobTest {

    @Test
    public void plateRowListsItsRoutes() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        category("初心路线");
        RedWayFragment way = waitFor(RedWayFragment.class);
        RedWayDetailFragment detail = waitFor(RedWayDetailFragment.class);
        // Two plates must be listed before row 1 can be tapped.
        until(() -> way.mRvClassify.getAdapter() != null && way.mRvClassify.getAdapter().getItemCount() == 2);
        // The title is cleared first, so finding it set again afterwards shows it was reloaded by
        // the tap.
        detail.mTvProductTitle.setText("");
        AppTestSupport.tap(row(way.mRvClassify, 1).findViewById(R.id.tv_common_3));
        // Both must hold together: the adapter marks position 1 selected, and the detail shows
        // that plate's route.
        until(() -> ((WayPlateAdapter) way.mRvClassify.getAdapter()).getSelectedPosition() == 1
                && "Memorial hall route".equals(detail.mTvProductTitle.getText().toString()));
    }
}

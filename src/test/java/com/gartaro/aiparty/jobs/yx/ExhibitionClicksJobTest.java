/*
 * Opens the exhibition tab, taps the second live tile, and checks that the full-screen fragment
 * was given ApiPaths' second stream URL.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;

import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.ExhibitionLiveFragment;
import com.gartaro.aiparty.ui.LiveFullFragment;

import org.junit.Test;

import app.api.client.ApiPaths;

/** A live stream's tile opens it full screen. */
public class ExhibitionClicksJobTest extends YxJobTestBase {

    @Test
    public void liveStreamOpensFullScreen() throws Exception {
        click(R.id.mBtnExhibition);
        waitFor(ExhibitionLiveFragment.class);
        click(R.id.ll_live2);
        LiveFullFragment full = waitFor(LiveFullFragment.class);
        assertEquals(ApiPaths.liveStreamUrl2, full.url);
    }
}

/*
 * Tests the design assistant's plate catalogue on the Yx home, using the server and helpers from
 * YxJobTestBase. The paging tests read DesignHelperFragment's fields directly: designPlates holds
 * the plates, and buildPages splits them into mViewPager's pages and sets mIndexView's visibility.
 * The record test saves two designs for different users through the server, logs in, and checks
 * that only the logged-in user's design is listed.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.design.DesignHelperFragment;
import com.gartaro.aiparty.ui.design.DesignRecordFragment;
import com.gartaro.entity.gson.DesignPlateInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The design assistant. */
public class DesignCatalogueJobTest extends YxJobTestBase {

    /** The 设计 tab, the Yx home's default, lists the server's plates on one page. */
    @Test
    public void browseDesignCatalogue() throws Exception {
        waitForText("Party building");
        DesignHelperFragment design = find(DesignHelperFragment.class);
        // The server offers a single plate, which gives one page, so the index strip stays hidden.
        assertEquals(1, design.designPlates.size());
        assertEquals(View.GONE, design.mIndexView.getVisibility());
    }

    /** Plates are paged three to a page; the index strip shows only when there is more than one page. */
    @Test
    public void platesArePagedByThree() throws Exception {
        DesignHelperFragment design = waitFor(DesignHelperFragment.class);
        // Waits for the server's one plate to load first, so that load is finished before the list
        // is extended by hand.
        AppTestSupport.idleUntil(() -> design.designPlates.size() == 1, 15000);
        for (int i = 2; i <= 7; i++) {
            DesignPlateInfo plate = new Gson().fromJson("{\"id\":" + i + ",\"plateNm\":\"Plate " + i + "\"}",
                    DesignPlateInfo.class);
            // Plates 2 to 7 join the server's plate, making seven in all; at three per page that
            // is ceil(7 / 3) = 3 pages.
            design.designPlates.add(plate);
        }
        // buildPages is called again because the list was changed directly and needs re-splitting
        // into pages.
        design.buildPages();
        assertEquals(3, design.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, design.mIndexView.getVisibility());
    }

    /** 设计记录 lists the designs saved under the logged-in portal account, not other users'. */
    @Test
    public void reopenSavedDesigns() throws Exception {
        // The response's data field is the saved design's id, which the record list shows followed
        // by a newline.
        String mine = JsonParser.parseString(send("POST", "/consumer/resource/wall/saveOneWallForApp",
                "{\"userNo\":\"demo\",\"industryId\":1,\"pictureIds\":\"1\"}")).getAsJsonObject().get("data").getAsString();
        String theirs = JsonParser.parseString(send("POST", "/consumer/resource/wall/saveOneWallForApp",
                "{\"userNo\":\"second\",\"industryId\":1,\"pictureIds\":\"1\"}")).getAsJsonObject().get("data").getAsString();
        logIn();
        click(R.id.iv_design_record);
        waitFor(DesignRecordFragment.class);
        // The trailing newline ties the match to the whole id, so an id that merely begins another
        // can't satisfy it.
        waitForText(mine + "\n");
        assertFalse(screen().contains(theirs + "\n"));
    }
}

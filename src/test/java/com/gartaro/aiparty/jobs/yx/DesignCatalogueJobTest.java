package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.ui.design.DesignHelperFragment;
import com.gartaro.entity.gson.DesignPlateInfo;
import com.google.gson.Gson;

import org.junit.Test;

/** Section E: the design assistant (jobs 29-34). */
public class DesignCatalogueJobTest extends YxJobTestBase {

    /** Job 29: the 设计 tab, the Yx home's default, lists the server's plates on one page. */
    @Test
    public void browseDesignCatalogue() throws Exception {
        waitForText("Party building");
        DesignHelperFragment design = find(DesignHelperFragment.class);
        assertEquals(1, design.designPlates.size());
        assertEquals(View.GONE, design.mIndexView.getVisibility());
    }

    /** Plates are paged three to a page; the index strip shows only when there is more than one page. */
    @Test
    public void platesArePagedByThree() throws Exception {
        DesignHelperFragment design = waitFor(DesignHelperFragment.class);
        AppTestSupport.idleUntil(() -> design.designPlates.size() == 1, 15000);
        for (int i = 2; i <= 7; i++) {
            DesignPlateInfo plate = new Gson().fromJson("{\"id\":" + i + ",\"plateNm\":\"Plate " + i + "\"}",
                    DesignPlateInfo.class);
            design.designPlates.add(plate);
        }
        design.buildPages();
        assertEquals(3, design.mViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, design.mIndexView.getVisibility());
    }
}

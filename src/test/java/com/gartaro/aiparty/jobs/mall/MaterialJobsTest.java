/*
 * Opens the materials screen from the home tile ll_hot_content and checks two of its pages: the
 * meeting list, with one meeting opened, and the party-day page. The meeting data comes from the
 * server.
 */
package com.gartaro.aiparty.jobs.mall;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;


/** Jobs of section H (party-building materials), through the S home tile ll_hot_content. */
public class MaterialJobsTest extends MallTestBase {

    /** The meeting materials list, and one meeting opened on its file screen. */
    @Test
    public void browseMeetingMaterials() throws Exception {
        click(R.id.ll_hot_content);
        waitTop("PartyBuildingMaterialFragment");
        // Waiting for the meeting's title makes sure the list has been filled before its first row
        // is tapped.
        waitShown("Monthly meeting");
        RecyclerView list = find(R.id.rv_data);
        // getChildAt(0) is the first laid-out row, which shows the meeting waited for above.
        AppTestSupport.tap(list.getChildAt(0));
        waitTop("MettingFileFragment");
        waitShown("Monthly meeting");
    }

    /** The party-day folder tree as the cloud lists it. */
    @Test
    public void browsePartyDayFolders() throws Exception {
        click(R.id.ll_hot_content);
        waitTop("PartyBuildingMaterialFragment");
        click(R.id.mBtnMenu4);
        waitTop("PartyDayFrament");
        waitShown("党日活动");
    }
}

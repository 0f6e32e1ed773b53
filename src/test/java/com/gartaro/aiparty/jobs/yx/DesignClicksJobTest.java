/*
 * Taps through the design assistant's lists and checks which screen opens or which picture ids are
 * kept. openSpace leads from the plate, through the industry list, to the space picker dialog and
 * taps one space. In these tests position 0 leads to the single-wall designer and position 1 to
 * the case list. tapRow scrolls a RecyclerView, draws a frame, taps a row or a view inside it,
 * then lets the main looper run; list finds the first RecyclerView under a view. Results are read
 * from the fragments' public fields rather than from the screen.
 */
package com.gartaro.aiparty.jobs.yx;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;
import com.gartaro.aiparty.ui.design.CaseListFragment;
import com.gartaro.aiparty.ui.design.DesignHelperFragment;
import com.gartaro.aiparty.ui.design.RegionalSpaceDesignFragment;
import com.gartaro.aiparty.ui.design.SeleceIndustryFragment;
import com.gartaro.aiparty.ui.design.SingleReferenceFragment;
import com.gartaro.aiparty.ui.design.SingleWallDesignFragment;
import com.gartaro.aiparty.ui.design.SpaceReferenceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The design assistant's rows take their taps. */
public class DesignClicksJobTest extends YxJobTestBase {

    /** Taps the plate and the industry, then (each space name readable) the space row at that position of the space picker. */
    private void openSpace(int position) throws Exception {
        DesignHelperFragment design = waitFor(DesignHelperFragment.class);
        // The plate row can only be tapped once the server's single plate is in designPlates; the
        // wait is capped at 15 s.
        AppTestSupport.idleUntil(() -> design.designPlates.size() == 1, 15000);
        // The plate pages are RecyclerViews inside the pager, and an id of 0 taps the whole row.
        tapRow(list(design.mViewPager), 0, 0);
        SeleceIndustryFragment industries = waitFor(SeleceIndustryFragment.class);
        // The industry list may not exist yet when the fragment is found, hence the null check
        // before its adapter is read.
        AppTestSupport.idleUntil(() -> list(industries.getView()) != null && list(industries.getView()).getAdapter().getItemCount() > 0, 15000);
        tapRow(list(industries.getView()), 0, 0);
        // The space picker is a dialog holding rv_list, and the list is taken from that dialog.
        RecyclerView spaces = AppTestSupport.dialogWith(R.id.rv_list).findViewById(R.id.rv_list);
        // A frame is drawn first because getChildCount stays 0 until the list has laid out its
        // rows.
        AppTestSupport.frame(spaces);
        for (int i = 0; i < spaces.getChildCount(); i++) {
            TextView name = spaces.getChildAt(i).findViewById(R.id.tv_space_name);
            AppTestSupport.readable(name, name.getCurrentTextColor(), "space name " + name.getText());
        }
        // The tap goes to the row's tv_name view, not to the row itself.
        tapRow(spaces, position, R.id.tv_name);
    }

    /** A space row opens the cases for that space and industry. */
    @Test
    public void spaceRowOpensItsCases() throws Exception {
        openSpace(1);
        CaseListFragment cases = waitFor(CaseListFragment.class);
        // For space 1 and the first industry, the server returns exactly one case.
        AppTestSupport.idleUntil(() -> cases.caseList.size() == 1, 15000);
        assertEquals("Branch activity room", cases.caseList.get(0).getCaseNm());
    }

    /** The single-wall designer's picture row selects its picture. */
    @Test
    public void singleWallSelectsPicture() throws Exception {
        openSpace(0);
        SingleWallDesignFragment wall = waitFor(SingleWallDesignFragment.class);
        SingleReferenceFragment reference = waitFor(SingleReferenceFragment.class);
        AppTestSupport.idleUntil(() -> reference.pictures.size() == 1, 15000);
        // tv_select on the first reference row adds picture id "1" to the wall's
        // selectedPictureIds.
        tapRow(reference.mRvEffect, 0, R.id.tv_select);
        assertEquals("1", wall.selectedPictureIds.get(0));
    }

    /** A picture of function 11 is none of function 1's: back on function 1, its 已选图 pane lists none. */
    @Test
    public void singleWallPaneListsOnlyItsFunctionsPictures() throws Exception {
        openSpace(0);
        SingleWallDesignFragment wall = waitFor(SingleWallDesignFragment.class);
        SingleReferenceFragment reference = waitFor(SingleReferenceFragment.class);
        AppTestSupport.idleUntil(() -> wall.industryFunctions.size() == 2 && reference.pictures.size() == 1, 15000);
        // The second function row switches the reference list to that function's pictures. The
        // wait below checks that the id became "2", so the tap doesn't land on the old list.
        tapRow(wall.mRvList, 1, R.id.tv_item_title);
        AppTestSupport.idleUntil(() -> reference.pictures.size() == 1 && "2".equals(reference.pictures.get(0).getId()), 15000);
        tapRow(reference.mRvEffect, 0, R.id.tv_select);
        // Returns to the first function before opening the 已选图 pane, whose count covers only the
        // current function.
        tapRow(wall.mRvList, 0, R.id.tv_item_title);
        AppTestSupport.tap(wall.getView().findViewById(R.id.btn_selected));
        // ButterKnife takes the next click only once the main looper has run after this one
        AppTestSupport.idleUntil(() -> true, 100);
        assertEquals("已选图（0）", ((TextView) wall.getView().findViewById(R.id.btn_selected)).getText().toString());
        // The pane's list must be empty as well as its label.
        assertEquals(0, wall.pagerSelectedFragment.references.size());
    }

    /** In the 已选图 pane, a selected picture's check mark deselects it. */
    @Test
    public void singleWallPaneCheckMarkDeselects() throws Exception {
        openSpace(0);
        SingleWallDesignFragment wall = waitFor(SingleWallDesignFragment.class);
        SingleReferenceFragment reference = waitFor(SingleReferenceFragment.class);
        AppTestSupport.idleUntil(() -> reference.pictures.size() == 1, 15000);
        tapRow(reference.mRvEffect, 0, R.id.tv_select);
        AppTestSupport.tap(wall.getView().findViewById(R.id.btn_selected));
        // the pager slides to the 已选图 page in the frames the screen draws (the paused test clock draws none by itself)
        View pager = wall.getView().findViewById(R.id.pager_content);
        // One bitmap sized to the root view is reused for every frame drawn below.
        Bitmap screen = Bitmap.createBitmap(pager.getRootView().getWidth(), pager.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        AppTestSupport.idleUntil(() -> {
            AppTestSupport.frame(pager).getRootView().draw(new Canvas(screen));
            // The target page is reached when the pager has scrolled exactly one full width, which
            // is the offset of its second page.
            return pager.getScrollX() == pager.getWidth();
        }, 5000);
        // iv_delete on the only selected row deselects it, which empties both the id list and the
        // count on the button.
        tapRow(wall.pagerSelectedFragment.mRvEffect, 0, R.id.iv_delete);
        assertEquals(0, wall.selectedPictureIds.size());
        assertEquals("已选图（0）", ((TextView) wall.getView().findViewById(R.id.btn_selected)).getText().toString());
    }

    /** In the space designer a function area is added, then a picture of it is selected. */
    @Test
    public void spaceDesignSelectsPicture() throws Exception {
        openSpace(1);
        CaseListFragment cases = waitFor(CaseListFragment.class);
        // ll_custom starts a custom space design instead of opening a case.
        AppTestSupport.tap(cases.getView().findViewById(R.id.ll_custom));
        RegionalSpaceDesignFragment space = waitFor(RegionalSpaceDesignFragment.class);
        AppTestSupport.tap(space.getView().findViewById(R.id.iv_add));
        // The function-area picker is a dialog with rv_items. Its first row adds an area, and the
        // pictures for that area load into mSpaceReferenceFragment.
        Dialog picker = AppTestSupport.dialogWith(R.id.rv_items);
        tapRow(picker.findViewById(R.id.rv_items), 0, 0);
        SpaceReferenceFragment reference = space.mSpaceReferenceFragment;
        AppTestSupport.idleUntil(() -> reference.pictures.size() == 1, 15000);
        // Rows in the space reference take iv_select, whereas the single-wall reference rows use
        // tv_select.
        tapRow(reference.mRvEffect, 0, R.id.iv_select);
        assertEquals("1", space.mSelectedIdList.get(0));
    }

    /** Scrolls the list to the row at that position and taps it, or the row's view with that id. */
    private static void tapRow(RecyclerView list, int position, int id) throws InterruptedException {
        // Scrolling and then drawing a frame makes sure a view holder exists at that position;
        // findViewHolderForAdapterPosition returns null for rows that aren't laid out.
        list.scrollToPosition(position);
        AppTestSupport.frame(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 means the row itself is tapped.
        AppTestSupport.tap((id == 0 ? row : row.findViewById(id)));
        // Runs main-looper work started by the tap before the caller checks its results.
        AppTestSupport.idleUntil(() -> true, 100);
    }

    /** The first list inside that view. */
    private static RecyclerView list(View view) {
        // The search is depth first: a view is checked before its children, and children are taken
        // in order, so the first list in layout order is returned; null comes back when there is
        // none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

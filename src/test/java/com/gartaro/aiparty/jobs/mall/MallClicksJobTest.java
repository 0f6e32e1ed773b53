/*
 * Seeds the server through post with cart items, orders and addresses, then opens the mall and
 * taps views inside list rows. Afterwards it reads cart, orders and addresses back from the server
 * to confirm each tap's request arrived. tapInRow lays out the window again on every poll until
 * the row and its enabled view exist, and only then taps. confirmDialog presses whichever shown
 * dialog button reads 确定. The seeded finished order SO900 is always in the order list, so the
 * tests tell new rows apart from it.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Taps on the rows of the mall's lists (plates, cart, orders, addresses) reach their handlers. */
public class MallClicksJobTest extends MallTestBase {

    /**
     * JSON body for a default address of user 1; sameNamedCityAddressEditedAfterAnother derives
     * its two addresses by replacing "City " (with its trailing space), the street and the default
     * flag.
     */
    private static final String ADDRESS = "{\"userId\":\"1\",\"consignee\":\"Li\",\"consigneePhone\":\"13800000000\","
            + "\"inventorCity\":\"City \",\"detailedAddress\":\"Test Street 1\",\"defaultStatus\":1}";

    /** A plate row shows that plate's products. */
    @Test
    public void plateRowShowsItsProducts() throws Exception {
        openMall();
        waitShown("Handbook");
        // Row 1 is the second plate; Handbook belongs to the first plate and Badge to this one.
        tapInRow(R.id.rv_classify, 1, R.id.btn_classify);
        waitShown("Badge");
    }

    /** A cart row's plus and minus change the quantity on the server (minus is disabled at 1), and its remove takes the item out. */
    @Test
    public void cartRowQuantityAndRemovalReachServer() throws Exception {
        // Commodity 2 is the Badge item that the removal check looks for at the end.
        post("/consumer/red/mall/shop/trolley/addShopTrolley", "{\"userId\":\"1\",\"commodityId\":2,\"commodityNum\":1}");
        openMall();
        click(R.id.btn_cart);
        waitTop("CartFragment");
        tapInRow(R.id.header_recyclerView, 0, R.id.add);
        // Plus raises the quantity from 1 to 2 on the server, and minus then brings it back to 1.
        AppTestSupport.idleUntil(() -> cart().contains("\"commodityNum\":2"), 10000);
        tapInRow(R.id.header_recyclerView, 0, R.id.delete);
        AppTestSupport.idleUntil(() -> cart().contains("\"commodityNum\":1"), 10000);
        // At quantity 1 minus must turn disabled; the frame call lays out again each poll so that
        // the row shows the new state.
        AppTestSupport.idleUntil(() -> {
            AppTestSupport.frame(activity.getWindow().getDecorView());
            RecyclerView.ViewHolder row = ((RecyclerView) find(R.id.header_recyclerView)).findViewHolderForAdapterPosition(0);
            return row != null && !row.itemView.findViewById(R.id.delete).isEnabled();
        }, 10000);
        // 删除 is 48dp wide and its word ends 8dp or more before the text of the panel beside the list
        TextView remove = ((RecyclerView) find(R.id.header_recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_cart_1);
        int[] at = new int[2], panel = new int[2];
        remove.getLocationOnScreen(at);
        find(R.id.tv_adress).getLocationOnScreen(panel);
        float dp = activity.getResources().getDisplayMetrics().density;
        // With density 2, remove must be at least 96 px wide, and its left x plus half of (width +
        // text width), which is where the centred word ends, plus 16 px must not pass the panel's
        // left x.
        assertTrue(remove.getWidth() >= 48 * dp && at[0] + (remove.getWidth() + remove.getPaint().measureText("删除")) / 2 + 8 * dp <= panel[0]);
        tapInRow(R.id.header_recyclerView, 0, R.id.view_cart_1);
        confirmDialog();
        AppTestSupport.idleUntil(() -> !cart().contains("Badge"), 10000);
    }

    /** An unpaid order's second button in the order list cancels it on the server. */
    @Test
    public void orderRowCancelReachesServer() throws Exception {
        post("/consumer/red/mall/shop/trolley/addShopTrolley", "{\"userId\":\"1\",\"commodityId\":2,\"commodityNum\":1}");
        // The cart row's id is the number just before plateId; precreate needs it to turn that
        // cart row into an unpaid order.
        Matcher cartId = Pattern.compile("\"id\":(\\d+),\"plateId\"").matcher(cart());
        assertTrue(cart(), cartId.find());
        post("/consumer/red/mall/order/precreate", "{\"userId\":\"1\",\"payType\":1,\"shopTrolleyIds\":[" + cartId.group(1) + "]}");
        openMall();
        click(R.id.btn_order);
        waitTop("OrderFragment");
        int[] unpaid = {-1};
        AppTestSupport.idleUntil(() -> {
            AppTestSupport.frame(activity.getWindow().getDecorView());
            RecyclerView list = find(R.id.rv_order);
            // The list or its adapter can still be missing while the fragment settles, so both are
            // checked on every pass.
            for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // SO900(?!\d) matches the seeded order and no longer number, so any other row with
                // an order button counts as the new unpaid order.
                if (row != null && row.itemView.findViewById(R.id.tv_order_2) != null && !Pattern.compile("SO900(?!\\d)").matcher(AppTestSupport.texts(row.itemView)).find()) {
                    unpaid[0] = i; // an order row, beside the seed's finished order SO900
                }
            }
            return unpaid[0] >= 0;
        }, 10000);
        tapInRow(R.id.rv_order, unpaid[0], R.id.tv_order_2);
        confirmDialog();
        // Polls the server's order list until an order carries orderStatus 7.
        AppTestSupport.idleUntil(() -> orders().contains("\"orderStatus\":7"), 10000);
    }

    /** 查看物流 on the finished order's row answers (no logistics yet), and the order list shows its rows again. */
    @Test
    public void logisticsLeaveTheOrderListShown() throws Exception {
        openMall();
        click(R.id.btn_order);
        waitTop("OrderFragment");
        AppTestSupport.tapRow(find(R.id.rv_order), "SO900", R.id.tv_order_2);
        AppTestSupport.idleUntil(() -> toast().equals("暂无物流信息"), 10000);
        // After the toast, both the order number and its button text must still be on screen.
        waitShown("SO900", "查看物流");
        assertTrue(find(R.id.rv_order).isShown());
    }

    /** An address row's edit fills the form, whose save updates the address; the row's delete removes it. */
    @Test
    public void addressEditedAndDeleted() throws Exception {
        post("/consumer/red/mall/ship/address/addShipAddress", ADDRESS);
        openMall();
        click(R.id.btn_order);
        waitShown("Test Street");
        click(R.id.btn_address);
        waitTop("AddressFragment");
        tapInRow(R.id.rvAddress, 0, R.id.tvEdit);
        EditText street = find(R.id.et_address);
        assertEquals("Test Street 1", street.getText().toString());
        AppTestSupport.type(street, "New Street 2");
        click(R.id.btn_save);
        AppTestSupport.idleUntil(() -> addresses().contains("New Street 2"), 10000);
        tapInRow(R.id.rvAddress, 0, R.id.ivDelete);
        confirmDialog();
        // Only the edited address contains "Street", so its absence means the delete removed it.
        AppTestSupport.idleUntil(() -> !addresses().contains("Street"), 10000);
    }

    /** Editing an address in 北京市北京市 after one in another province's second city fills the form with it. */
    @Test
    public void sameNamedCityAddressEditedAfterAnother() throws Exception {
        // The Shaanxi address is the default and the Beijing one is not; editing the first and
        // then the second checks that the region field is refilled with a province and city of the
        // same name.
        post("/consumer/red/mall/ship/address/addShipAddress", ADDRESS.replace("City ", "陕西省延安市宝塔区").replace("Test Street 1", "Yan Road 3"));
        post("/consumer/red/mall/ship/address/addShipAddress", ADDRESS.replace("City ", "北京市北京市东城区").replace("Test Street 1", "Jing Road 4").replace("\"defaultStatus\":1", "\"defaultStatus\":0"));
        openMall();
        click(R.id.btn_order);
        waitShown("Yan Road 3");
        click(R.id.btn_address);
        waitTop("AddressFragment");
        AppTestSupport.tapRow(find(R.id.rvAddress), "Yan Road 3", R.id.tvEdit);
        AppTestSupport.tapRow(find(R.id.rvAddress), "Jing Road 4", R.id.tvEdit);
        assertEquals("北京市北京市东城区", ((TextView) find(R.id.tv_region)).getText().toString());
        assertEquals("Jing Road 4", ((EditText) find(R.id.et_address)).getText().toString());
    }

    /** Taps the view with this id in a row of the shown list, once the row is there and the view enabled. */
    private void tapInRow(int listId, int position, int viewId) throws InterruptedException {
        View[] found = new View[1];
        AppTestSupport.idleUntil(() -> {
            AppTestSupport.frame(activity.getWindow().getDecorView());
            RecyclerView list = find(listId);
            RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(position);
            // The assignment inside the condition keeps the found view for the tap that follows
            // the wait.
            return row != null && (found[0] = row.itemView.findViewById(viewId)) != null && found[0].isEnabled();
        }, 10000);
        AppTestSupport.tap(found[0]);
        // Idling the main looper runs the work the tap posted before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button labelled 确定 on the confirmation dialog that is showing. */
    private void confirmDialog() {
        // Only dialogs still showing are searched, and both button ids are tried because 确定 may
        // sit on either one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            for (int id : new int[]{R.id.btn_ok, R.id.btn_cancel}) {
                TextView button = dialog.isShowing() ? dialog.findViewById(id) : null;
                if (button != null && button.getText().toString().equals("确定")) {
                    AppTestSupport.tap(button);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached when no showing dialog has a 确定 button, which fails the test.
        throw new AssertionError("no confirmation dialog");
    }

    private static String orders() {
        try {
            // Checked exceptions are wrapped so that the method can be called inside idleUntil
            // lambdas.
            return server("/consumer/red/mall/order/findOrderVOsByUserId/1/-1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String addresses() {
        try {
            return server("/consumer/red/mall/ship/address/findAllShipAddressVOByUserId/1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

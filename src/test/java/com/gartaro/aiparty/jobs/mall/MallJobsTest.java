/*
 * Runs the mall's ordering jobs end to end against the server. The tests seed data through post,
 * tap through the cart, pay and order screens, and then read orders or the cart back from the
 * server. seedCartAddressAndInvoice puts one Badge item, one default address and a personal
 * invoice for user 1 in place. A payment is simulated by posting to processOrder, and shownScreens
 * walks the fragment tree to prove which screens are left visible afterwards.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of section G (mall and orders), each through the S home mall tile. */
public class MallJobsTest extends MallTestBase {

    /** Browse products and add one to the cart. */
    @Test
    public void browseProductsAndAddToCart() throws Exception {
        openMall();
        waitShown("Handbook");
        android.view.ViewGroup plates = find(R.id.rv_classify);
        // The first plate is picked as the mall opens, so its button is disabled.
        TextView plate = plates.getChildAt(0).findViewById(R.id.tvPlate); // the first plate, picked as the mall opens
        assertFalse(plate.isEnabled());
        AppTestSupport.readable(plate, plate.getCurrentTextColor(), "picked plate");
        // The stepper starts at 1, so one tap on plus shows 2.
        click(R.id.add); // the stepper's plus
        assertEquals("2", ((TextView) find(R.id.tv_count)).getText().toString());
        TextView price = find(R.id.tv_amount);
        AppTestSupport.readable(price, price.getCurrentTextColor(), "price");
        click(R.id.btn_add);
        // The cart on the server must hold Handbook before the success toast and the cart count
        // badge are awaited.
        AppTestSupport.idleUntil(() -> cart().contains("\"commodityName\":\"Handbook\""), 10000);
        AppTestSupport.idleUntil(() -> "添加成功".equals(toast()), 10000);
        AppTestSupport.idleUntil(() -> find(R.id.tv_cart_count) != null, 10000);
    }

    /**
     * Order what is in the cart with the invoice title and payment picked last, then the QR code payment screen; the order stays unpaid, and the
     * pay screen counts down the order's payment time instead of calling it timed out.
     */
    @Test
    public void placeOrderFromCartAndShowPayCode() throws Exception {
        seedCartAddressAndInvoice();
        // A company invoice is added beside the personal one, so both titles are listed and can be
        // picked.
        post("/consumer/red/mall/invoice/addInvoice", "{\"userId\":\"1\",\"invoiceType\":2,\"invoiceName\":\"Acme\"}");
        openMall();
        click(R.id.btn_cart);
        waitShown("购物清单", "Test Street", "个人发票：Li", "单位发票：Acme");
        click(R.id.rb_net);
        // each choice replaces the other of its pair: the last picked title and payment are the order's
        click(R.id.rb_person);
        click(R.id.rb_company);
        click(R.id.rb_ali);
        // rb_wx is picked last, so the order on the server is expected to carry payType 1.
        click(R.id.rb_wx);
        click(R.id.btn_cart_3); // 结算
        waitTop("PayQrcodeFragment");
        // The condition is always true; the call gives the order request up to a second before the
        // server is read.
        AppTestSupport.idleUntil(() -> true, 1000);
        String orders = server("/consumer/red/mall/order/findOrderVOsByUserId/1/-1");
        assertTrue(orders, orders.contains("\"payType\":1") && orders.contains("\"orderStatus\":0"));
        assertTrue(orders, orders.contains("\"invoiceName\":\"Acme\""));
        // With timeoutExpress 30, no 该订单已超时 dialog may be showing on the pay screen.
        assertTrue(orders, orders.contains("\"timeoutExpress\":30"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing() && AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("该订单已超时"));
        // Placing the order empties the cart, so Badge no longer appears in it.
        assertTrue(cart(), !cart().contains("Badge"));
        // paid on the phone: the next poll finds it, and the order list alone takes the pay screen's place
        post("/consumer/red/mall/order/processOrder", "{\"orderId\":" + orders.replaceAll("(?s).*\"orderNum\":\"SO(1\\d{3})\".*", "$1") + "}");
        AppTestSupport.idleUntil(() -> shownChain().endsWith(">OrderFragment>"), 15000);
        String screens = shownScreens(activity.getSupportFragmentManager());
        assertFalse(screens, screens.contains("Cart") || screens.contains("Pay") || screens.contains("MallFragment"));
    }

    /** Every screen shown (added and not hidden, under shown parents). */
    private static String shownScreens(FragmentManager manager) {
        // Each shown fragment adds ">Name" followed by its shown children, for example
        // ">HomeFragment>OrderFragment"; a hidden parent hides its whole subtree.
        String out = "";
        for (Fragment f : manager.getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                out += ">" + f.getClass().getSimpleName() + shownScreens(f.getChildFragmentManager());
            }
        }
        return out;
    }

    /** A finished order's row opens its detail with the order's invoice. */
    @Test
    public void finishedOrderOpensItsDetail() throws Exception {
        openMall();
        click(R.id.btn_order);
        // SO900 is the seeded finished order, so no setup is needed for its detail.
        AppTestSupport.tapRow(activity.getWindow().getDecorView(), "SO900", View.NO_ID);
        waitTop("OrderDetailFragment");
        waitShown("交易成功", "发票信息：Li");
    }

    /** An unpaid order paid through its detail's 继续支付 returns to that detail, which shows it paid. */
    @Test
    public void payFromOrderDetailReturnsToIt() throws Exception {
        seedCartAddressAndInvoice();
        // The reluctant .*? takes the first id before plateId; the greedy invoice regex takes the
        // last id in the list.
        String cartId = cart().replaceAll("(?s).*?\"id\":(\\d+),\"plateId\".*", "$1");
        String invoiceId = server("/consumer/red/mall/invoice/findAllInvoiceByUserId/1").replaceAll("(?s).*\"id\":(\\d+).*", "$1");
        String order = post("/consumer/red/mall/order/precreate", "{\"userId\":\"1\",\"payType\":1,\"invoiceId\":" + invoiceId
                + ",\"shopTrolleyIds\":[" + cartId + "]}");
        // The order number comes from precreate's reply; substring(2) drops "SO" to form the
        // orderId posted to processOrder.
        String orderNum = order.replaceAll("(?s).*\"orderNum\":\"(SO\\d+)\".*", "$1");
        openMall();
        click(R.id.btn_order);
        AppTestSupport.tapRow(activity.getWindow().getDecorView(), orderNum, View.NO_ID);
        waitTop("OrderDetailFragment");
        click(R.id.btn_operation_1); // 继续支付
        waitTop("PayQrcodeFragment");
        post("/consumer/red/mall/order/processOrder", "{\"orderId\":" + orderNum.substring(2) + "}");
        AppTestSupport.idleUntil(() -> "支付成功".equals(toast()), 15000);
        AppTestSupport.idleUntil(() -> true, 500);
        // Once payment succeeds, the detail screen must again be the innermost shown screen, not
        // the order list.
        assertTrue(shownChain(), shownChain().endsWith(">OrderDetailFragment>"));
        waitShown(orderNum, "您的订单已完成签收");
    }

    /** The cart refuses to order without a payment method, and nothing reaches the server. */
    @Test
    public void orderWithoutPaymentMethodIsRefused() throws Exception {
        seedCartAddressAndInvoice();
        openMall();
        click(R.id.btn_cart);
        waitShown("购物清单", "Test Street", "个人发票：Li");
        click(R.id.rb_net);
        click(R.id.rb_person);
        click(R.id.btn_cart_3);
        // The refusal toast is read right after the tap, and the cart on the server still holding
        // Badge shows that no order was made.
        assertEquals("请选择付款方式", toast());
        assertTrue(cart(), cart().contains("Badge"));
    }

    private void seedCartAddressAndInvoice() throws Exception {
        post("/consumer/red/mall/shop/trolley/addShopTrolley", "{\"userId\":\"1\",\"commodityId\":2,\"commodityNum\":1}");
        post("/consumer/red/mall/ship/address/addShipAddress", "{\"userId\":\"1\",\"consignee\":\"Li\",\"consigneePhone\":\"13800000000\","
                + "\"inventorCity\":\"City \",\"detailedAddress\":\"Test Street 1\",\"defaultStatus\":1}");
        post("/consumer/red/mall/invoice/addInvoice", "{\"userId\":\"1\",\"invoiceType\":1,\"invoiceName\":\"Li\"}");
    }
}

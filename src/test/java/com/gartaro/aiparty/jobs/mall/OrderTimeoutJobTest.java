package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 43: a new order's pay screen counts down the order's payment time instead of calling it timed out. */
public class OrderTimeoutJobTest extends MallTestBase {

    @Test
    public void newOrderIsNotTimedOut() throws Exception {
        post("/consumer/red/mall/shop/trolley/addShopTrolley", "{\"userId\":\"1\",\"commodityId\":2,\"commodityNum\":1}");
        post("/consumer/red/mall/ship/address/addShipAddress", "{\"userId\":\"1\",\"consignee\":\"Li\",\"consigneePhone\":\"13800000000\","
                + "\"inventorCity\":\"City \",\"detailedAddress\":\"Test Street 1\",\"defaultStatus\":1}");
        post("/consumer/red/mall/invoice/addInvoice", "{\"userId\":\"1\",\"invoiceType\":1,\"invoiceName\":\"Li\"}");
        openMall();
        click(R.id.btn_cart);
        waitShown("购物清单", "Test Street", "个人发票：Li");
        click(R.id.rb_net);
        click(R.id.rb_person);
        click(R.id.rb_wx);
        click(R.id.btn_cart_3);
        waitTop("PayQrcodeFragment");
        AppTestSupport.idleUntil(() -> true, 1000);
        String orders = server("/consumer/red/mall/order/findOrderVOsByUserId/1/0");
        assertTrue(orders, orders.contains("\"timeoutExpress\":30"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing() && AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("该订单已超时"));
        assertTrue(shownChain().contains(">PayQrcodeFragment>"));
    }
}

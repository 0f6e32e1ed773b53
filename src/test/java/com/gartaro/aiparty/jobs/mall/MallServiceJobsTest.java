/*
 * Checks two mall features, the customer-service QR dialog on the cart and order screens and the
 * invoice titles edited from the cart. Each test first logs in and opens the mall through the base
 * class's openMall. It then moves between screens by tapping view ids and waiting for fragment
 * names in the shown chain. Results are checked on screen, in the last toast, or in the invoice
 * records read back from the server over HTTP. The invoice tests post one cart item before launch
 * so that the cart shows its invoice rows.
 */
package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The customer service QR code and the invoice titles, from the mall's cart and order screens. */
public class MallServiceJobsTest extends MallTestBase {

    /**
     * Cart row for user "1", commodity 2, quantity 1. The user id matches the "/1" that invoices()
     * queries, so titles saved from this cart are the ones read back.
     */
    private static final String CART_ITEM = "{\"userId\":\"1\",\"commodityId\":2,\"commodityNum\":1}";

    /** The cart's service icon shows the platform's QR code in a dialog, which its close button shuts. */
    @Test
    public void cartServiceIconShowsQrCode() throws Exception {
        // openMall logs in as the demo account before it opens the mall, because the cart and
        // order buttons only exist inside MallFragment.
        openMall();
        click(R.id.btn_cart);
        waitTop("CartFragment");
        click(R.id.btn_cart_2);
        // The dialog is returned only once its picture has a drawable, so the QR code has already
        // loaded when the close button is tapped.
        Dialog dialog = waitQrCode();
        AppTestSupport.tap(dialog.findViewById(R.id.iv_close));
        // Tapping close must dismiss the dialog, not merely hide its image.
        assertFalse(dialog.isShowing());
    }

    /** The order list's service icon shows the same QR code. */
    @Test
    public void orderServiceIconShowsQrCode() throws Exception {
        openMall();
        click(R.id.btn_order);
        waitTop("OrderFragment");
        click(R.id.iv_service);
        // Passing the wait is the whole check: a showing dialog whose picture has loaded.
        waitQrCode();
    }

    /** Cancel and back leave the personal title unsaved; saved, the cart shows it; edited, the same record changes. */
    @Test
    public void personalInvoiceTitleAddedThenEdited() throws Exception {
        post("/consumer/red/mall/shop/trolley/addShopTrolley", CART_ITEM); // an empty cart shows no invoice titles
        openMall();
        click(R.id.btn_cart);
        // The label appears only after the cart has loaded the posted item; without that item the
        // tv_cart_2 tap target would not be there.
        waitShown("个人发票：");
        click(R.id.tv_cart_2);
        waitTop("EditBillFragment");
        AppTestSupport.type((EditText) find(R.id.et_person_name), "Person A");
        // Cancel is tried first and back second. Both must return to the cart without saving the
        // typed name.
        click(R.id.btn_cancel);
        waitTop("CartFragment");
        click(R.id.tv_cart_2);
        waitTop("EditBillFragment");
        click(R.id.btn_back);
        waitTop("CartFragment");
        // The server's invoice list doubles as the failure message, so a wrong save shows exactly
        // what was stored.
        assertFalse(invoices(), invoices().contains("Person A"));

        click(R.id.tv_cart_2);
        waitTop("EditBillFragment");
        AppTestSupport.type((EditText) find(R.id.et_person_name), "Person A");
        click(R.id.btn_save);
        waitShown("个人发票：Person A");

        click(R.id.tv_cart_2);
        waitTop("EditBillFragment");
        EditText name = find(R.id.et_person_name);
        // The editor reopens already filled with the saved name, which shows it loaded the stored
        // record rather than starting a blank form.
        assertEquals("Person A", name.getText().toString());
        AppTestSupport.type(name, "Person B");
        click(R.id.btn_save);
        waitShown("个人发票：Person B");
        // If the edit had added a second record, "Person A" would still be on the server. Its
        // absence shows the existing record was changed.
        assertFalse(invoices(), invoices().contains("Person A"));
    }

    /** A company title needs every field but the remark; complete, all of them reach the server. */
    @Test
    public void companyInvoiceTitleNeedsItsFields() throws Exception {
        post("/consumer/red/mall/shop/trolley/addShopTrolley", CART_ITEM); // an empty cart shows no invoice titles
        openMall();
        click(R.id.btn_cart);
        waitShown("单位发票：");
        click(R.id.tv_cart_1);
        waitTop("EditBillFragment");
        AppTestSupport.type((EditText) find(R.id.et_company_name), "Company C");
        AppTestSupport.type((EditText) find(R.id.et_code), "TAX123");
        AppTestSupport.type((EditText) find(R.id.et_address), "Road 3");
        AppTestSupport.type((EditText) find(R.id.et_phone), "010-123");
        AppTestSupport.type((EditText) find(R.id.et_bank), "Bank D");
        // Every field but the bank account is filled, so the save must be refused with the toast
        // below and the editor must stay open.
        click(R.id.btn_save);
        assertEquals("请输入银行账户", toast());
        AppTestSupport.type((EditText) find(R.id.et_bank_num), "6222");
        click(R.id.btn_save);
        waitShown("单位发票：Company C");
        String saved = invoices();
        // invoiceType 2 marks a company title. Each typed field must appear somewhere in the
        // server's JSON, which shows the whole form was sent.
        for (String value : new String[]{"\"invoiceType\":2", "TAX123", "Road 3", "010-123", "Bank D", "6222"}) {
            assertTrue(saved, saved.contains(value));
        }
    }

    /** Waits for the dialog whose picture holds the loaded QR code, and returns it. */
    private Dialog waitQrCode() throws InterruptedException {
        // The condition polls for up to 10 s. It guards against no dialog yet, a dismissed dialog,
        // a dialog without iv_image, and an image whose drawable has not loaded.
        AppTestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ImageView image = d == null || !d.isShowing() ? null : d.findViewById(R.id.iv_image);
            return image != null && image.getDrawable() != null;
        }, 10000);
        // The dialog is read again, and this is the one that met the condition as long as no newer
        // dialog opened in between.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Checked exceptions are wrapped in IllegalStateException so the call can sit inside assertion
     * arguments, which cannot throw checked exceptions.
     */
    private static String invoices() {
        try {
            return server("/consumer/red/mall/invoice/findAllInvoiceByUserId/1");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

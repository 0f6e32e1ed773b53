package com.gartaro.aiparty.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.gartaro.aiparty.AppTestSupport;
import com.gartaro.aiparty.R;

import org.junit.Test;

/** Jobs of section G (mall and orders), each through the S home mall tile. */
public class MallJobsTest extends MallTestBase {

    /** Job 41: browse products and add one to the cart. */
    @Test
    public void browseProductsAndAddToCart() throws Exception {
        openMall();
        AppTestSupport.idleUntil(() -> shown().contains("Handbook"), 10000);
        click(R.id.view_common_5); // the stepper's plus
        assertEquals("2", ((TextView) find(R.id.tv_count)).getText().toString());
        click(R.id.btn_add);
        AppTestSupport.idleUntil(() -> cart().contains("\"commodityName\":\"Handbook\""), 10000);
        assertEquals("添加成功", toast());
        AppTestSupport.idleUntil(() -> find(R.id.tv_cart_count) != null, 10000);
    }
}

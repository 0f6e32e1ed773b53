/*
 * Reads literal server replies with Gson into the generic envelopes ApiSucResult,
 * ApiListTotalResult and ApiSucListResult. It then checks both the envelope fields and the values
 * of the nested entities. Each parse passes a TypeToken so that the type argument reaches the data
 * field.
 */
package com.gartaro.http.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gartaro.entity.gson.AddressInfo;
import com.gartaro.entity.gson.PlanModule;
import com.gartaro.entity.gson.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/**
 * Server replies in the envelope shapes of endpoints.md section 1 are read into the result and
 * entity classes, by Gson as Retrofit's converter does.
 */
public class ApiResultJsonTest {

    /**
     * A plain Gson with no adapters registered, so every check rests on field names and Gson's
     * default conversions.
     */
    private final Gson gson = new Gson();

    @Test
    public void successEnvelopeCarriesUser() {
        String json = "{\"success\":true,\"code\":\"\",\"msg\":\"\",\"data\":{\"token\":\"tk\",\"account\":\"acc\","
                + "\"account_id\":42,\"userName\":\"Wang\",\"mobile\":\"\",\"phone\":\"13900000000\","
                + "\"createTime\":\"2026-01-02 10:00:00\",\"avatar\":\"/a.png\"}}";
        // The anonymous TypeToken subclass keeps UserInfo as the type of data; with the raw class
        // alone, Gson would read data as a map.
        ApiSucResult<UserInfo> result = gson.fromJson(json, new TypeToken<ApiSucResult<UserInfo>>() {}.getType());

        assertTrue(result.getSuccess());
        UserInfo user = result.getData();
        assertEquals("tk", user.getToken());
        assertEquals(42, user.getAccount_id());
        assertEquals("13900000000", user.getPhone());
        assertEquals("2026-01-02 10:00:00", user.getCreateTime());
    }

    @Test
    public void codeEnvelopeWithNumericCodeAndPagedList() {
        // Here code is the JSON number 0; Gson's string adapter accepts a number and keeps its
        // text, which is why getCode can equal "0".
        String json = "{\"code\":0,\"msg\":\"\",\"data\":{\"total\":7,\"list\":[{\"id\":\"a1\",\"consignee\":\"Li\","
                + "\"consigneePhone\":\"138\",\"inventorCity\":\"CityA\",\"detailedAddress\":\"Road 1\",\"defaultStatus\":1}]}}";
        ApiListTotalResult<AddressInfo> result =
                gson.fromJson(json, new TypeToken<ApiListTotalResult<AddressInfo>>() {}.getType());

        // The observers compare the code as a string with "0".
        assertEquals("0", result.getCode());
        // total reads 7 while list has only one item, so the two fields are parsed independently.
        assertEquals(7, result.getData().getTotal());
        AddressInfo address = result.getData().getList().get(0);
        assertEquals("CityA", address.getInventorCity());
        assertEquals("Road 1", address.getDetailedAddress());
        assertEquals(1, address.getDefaultStatus());
    }

    @Test
    public void failedSuccessListEnvelopeKeepsCodeAndMessage() {
        // A failed reply with data null still fills in code and msg.
        String json = "{\"success\":false,\"code\":\"100003\",\"msg\":\"expired\",\"data\":null}";
        ApiSucListResult<PlanModule> result =
                gson.fromJson(json, new TypeToken<ApiSucListResult<PlanModule>>() {}.getType());

        assertEquals(Boolean.FALSE, result.getSuccess());
        assertEquals("100003", result.getCode());
        assertEquals("expired", result.getMsg());

        String ok = "{\"success\":true,\"code\":\"\",\"msg\":\"\",\"data\":[{\"id\":\"m1\",\"orgId\":\"o1\",\"planId\":\"p1\","
                + "\"name\":\"Honor\",\"title\":\"Our honours\",\"remarks\":\"\",\"type\":\"org-honor\",\"customParam\":\"t1\",\"num\":3}]}";
        // The explicit type witness fixes the result type of fromJson, so getData can be chained
        // without a cast.
        List<PlanModule> modules = gson.<ApiSucListResult<PlanModule>>fromJson(ok,
                new TypeToken<ApiSucListResult<PlanModule>>() {}.getType()).getData();
        assertEquals("org-honor", modules.get(0).getType());
        assertEquals("t1", modules.get(0).getCustomParam());
        assertEquals(3, modules.get(0).getNum());
    }
}

/*
 * Parses the region JSON asset into three parallel lists that the caller supplies and this method
 * only appends to. Province i sits at provinces.get(i), its cities at cities.get(i), and the
 * districts of its city j at districts.get(i).get(j).
 */
package app.util;

import com.gartaro.entity.gson.RegionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ResourceUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class RegionLoader {

    public static void loadRegions(List<RegionInfo> provinces, List<List<RegionInfo>> cities, List<List<List<RegionInfo>>> districts) {
        String json = ResourceUtils.readAssets2String("region_data.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type that Gson needs to build
        // RegionInfo objects.
        Type type = new TypeToken<List<RegionInfo>>() {
        }.getType();
        List<RegionInfo> provinceList = gson.fromJson(json, type);
        for (RegionInfo province : provinceList) {
            provinces.add(province);
            List<RegionInfo> cityList = province.getChildren();
            cities.add(cityList);
            List<List<RegionInfo>> districtMapOfCity = new ArrayList<>();
            for (RegionInfo city : cityList) {
                districtMapOfCity.add(city.getChildren());
            }
            districts.add(districtMapOfCity);
        }
    }
}

package app.util;

import com.gartaro.entity.gson.RegionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import common.utils.AssetReader;

import u785.u787.u780.u783_2;
import u785.u787.u780.u797.u58f;

public class RegionLoader {

    /**
     * Fills three parallel lists from the region asset: index i of cities and districts belongs to
     * provinces[i], and districts[i][j] to city j of that province. The lists are appended to, not
     * cleared.
     */
    public static void loadRegions(List<RegionInfo> provinces, List<List<RegionInfo>> cities, List<List<List<RegionInfo>>> districts) {
        String json = AssetReader.readAsset("region_data.json");
        u783_2 gson = new u783_2();
        Type type = new u58f<List<RegionInfo>>() {
        }.ނ();
        List<RegionInfo> provinceList = gson.އ(json, type);
        // A null province or city child list would throw here, so the asset must give every entry
        // a children array.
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

/*
 * Shared lookup tables for the financial calendar's country and importance filters, filled once in
 * a static initializer. One map takes a Chinese country name to its flag drawable. A list of
 * country models begins with an "all" entry, and a second list holds the importance levels "all",
 * high, medium and low. Two lookup methods turn a country name into a flag resource and fall back
 * to an "others" image for empty or unknown names. All four collections are public, static and
 * mutable, so any change made by a caller is seen by every later reader.
 */
package cn.brirevio.artist.utils;

import cn.brirevio.artist.R;
import cn.brirevio.artist.data.CountryInfoModel;
import cn.brirevio.artist.data.calendar.FilterImportModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CountryUtils {

    /**
     * LinkedHashMap keeps insertion order, so iterating it yields the 22 countries in the order
     * they are added below.
     */
    public static Map<String, Integer> mBannderResMap = new LinkedHashMap<>();
    /**
     * Declared and initialized but left empty by this class.
     */
    public static Map<String, CountryInfoModel> infoModelMap = new LinkedHashMap<>();
    /**
     * Each country after the leading "全部" entry uses the same name and drawable as its entry in
     * mBannderResMap. That entry has no map key, so looking it up by name returns the fallback
     * image.
     */
    public static List<CountryInfoModel> infoModelList = new ArrayList<>();
    /**
     * Four fixed levels; only the first, "全部", is built with true.
     */
    public static List<FilterImportModel> importModels = new ArrayList<>();


    static {
        // Keys must match the country text exactly, including Chinese characters; a name differing
        // in any character misses and falls back.
        mBannderResMap.put("中国", R.drawable.country_zhongguo);
        mBannderResMap.put("美国", R.drawable.country_meiguo);
        mBannderResMap.put("欧元区", R.drawable.country_oumeng);
        mBannderResMap.put("日本", R.drawable.country_riben);
        mBannderResMap.put("英国", R.drawable.country_yingguo);
        mBannderResMap.put("加拿大", R.drawable.country_jianda);
        mBannderResMap.put("澳大利亚", R.drawable.country_aodaliya);
        mBannderResMap.put("瑞士", R.drawable.country_ruishi);
        mBannderResMap.put("德国", R.drawable.country_deguo);
        mBannderResMap.put("法国", R.drawable.country_faguo);
        mBannderResMap.put("韩国", R.drawable.country_hanguo);
        mBannderResMap.put("西班牙", R.drawable.country_xibanya);
        mBannderResMap.put("香港", R.drawable.country_xianggang);
        mBannderResMap.put("新西兰", R.drawable.country_xinxilan);
        mBannderResMap.put("意大利", R.drawable.country_yidali);
        mBannderResMap.put("印度", R.drawable.country_yindu);
        mBannderResMap.put("中国台北", R.drawable.country_taibei);
        mBannderResMap.put("俄罗斯", R.drawable.country_eluosi);
        mBannderResMap.put("比利时", R.drawable.country_belgium);
        mBannderResMap.put("新加坡", R.drawable.country_singapore);
        mBannderResMap.put("奥地利", R.drawable.country_austria);
        mBannderResMap.put("爱尔兰", R.drawable.country_ireland);


        // Only this first entry passes true for the final flag; every country after it passes
        // false.
        infoModelList.add(new CountryInfoModel("全部", "ALL",
                "全部", R.drawable.country_others,true));
        infoModelList.add(new CountryInfoModel("中国", "China",
                "CNY", R.drawable.country_zhongguo,false));
        infoModelList.add(new CountryInfoModel("美国", "America",
                "USD", R.drawable.country_meiguo,false));
        infoModelList.add(new CountryInfoModel("欧元区", "Eurozone",
                "EUR", R.drawable.country_oumeng,false));
        infoModelList.add(new CountryInfoModel("日本", "Japan",
                "JPY", R.drawable.country_riben,false));
        infoModelList.add(new CountryInfoModel("英国", "England",
                "GBP", R.drawable.country_yingguo,false));
        infoModelList.add(new CountryInfoModel("加拿大", "Canada",
                "CAD", R.drawable.country_jianda,false));
        infoModelList.add(new CountryInfoModel("澳大利亚", "Australia",
                "AUD", R.drawable.country_aodaliya,false));
        infoModelList.add(new CountryInfoModel("瑞士", "Switzerland",
                "CHF", R.drawable.country_ruishi,false));
        infoModelList.add(new CountryInfoModel("德国", "Germany",
                "DEM", R.drawable.country_deguo,false));
        infoModelList.add(new CountryInfoModel("法国", "France",
                "FRF", R.drawable.country_faguo,false));
        infoModelList.add(new CountryInfoModel("韩国", "Korea",
                "KRW", R.drawable.country_hanguo,false));
        infoModelList.add(new CountryInfoModel("西班牙", "Spain",
                "ESP", R.drawable.country_xibanya,false));
        infoModelList.add(new CountryInfoModel("香港", "Hongkong",
                "HKD", R.drawable.country_xianggang,false));
        infoModelList.add(new CountryInfoModel("新西兰", "NewZealand",
                "NZD", R.drawable.country_xinxilan,false));
        infoModelList.add(new CountryInfoModel("意大利", "Italy",
                "ITL", R.drawable.country_yidali,false));
        infoModelList.add(new CountryInfoModel("印度", "India",
                "INR", R.drawable.country_yindu,false));
        infoModelList.add(new CountryInfoModel("中国台北", "taibei",
                "TWD", R.drawable.country_taibei,false));
        infoModelList.add(new CountryInfoModel("俄罗斯", "Russia",
                "RUB", R.drawable.country_eluosi,false));
        infoModelList.add(new CountryInfoModel("比利时", "Belgium",
                "BEF", R.drawable.country_belgium,false));
        infoModelList.add(new CountryInfoModel("新加坡", "Singapore",
                "SGD", R.drawable.country_singapore,false));
        infoModelList.add(new CountryInfoModel("奥地利", "Austria",
                "ATS", R.drawable.country_austria,false));
        infoModelList.add(new CountryInfoModel("爱尔兰", "Ireland",
                "IEP", R.drawable.country_ireland,false));

        // Same pattern as the country list: the "全部" entry comes first and is the only one built
        // with true.
        importModels.add(new FilterImportModel("全部",true));
        importModels.add(new FilterImportModel("高",false));
        importModels.add(new FilterImportModel("中",false));
        importModels.add(new FilterImportModel("低",false));

    }

    /**
     * description 背景
     *
     * @param name 名称
     * @return 返回国旗背景
     */
    public static int getCountryResByName(String name) {
        // Both null and the empty string go to the fallback before the map is touched.
        if (name == null || "".equals(name)) {
            return R.drawable.country_others;
        } else {
            // containsKey is checked before get so the Integer is never null when auto-unboxed to
            // int. For example, "美国" returns R.drawable.country_meiguo, while "巴西" returns
            // R.drawable.country_others.
            if (mBannderResMap.containsKey(name)) {
                return mBannderResMap.get(name);
            } else {
                return R.drawable.country_others;
            }
        }
    }

    /**
     * description 对应列表的每张国旗
     *
     * @param name 国家
     * @return 返回国家对应的国旗
     */
    public static int getCountryRes(String name) {
        // Differs from getCountryResByName only in its fallback, which is a mipmap resource
        // instead of a drawable; known names still return the drawable ids stored in the map.
        if (name == null || "".equals(name)) {
            return R.mipmap.country_others;
        } else {
            if (mBannderResMap.containsKey(name)) {
                // Matched names return drawable ids, so the returned resource type depends on
                // whether the lookup hit.
                return mBannderResMap.get(name);
            } else {
                return R.mipmap.country_others;
            }
        }
    }


}

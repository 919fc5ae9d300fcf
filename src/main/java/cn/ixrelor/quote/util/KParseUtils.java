/*
 * Turns a list of candles into indicator series for charts: Bollinger bands, simple and
 * exponential moving averages, MACD, KDJ, RSI, CCI and ATR. Each value is worked out from the
 * candles' close, high and low, and is stored as one KCandleObj per point. Most public builders
 * pad the front of each series with empty KCandleObj so that series index i lines up with input
 * candle i. They then wrap each series in a titled, coloured KLineObj. The MACD values come from a
 * chain of steps: getEmaValueByIndex feeds getDifDatas, which feeds getDeaDatas, and both
 * getMacdData and getMacdStickDatas use that chain. KDJ is built from HHV, LLV and countSMA. Bad
 * sizes or periods mostly give null rather than an exception.
 */
package cn.ixrelor.quote.util;

import android.graphics.Color;
import android.util.Log;

import cn.ixrelor.quote.entity.KCandleObj;
import cn.ixrelor.quote.entity.KLineObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no mutable state: every member is static and reads only its arguments, so methods can be
 * called in any order and from any thread.
 */
public class KParseUtils {

    /**
     * Log tag used by both the Log.v and KLogUtil calls in this class; it ends with a space.
     */
    public static final String TAG = "KParseUtils ";

    /**
     * 布林线
     *
     * @param KCandleObjs KCandleObj source event
     * @param n  需要大于等于1
     * @param p  需要大于等于1
     * @return
     */
    public static List<KLineObj<KCandleObj>> getBollData(List<KCandleObj> KCandleObjs, int n, int p) {
        // Each guard returns null instead of throwing, so callers must null-check the result. A
        // list shorter than 5 also ends up null through countSma4Boll, even when n fits.
        if (n < 1)
            return null;
        if (p < 1)
            return null;
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.isEmpty())
            return null;
        if (n > KCandleObjs.size())
            return null;
        List<KLineObj<KCandleObj>> list = new ArrayList<>();
        List<KCandleObj> zhongList = new ArrayList<>();
        List<KCandleObj> upList = new ArrayList<>();
        List<KCandleObj> dnList = new ArrayList<>();
        // mid
        List<KCandleObj> countData = countSma4Boll(KCandleObjs, n);
        if (countData == null) {
            return null;
        }
        if (countData.size() == 0) {
            return null;
        }
        // 计算前n个点的标准差
        for (int i = KCandleObjs.size() - countData.size(); i < KCandleObjs.size(); i++) {
            int start = i - n + 1;
            float b_zhong = countData.get(i - KCandleObjs.size() + countData.size()).getNormValue();
            float count = 0;
            for (int k = start; k <= i; k++) {
                // Adds up squared deviations of the last n closes from this point's own mean.
                // Dividing by n rather than n-1 below gives the population standard deviation.
                count += (KCandleObjs.get(k).getClose() - b_zhong) * (KCandleObjs
                        .get(k).getClose() - b_zhong);
            }
            // std
            count = (float) Math.sqrt(count / n);
            // 根据前n个点的标准差求中轨、上轨、下轨
            KCandleObj zhong = new KCandleObj(b_zhong);
            // The bands sit p standard deviations from the mean. For a mean of 10, a std of 0.5
            // and p=2, upper is 11 and lower is 9.
            KCandleObj up = new KCandleObj(b_zhong + p * count);
            KCandleObj dn = new KCandleObj(b_zhong - p * count);
            zhongList.add(zhong);
            dnList.add(dn);
            upList.add(up);
        }
        Log.v(TAG, "datas =" + KCandleObjs.size());
        Log.v(TAG, "zhongList 11=" + zhongList.size());

        // Front-pads all three lists with empty candles until each matches the input length. For
        // n=20 and 100 candles, 19 blanks are inserted.
        int less = KCandleObjs.size() - upList.size();
        for (int i = 0; i < less; i++) {
            upList.add(0, new KCandleObj());
            zhongList.add(0, new KCandleObj());
            dnList.add(0, new KCandleObj());
        }

        Log.v(TAG, "zhongList 22=" + zhongList.size());


        KLineObj<KCandleObj> upLine = new KLineObj<KCandleObj>();
        upLine.setDisplay(true);
        upLine.setLineColor(Color.parseColor("#734CC1"));
        upLine.setLineData(upList);
        upLine.setTitle("UPPER");

        KLineObj<KCandleObj> zhongLine = new KLineObj<KCandleObj>();
        zhongLine.setDisplay(true);
        zhongLine.setLineColor(Color.parseColor("#ecc22e"));
        zhongLine.setLineData(zhongList);
        zhongLine.setTitle("MID");

        KLineObj<KCandleObj> dnLine = new KLineObj<KCandleObj>();
        dnLine.setDisplay(true);
        dnLine.setLineColor(Color.parseColor("#8a8a8a"));
        dnLine.setLineData(dnList);
        dnLine.setTitle("LOWER");

        list.add(upLine);
        list.add(zhongLine);
        list.add(dnLine);

        return list;
    }

    /**
     * sma counter
     *
     * @param lastValue
     * @param price
     * @param mValue
     * @return
     */
    public static float countSMA(float price, float mValue, float nValue,
                                  float lastValue) {
        // Blends the new price with the previous result using weight nValue/mValue. With price 80,
        // mValue 3, nValue 1 and last 50, it gives (80 + 2*50)/3 = 60. mValue must not be 0.
        return (price * nValue + (mValue - nValue) * lastValue) / mValue;
    }


    /**
     * Simple moving average of closes with a running sum. Returns null for a period below 1, for
     * null or empty input, or for a period longer than the list. Otherwise the result has the same
     * length as the input.
     */
    public static List<KCandleObj> initSma(List<KCandleObj> list, int maValue) {
        if (maValue < 1) {
            return null;
        }
        List<KCandleObj> averges = null;
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }
        if (maValue > list.size()) {
            return null;
        }
        averges = new ArrayList<>();
        float value = 0;
        for (int i = maValue - 1; i < list.size(); i++) {
            // The first window is summed in full. After that, each step adds the new close and
            // subtracts the one that left the window, so each point costs O(1).
            if (i == (maValue - 1)) {
                for (int j = i - maValue + 1; j <= i; j++) {
                    value += list.get(j).getClose();
                }
            } else {
                value = value + list.get(i).getClose() - list.get(i - maValue).getClose();
            }
            // These values carry no time; only the value constructor is used.
            averges.add(new KCandleObj(value / (float) maValue));
        }
        // Inserts maValue-1 empty candles at the front. For closes 1,2,3,4 and period 3, the sums
        // are 6 and 9, and the result is [blank, blank, 2, 3].
        int less = list.size() - averges.size();
        for (int i = 0; i < less; i++) {
            averges.add(0, new KCandleObj());
        }
        return averges;
    }

    /**
     * for boll
     *
     * @param list
     * @param maValue
     * @return
     */
    public static List<KCandleObj> countSma4Boll(List<KCandleObj> list, int maValue) {
        if (maValue < 1) {
            return null;
        }
        List<KCandleObj> averges = null;
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return null;
        }

        // output starts at index 4 or later, while each sum still spans maValue points
        int startValue = maValue;
        // Short periods still begin output at index 4. The first sum then covers only indices
        // 5-maValue..4, so each average still spans exactly maValue closes.
        if (maValue < 5) {
            startValue = 5;
        }

        if (startValue > list.size()) {
            return null;
        }

        averges = new ArrayList<>();
        float value = 0;
        // For maValue 3 and 8 candles, i runs 4..7: the first sum covers closes 2..4, then the
        // window slides, giving 4 values.
        for (int i = startValue - 1; i < list.size(); i++) {
            if (i  == (startValue - 1)) {

                for (int j = i - maValue + 1; j <= i; j++) {
                    value += list.get(j).getClose();
                }
            } else {
                value = value + list.get(i).getClose() - list.get(i - maValue).getClose();
            }
            averges.add(new KCandleObj(value / (float) maValue, list.get(i).getTime()));
        }
        return averges;
    }

    /**
     * Builds three SMA lines titled with their periods. All three are computed before any null
     * check, so one bad period makes the whole result null.
     */
    public static List<KLineObj<KCandleObj>> getSMAData(List<KCandleObj> list, int maValue1, int maValue2, int
            maValue3) {
        List<KLineObj<KCandleObj>> lines = new ArrayList<KLineObj<KCandleObj>>();
        KLineObj<KCandleObj> line1 = new KLineObj<KCandleObj>();
        KLineObj<KCandleObj> line2 = new KLineObj<KCandleObj>();
        KLineObj<KCandleObj> line3 = new KLineObj<KCandleObj>();
        line1.setTitle("SMA" + maValue1);
        line1.setLineColor(Color.parseColor("#734CC1"));
        List<KCandleObj> countsData_1 = initSma(list, maValue1);
        line1.setLineData(countsData_1);


        line2.setTitle("SMA" + maValue2);
        line2.setLineColor(Color.parseColor("#ecc22e"));
        List<KCandleObj> countsData_2 = initSma(list, maValue2);
        line2.setLineData(countsData_2);

        line3.setTitle("SMA" + maValue3);
        line3.setLineColor(Color.parseColor("#8a8a8a"));
        List<KCandleObj> countsData_3 = initSma(list, maValue3);
        line3.setLineData(countsData_3);
        if (countsData_1 == null) {
            return null;
        }
        if (countsData_2 == null) {
            return null;
        }
        if (countsData_3 == null) {
            return null;
        }
        // Reached only when all three series exist; each has the input's length after initSma's
        // padding.
        KLogUtil.v(KParseUtils.TAG, "size1=" + countsData_1.size() + " size2=" + countsData_2.size()
                + " size3=" + countsData_3.size());
        lines.add(line1);
        lines.add(line2);
        lines.add(line3);
        return lines;
    }


    /**
     * 计算ema
     *
     * @param n
     * @return
     */
    public static List<KCandleObj> getEmaValueByIndex(List<KCandleObj> KCandleObjs, int n) {
        List<KCandleObj> prices = new ArrayList<>();
        if (KCandleObjs == null) {
            return prices;
        }
        if (KCandleObjs.size() == 0) {
            return prices;
        }
        float result = KCandleObjs.get(0).getClose();
        prices.add(new KCandleObj(result, KCandleObjs.get(0).getTime()));
        for (int i = 1; i < KCandleObjs.size(); i++) {
            // The float difference makes this a float division despite the int divisor. For n=12,
            // closes 10 then 23 give 10 + 26/13 = 12.
            result += ((KCandleObjs.get(i).getClose() - result) * 2) / (n + 1);
            prices.add(new KCandleObj(result, KCandleObjs.get(i).getTime()));
        }
        return prices;
    }

    /**
     * DIF is the fast EMA minus the slow EMA, taken from index max(fast,slow)-1 onward so the
     * longer average has warmed up. For 12/26 and 100 candles, that is 75 values for indices
     * 25..99.
     */
    private static List<KCandleObj> getDifDatas(List<KCandleObj> KCandleObjs, int fastPeriod, int slowPeriod) {
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.size() == 0)
            return null;
        int max = fastPeriod > slowPeriod ? fastPeriod : slowPeriod;
        if (max > KCandleObjs.size())
            return null;
        List<KCandleObj> countData1 = getEmaValueByIndex(KCandleObjs, fastPeriod);
        List<KCandleObj> countData2 = getEmaValueByIndex(KCandleObjs, slowPeriod);
        List<KCandleObj> difList = new ArrayList<>();
        // A max below 1 starts at 0 so the index never goes negative.
        for (int i = max < 1 ? 0 : max - 1; i < KCandleObjs.size(); i++) {
            float dif = countData1.get(i).getNormValue() - countData2.get(i).getNormValue();
            difList.add(new KCandleObj(dif, countData1.get(i).getTime()));
        }
        return difList;
    }

    /**
     * get dea data
     *
     * @param KCandleObjs KCandleObj source
     * @param fastPeriod
     * @param slowPeriod
     * @param signalPeriod
     * @return
     */
    private static List<KCandleObj> getDeaDatas(List<KCandleObj> KCandleObjs, int fastPeriod, int slowPeriod,
                                                int signalPeriod) {
        List<KCandleObj> difList = getDifDatas(KCandleObjs, fastPeriod, slowPeriod);
        if (difList == null)
            return null;
        if (difList.isEmpty())
            return null;
        List<KCandleObj> deaList = new ArrayList<>();
        float ema = difList.get(0).getNormValue();
        float sma = 0;
        for (int i = 1; i < difList.size(); i++) {
            // The first signalPeriod-1 DIF values only warm up the average. The value at index
            // signalPeriod-1 is copied into sma to seed the emitted series.
            if (i < signalPeriod) {
                ema = ema + 2 * (difList.get(i).getNormValue() - ema) / (signalPeriod + 1);
                if (i == signalPeriod - 1) {
                    sma = ema;
                }
            } else {
                // This is sma + 2*(dif - sma)/(signal+1) written out, the same EMA step as the
                // warm-up.
                sma = (sma * (signalPeriod - 1)) / (signalPeriod + 1) + (2 * difList.get(i).getNormValue())
                        / (signalPeriod + 1);
                // With signal 9 and 75 DIF values, 66 DEA values come out, and the first matches
                // DIF index 9.
                deaList.add(new KCandleObj(sma, difList.get(i).getTime()));
            }
        }
        return deaList;
    }

    /**
     * 获取macd值
     *
     * @param KCandleObjs
     * @param fastPeriod
     * @param slowPeriod
     * @param signalPeriod
     * @return
     */
    public static List<KLineObj<KCandleObj>> getMacdData(List<KCandleObj> KCandleObjs, int fastPeriod, int
            slowPeriod, int signalPeriod) {
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.size() == 0)
            return null;
        List<KLineObj<KCandleObj>> lineDatas = new ArrayList<>();
        try {
            List<KCandleObj> difList = getDifDatas(KCandleObjs, fastPeriod, slowPeriod);
            // getDeaDatas recomputes DIF on its own; difList here is used only for the DIF line.
            List<KCandleObj> deaList = getDeaDatas(KCandleObjs, fastPeriod, slowPeriod, signalPeriod);
            if (difList == null)
                return null;
            if (difList.size() == 0)
                return null;
            if (deaList == null)
                return null;
            if (deaList.size() == 0)
                return null;
            // Front padding keeps both lines aligned with the candles. For 100 candles with
            // 12/26/9, DIF gets 25 blanks and DEA gets 34. The first DEA value thus sits at index
            // 34, the same input index as DIF value 9.
            int less = KCandleObjs.size() - difList.size();
            for (int i = 0; i < less; i++) {
                difList.add(0, new KCandleObj());
            }
            less = KCandleObjs.size() - deaList.size();
            for (int i = 0; i < less; i++) {
                deaList.add(0, new KCandleObj());
            }
            KLineObj<KCandleObj> difLine = new KLineObj<>();
            difLine.setTitle("DIF");
            difLine.setLineData(difList);
            // Stores each line's period through setValue.
            difLine.setValue(slowPeriod);
            difLine.setLineColor(Color.parseColor("#734CC1"));
            KLineObj<KCandleObj> deaLine = new KLineObj<>();
            deaLine.setTitle("DEA");
            deaLine.setLineData(deaList);
            deaLine.setValue(signalPeriod);
            deaLine.setLineColor(Color.parseColor("#8a8a8a"));
            lineDatas.add(difLine);
            lineDatas.add(deaLine);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineDatas;
    }

    /**
     * Builds MACD histogram bars, twice DIF minus DEA, padded at the front to the input length.
     */
    public static List<KCandleObj> getMacdStickDatas(List<KCandleObj> KCandleObjs, int fastPeriod, int slowPeriod, int
            signalPeriod) {
        List<KCandleObj> difList = getDifDatas(KCandleObjs, fastPeriod, slowPeriod);
        List<KCandleObj> deaList = getDeaDatas(KCandleObjs, fastPeriod, slowPeriod, signalPeriod);
        List<KCandleObj> stickDatas = new ArrayList<>();
        if (difList == null)
            return null;
        if (difList.size() == 0)
            return null;
        if (deaList == null)
            return null;
        if (deaList.size() == 0)
            return null;
        if (deaList != null && !deaList.isEmpty()) {
            for (int i = 0; i < deaList.size(); i++) {
                if (i + signalPeriod >= difList.size())
                    break;
                // DEA value i belongs to DIF index i + signalPeriod, so this offset compares
                // values for the same candle.
                float value = 2 * (difList.get(i + signalPeriod).getNormValue() - deaList.get(i).getNormValue());
                // The sign decides the field: positive bars go in high, while zero and negative
                // bars go in low. This lets a drawer tell rising bars from falling ones.
                if (value > 0) {
                    KCandleObj KCandleObj = new KCandleObj();
                    KCandleObj.setHigh(value);
                    stickDatas.add(KCandleObj);
                } else {
                    KCandleObj KCandleObj = new KCandleObj();
                    KCandleObj.setLow(value);
                    stickDatas.add(KCandleObj);
                }
            }
        }
        // For 100 candles with 12/26/9, there are 66 bars and 34 leading blanks.
        int less = KCandleObjs.size() - stickDatas.size();
        for (int i = 0; i < less; i++) {
            stickDatas.add(0, new KCandleObj());
        }
        return stickDatas;
    }

    /**
     * count the low value in N days
     *
     * @param KCandleObjs
     * @param n
     * @return
     */
    public static List<KCandleObj> LLV(List<KCandleObj> KCandleObjs, int n) {
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.size() == 0)
            return null;
        List<KCandleObj> list = new ArrayList<>();
        KCandleObj t;
        float llv = 0;
        for (int i = n - 1; i < KCandleObjs.size(); i++) {
            int start = i - n + 1;
            for (int j = start; j <= i; j++) {
                // Resetting at the window start stops a lower low from an earlier window from
                // carrying over.
                if (j == start) {
                    llv = KCandleObjs.get(j).getLow();
                    continue;
                }
                llv = Math.min(llv, KCandleObjs.get(j).getLow());
            }
            t = new KCandleObj(llv);
            list.add(t);
        }
        return list;
    }

    /**
     * count the high value in N days
     *
     * @param KCandleObjs
     * @param n
     * @return
     */
    public static List<KCandleObj> HHV(List<KCandleObj> KCandleObjs, int n) {
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.size() == 0)
            return null;
        List<KCandleObj> list = new ArrayList<>();
        KCandleObj t;
        // The seed is overwritten at each window start, so it never reaches the output.
        float hhv = KCandleObjs.get(0).getHigh();
        for (int i = n - 1; i < KCandleObjs.size(); i++) {
            int start = i - n + 1;
            for (int j = start; j <= i; j++) {
                if (j == start) {
                    hhv = KCandleObjs.get(j).getHigh();
                    continue;
                }

                hhv = Math.max(hhv, KCandleObjs.get(j).getHigh());
            }
            t = new KCandleObj(hhv);
            list.add(t);
        }
        return list;
    }


    /**
     * KDJ over rsv-candle windows. Returns null for invalid input; otherwise returns three lines,
     * K, D and J, each padded to the input length.
     */
    public static List<KLineObj<KCandleObj>> getKDJLinesDatas(List<KCandleObj> KCandleObjs, int rsv) {
        if (KCandleObjs == null)
            return null;
        if (KCandleObjs.size() == 0)
            return null;
        if (rsv > KCandleObjs.size())
            return null;
        List<KCandleObj> kList = new ArrayList<>();
        List<KCandleObj> dList = new ArrayList<>();
        List<KCandleObj> jList = new ArrayList<>();
        List<KCandleObj> hhvData = HHV(KCandleObjs, rsv);
        List<KCandleObj> llvData = LLV(KCandleObjs, rsv);
        if (hhvData == null)
            return null;
        if (llvData == null)
            return null;
        // HHV and LLV have the same length, so one count pads both and index i then refers to
        // candle i.
        int less = KCandleObjs.size() - hhvData.size();
        for (int i = 0; i < less; i++) {
            hhvData.add(0, new KCandleObj());
            llvData.add(0, new KCandleObj());
        }
        // K and D both start at 50, which makes the first point's values blend with that seed.
        float prek = 50;
        float pred = 50;
        for (int i = rsv - 1; i < KCandleObjs.size() && i < hhvData.size() && i < llvData.size(); i++) {
            // RSV is where the close sits in the window's range, as a percentage. Close 12 with
            // low 10 and high 14 gives 50.
            float rsvValue = (KCandleObjs.get(i).getClose() - llvData.get(i).getNormValue()) / (hhvData.get(i)
                    .getNormValue()
                    - llvData.get(i).getNormValue()) * 100;
            // K = (RSV + 2*prevK)/3 and D = (K + 2*prevD)/3. For RSV 100 from the seeds, K =
            // 66.67, D = 55.56, and J = 3K - 2D = 88.89.
            prek = countSMA(rsvValue, 3, 1, prek);
            pred = countSMA(prek, 3, 1, pred);
            KCandleObj kKcandleObj = new KCandleObj(prek, KCandleObjs.get(i).getTime());
            KCandleObj dKCandleObj = new KCandleObj(pred, KCandleObjs.get(i).getTime());
            KCandleObj jKCandleObj = new KCandleObj(3f * prek - 2f * pred, KCandleObjs.get(i).getTime());

            kList.add(kKcandleObj);
            dList.add(dKCandleObj);
            jList.add(jKCandleObj);
        }
        // Pads rsv-1 blanks in front of K, D and J.
        less = KCandleObjs.size() - kList.size();
        for (int i = 0; i < less; i++) {
            kList.add(0, new KCandleObj());
            dList.add(0, new KCandleObj());
            jList.add(0, new KCandleObj());
        }
        List<KLineObj<KCandleObj>> lineDatas = new ArrayList<KLineObj<KCandleObj>>();
        KLineObj<KCandleObj> kLine = new KLineObj<KCandleObj>();
        kLine.setLineData(kList);
        kLine.setTitle("K");
        kLine.setLineColor(Color.parseColor("#f5a05d"));
        lineDatas.add(kLine);

        KLineObj<KCandleObj> dLine = new KLineObj<KCandleObj>();
        dLine.setLineData(dList);
        dLine.setTitle("D");
        dLine.setLineColor(Color.parseColor("#4595e6"));
        lineDatas.add(dLine);

        KLineObj<KCandleObj> jLine = new KLineObj<KCandleObj>();
        jLine.setLineData(jList);
        jLine.setTitle("J");
        jLine.setLineColor(Color.parseColor("#377160"));
        lineDatas.add(jLine);

        return lineDatas;
    }


    /**
     * 获取rsi 集合数据
     *
     * @return
     */
    public static List<KCandleObj> countRSIdatas(List<KCandleObj> mTimeDatas, int n) {
        List<KCandleObj> list = new ArrayList<>();
        if (mTimeDatas == null)
            return null;
        if (n > mTimeDatas.size())
            return null;
        float uabsAvg = 0, dabsAvg = 0, rsi;
        KCandleObj KCandleObj1, KCandleObj2, KCandleObj;
        for (int i = 0; i < mTimeDatas.size(); i++) {
            KCandleObj1 = mTimeDatas.get(i);
            if (i < n)
                continue;
            // After the seed point, each average moves as (avg*(n-1) + current)/n, so older
            // changes fade out without a window rescan.
            if (i > n) {
                KCandleObj2 = i > 0 ? mTimeDatas.get(i - 1) : mTimeDatas.get(i);
                float val = KCandleObj1.getClose() - KCandleObj2.getClose();
                float uabs, dabs;
                if (val > 0) {
                    uabs = val;
                    dabs = 0;
                } else {
                    dabs = -val;
                    uabs = 0;
                }
                uabsAvg = (uabsAvg * (n - 1) + uabs) / (n * 1.0f);
                dabsAvg = (dabsAvg * (n - 1) + dabs) / (n * 1.0f);
            } else {

                // 首先需要计算uavs davs 为0
                float uabs_, dabs_, uabsTotal = 0, dabsTotal = 0;
                // At i == n this spans indices 0..n. Index 0 is compared with itself, so it adds
                // 0, leaving the n changes from 1..n to be divided by n.
                for (int j = i - n; j <= i; j++) {
                    KCandleObj1 = mTimeDatas.get(j);
                    KCandleObj2 = j > 0 ? mTimeDatas.get(j - 1) : mTimeDatas.get(j);
                    float val_ = KCandleObj1.getClose() - KCandleObj2.getClose();
                    if (val_ > 0) {
                        uabs_ = val_;
                        dabs_ = 0;
                    } else {
                        dabs_ = -val_;
                        uabs_ = 0;
                    }
                    uabsTotal += uabs_;
                    dabsTotal += dabs_;
                }
                uabsAvg = uabsTotal / (n * 1.0f);
                dabsAvg = dabsTotal / (n * 1.0f);
            }
            // With average gain 2 and average loss 1, RSI = 100 - 100/3 = 66.67. When there are no
            // losses, the value is set to 100 instead of dividing by zero.
            rsi = dabsAvg > 0 ? (100 - 100 / (1 + uabsAvg / dabsAvg)) : 100;
            KCandleObj = new KCandleObj(rsi, mTimeDatas.get(i).getTime());
            list.add(KCandleObj);
        }
        int less = mTimeDatas.size() - list.size();
        for (int i = 0; i < less; i++) {
            list.add(0, new KCandleObj());
        }
        return list;
    }


    /**
     * Always returns one RSI line, but its data is null when countRSIdatas rejects the input.
     */
    public static List<KLineObj<KCandleObj>> getRsiLineDatas(List<KCandleObj> KCandleObjs, int period) {
        List<KLineObj<KCandleObj>> lines = new ArrayList<KLineObj<KCandleObj>>();
        KLineObj<KCandleObj> rsiLine = new KLineObj<KCandleObj>();
        rsiLine.setLineColor(Color.parseColor("#dd94b4"));
        rsiLine.setTitle("RSI");
        rsiLine.setLineData(KParseUtils.countRSIdatas(KCandleObjs, period));
        lines.add(rsiLine);
        return lines;
    }


    /**
     * Returns defValue when parsing throws, for example on null, blank, non-numeric or
     * out-of-range text.
     */
    public static long parseLongStr(String longValue, long defValue) {
        long val = defValue;
        try {
            val = Long.parseLong(longValue);
        } catch (Exception e) {

        }
        return val;
    }

    /**
     * Always returns one CCI line, whose data is null when countCCIdatas rejects the input.
     */
    public static List<KLineObj<KCandleObj>> getCCILineDatas(List<KCandleObj> KCandleObjs, int cciValue) {
        List<KLineObj<KCandleObj>> lines = new ArrayList<KLineObj<KCandleObj>>();
        KLineObj<KCandleObj> cciLine = new KLineObj<KCandleObj>();
        cciLine.setLineColor(Color.parseColor("#734CC1"));
        cciLine.setTitle("CCI" + cciValue);
        cciLine.setLineData(KParseUtils.countCCIdatas(KCandleObjs, cciValue));
        lines.add(cciLine);
        return lines;
    }

    /**
     * CCI over n-candle windows, using the typical price (high+low+close)/3. Returns null for null
     * input or when n exceeds the size; otherwise it pads n-1 blanks in front.
     */
    public static List<KCandleObj> countCCIdatas(List<KCandleObj> mTimeDatas, int n) {
        List<KCandleObj> list = new ArrayList<KCandleObj>();
        if (mTimeDatas == null)
            return null;
        if (n > mTimeDatas.size())
            return null;
        float CC = 0;
        KCandleObj KCandleObj;
        for (int i = n - 1; i < mTimeDatas.size(); i++) {
            // 得到n个数据，求avg，再计算出cci
            int start = i - n + 1;
            float sum = 0, absSum = 0, avg, cci, mo;

            for (int j = start; j <= i; j++) {
                KCandleObj = mTimeDatas.get(j);
                sum += ((KCandleObj.getHigh() + KCandleObj.getLow() + KCandleObj.getClose()) / 3.0f);
            }
            // The window mean of typical prices is needed before the second pass can measure mean
            // absolute deviation from it.
            avg = (sum / (n * 1.0f));
            for (int j = start; j <= i; j++) {
                KCandleObj = mTimeDatas.get(j);

                mo = (KCandleObj.getHigh() + KCandleObj.getLow() + KCandleObj.getClose()) / 3.0f;
                absSum += Math.abs(avg - mo);
            }
            absSum = absSum / (n * 1.0f);
            KCandleObj = mTimeDatas.get(i);
            mo = (KCandleObj.getHigh() + KCandleObj.getLow() + KCandleObj.getClose()) / 3.0f;
            // Typical prices 10, 12, 14 give a mean of 12 and a deviation of 4/3. The last point's
            // CCI is 2/(0.015*4/3) = 100.
            cci = (mo - avg) / (0.015f * absSum);
            CC = cci;
            list.add(new KCandleObj(CC, mTimeDatas.get(i).getTime()));
        }
        int less = mTimeDatas.size() - list.size();
        for (int i = 0; i < less; i++) {
            list.add(0, new KCandleObj());
        }
        return list;
    }

    /**
     * Average true range with Wilder smoothing. Returns null for null input or a period longer
     * than the list; otherwise returns one ATR line padded with period-1 blanks.
     */
    public static List<KLineObj<KCandleObj>> getATRLineData(List<KCandleObj> KCandleObjs, int period) {
        if (KCandleObjs == null)
            return null;
        if (period > KCandleObjs.size())
            return null;
        List<KCandleObj> atrList = new ArrayList<>();
        float[] tr = new float[KCandleObjs.size()];
        for (int i = 0; i < KCandleObjs.size(); i++) {
            KCandleObj mCurrentKCandleObj = KCandleObjs.get(i);
            // True range is the largest of the bar's range and the gaps from the previous close to
            // this high and low. The first bar has no previous close, so only its range is used.
            if (i > 0) {
                KCandleObj mLastKCandleObj = KCandleObjs.get(i - 1);
                float xx = Math.abs(mCurrentKCandleObj.getHigh() - mCurrentKCandleObj.getLow());
                float yy = Math.abs(mCurrentKCandleObj.getHigh() - mLastKCandleObj.getClose());
                float yz = Math.abs(mLastKCandleObj.getClose() - mCurrentKCandleObj.getLow());
                xx = xx > yy ? xx : yy;
                tr[i] = xx;
                xx = tr[i] > yz ? tr[i] : yz;
                tr[i] = xx;
            } else {
                tr[i] = Math.abs(mCurrentKCandleObj.getHigh() - mCurrentKCandleObj.getLow());
            }
        }
        float tr_ = 0, atr = 0;
        int n = period;
        for (int i = n - 1; i < KCandleObjs.size(); i++) {
            // While atr is still 0, as at the first output point, the plain sum of the last n
            // ranges is used. After that, each step is (tr + (n-1)*atr)/n. For n=3 and TR 2,4,3,5,
            // this gives 3 and then 11/3.
            if (atr > 0) {
                tr_ = tr[i] + (n - 1) * atr;
            } else {
                tr_ = 0;
                for (int j = i - n + 1; j <= i; j++) {
                    tr_ += tr[j];
                }
            }
            atr = tr_ / (n * 1.0f);
            atrList.add(new KCandleObj(atr, KCandleObjs.get(i).getTime()));
        }
        int less = KCandleObjs.size() - atrList.size();
        for (int i = 0; i < less; i++) {
            atrList.add(0, new KCandleObj());
        }

        List<KLineObj<KCandleObj>> lineDatas = new ArrayList<KLineObj<KCandleObj>>();

        KLineObj<KCandleObj> atrLine = new KLineObj<KCandleObj>();
        atrLine.setLineColor(Color.parseColor("#3798ad"));
        atrLine.setTitle("ATR(" + period + ",RMA)");
        atrLine.setLineData(atrList);
        lineDatas.add(atrLine);

        return lineDatas;
    }


    /**
     * Returns defaultValue when getLong throws, as for a missing key or a value that is not
     * numeric; a null object also falls through to the default.
     */
    public static  long getJSONLong(JSONObject jsonObject,String key,long defaultValue){
        try{
            return jsonObject.getLong(key);
        }catch (Exception e){
            return  defaultValue;
        }
    }

}

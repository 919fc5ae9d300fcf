/*
 * Converts market api records into chart entries and indicator series, one output entry per input
 * record in input order. Minute methods keep the api's yyyyMMddHHmm number; candle methods turn it
 * into epoch seconds through toSeconds. Each indicator is one forward pass carrying running state
 * (the EMAs, K and D, average gain and loss, the OBV sum). So the candles must come oldest first,
 * and each value depends on every candle before it. getIndicatorData picks a private calculator by
 * type code; the calculator fills a float array, which is then dated candle by candle.
 */
package com.zaltenia.marketlibrary.util;

import com.zaltenia.marketlibrary.chart.entity.CandleEntry;
import com.zaltenia.marketlibrary.chart.entity.ChartPoint;
import com.zaltenia.marketlibrary.chart.entity.ColoredStickEntry;
import com.zaltenia.marketlibrary.chart.entity.IndicatorEntry;
import com.zaltenia.marketlibrary.data.model.HSCandle;
import com.zaltenia.marketlibrary.data.model.HSTrendEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the candles and minute points of the market data api into chart entries and works out
 * the indicators drawn over and under the candles: MA, BOLL(20,2), MACD(12,26,9), KDJ(9,3,3),
 * RSI(6,12,24) and OBV. Where an indicator has no value yet (the first entries of a period) its
 * point holds INVALID, which the charts skip.
 */
public final class IndicatorCalculator {

    /** A point with no value; the charts skip values below -999998. */
    public static final float INVALID = -999999f;

    /**
     * Field selectors for extract: FIELD_AVERAGE takes the average price, and any other value
     * takes the last price.
     */
    public static final int FIELD_PRICE = 0;
    public static final int FIELD_AVERAGE = 1;

    /**
     * Type codes for getIndicatorData. Each group of lines is computed by one private method, and
     * an unknown code yields all INVALID.
     */
    public static final int BOLL_MID = 10;
    public static final int BOLL_UPPER = 11;
    public static final int BOLL_LOWER = 12;
    public static final int KDJ_K = 20;
    public static final int KDJ_D = 21;
    public static final int KDJ_J = 22;
    public static final int RSI6 = 30;
    public static final int RSI12 = 31;
    public static final int RSI24 = 32;
    public static final int OBV = 40;

    /** Rise and fall colours of the volume bars (the defaults of the market views). */
    public static final int RISE_COLOR = 0xFFF44242;
    public static final int FALL_COLOR = 0xFF22C761;

    private IndicatorCalculator() {
    }

    /** The price or the average price of each minute, dated yyyyMMddHHmm. */
    public static List<ChartPoint> extract(List<HSTrendEntity.TrendItem> items, int field) {
        List<ChartPoint> points = new ArrayList<>();
        if (items == null) {
            return points;
        }
        for (HSTrendEntity.TrendItem item : items) {
            double value = field == FIELD_AVERAGE ? item.getAvg_px() : item.getLast_px();
            points.add(new ChartPoint((float) value, item.getMin_time()));
        }
        return points;
    }

    /**
     * The volume bar of each minute, in the rise colour when the price is at or above the one
     * before it (the first minute against the previous close), else in the fall colour.
     */
    public static List<ColoredStickEntry> toVolumes(List<HSTrendEntity.TrendItem> items, float preClose) {
        List<ColoredStickEntry> volumes = new ArrayList<>();
        if (items == null) {
            return volumes;
        }
        // The first minute is compared with the previous close, and each later one with the minute
        // before it.
        double last = preClose;
        for (HSTrendEntity.TrendItem item : items) {
            // An equal price counts as a rise, so 10.00 after 10.00 is drawn in RISE_COLOR.
            int color = item.getLast_px() >= last ? RISE_COLOR : FALL_COLOR;
            volumes.add(new ColoredStickEntry(item.getBusiness_amount(), 0, item.getMin_time(), color));
            last = item.getLast_px();
        }
        return volumes;
    }

    /** As toVolumes, over the minutes of five days. */
    public static List<ColoredStickEntry> toVolumes5Day(List<HSTrendEntity.TrendItem> items, float preClose) {
        // The same rule runs over the whole list. At a day boundary, the first minute of a day is
        // therefore compared with the last minute of the day before, not with a new previous
        // close.
        return toVolumes(items, preClose);
    }

    /** The candles, dated in epoch seconds. */
    public static List<CandleEntry> getCandleData(List<HSCandle> candles) {
        List<CandleEntry> entries = new ArrayList<>();
        if (candles == null) {
            return entries;
        }
        for (HSCandle c : candles) {
            entries.add(new CandleEntry(c.getOpen_px(), c.getHigh_px(), c.getLow_px(), c.getClose_px(), toSeconds(c.getMin_time())));
        }
        return entries;
    }

    /** The volume bar under each candle, in the rise colour for a candle that closed at or above its open. */
    public static List<ColoredStickEntry> getVolumeData(List<HSCandle> candles) {
        List<ColoredStickEntry> entries = new ArrayList<>();
        if (candles == null) {
            return entries;
        }
        for (HSCandle c : candles) {
            // A candle whose close equals its open is coloured as a rise.
            int color = c.getClose_px() >= c.getOpen_px() ? RISE_COLOR : FALL_COLOR;
            entries.add(new ColoredStickEntry(c.getBusiness_amount(), 0, toSeconds(c.getMin_time()), color));
        }
        return entries;
    }

    /** MACD(12,26,9): DIFF = EMA12 - EMA26, DEA = EMA9 of DIFF, MACD bar = 2 * (DIFF - DEA). */
    public static List<IndicatorEntry> getMacdData(List<HSCandle> candles) {
        List<IndicatorEntry> entries = new ArrayList<>();
        if (candles == null) {
            return entries;
        }
        // Both EMAs start at the first close, so DIFF, DEA and the bar are all 0 on the first
        // candle.
        double ema12 = 0;
        double ema26 = 0;
        double dea = 0;
        for (int i = 0; i < candles.size(); i++) {
            double close = candles.get(i).getClose_px();
            if (i == 0) {
                ema12 = close;
                ema26 = close;
            } else {
                // Each EMA weights the new close by 2/(n+1): 2/13 for n = 12 and 2/27 for n = 26.
                ema12 = ema12 * 11 / 13 + close * 2 / 13;
                ema26 = ema26 * 25 / 27 + close * 2 / 27;
            }
            double diff = ema12 - ema26;
            // DEA weights DIFF by 2/(9+1) = 2/10 and starts at the first DIFF. Example: DIFF 0.5
            // after DEA 0.3 gives DEA 0.34 and a bar of 2 * (0.5 - 0.34) = 0.32.
            dea = i == 0 ? diff : dea * 8 / 10 + diff * 2 / 10;
            entries.add(new IndicatorEntry(dea, diff, 2 * (diff - dea), toSeconds(candles.get(i).getMin_time())));
        }
        return entries;
    }

    /** The moving average of the closes over n candles. */
    public static List<ChartPoint> getMaData(List<HSCandle> candles, int n) {
        List<ChartPoint> points = new ArrayList<>();
        double sum = 0;
        for (int i = 0; i < candles.size(); i++) {
            sum += candles.get(i).getClose_px();
            // The running sum holds the last n closes. Each close is added, and once i reaches n
            // the close n places back is taken off. For n = 5 at i = 5, the sum holds closes 1 to
            // 5.
            if (i >= n) {
                sum -= candles.get(i - n).getClose_px();
            }
            // The first n - 1 points have no full window and hold INVALID; from index n - 1 on,
            // the point is sum / n.
            points.add(new ChartPoint(i >= n - 1 ? (float) (sum / n) : INVALID, toSeconds(candles.get(i).getMin_time())));
        }
        return points;
    }

    /** One indicator line over the candles: a BOLL band, a KDJ or RSI line, or OBV. */
    public static List<ChartPoint> getIndicatorData(List<HSCandle> candles, int type) {
        List<ChartPoint> points = new ArrayList<>();
        if (candles == null) {
            return points;
        }
        int size = candles.size();
        float[] values = new float[size];
        switch (type) {
            case BOLL_MID:
            case BOLL_UPPER:
            case BOLL_LOWER:
                boll(candles, type, values);
                break;
            case KDJ_K:
            case KDJ_D:
            case KDJ_J:
                kdj(candles, type, values);
                break;
            case RSI6:
                rsi(candles, 6, values);
                break;
            case RSI12:
                rsi(candles, 12, values);
                break;
            case RSI24:
                rsi(candles, 24, values);
                break;
            case OBV:
                obv(candles, values);
                break;
            default:
                // An unknown type code gives a line of INVALID points of the same length, which
                // the charts skip.
                java.util.Arrays.fill(values, INVALID);
                break;
        }
        for (int i = 0; i < size; i++) {
            points.add(new ChartPoint(values[i], toSeconds(candles.get(i).getMin_time())));
        }
        return points;
    }

    /** BOLL(20,2): the 20-candle average of the closes, and two standard deviations above and below it. */
    private static void boll(List<HSCandle> candles, int type, float[] out) {
        int n = 20;
        for (int i = 0; i < candles.size(); i++) {
            // The first 19 candles lack a full 20-candle window.
            if (i < n - 1) {
                out[i] = INVALID;
                continue;
            }
            double sum = 0;
            // Each window is summed afresh, so every output reads 20 closes twice and nothing
            // carries over between candles.
            for (int j = i - n + 1; j <= i; j++) {
                sum += candles.get(j).getClose_px();
            }
            double mid = sum / n;
            double var = 0;
            for (int j = i - n + 1; j <= i; j++) {
                double d = candles.get(j).getClose_px() - mid;
                var += d * d;
            }
            // The deviation divides by n, not n - 1. type then picks the middle, mid + 2 sd or mid
            // - 2 sd.
            double sd = Math.sqrt(var / n);
            out[i] = (float) (type == BOLL_UPPER ? mid + 2 * sd : type == BOLL_LOWER ? mid - 2 * sd : mid);
        }
    }

    /** KDJ(9,3,3): RSV over 9 candles, K and D its smoothed averages, J = 3K - 2D. */
    private static void kdj(List<HSCandle> candles, int type, float[] out) {
        // K and D start at 50, so the first values lean towards 50 until the smoothing wears that
        // seed off.
        double k = 50;
        double d = 50;
        for (int i = 0; i < candles.size(); i++) {
            double high = candles.get(i).getHigh_px();
            double low = candles.get(i).getLow_px();
            // The window is up to nine candles ending at i, shorter at the start. It starts from
            // candle i's own high and low, so the loop's visit to i changes nothing.
            for (int j = Math.max(0, i - 8); j <= i; j++) {
                high = Math.max(high, candles.get(j).getHigh_px());
                low = Math.min(low, candles.get(j).getLow_px());
            }
            // A flat window would divide by zero, so RSV is 50 there. Otherwise, for example, high
            // 12, low 8 and close 11 give RSV 75.
            double rsv = high == low ? 50 : (candles.get(i).getClose_px() - low) / (high - low) * 100;
            // K keeps two thirds of itself and takes a third of RSV. From 50 with RSV 75, K =
            // 58.33, then D = 52.78 and J = 3 * 58.33 - 2 * 52.78 = 69.44.
            k = k * 2 / 3 + rsv / 3;
            d = d * 2 / 3 + k / 3;
            out[i] = (float) (type == KDJ_K ? k : type == KDJ_D ? d : 3 * k - 2 * d);
        }
    }

    /** RSI over n candles: the share of the average gain in the average move, in percent. */
    private static void rsi(List<HSCandle> candles, int n, float[] out) {
        double gain = 0;
        double loss = 0;
        for (int i = 0; i < candles.size(); i++) {
            // The first candle has no previous close, so it has no change and holds INVALID.
            if (i == 0) {
                out[i] = INVALID;
                continue;
            }
            double change = candles.get(i).getClose_px() - candles.get(i - 1).getClose_px();
            // The smoothed averages weight the old value by (n - 1)/n and the new move by 1/n,
            // starting from zero.
            gain = (gain * (n - 1) + Math.max(change, 0)) / n;
            loss = (loss * (n - 1) + Math.max(-change, 0)) / n;
            // Indices below n stay INVALID while the averages fill, and no movement at all gives
            // 50. Example: gain 0.3 and loss 0.1 give 0.3 / 0.4 * 100 = 75.
            out[i] = i < n ? INVALID : (float) (gain + loss == 0 ? 50 : gain / (gain + loss) * 100);
        }
    }

    /** OBV: the running sum of the volumes, added on a rise and taken off on a fall. */
    private static void obv(List<HSCandle> candles, float[] out) {
        double sum = 0;
        for (int i = 0; i < candles.size(); i++) {
            // The first candle has nothing to compare with, so OBV is 0 there.
            if (i > 0) {
                double change = candles.get(i).getClose_px() - candles.get(i - 1).getClose_px();
                // An unchanged close leaves the sum as it is.
                sum += change > 0 ? candles.get(i).getBusiness_amount() : change < 0 ? -candles.get(i).getBusiness_amount() : 0;
            }
            out[i] = (float) sum;
        }
    }

    /** A time of the api (yyyyMMdd or yyyyMMddHHmm, Beijing time) in epoch seconds. */
    public static long toSeconds(long time) {
        String text = String.valueOf(time);
        // Only 8- and 12-digit numbers are parsed. Any other value, such as one already in epoch
        // seconds, is returned unchanged.
        if (text.length() != 8 && text.length() != 12) {
            return time;
        }
        // A fixed UTC+8 zone keeps the result independent of the device's zone.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.CHINA);
        // clear() zeroes every field, so seconds and milliseconds are 0, and for 8 digits so is
        // the time of day.
        c.clear();
        // Calendar months count from 0, hence the - 1; month digits "01" become month 0.
        c.set(Integer.parseInt(text.substring(0, 4)), Integer.parseInt(text.substring(4, 6)) - 1,
                Integer.parseInt(text.substring(6, 8)));
        if (text.length() == 12) {
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(text.substring(8, 10)));
            c.set(Calendar.MINUTE, Integer.parseInt(text.substring(10, 12)));
        }
        return c.getTimeInMillis() / 1000L;
    }
}

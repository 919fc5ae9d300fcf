/*
 * Stores and reads integer indicator parameters (SMA, EMA, MACD, KDJ, RSI, CCI, ATR and Bool) in
 * one private SharedPreferences file named by SHAREED_CONFIG. Each setter writes one key and
 * commits it at once; the matching getter reads the same key. A getter falls back to a literal
 * default when the key is absent or the Context is null. The Min/Max/TDef constants give ranges
 * and defaults, but the getters repeat those defaults as literals and no setter checks a range, so
 * changing a constant does not change what is stored or returned.
 */
package cn.ixrelor.quote.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KParamConfig {
    /**
     * Every method opens the preferences file by this name in MODE_PRIVATE; renaming it would
     * leave values saved under the old name unread.
     */
    public static final String SHAREED_CONFIG = "SHAREED_CONFIG";

    /**
     * Range and default for the first SMA period; getSmaParam1 falls back to 10, which equals
     * SmaP1TDef.
     */
    public static final int SmaP1Min = 5;
    public static final int SmaP1Max = 20;
    public static final int SmaP1TDef = 10;

    /**
     * For the second SMA period the minimum equals the default, 20, which is also the fallback in
     * getSmaParam2.
     */
    public static final int SmaP2Min = 20;
    public static final int SmaP2Max = 100;
    public static final int SmaP2TDef = 20;

    /**
     * Third SMA period; the default is 60, as in getSmaParam3.
     */
    public static final int SmaP3Min = 50;
    public static final int SmaP3Max = 300;
    public static final int SmaP3TDef = 60;

    /**
     * First MACD period; getMacdTParam1 falls back to 12, like MacdTP1TDef.
     */
    public static final int MacdTP1Min = 5;
    public static final int MacdTP1Max = 30;
    public static final int MacdTP1TDef = 12;

    /**
     * Second MACD period; getMacdTParam2 falls back to 26.
     */
    public static final int MacdTP2Min = 10;
    public static final int MacdTP2Max = 50;
    public static final int MacdTP2TDef = 26;

    /**
     * Its default, 9, is the fallback of getMacdKParam, whose key is MacdKParam rather than a
     * TParam3 name.
     */
    public static final int MacdTP3Min = 5;
    public static final int MacdTP3Max = 20;
    public static final int MacdTP3TDef = 9;

    /**
     * First KDJ period; getKdjParam1 falls back to 9.
     */
    public static final int KdjP1Min = 5;
    public static final int KdjP1Max = 20;
    public static final int KdjP1TDef = 9;

    /**
     * The second and third KDJ values share the same range, 3 to 15, and the same default, 3.
     */
    public static final int KdjP2Min = 3;
    public static final int KdjP2Max = 15;
    public static final int KdjP2TDef = 3;

    public static final int KdjP3Min = 3;
    public static final int KdjP3Max = 15;
    public static final int KdjP3TDef = 3;

    /**
     * Fourth KDJ value, from 20 to 80, with default 20, as in getKdjParam4.
     */
    public static final int KdjP4Min = 20;
    public static final int KdjP4Max = 80;
    public static final int KdjP4TDef = 20;

    /**
     * First RSI period, default 14; getRsiParam3 uses 24, which has no constant here.
     */
    public static final int RsiP1Min = 5;
    public static final int RsiP1Max = 30;
    public static final int RsiP1TDef = 14;

    /**
     * Second RSI value, from 20 to 80, default 20.
     */
    public static final int RsiP2Min = 20;
    public static final int RsiP2Max = 80;
    public static final int RsiP2TDef = 20;

    /**
     * CCI period with default 20, the fallback of getCCIKParam.
     */
    public static final int CciP1Min = 5;
    public static final int CciP1Max = 30;
    public static final int CciP1TDef = 20;

    /**
     * The second CCI value may be negative, from -100 to 100; its default, 20, matches
     * getCCITParam.
     */
    public static final int CciP2Min = -100;
    public static final int CciP2Max = 100;
    public static final int CciP2TDef = 20;

    /**
     * ATR period with default 14, as in getATRKParam.
     */
    public static final int AtrP1Min = 5;
    public static final int AtrP1Max = 30;
    public static final int AtrP1TDef = 14;

    /**
     * Bool T ranges from 5 to 200 with default 20, as in getBoolTParam.
     */
    public static final int BoolTMin = 5;
    public static final int BoolTMax = 200;
    public static final int BoolTDef = 20;

    /**
     * Bool K ranges from 1 to 5 with default 2, as in getBoolKParam.
     */
    public static final int BoolKMin = 1;
    public static final int BoolKMax = 5;
    public static final int BoolKDef = 2;


    /**
     * commit writes to disk before returning, and the value is stored as given, without checking
     * SmaP1Min or SmaP1Max. A null Context throws NullPointerException, unlike the getters.
     */
    public static void setSmaParam1(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("SmaParam1", value);
        editor.commit();
    }

    /**
     * A null Context returns 14 without opening preferences, and a missing ATRParam key also gives
     * 14.
     */
    public static int getATRKParam(Context mContext) {
        if (mContext == null)
            return 14;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("ATRParam", 14);
    }

    /**
     * Pairs with getATRKParam only through the key string ATRParam, so both literals must match.
     */
    public static void setATRKParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ATRParam", value);
        editor.commit();
    }

    /**
     * Reads CCIParam, a different key from CCITParam, so the two CCI values are stored
     * independently.
     */
    public static int getCCIKParam(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("CCIParam", 20);
    }

    /**
     * Stores CCIParam as given; a value outside CciP1Min to CciP1Max is kept unchanged.
     */
    public static void setCCIKParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("CCIParam", value);
        editor.commit();
    }


    /**
     * Returns 20 both for a null Context and for an absent CCITParam key.
     */
    public static int getCCITParam(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("CCITParam", 20);
    }

    /**
     * Stores CCITParam; according to the constants, its range includes negative values.
     */
    public static void setCCITParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("CCITParam", value);
        editor.commit();
    }


    /**
     * The fallback 10 is a literal, not SmaP1TDef, so editing the constant does not change this
     * result.
     */
    public static int getSmaParam1(Context mContext) {
        if (mContext == null)
            return 10;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("SmaParam1", 10);
    }

    /**
     * Stores SmaParam2, which getSmaParam2 reads back.
     */
    public static void setSmaParam2(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("SmaParam2", value);
        editor.commit();
    }

    /**
     * Returns 20 when unset, the same as SmaP2Min and SmaP2TDef.
     */
    public static int getSmaParam2(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("SmaParam2", 20);
    }


    /**
     * Stores SmaParam3, which getSmaParam3 reads back.
     */
    public static void setSmaParam3(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("SmaParam3", value);
        editor.commit();
    }

    /**
     * Returns 60 when unset, matching SmaP3TDef.
     */
    public static int getSmaParam3(Context mContext) {
        if (mContext == null)
            return 60;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("SmaParam3", 60);
    }

    /**
     * EmaParam is a separate key from EmaParam1 to EmaParam3, so writing it leaves them unchanged.
     */
    public static void setEmaParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("EmaParam", value);
        editor.commit();
    }

    /**
     * Returns 20 when EmaParam was never written or the Context is null.
     */
    public static int getEmaParam(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("EmaParam", 20);
    }

    /**
     * The EMA getters fall back to 5, 10 and 20 for keys 1, 2 and 3; no range constants exist for
     * them here.
     */
    public static int getEmaParam1(Context mContext) {
        if (mContext == null)
            return 5;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("EmaParam1", 5);
    }


    /**
     * Returns 10 when EmaParam2 is unset.
     */
    public static int getEmaParam2(Context mContext) {
        if (mContext == null)
            return 10;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("EmaParam2", 10);
    }


    /**
     * Returns 20 when EmaParam3 is unset.
     */
    public static int getEmaParam3(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("EmaParam3", 20);
    }

    /**
     * Stores EmaParam1, which getEmaParam1 reads.
     */
    public static void setEmaParam1(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("EmaParam1", value);
        editor.commit();
    }


    public static void setEmaParam2(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("EmaParam2", value);
        editor.commit();
    }

    public static void setEmaParam3(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("EmaParam3", value);
        editor.commit();
    }

    /**
     * Stores BoolTParam without checking BoolTMin or BoolTMax.
     */
    public static void setBoolTParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("BoolTParam", value);
        editor.commit();
    }

    /**
     * The fallback 20 matches BoolTDef.
     */
    public static int getBoolTParam(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("BoolTParam", 20);
    }


    /**
     * Stores BoolKParam as given, even outside 1 to 5.
     */
    public static void setBoolKParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("BoolKParam", value);
        editor.commit();
    }


    /**
     * The fallback 2 matches BoolKDef.
     */
    public static int getBoolKParam(Context mContext) {
        if (mContext == null)
            return 2;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("BoolKParam", 2);
    }


    /**
     * Stores MacdTParam1 without checking MacdTP1Min or MacdTP1Max.
     */
    public static void setMacdTParam1(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("MacdTParam1", value);
        editor.commit();
    }


    /**
     * The fallback 12 matches MacdTP1TDef.
     */
    public static int getMacdTParam1(Context mContext) {
        if (mContext == null)
            return 12;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("MacdTParam1", 12);
    }


    /**
     * Stores MacdTParam2, which getMacdTParam2 reads.
     */
    public static void setMacdTParam2(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("MacdTParam2", value);
        editor.commit();
    }

    /**
     * The fallback 26 matches MacdTP2TDef.
     */
    public static int getMacdTParam2(Context mContext) {
        if (mContext == null)
            return 26;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("MacdTParam2", 26);
    }


    /**
     * Writes the key MacdKParam, which getMacdKParam reads.
     */
    public static void setMacdKParam(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("MacdKParam", value);
        editor.commit();
    }

    /**
     * The fallback 9 matches MacdTP3TDef.
     */
    public static int getMacdKParam(Context mContext) {
        if (mContext == null)
            return 9;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("MacdKParam", 9);
    }

    /**
     * Each KDJ setter writes a single key, KdjParam1 to KdjParam4, and commits it on its own, so
     * setting all four means four separate disk writes.
     */
    public static void setKdjParam1(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("KdjParam1", value);
        editor.commit();
    }


    public static void setKdjParam2(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("KdjParam2", value);
        editor.commit();
    }

    public static void setKdjParam3(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("KdjParam3", value);
        editor.commit();
    }

    public static void setKdjParam4(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("KdjParam4", value);
        editor.commit();
    }

    /**
     * The KDJ getters fall back to 9, 3, 3 and 20, matching the TDef constants for parameters 1 to
     * 4.
     */
    public static int getKdjParam1(Context mContext) {
        if (mContext == null)
            return 9;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("KdjParam1", 9);
    }


    public static int getKdjParam2(Context mContext) {
        if (mContext == null)
            return 3;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("KdjParam2", 3);
    }


    public static int getKdjParam3(Context mContext) {
        if (mContext == null)
            return 3;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("KdjParam3", 3);

    }

    public static int getKdjParam4(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        return sp.getInt("KdjParam4", 20);
    }


    /**
     * Stores RsiParam1 without checking RsiP1Min or RsiP1Max.
     */
    public static void setRsiParam1(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("RsiParam1", value);
        editor.commit();
    }

    public static void setRsiParam2(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("RsiParam2", value);
        editor.commit();
    }

    /**
     * RsiParam3 has a setter and a getter but no range or default constants.
     */
    public static void setRsiParam3(Context mContext, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("RsiParam3", value);
        editor.commit();
    }


    /**
     * The fallback 14 matches RsiP1TDef.
     */
    public static int getRsiParam1(Context mContext) {
        if (mContext == null)
            return 14;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("RsiParam1", 14);
    }

    /**
     * The fallback 20 matches RsiP2TDef.
     */
    public static int getRsiParam2(Context mContext) {
        if (mContext == null)
            return 20;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("RsiParam2", 20);
    }

    /**
     * The fallback 24 is a literal with no matching constant.
     */
    public static int getRsiParam3(Context mContext) {
        if (mContext == null)
            return 24;
        SharedPreferences sp = mContext.getSharedPreferences(SHAREED_CONFIG, Context.MODE_PRIVATE);

        return sp.getInt("RsiParam3", 24);
    }

}

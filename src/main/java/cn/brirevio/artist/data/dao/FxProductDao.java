/*
 * Static helpers over the greenDAO OptionalInfo table, reached through HQDaoProxy.getDaoInstant(),
 * so HQDaoProxy.setupDatabase must have run before any call. Inserts skip symbols already stored,
 * and deletes and lookups match on the exact symbol.
 */
package cn.brirevio.artist.data.dao;

import android.text.TextUtils;

import cn.brirevio.artist.data.dao.gen.OptionalInfoDao;

import java.util.List;

public class FxProductDao {

    public static void insertItem(OptionalInfo optionalInfo) {
        // Entries with no symbol are dropped without error.
        if (optionalInfo == null || TextUtils.isEmpty(optionalInfo.getSymbol())) {
            return;
        }

        List<OptionalInfo> list = queryBySymbol(optionalInfo.getSymbol());
        // Keeps each symbol at most once when inserted through here; an existing row is left as
        // is, not updated.
        if (list != null && list.size() > 0) {
            return;
        }


        HQDaoProxy.getDaoInstant().getOptionalInfoDao().insert(optionalInfo);
    }

    /**
     * A null list throws; a symbol repeated inside the list is inserted once, since the first
     * insert makes later ones skip.
     */
    public static void insertAll(List<OptionalInfo> optionalInfos) {
        for (OptionalInfo optionalInfo : optionalInfos) {
            insertItem(optionalInfo);
        }
    }

    /**
     * 删除
     *
     * @param symbol
     */
    public static void deleteBySymbol(OptionalInfo symbol) {
        // The argument must be non-null; every stored row with the same symbol is removed, and
        // rows without a uid cannot be deleted by key so they stay.
        List<OptionalInfo> infos = queryBySymbol(symbol.getSymbol());
        if (infos != null && infos.size() > 0) {
            for (OptionalInfo optionalInfo : infos) {
                if (optionalInfo.getUid() != null)
                    HQDaoProxy.getDaoInstant().getOptionalInfoDao().deleteByKey(optionalInfo.getUid());
            }
        }
    }

    /**
     * 删除数据库 所有自选数据
     */
    public static void deleteAll() {
        HQDaoProxy.getDaoInstant().getOptionalInfoDao().deleteAll();
    }

    /**
     * 所有自选
     */
    public static List<OptionalInfo> queryAll() {
        return HQDaoProxy.getDaoInstant().getOptionalInfoDao().queryBuilder().list();
    }

    public static List<OptionalInfo> queryBySymbol(String symbol) {
        // Exact match on the symbol column, so case and spacing must agree with what was stored.
        return HQDaoProxy.getDaoInstant().getOptionalInfoDao().queryBuilder().where(OptionalInfoDao.Properties.Symbol.eq(symbol)).list();
    }
}

package cn.brirevio.artist.data.dao;

import android.content.Context;

import cn.brirevio.artist.data.dao.gen.DaoMaster;
import cn.brirevio.artist.data.dao.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds one process-wide greenDAO session; getDaoInstant returns null until setupDatabase is
 * called.
 */
public class HQDaoProxy {
    static private DaoSession daoSession;

    public static void setupDatabase(Context context) {
        // Database file is named after the app package; a schema upgrade keeps the stored tables
        // (DevOpenHelper would drop them).
        DaoMaster.OpenHelper openHelper = new DaoMaster.OpenHelper(context, context.getPackageName()) {
        };
        Database db = openHelper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
}

/*
 * Creates and seeds the app's SQLite database "wscn", with tables for favorite and downloaded
 * news, read markers for news and acts, the user's market list and the news channel list. onCreate
 * builds the schema and inserts the defaults. onUpgrade runs when the stored version is below
 * DATABASE_VERSION; it drops some tables and replays onCreate, whose IF NOT EXISTS clauses leave
 * the undropped tables and their rows in place.
 */
package com.fenlafen.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wscn";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
     * empties the tables that onUpgrade drops.
     */
    private static final int DATABASE_VERSION = 12;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every CREATE uses IF NOT EXISTS because onUpgrade calls this method again while
        // download_news and news_read still exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_news` ("
                + "`fav_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`type` VARCHAR, "
                + "`news_id` INTEGER, "
                + "`news_title` VARCHAR, "
                + "`news_image_url` VARCHAR, "
                + "`news_content` TEXT, "
                + "`news_created` VARCHAR"
                + ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS `download_news` ("
                + "`news_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`nid` VARCHAR, "
                + " `node_created` VARCHAR, "
                + "`node_title` VARCHAR, "
                + "`news_image_url` VARCHAR, "
                + "`news_detail` TEXT"
                + ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS `news_read` ("
                + "`read_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`type` VARCHAR, "
                + "`news_id` INTEGER"
                + ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS `act_read` ("
                + "`read_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`act_id` INTEGER"
                + ")");

        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_market` ("
                + "`custom_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`market_type` VARCHAR, "
                + "`market_symbol` VARCHAR"
                + ")");

        // Five default markets are written each time this table is created, including after an
        // upgrade drop, so a user's own market list is replaced by these.
        db.execSQL("INSERT INTO `custom_market` (`market_type`, `market_symbol`) VALUES ('shge','AGTD')");
        db.execSQL("INSERT INTO `custom_market` (`market_type`, `market_symbol`) VALUES ('shge','AUTD')");
        db.execSQL("INSERT INTO `custom_market` (`market_type`, `market_symbol`) VALUES ('forex','USDollarIndex')");
        db.execSQL("INSERT INTO `custom_market` (`market_type`, `market_symbol`) VALUES ('commodity','XAGUSD')");
        db.execSQL("INSERT INTO `custom_market` (`market_type`, `market_symbol`) VALUES ('commodity','XAUUSD')");

        // channel_check defaults to 1, so each seeded channel starts checked; channel_order is
        // seeded 1 to 10 in the inserts below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `news_channel` ("
                + "`channel_id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "`channel_type` VARCHAR, "
                + "`channel_name` VARCHAR, "
                + "`channel_order` INTEGER, "
                + "`channel_check` INTEGER DEFAULT 1"
                + ")");

        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('global','全球', 1)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('ranktwodays','最热', 2)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('recommend','推荐', 3)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('america','美国', 4)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('china','中国', 5)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('europe','欧洲', 6)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('economy','经济', 7)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('market','市场', 8)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('centralbank','央行', 9)");
        db.execSQL("INSERT INTO `news_channel` (`channel_type`, `channel_name`, `channel_order`) VALUES ('company','公司', 10)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only these four tables are dropped; download_news and news_read keep their rows, while
        // favorites and read acts come back empty and the market and channel lists come back
        // reseeded.
        db.execSQL("DROP TABLE IF EXISTS `favorite_news`");
        db.execSQL("DROP TABLE IF EXISTS `act_read`");
        db.execSQL("DROP TABLE IF EXISTS `custom_market`");
        db.execSQL("DROP TABLE IF EXISTS `news_channel`");
        // Runs after the drops so the seed inserts go into fresh tables rather than adding
        // duplicate rows to surviving ones.
        onCreate(db);
    }

}

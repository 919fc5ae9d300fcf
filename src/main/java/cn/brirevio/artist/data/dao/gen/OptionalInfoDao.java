/*
 * Maps OptionalInfo objects to and from rows of OPTIONAL_INFO: the static methods build and remove
 * the table, the bindValues pair writes an entity into insert or update statements, and the
 * readEntity pair turns a cursor row back into an entity. Column order is shared by every part:
 * the Properties ordinals, the CREATE TABLE order, the 1-based bind indexes and the cursor offsets
 * must all agree.
 */
package cn.brirevio.artist.data.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.brirevio.artist.data.dao.OptionalInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OPTIONAL_INFO" of the OptionalInfo entity, as greenDAO's generator writes it
 * (the build runs no greenDAO gradle plugin).
 */
public class OptionalInfoDao extends AbstractDao<OptionalInfo, Long> {

    public static final String TABLENAME = "OPTIONAL_INFO";

    /**
     * Properties of entity OptionalInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column and bind index 1; the true flag marks uid as the primary
         * key, stored in column _id.
         */
        public final static Property Uid = new Property(0, Long.class, "uid", true, "_id");
        public final static Property Symbol = new Property(1, String.class, "symbol", false, "SYMBOL");
        public final static Property Symbolcn = new Property(2, String.class, "symbolcn", false, "SYMBOLCN");
        public final static Property ShowSymbol = new Property(3, String.class, "showSymbol", false, "SHOW_SYMBOL");
    }

    public OptionalInfoDao(DaoConfig config) {
        super(config);
    }

    public OptionalInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting a row with
        // a null uid makes SQLite pick the key.
        db.execSQL("CREATE TABLE " + constraint + "\"OPTIONAL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: uid
                "\"SYMBOL\" TEXT," + // 1: symbol
                "\"SYMBOLCN\" TEXT," + // 2: symbolcn
                "\"SHOW_SYMBOL\" TEXT);"); // 3: showSymbol
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPTIONAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionalInfo entity) {
        // The statement is reused between entities, so the old values are cleared first; a null
        // field is then skipped and stays bound as SQL NULL.
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            // Bind indexes are 1-based, one above each Property ordinal: uid 1, symbol 2, symbolcn
            // 3, showSymbol 4.
            stmt.bindLong(1, uid);
        }
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(2, symbol);
        }
        String symbolcn = entity.getSymbolcn();
        if (symbolcn != null) {
            stmt.bindString(3, symbolcn);
        }
        String showSymbol = entity.getShowSymbol();
        if (showSymbol != null) {
            stmt.bindString(4, showSymbol);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionalInfo entity) {
        // Same binding as the Database overload above, for a raw SQLiteStatement; the two must
        // stay identical.
        stmt.clearBindings();
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(1, uid);
        }
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(2, symbol);
        }
        String symbolcn = entity.getSymbolcn();
        if (symbolcn != null) {
            stmt.bindString(3, symbolcn);
        }
        String showSymbol = entity.getShowSymbol();
        if (showSymbol != null) {
            stmt.bindString(4, showSymbol);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor (0 for a plain query), and uid
        // is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OptionalInfo readEntity(Cursor cursor, int offset) {
        // Reads the four columns in schema order, keeping SQL NULL as null; at offset 0 symbol
        // comes from column 1 and showSymbol from column 3.
        OptionalInfo entity = new OptionalInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // uid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // symbol
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // symbolcn
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // showSymbol
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OptionalInfo entity, int offset) {
        // Refreshes an existing object in place with the same column mapping, so cached references
        // see the new values.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSymbol(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSymbolcn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowSymbol(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OptionalInfo entity, long rowId) {
        // Stores the rowid SQLite assigned into the entity, so an entity inserted with a null uid
        // holds its real key afterwards.
        entity.setUid(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OptionalInfo entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OptionalInfo entity) {
        // A null uid means the entity has never been stored or given a key.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite existing rows by their key.
        return true;
    }

}

/*
 * Maps the LiveDetailEntity model onto a Realm table with three columns: a String primary key id,
 * a nullable String jsonData and a non-null long createTime. Static helpers build or check the
 * table schema, create managed objects from JSON or from plain objects, write rows through native
 * table calls, and make detached copies. A proxy instance gets its column indices and state from
 * the thread-local context h.g, which the creating code fills before calling the no-argument
 * constructor and then resets in a finally block. Every accessor goes through proxyState, so an
 * instance must have had realm$injectObjectContext run before any getter, setter, hashCode or
 * equals is used.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.qualeno.data.table.LiveDetailEntity;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of LiveDetailEntity whose getters and setters read and write the underlying
 * table row instead of Java fields, located through the column indices held in columnInfo.
 */
public class LiveDetailEntityRealmProxy extends LiveDetailEntity
    implements io.realm.internal.n, u {

    /**
     * Holds the table column index of each of the three fields, looked up by name in the
     * constructor and copied field by field in a(src).
     */
    static final class LiveDetailEntityColumnInfo extends io.realm.internal.c_2
        implements Cloneable {

        /**
         * Column index of the primary key "id"; checked in validateTable against the table's own
         * primary key column.
         */
        public long idIndex;
        public long jsonDataIndex;
        public long createTimeIndex;

        /**
         * Resolves each index by calling a(path, table, "LiveDetailEntity", fieldName), in the
         * same order as FIELD_NAMES.
         */
        LiveDetailEntityColumnInfo(String path, Table table) {
            // The map is sized for exactly the three fields and records the same name-to-index
            // pairs as the three fields, for the superclass call at the end.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = a(path, table, "LiveDetailEntity", "id");
            indicesMap.put("id", this.idIndex);

            this.jsonDataIndex = a(path, table, "LiveDetailEntity", "jsonData");
            indicesMap.put("jsonData", this.jsonDataIndex);

            this.createTimeIndex = a(path, table, "LiveDetailEntity", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);

            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.c_2 src) {
            // The cast means src must be a LiveDetailEntityColumnInfo; any other c_2 subclass
            // raises ClassCastException before anything is copied.
            final LiveDetailEntityColumnInfo src1 = (LiveDetailEntityColumnInfo) src;
            this.idIndex = src1.idIndex;
            this.jsonDataIndex = src1.jsonDataIndex;
            this.createTimeIndex = src1.createTimeIndex;

            // After the three indices, the name map from src is handed on as well, so both the
            // typed fields and the map match src.
            a(src1.c());
        }

        @Override
        public io.realm.internal.c_2 b() {
            return cast();
        }

        /**
         * Typed form of super.b(); b() and clone() both return this result.
         */
        public final LiveDetailEntityColumnInfo cast() {
            return (LiveDetailEntityColumnInfo) super.b();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return cast();
        }
    }

    /**
     * Set only by realm$injectObjectContext; the getters and setters read indices from it, so they
     * need injection to have run first.
     */
    private LiveDetailEntityColumnInfo columnInfo;

    /**
     * Stays null until realm$injectObjectContext runs; that method uses the null check to run its
     * body only once.
     */
    private ab<LiveDetailEntity> proxyState;

    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> tmp = new ArrayList<String>();
        tmp.add("id");
        tmp.add("jsonData");
        tmp.add("createTime");
        FIELD_NAMES = Collections.unmodifiableList(tmp);
    }

    LiveDetailEntityRealmProxy() {
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from the context that the creating code stored in h.g on the
     * current thread just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the column info and state set by the first call are kept
        // and not overwritten by whatever context is current later.
        if (proxyState != null) {
            return;
        }
        final h.b_2 context = h.g.get();
        // The column info comes from context.c(); the helpers below pass
        // realm.f.d(LiveDetailEntity.class) into the context's a(...) call and cast that same
        // value to LiveDetailEntityColumnInfo in insert.
        columnInfo = (LiveDetailEntityColumnInfo) context.c();
        proxyState = new ab<LiveDetailEntity>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls proxyState.a().f() before every read, then reads the string cell of the current row at
     * idIndex with k(...).
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().f();
        return proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be set through a proxy: when proxyState.f() is false this throws
     * after the f() call; when it is true the call returns without writing anything.
     */
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            return;
        } else {
            proxyState.a().f();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$jsonData() {
        proxyState.a().f();
        return proxyState.b().k(columnInfo.jsonDataIndex);
    }

    /**
     * Has two write paths chosen by proxyState.f(): a table-level write for the row from
     * proxyState.b(), which happens only when proxyState.c() is also true, or a direct row write
     * after the proxyState.a().f() call.
     */
    public void realmSet$jsonData(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.p row = proxyState.b();
                // Null and non-null values use different overloads: a three-argument a(...) for
                // null and a four-argument one for a string, both passing row.c(), the same value
                // hashCode treats as the row index, plus true.
                if (value == null) {
                    row.b().a(columnInfo.jsonDataIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.jsonDataIndex, row.c(), value, true);
                }
            }
        } else {
            // In this path a null value goes to c(jsonDataIndex) and a string goes to
            // a(jsonDataIndex, value) on the row.
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.jsonDataIndex);
            } else {
                proxyState.b().a(columnInfo.jsonDataIndex, value);
            }
        }
    }

    /**
     * Reads createTime with f(...) on the row; the column is checked as non-nullable in
     * validateTable, so the getter returns a primitive long.
     */
    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.a().f();
        return proxyState.b().f(columnInfo.createTimeIndex);
    }

    /**
     * Same two-path structure as realmSet$jsonData, but with no null branch because the value is a
     * primitive long.
     */
    public void realmSet$createTime(long value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
                final io.realm.internal.p row = proxyState.b();
                row.b().a(columnInfo.createTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.createTimeIndex, value);
        }
    }

    /**
     * Adds the class with its three fields only when realmSchema.d("LiveDetailEntity") is false;
     * otherwise the schema it already holds for the class is returned unchanged.
     */
    public static ap createRealmObjectSchema(as realmSchema) {
        ap realmObjectSchema;
        // Each field gets its own flag triple: id (true, true, false), jsonData (false, false,
        // false), createTime (false, false, true).
        if (!realmSchema.d("LiveDetailEntity")) {
            realmObjectSchema = realmSchema.b("LiveDetailEntity");
            realmObjectSchema.b("id", RealmFieldType.STRING, true, true, false);
            realmObjectSchema.b("jsonData", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("createTime", RealmFieldType.INTEGER, false, false, true);
        } else {
            realmObjectSchema = realmSchema.a("LiveDetailEntity");
        }
        return realmObjectSchema;
    }

    /**
     * Checks that an existing table matches this class and throws RealmMigrationNeededException on
     * the first mismatch found; on success it returns the column indices for the proxies to use.
     */
    public static LiveDetailEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_LiveDetailEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'LiveDetailEntity' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_LiveDetailEntity");
        final long columnCount = table.d();
        // Fewer than three columns always fails; more than three fails unless allowExtraColumns is
        // true. For example, four columns with allowExtraColumns true are only logged, and
        // checking goes on.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Collects every column's name and type, extra columns included, so each field below can
        // be looked up by name regardless of its position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The index lookup runs before the field checks, so idIndex is ready for the primary key
        // comparison below.
        final LiveDetailEntityColumnInfo columnInfo = new LiveDetailEntityColumnInfo(sharedRealm.h(), table);

        if (!table.g()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // The table's primary key column must be the column found for "id"; otherwise the message
        // names the column that holds the key now.
        if (table.f() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key annotation definition was changed, from field " + table.c(table.f()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must accept nulls; this throws when table.b(idIndex) is false.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.l(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("jsonData")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'jsonData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jsonData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'jsonData' in existing Realm file.");
        }
        // jsonData must also be nullable, for the same reason of matching the model's String
        // field.
        if (!table.b(columnInfo.jsonDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'jsonData' is required. Either set @Required to field 'jsonData' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        // The check is reversed here: createTime must not be nullable, because the model field is
        // a primitive long.
        if (table.b(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Underlying table name: the class name with a "class_" prefix, matching the name used in
     * validateTable.
     */
    public static String getTableName() {
        return "class_LiveDetailEntity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, reuses the row whose id matches the JSON's id and overwrites fields
     * present in the JSON; otherwise, or when no row matches, it creates a new object with that
     * id.
     */
    @SuppressWarnings("cast")
    public static LiveDetailEntity createOrUpdateUsingJsonObject(ae realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list is passed to the create call, so none of the fields are
        // excluded.
        final List<String> excludeFields = Collections.emptyList();
        LiveDetailEntity obj = null;
        if (update) {
            final Table table = realm.b(LiveDetailEntity.class);
            final long pkColumnIndex = table.f();
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so an update with no "id" key
            // searches for the row whose id is null instead of failing.
            if (json.isNull("id")) {
                rowIndex = table.m(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, json.getString("id"));
            }
            // -1 is treated as no matching row; obj stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final h.b_2 objectContext = h.g.get();
                // The try/finally makes sure objectContext.f() is called even when the proxy
                // constructor throws, after the context has been filled for that constructor to
                // read.
                try {
                    objectContext.a(realm, table.g(rowIndex), realm.f.d(LiveDetailEntity.class), false, Collections.<String> emptyList());
                    obj = new LiveDetailEntityRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // The missing-key check applies only to creation; for example, {"jsonData":"x"} with
            // update true and an existing null-id row updates that row without throwing.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (LiveDetailEntityRealmProxy) realm.a(LiveDetailEntity.class, null, true, excludeFields);
            } else {
                obj = (LiveDetailEntityRealmProxy) realm.a(LiveDetailEntity.class, json.getString("id"), true, excludeFields);
            }
        }
        // Only keys present in the JSON are written: a missing "jsonData" leaves the field as it
        // is, while an explicit null clears it.
        if (json.has("jsonData")) {
            if (json.isNull("jsonData")) {
                ((u) obj).realmSet$jsonData(null);
            } else {
                ((u) obj).realmSet$jsonData((String) json.getString("jsonData"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                // The exception comes after the object has been found or created, so fields set
                // before this point remain.
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((u) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain LiveDetailEntity, then passes it to
     * realm.a(obj) and returns the result.
     */
    @TargetApi(11)
    public static LiveDetailEntity createUsingJsonStream(ae realm, JsonReader reader)
        throws IOException {
        // A plain object is used, so its setters keep the values in Java fields until realm.a(obj)
        // is called at the end.
        final LiveDetailEntity obj = new LiveDetailEntity();
        boolean foundId = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue before moving on; only then can the
                // reader give the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((u) obj).realmSet$id(null);
                } else {
                    ((u) obj).realmSet$id((String) reader.nextString());
                }
                foundId = true;
            } else if (name.equals("jsonData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((u) obj).realmSet$jsonData(null);
                } else {
                    ((u) obj).realmSet$jsonData((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((u) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else {
                // Unknown keys are consumed and ignored, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object is read even when "id" turns out to be
        // missing; a present null id counts as found.
        if (!foundId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return realm.a(obj);
    }

    /**
     * Returns a managed object for the given one: the same object if it already belongs to this
     * Realm, a cached result, an existing row updated from it, or a new copy.
     */
    public static LiveDetailEntity copyOrUpdate(ae realm, LiveDetailEntity object, boolean update, Map<am, io.realm.internal.n> cache) {
        // An object whose state holds a value other than realm.c in its c field is rejected rather
        // than copied.
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed under the same path, compared with i(), is returned as is with
        // no copying.
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().i().equals(realm.i())) {
            return object;
        }
        final h.b_2 threadContext = h.g.get();
        // The cache maps source objects to results already made in this operation, so an object
        // met twice yields one managed result.
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (LiveDetailEntity) realmObject;
        } else {
            LiveDetailEntity realmObject2 = null;
            boolean canUpdate = update;
            // Updating needs a row with the same id; if none is found, canUpdate turns false and
            // the object is copied as a new row instead.
            if (canUpdate) {
                Table table = realm.b(LiveDetailEntity.class);
                long pkColumnIndex = table.f();
                String value = ((u) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.m(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        threadContext.a(realm, table.g(rowIndex), realm.f.d(LiveDetailEntity.class), false, Collections.<String> emptyList());
                        realmObject2 = new LiveDetailEntityRealmProxy();
                        // Cached before update() runs, so a lookup of the same source during that
                        // call finds this proxy.
                        cache.put(object, (io.realm.internal.n) realmObject2);
                    } finally {
                        threadContext.f();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject2, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row keyed by the source's id and copies the other two fields into it, unless the
     * cache already holds a result for the source.
     */
    public static LiveDetailEntity copy(ae realm, LiveDetailEntity newObject, boolean update, Map<am, io.realm.internal.n> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (LiveDetailEntity) realmObject;
        } else {
            // The id is passed at creation because realmSet$id on a proxy throws; only jsonData
            // and createTime are set afterwards.
            LiveDetailEntity realmObject2 = realm.a(LiveDetailEntity.class, ((u) newObject).realmGet$id(), false, Collections.<String> emptyList());
            // The cache entry is added before the fields are copied, matching the order
            // copyOrUpdate uses.
            cache.put(newObject, (io.realm.internal.n) realmObject2);
            LiveDetailEntity realmObjectSource = newObject;
            LiveDetailEntity realmObjectCopy = realmObject2;

            ((u) realmObjectCopy).realmSet$jsonData(((u) realmObjectSource).realmGet$jsonData());
            ((u) realmObjectCopy).realmSet$createTime(((u) realmObjectSource).realmGet$createTime());
            return realmObject2;
        }
    }

    /**
     * Writes the object's fields straight into the table through native calls and returns the row
     * index used, without building a proxy.
     */
    public static long insert(ae realm, LiveDetailEntity object, Map<am, Long> cache) {
        // An object already managed under the same path is not written again; its current row
        // index is returned.
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().i().equals(realm.i())) {
            return ((io.realm.internal.n) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(LiveDetailEntity.class);
        long tableNativePtr = table.a();
        LiveDetailEntityColumnInfo columnInfo = (LiveDetailEntityColumnInfo) realm.f.d(LiveDetailEntity.class);
        long pkColumnIndex = table.f();
        String primaryKeyValue = ((u) object).realmGet$id();
        long rowIndex;
        // A null primary key is looked up with the null-search variant, so a null id matches the
        // row whose id is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is added only when no row has this id; when one exists, Table.b is called with
        // the key instead.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        } else {
            Table.b((Object) primaryKeyValue);
        }
        // The row index goes into the cache before the field values are written.
        cache.put(object, rowIndex);
        // A null jsonData is skipped, so the cell keeps whatever value it holds; insertOrUpdate
        // writes null explicitly in the same case.
        String realmGet$jsonData = ((u) object).realmGet$jsonData();
        if (realmGet$jsonData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((u) object).realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its native pointer, the column info and the key column are
     * fetched once and reused for every object.
     */
    public static void insert(ae realm, Iterator<? extends am> objects, Map<am, Long> cache) {
        Table table = realm.b(LiveDetailEntity.class);
        long tableNativePtr = table.a();
        LiveDetailEntityColumnInfo columnInfo = (LiveDetailEntityColumnInfo) realm.f.d(LiveDetailEntity.class);
        long pkColumnIndex = table.f();
        LiveDetailEntity object = null;
        while (objects.hasNext()) {
            object = (LiveDetailEntity) objects.next();
            // An object already in the cache is skipped, so a repeated object in the iterator is
            // processed only once.
            if (!cache.containsKey(object)) {
                // A managed object from the same path is recorded with its existing row index and
                // nothing is written for it.
                if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().i().equals(realm.i())) {
                    cache.put(object, ((io.realm.internal.n) object).realmGet$proxyState().b().c());
                    continue;
                }
                String primaryKeyValue = ((u) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                } else {
                    Table.b((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$jsonData = ((u) object).realmGet$jsonData();
                if (realmGet$jsonData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((u) object).realmGet$createTime(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * passed to Table.b.
     */
    public static long insertOrUpdate(ae realm, LiveDetailEntity object, Map<am, Long> cache) {
        if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().i().equals(realm.i())) {
            return ((io.realm.internal.n) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(LiveDetailEntity.class);
        long tableNativePtr = table.a();
        LiveDetailEntityColumnInfo columnInfo = (LiveDetailEntityColumnInfo) realm.f.d(LiveDetailEntity.class);
        long pkColumnIndex = table.f();
        String primaryKeyValue = ((u) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No else branch: a matching row is kept and its fields are written again below.
        if (rowIndex == -1L) {
            rowIndex = table.a(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        String realmGet$jsonData = ((u) object).realmGet$jsonData();
        // For example, an object with id "a" and jsonData null, written to an existing row "a"
        // whose jsonData is "x", clears it to null here, while insert would leave "x".
        if (realmGet$jsonData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((u) object).realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-path shortcut as the batch
     * insert.
     */
    public static void insertOrUpdate(ae realm, Iterator<? extends am> objects, Map<am, Long> cache) {
        Table table = realm.b(LiveDetailEntity.class);
        long tableNativePtr = table.a();
        LiveDetailEntityColumnInfo columnInfo = (LiveDetailEntityColumnInfo) realm.f.d(LiveDetailEntity.class);
        long pkColumnIndex = table.f();
        LiveDetailEntity object = null;
        while (objects.hasNext()) {
            object = (LiveDetailEntity) objects.next();
            // The cache check runs first, so an object seen earlier in this call or in an earlier
            // call using the same map is not written again.
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.n && ((io.realm.internal.n) object).realmGet$proxyState().a() != null && ((io.realm.internal.n) object).realmGet$proxyState().a().i().equals(realm.i())) {
                    cache.put(object, ((io.realm.internal.n) object).realmGet$proxyState().b().c());
                    continue;
                }
                String primaryKeyValue = ((u) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.a(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                String realmGet$jsonData = ((u) object).realmGet$jsonData();
                if (realmGet$jsonData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((u) object).realmGet$createTime(), false);
            }
        }
    }

    /**
     * Builds a plain LiveDetailEntity with the same three values; the cache stores each copy with
     * the depth it was made at.
     */
    public static LiveDetailEntity createDetachedCopy(LiveDetailEntity realmObject, int currentDepth, int maxDepth, Map<am, io.realm.internal.n.a_2<am>> cache) {
        // The depth limit is checked first; for example, currentDepth 2 with maxDepth 1 returns
        // null and makes no copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.n.a_2<am> cachedObject = cache.get(realmObject);
        LiveDetailEntity standaloneObject;
        if (cachedObject != null) {
            standaloneObject = (LiveDetailEntity) cachedObject.b;
            // A copy made at the same or a lower depth is reused as is; a copy first made deeper,
            // for example at 3 and now met at 1, gets its depth lowered to 1 and its fields copied
            // again.
            if (currentDepth >= cachedObject.a) {
                return standaloneObject;
            } else {
                cachedObject.a = currentDepth;
            }
        } else {
            // A new copy is cached before its fields are filled, so a repeat lookup during the
            // copy finds this same object.
            standaloneObject = new LiveDetailEntity();
            cache.put(realmObject, new io.realm.internal.n.a_2<am>(currentDepth, standaloneObject));
        }

        LiveDetailEntity standaloneObjectSource = realmObject;
        LiveDetailEntity standaloneObjectCopy = standaloneObject;

        ((u) standaloneObjectCopy).realmSet$id(((u) standaloneObjectSource).realmGet$id());
        ((u) standaloneObjectCopy).realmSet$jsonData(((u) standaloneObjectSource).realmGet$jsonData());
        ((u) standaloneObjectCopy).realmSet$createTime(((u) standaloneObjectSource).realmGet$createTime());

        return standaloneObject;
    }

    /**
     * Copies jsonData and createTime from newObject into the managed object; id is left alone,
     * since both objects were matched by it.
     */
    static LiveDetailEntity update(ae realm, LiveDetailEntity realmObject, LiveDetailEntity newObject, Map<am, io.realm.internal.n> cache) {
        ((u) realmObject).realmSet$jsonData(((u) newObject).realmGet$jsonData());
        ((u) realmObject).realmSet$createTime(((u) newObject).realmGet$createTime());
        return realmObject;
    }

    /**
     * Lists the three fields in column order, for example LiveDetailEntity =
     * [{id:a},{jsonData:null},{createTime:5}].
     */
    @Override
    public String toString() {
        // Returns a fixed text when an.isValid(this) is false, so no getter runs in that case.
        if (!an.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LiveDetailEntity = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonData:");
        stringBuilder.append(realmGet$jsonData() != null ? realmGet$jsonData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ab<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row index with the usual 17/31 scheme, so it
     * uses the same three parts that equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half onto its low half; for
        // row 5 the high half is 0, so this adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, realm path, table name and row index,
     * so two proxy objects for the same row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() rather than instanceof, so a plain LiveDetailEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        LiveDetailEntityRealmProxy aLiveDetailEntity = (LiveDetailEntityRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aLiveDetailEntity.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aLiveDetailEntity.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared by index last, once both path and table name match.
        if (proxyState.b().c() != aLiveDetailEntity.proxyState.b().c()) return false;

        return true;
    }

}

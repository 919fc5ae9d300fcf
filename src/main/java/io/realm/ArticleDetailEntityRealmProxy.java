/*
 * Maps the five string fields of ArticleDetailEntity (id, title, summary, createdAt, image) onto
 * rows of the class_ArticleDetailEntity table in a Realm file. Each proxy gets its Realm, row and
 * column indices from BaseRealm.objectContext in realm$injectObjectContext, and every accessor
 * then reads or writes that row through the indices held in ArticleDetailColumnInfo. Static
 * helpers check an existing table against the expected shape, build managed objects from JSON or
 * from unmanaged instances, append rows through native table calls, and make detached copies.
 * Identity for equals and hashCode is the Realm path, the table name and the row index, not the
 * field contents.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.qualeno.data.table.ArticleDetailEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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
 * Subclass of the model whose accessors are redirected to a database row. Nearly every instance
 * method dereferences proxyState and columnInfo, so an instance is usable only after
 * realm$injectObjectContext has filled both.
 */
public class ArticleDetailEntityRealmProxy extends ArticleDetailEntity implements ArticleDetailEntityRealmProxyInterface, RealmObjectProxy
{
    /**
     * Field names in the same order that createRealmObjectSchema declares them and that
     * ArticleDetailColumnInfo looks them up. The list is wrapped unmodifiable, so the list handed
     * out by getFieldNames cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;

    static
    {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("summary");
        fieldNames.add("createdAt");
        fieldNames.add("image");
        FIELD_NAMES = Collections.unmodifiableList((List<? extends String>)fieldNames);
    }
    
    /**
     * Column indices of the five fields in the bound table. Accessors use these directly and never
     * look a column up by name, so they must describe the table that the row in proxyState belongs
     * to.
     */
    private ArticleDetailColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded fields for this object. It
     * has no initializer and stays null until realm$injectObjectContext assigns it.
     */
    private ProxyState<ArticleDetailEntity> proxyState;
    
    /**
     * The body calls setConstructionFinished on proxyState, so proxyState must already be assigned
     * when this body runs, or a NullPointerException follows. realm$injectObjectContext is the
     * method shown here that assigns it. Until the flag is set, every setter takes its
     * under-construction branch.
     */
    ArticleDetailEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }
    
    @Override
    public void realm$injectObjectContext() {
        // The null check makes injection happen once: a later call keeps the first Realm and row.
        // columnInfo and proxyState are both taken from the same context object, so the indices
        // always match the row's table. The Realm is set before the row, the default-value flag
        // and the excluded fields.
        if (this.proxyState == null) {
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (ArticleDetailColumnInfo)context.getColumnInfo();
            (this.proxyState = new ProxyState<ArticleDetailEntity>((ArticleDetailEntity)this)).setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }
    
    /**
     * checkIfValid runs before the row is touched, so a read on an invalid Realm fails in that
     * call instead of reaching the row. validateTable requires the column to be nullable, so the
     * returned string may be null.
     */
    @Override
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idColumnIndex);
    }
    
    /**
     * Has two paths. While the proxy is under construction, a value is written only if the context
     * accepted default values; it is written straight into the table at this row's index with a
     * trailing true flag, and it skips checkIfValid. For example, setting id to "a1" during
     * construction with the flag false writes nothing. After construction, the Realm is checked
     * first, then the Row's own setNull or setString is used. A null value always becomes setNull,
     * because a null reference cannot be passed as the string.
     */
    @Override
    public void realmSet$id(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.idColumnIndex, row.getIndex(), true);
                }
                else {
                    row.getTable().setString(this.columnInfo.idColumnIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.idColumnIndex);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.idColumnIndex, value);
            }
        }
    }
    
    /**
     * Reads the title column the same way as realmGet$id: validity check first, and a nullable
     * result.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleColumnIndex);
    }
    
    /**
     * Same two-path write as realmSet$id, aimed at the title column. A write during construction
     * is dropped unless the context accepted default values.
     */
    @Override
    public void realmSet$title(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.titleColumnIndex, row.getIndex(), true);
                }
                else {
                    row.getTable().setString(this.columnInfo.titleColumnIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleColumnIndex);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleColumnIndex, value);
            }
        }
    }
    
    /**
     * Reads the summary column after the Realm validity check. The result can be null because the
     * column must be nullable.
     */
    @Override
    public String realmGet$summary() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.summaryColumnIndex);
    }
    
    /**
     * Same construction/normal split as realmSet$id for the summary column, with null mapped to
     * setNull in both paths.
     */
    @Override
    public void realmSet$summary(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.summaryColumnIndex, row.getIndex(), true);
                }
                else {
                    row.getTable().setString(this.columnInfo.summaryColumnIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.summaryColumnIndex);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.summaryColumnIndex, value);
            }
        }
    }
    
    /**
     * Returns createdAt as a plain string read from its column. No date parsing happens here, so
     * the stored text is returned unchanged.
     */
    @Override
    public String realmGet$createdAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.createdAtColumnIndex);
    }
    
    /**
     * Writes createdAt as a string using the two-path pattern of realmSet$id. The value is stored
     * exactly as given, with no format check.
     */
    @Override
    public void realmSet$createdAt(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.createdAtColumnIndex, row.getIndex(), true);
                }
                else {
                    row.getTable().setString(this.columnInfo.createdAtColumnIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.createdAtColumnIndex);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.createdAtColumnIndex, value);
            }
        }
    }
    
    /**
     * Reads the image column after the validity check. The value is a string and may be null.
     */
    @Override
    public String realmGet$image() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imageColumnIndex);
    }
    
    /**
     * Two-path write of the image column, matching realmSet$id. Null is stored through setNull,
     * and other values are stored through setString.
     */
    @Override
    public void realmSet$image(final String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                final Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.imageColumnIndex, row.getIndex(), true);
                }
                else {
                    row.getTable().setString(this.columnInfo.imageColumnIndex, row.getIndex(), value, true);
                }
            }
        }
        else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.imageColumnIndex);
            }
            else {
                this.proxyState.getRow$realm().setString(this.columnInfo.imageColumnIndex, value);
            }
        }
    }
    
    /**
     * Returns the schema entry for ArticleDetailEntity, creating it only when the schema lacks the
     * class. An existing entry is returned as found, and its fields are not compared with the five
     * expected here.
     */
    public static RealmObjectSchema createRealmObjectSchema(final RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ArticleDetailEntity")) {
            realmObjectSchema = realmSchema.create("ArticleDetailEntity");
            // Each of the five fields is declared alike: the STRING type followed by three false
            // flags, in the same order as FIELD_NAMES.
            realmObjectSchema.b("id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("title", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("summary", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("createdAt", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.b("image", RealmFieldType.STRING, false, false, false);
        }
        else {
            realmObjectSchema = realmSchema.get("ArticleDetailEntity");
        }
        return realmObjectSchema;
    }
    
    /**
     * Checks that an open file's table matches this model and returns the column indices to use
     * with it. Any mismatch throws RealmMigrationNeededException carrying the file path. The
     * checks run in a fixed order: table present, column count, primary key, then presence, type
     * and nullability for each field in turn. The first failure stops the checks.
     */
    public static ArticleDetailColumnInfo validateTable(final SharedRealm sharedRealm, final boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ArticleDetailEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ArticleDetailEntity' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.getTable("class_ArticleDetailEntity");
        final long columnCount = table.getColumnCount();
        // With 5 columns this block is skipped. With 4 columns the method always throws. With 6
        // columns it throws unless allowExtraColumns is true, in which case the count goes to
        // RealmLog and validation continues over all 6 columns.
        if (columnCount != 5L) {
            if (columnCount < 5L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 5 but was %1$d", columnCount);
        }
        // Name-to-type map over every column, including extra ones, so each field check below is a
        // lookup by name rather than a position. The map is raw, so the comparisons below are
        // reference comparisons against RealmFieldType constants.
        final HashMap hashMap = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; ++i) {
            hashMap.put(table.getColumnName(i), table.getColumnType(i));
        }
        // Built before the per-field checks so its column indices are available to the nullability
        // tests below.
        final ArticleDetailColumnInfo articleDetailColumnInfo = new ArticleDetailColumnInfo(sharedRealm.getPath(), table);
        // Any primary key on the stored table is rejected, because this model declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each field passes three checks in order. The column must exist, it must be STRING, and
        // it must be nullable. For example, a title column stored as INTEGER passes the first
        // check and throws at the second, and a non-nullable id column throws at the third.
        if (!hashMap.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.isColumnNullable(articleDetailColumnInfo.idColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        // The title column gets the same three checks as id.
        if (!hashMap.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(articleDetailColumnInfo.titleColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        // The summary column is checked for presence, the STRING type and nullability.
        if (!hashMap.containsKey("summary")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'summary' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("summary") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'summary' in existing Realm file.");
        }
        if (!table.isColumnNullable(articleDetailColumnInfo.summaryColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'summary' is required. Either set @Required to field 'summary' or migrate using RealmObjectSchema.setNullable().");
        }
        // The createdAt column must also be a nullable string column. A date-typed column fails
        // the type check.
        if (!hashMap.containsKey("createdAt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createdAt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("createdAt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'createdAt' in existing Realm file.");
        }
        if (!table.isColumnNullable(articleDetailColumnInfo.createdAtColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createdAt' is required. Either set @Required to field 'createdAt' or migrate using RealmObjectSchema.setNullable().");
        }
        // The image column gets the last of the five triple checks. Reaching the return means
        // every expected column matched.
        if (!hashMap.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (hashMap.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(articleDetailColumnInfo.imageColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
        }
        return articleDetailColumnInfo;
    }
    
    /**
     * Table name used by validateTable and hasTable: the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_ArticleDetailEntity";
    }
    
    /**
     * Returns the shared unmodifiable list, so callers get the same instance on each call.
     */
    public static List<String> getFieldNames() {
        return ArticleDetailEntityRealmProxy.FIELD_NAMES;
    }
    
    /**
     * Creates a new managed object and copies in whichever of the five keys the JSON object has. A
     * key that is absent leaves its column as createObjectInternal set it. A key that is present
     * with a JSON null stores null. Keys outside the five are ignored. For example,
     * {"id":"a1","title":null,"x":1} sets id to a1 and title to null, and leaves the other three
     * columns untouched. getString can throw JSONException, which propagates after the row has
     * been created.
     */
    public static ArticleDetailEntity createOrUpdateUsingJsonObject(final Realm realm, final JSONObject jsonObject, final boolean update) throws JSONException {
        final ArticleDetailEntity articleDetailEntity = realm.createObjectInternal(ArticleDetailEntity.class, true, Collections.<String>emptyList());
        // has and isNull are both checked: has separates a missing key from an explicit null, and
        // only an explicit null clears the column.
        if (jsonObject.has("id")) {
            if (jsonObject.isNull("id")) {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$id(null);
            }
            else {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$id(jsonObject.getString("id"));
            }
        }
        // The title key is read the same way as id: absent means no write, JSON null means null,
        // and any other value is read with getString.
        if (jsonObject.has("title")) {
            if (jsonObject.isNull("title")) {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$title(null);
            }
            else {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$title(jsonObject.getString("title"));
            }
        }
        // The summary key uses the same absent/null/value handling.
        if (jsonObject.has("summary")) {
            if (jsonObject.isNull("summary")) {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$summary(null);
            }
            else {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$summary(jsonObject.getString("summary"));
            }
        }
        // createdAt is read as a string. A JSON number here passes through getString as its text
        // form.
        if (jsonObject.has("createdAt")) {
            if (jsonObject.isNull("createdAt")) {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$createdAt(null);
            }
            else {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$createdAt(jsonObject.getString("createdAt"));
            }
        }
        // The image key gets the last of the same three-way checks before the managed object is
        // returned.
        if (jsonObject.has("image")) {
            if (jsonObject.isNull("image")) {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$image(null);
            }
            else {
                ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$image(jsonObject.getString("image"));
            }
        }
        return articleDetailEntity;
    }
    
    /**
     * Reads one JSON object from the stream into a plain unmanaged ArticleDetailEntity, then hands
     * it to copyToRealm. The caller therefore receives the managed copy, not the local object. The
     * reader must be positioned at the start of an object. On return it has consumed the matching
     * end of that object.
     */
    @TargetApi(11)
    public static ArticleDetailEntity createUsingJsonStream(final Realm realm, final JsonReader jsonReader) throws IOException {
        final ArticleDetailEntity articleDetailEntity = new ArticleDetailEntity();
        jsonReader.beginObject();
        // Loops over every name in the object, so repeated keys are all applied and the last one
        // wins.
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // A JSON null token must be consumed with skipValue before null is stored.
                // Otherwise the next nextName call would hit the null value instead of a name.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$id(null);
                }
                else {
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$id(jsonReader.nextString());
                }
            }
            else if (nextName.equals("title")) {
                // The title key uses the same null-token handling as id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$title(null);
                }
                else {
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$title(jsonReader.nextString());
                }
            }
            else if (nextName.equals("summary")) {
                // The summary key is handled the same way: skip the null token, or take
                // nextString.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$summary(null);
                }
                else {
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$summary(jsonReader.nextString());
                }
            }
            else if (nextName.equals("createdAt")) {
                // For createdAt, a JSON null is consumed with skipValue and stored as null. Any
                // other value is read as a string.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$createdAt(null);
                }
                else {
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$createdAt(jsonReader.nextString());
                }
            }
            else if (nextName.equals("image")) {
                // The image key uses the same null handling as the other four fields.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$image(null);
                }
                else {
                    ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmSet$image(jsonReader.nextString());
                }
            }
            else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so the reader stays aligned on the next name.
                jsonReader.skipValue();
            }
        }
        // Closes the object before the copy, so a malformed stream fails before anything is
        // written to the Realm.
        jsonReader.endObject();
        return realm.copyToRealm(articleDetailEntity);
    }
    
    /**
     * Returns a managed object for the given instance. The checks run in order. An object managed
     * by a Realm on another thread is rejected. An object already managed by a Realm with the same
     * path is returned unchanged. An instance already copied in this pass is returned from the
     * map. Anything else goes through copy. The thread check comes first, so a same-path object
     * from another thread still throws.
     */
    public static ArticleDetailEntity copyOrUpdate(final Realm realm, final ArticleDetailEntity articleDetailEntity, final boolean update, final Map<RealmModel, RealmObjectProxy> map) {
        if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Managed objects from a Realm with the same file path are returned as they are, with no
        // new row.
        if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return articleDetailEntity;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The map is keyed by the source instance, so copying the same instance twice in one pass
        // yields one managed object.
        final RealmObjectProxy cachedProxy = map.get(articleDetailEntity);
        if (cachedProxy != null) {
            return (ArticleDetailEntity)cachedProxy;
        }
        return copy(realm, articleDetailEntity, update, map);
    }
    
    /**
     * Creates one new row and copies the five fields into it through the proxy setters. Each value
     * read from the source is written as is, and nulls are passed through to setNull.
     */
    public static ArticleDetailEntity copy(final Realm realm, final ArticleDetailEntity articleDetailEntity, final boolean update, final Map<RealmModel, RealmObjectProxy> map) {
        final RealmObjectProxy cachedProxy = map.get(articleDetailEntity);
        if (cachedProxy != null) {
            return (ArticleDetailEntity)cachedProxy;
        }
        // The false argument differs from the true passed in createOrUpdateUsingJsonObject. No
        // field values are taken from this call; all five are set explicitly below.
        final ArticleDetailEntity articleDetailEntity2 = realm.createObjectInternal(ArticleDetailEntity.class, false, Collections.<String>emptyList());
        // The mapping is recorded right after the row exists and before the fields are filled, so
        // a lookup of the same source during this pass returns this object.
        map.put(articleDetailEntity, (RealmObjectProxy)articleDetailEntity2);
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$id(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$title(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$summary(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$createdAt(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$image(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image());
        return articleDetailEntity2;
    }
    
    /**
     * Adds one row for an unmanaged object and returns its row index. An object already managed by
     * a file with the same path is not inserted again; its existing index is returned. Only
     * non-null fields are written, so a null field leaves the new row's initial cell value in
     * place.
     */
    public static long insert(final Realm realm, final ArticleDetailEntity articleDetailEntity, final Map<RealmModel, Long> map) {
        if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(ArticleDetailEntity.class);
        final long nativePtr = table.a();
        final ArticleDetailColumnInfo articleDetailColumnInfo = (ArticleDetailColumnInfo)realm.schema.getColumnInfo(ArticleDetailEntity.class);
        // Exactly one empty row is appended. The returned value is the index used for every
        // following set call and is the method's result.
        final long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativePtr, 1L);
        // Recorded before the fields are written, so callers that consult the map see the new row
        // index for this instance.
        map.put(articleDetailEntity, nativeAddEmptyRow);
        final String realmGet$id = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, realmGet$id, false);
        }
        final String realmGet$title = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, realmGet$title, false);
        }
        final String realmGet$summary = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, realmGet$summary, false);
        }
        final String realmGet$createdAt = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, realmGet$createdAt, false);
        }
        final String realmGet$image = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, realmGet$image, false);
        }
        return nativeAddEmptyRow;
    }
    
    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once,
     * and then each element gets one new row. Instances already present in the map are skipped, so
     * an iterator over [a, b, a] adds two rows. Managed instances from a file with the same path
     * are recorded under their existing row index and not copied.
     */
    public static void insert(final Realm realm, final Iterator<? extends RealmModel> iterator, final Map<RealmModel, Long> map) {
        final Table table = realm.getTable(ArticleDetailEntity.class);
        final long nativePtr = table.a();
        final ArticleDetailColumnInfo articleDetailColumnInfo = (ArticleDetailColumnInfo)realm.schema.getColumnInfo(ArticleDetailEntity.class);
        while (iterator.hasNext()) {
            final ArticleDetailEntity articleDetailEntity = (ArticleDetailEntity)iterator.next();
            // This check also skips instances placed in the map by earlier calls that share the
            // same map, not only repeats within this iterator.
            if (!map.containsKey(articleDetailEntity)) {
                if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(articleDetailEntity, ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRow$realm().getIndex());
                }
                else {
                    // Appends the row and records it before the fields are written, matching the
                    // single-object insert.
                    final long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativePtr, 1L);
                    map.put(articleDetailEntity, nativeAddEmptyRow);
                    // As in the single-object insert, null fields are skipped rather than written.
                    final String realmGet$id = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, realmGet$id, false);
                    }
                    final String realmGet$title = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, realmGet$title, false);
                    }
                    final String realmGet$summary = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary();
                    if (realmGet$summary != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, realmGet$summary, false);
                    }
                    final String realmGet$createdAt = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt();
                    if (realmGet$createdAt != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, realmGet$createdAt, false);
                    }
                    final String realmGet$image = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, realmGet$image, false);
                    }
                }
            }
        }
    }
    
    /**
     * Like insert, except that a null field is written as an explicit null instead of being
     * skipped. For an unmanaged object, a new row is appended every time. No existing row is
     * looked up by id or any other field.
     */
    public static long insertOrUpdate(final Realm realm, final ArticleDetailEntity articleDetailEntity, final Map<RealmModel, Long> map) {
        if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.getTable(ArticleDetailEntity.class);
        final long nativePtr = table.a();
        final ArticleDetailColumnInfo articleDetailColumnInfo = (ArticleDetailColumnInfo)realm.schema.getColumnInfo(ArticleDetailEntity.class);
        // The new row index is stored in the map before any field write.
        final long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativePtr, 1L);
        map.put(articleDetailEntity, nativeAddEmptyRow);
        // Every field takes either the string branch or the nullable write, so all five cells are
        // set explicitly for each new row.
        final String realmGet$id = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, realmGet$id, false);
        }
        else {
            Table.nativeSetNull(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, false);
        }
        final String realmGet$title = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, realmGet$title, false);
        }
        else {
            Table.nativeSetNull(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, false);
        }
        final String realmGet$summary = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, realmGet$summary, false);
        }
        else {
            Table.nativeSetNull(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, false);
        }
        final String realmGet$createdAt = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, realmGet$createdAt, false);
        }
        else {
            Table.nativeSetNull(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, false);
        }
        final String realmGet$image = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, realmGet$image, false);
        }
        else {
            Table.nativeSetNull(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, false);
        }
        return nativeAddEmptyRow;
    }
    
    /**
     * Batch form of insertOrUpdate. Lookups are shared across the loop, duplicate instances are
     * skipped through the map, managed instances from a file with the same path keep their
     * existing index, and every other instance gets a new row with all five cells written, nulls
     * included.
     */
    public static void insertOrUpdate(final Realm realm, final Iterator<? extends RealmModel> iterator, final Map<RealmModel, Long> map) {
        final Table table = realm.getTable(ArticleDetailEntity.class);
        final long nativePtr = table.a();
        final ArticleDetailColumnInfo articleDetailColumnInfo = (ArticleDetailColumnInfo)realm.schema.getColumnInfo(ArticleDetailEntity.class);
        while (iterator.hasNext()) {
            final ArticleDetailEntity articleDetailEntity = (ArticleDetailEntity)iterator.next();
            if (!map.containsKey(articleDetailEntity)) {
                if (articleDetailEntity instanceof RealmObjectProxy && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(articleDetailEntity, ((RealmObjectProxy)articleDetailEntity).realmGet$proxyState().getRow$realm().getIndex());
                }
                else {
                    // One row is appended per new instance, and its index is recorded before the
                    // fields are written.
                    final long nativeAddEmptyRow = Table.nativeAddEmptyRow(nativePtr, 1L);
                    map.put(articleDetailEntity, nativeAddEmptyRow);
                    // Nulls go through nativeSetNull here, unlike the batch insert, so each cell
                    // ends up holding exactly the object's value.
                    final String realmGet$id = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, realmGet$id, false);
                    }
                    else {
                        Table.nativeSetNull(nativePtr, articleDetailColumnInfo.idColumnIndex, nativeAddEmptyRow, false);
                    }
                    final String realmGet$title = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, realmGet$title, false);
                    }
                    else {
                        Table.nativeSetNull(nativePtr, articleDetailColumnInfo.titleColumnIndex, nativeAddEmptyRow, false);
                    }
                    final String realmGet$summary = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary();
                    if (realmGet$summary != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, realmGet$summary, false);
                    }
                    else {
                        Table.nativeSetNull(nativePtr, articleDetailColumnInfo.summaryColumnIndex, nativeAddEmptyRow, false);
                    }
                    final String realmGet$createdAt = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt();
                    if (realmGet$createdAt != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, realmGet$createdAt, false);
                    }
                    else {
                        Table.nativeSetNull(nativePtr, articleDetailColumnInfo.createdAtColumnIndex, nativeAddEmptyRow, false);
                    }
                    final String realmGet$image = ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, realmGet$image, false);
                    }
                    else {
                        Table.nativeSetNull(nativePtr, articleDetailColumnInfo.imageColumnIndex, nativeAddEmptyRow, false);
                    }
                }
            }
        }
    }
    
    /**
     * Makes a plain unmanaged copy of the five fields. Null is returned when the source is null or
     * currentDepth exceeds maxDepth; for example, maxDepth 0 with currentDepth 1 gives null. The
     * map remembers each copy together with the smallest depth at which it was filled.
     */
    public static ArticleDetailEntity createDetachedCopy(final ArticleDetailEntity articleDetailEntity, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth > maxDepth || articleDetailEntity == null) {
            return null;
        }
        // Each entry pairs the copy with the depth at which it was made.
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(articleDetailEntity);
        ArticleDetailEntity articleDetailEntity2;
        if (cachedObject == null) {
            articleDetailEntity2 = new ArticleDetailEntity();
            map.put(articleDetailEntity, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, articleDetailEntity2));
        }
        else {
            // A copy first made at depth 3 is returned as is when reached again at depth 3 or
            // deeper. If it is reached at depth 1, the same copy object is reused, its minDepth
            // drops to 1, and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (ArticleDetailEntity)cachedObject.object;
            }
            articleDetailEntity2 = (ArticleDetailEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$id(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$id());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$title(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$title());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$summary(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$summary());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$createdAt(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$createdAt());
        ((ArticleDetailEntityRealmProxyInterface)articleDetailEntity2).realmSet$image(((ArticleDetailEntityRealmProxyInterface)articleDetailEntity).realmGet$image());
        return articleDetailEntity2;
    }
    
    /**
     * Lists the five fields in schema order, with "null" written for null values. For example, a
     * row with id a1 and the rest unset prints as ArticleDetailEntity =
     * [{id:a1},{title:null},{summary:null},{createdAt:null},{image:null}].
     */
    @Override
    public String toString() {
        // The validity test runs first because each getter calls checkIfValid and would otherwise
        // fail. An invalid object yields the fixed text instead.
        if (!RealmObject.isValid((RealmModel)this)) {
            return "Invalid object";
        }
        return new StringBuilder().append("ArticleDetailEntity = [").append("{id:").append((this.realmGet$id() != null) ? this.realmGet$id() : "null").append("}").append(",").append("{title:").append((this.realmGet$title() != null) ? this.realmGet$title() : "null").append("}").append(",").append("{summary:").append((this.realmGet$summary() != null) ? this.realmGet$summary() : "null").append("}").append(",").append("{createdAt:").append((this.realmGet$createdAt() != null) ? this.realmGet$createdAt() : "null").append("}").append(",").append("{image:").append((this.realmGet$image() != null) ? this.realmGet$image() : "null").append("}").append("]").toString();
    }
    
    /**
     * Gives static helpers such as copyOrUpdate and insert access to this object's Realm and row
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
    
    /**
     * Combines the Realm path, the table name and the row index in the 31-multiplier pattern,
     * starting from 17 * 31 = 527 and using 0 for a null string. The long index is folded into an
     * int by XOR-ing its high and low halves. For example, index 4294967297 (2^32 + 1) XOR 1 gives
     * 2^32, which casts to 0. Two proxies for the same row in the same file therefore hash alike,
     * and the hash changes if the row index changes.
     */
    @Override
    public int hashCode() {
        final String path = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getIndex();
        return ((((path != null) ? path.hashCode() : 0) + 527) * 31 + ((tableName != null) ? tableName.hashCode() : 0)) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
    }
    
    /**
     * Two proxies are equal when their runtime classes match and their Realm path, table name and
     * row index all match. Null paths or names count as equal only to null. Field values are never
     * compared. An unmanaged ArticleDetailEntity is never equal to a proxy, because the class
     * check fails.
     */
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            // Both objects must be of this exact proxy class, which also makes the cast on the
            // next line safe.
            if (o != null && this.getClass() == o.getClass()) {
                final ArticleDetailEntityRealmProxy articleDetailEntityRealmProxy = (ArticleDetailEntityRealmProxy)o;
                final String path = this.proxyState.getRealm$realm().getPath();
                final String otherPath = articleDetailEntityRealmProxy.proxyState.getRealm$realm().getPath();
                if (path != null) {
                    if (!path.equals(otherPath)) {
                        return false;
                    }
                }
                else if (otherPath != null) {
                    return false;
                }
                final String tableName = this.proxyState.getRow$realm().getTable().getName();
                final String otherTableName = articleDetailEntityRealmProxy.proxyState.getRow$realm().getTable().getName();
                if (tableName != null) {
                    if (!tableName.equals(otherTableName)) {
                        return false;
                    }
                }
                else if (otherTableName != null) {
                    return false;
                }
                // Reached only after the path and table name match. The row index alone then
                // decides equality.
                if (this.proxyState.getRow$realm().getIndex() == articleDetailEntityRealmProxy.proxyState.getRow$realm().getIndex()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    /**
     * Stores the table column index of each of the five fields, resolved by name against a
     * specific table, plus a name-to-index map given to the superclass.
     */
    static final class ArticleDetailColumnInfo extends ColumnInfo implements Cloneable
    {
        /**
         * These indices depend on the table they were resolved against. They are public so proxies
         * and the static helpers can read them directly, and copyColumnInfoFrom overwrites them.
         */
        public long idColumnIndex;
        public long titleColumnIndex;
        public long summaryColumnIndex;
        public long createdAtColumnIndex;
        public long imageColumnIndex;
        
        /**
         * Returns whatever getColumnInfo yields, which is the superclass's b() result cast to this
         * type.
         */
        @Override
        public ColumnInfo b() {
            return this.getColumnInfo();
        }
        
        /**
         * Implemented through getColumnInfo, so this returns the same result as b() rather than
         * calling Object.clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.getColumnInfo();
        }
        
        /**
         * Resolves the five columns by name in FIELD_NAMES order and keeps both the individual
         * index fields and a map from field name to index. The path and the fixed class name are
         * passed to every lookup. The map is sized for the five entries it receives.
         */
        ArticleDetailColumnInfo(final String path, final Table table) {
            final HashMap hashMap = new HashMap(5);
            this.idColumnIndex = this.getValidColumnIndex(path, table, "ArticleDetailEntity", "id");
            hashMap.put("id", this.idColumnIndex);
            this.titleColumnIndex = this.getValidColumnIndex(path, table, "ArticleDetailEntity", "title");
            hashMap.put("title", this.titleColumnIndex);
            this.summaryColumnIndex = this.getValidColumnIndex(path, table, "ArticleDetailEntity", "summary");
            hashMap.put("summary", this.summaryColumnIndex);
            this.createdAtColumnIndex = this.getValidColumnIndex(path, table, "ArticleDetailEntity", "createdAt");
            hashMap.put("createdAt", this.createdAtColumnIndex);
            this.imageColumnIndex = this.getValidColumnIndex(path, table, "ArticleDetailEntity", "image");
            hashMap.put("image", this.imageColumnIndex);
            // The map goes to the superclass only after all five lookups have finished.
            this.setIndicesMap(hashMap);
        }
        
        /**
         * Overwrites all five indices and the indices map with those of another instance. The
         * argument must be an ArticleDetailColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(final ColumnInfo other) {
            final ArticleDetailColumnInfo articleDetailColumnInfo = (ArticleDetailColumnInfo)other;
            this.idColumnIndex = articleDetailColumnInfo.idColumnIndex;
            this.titleColumnIndex = articleDetailColumnInfo.titleColumnIndex;
            this.summaryColumnIndex = articleDetailColumnInfo.summaryColumnIndex;
            this.createdAtColumnIndex = articleDetailColumnInfo.createdAtColumnIndex;
            this.imageColumnIndex = articleDetailColumnInfo.imageColumnIndex;
            this.setIndicesMap(articleDetailColumnInfo.getIndicesMap());
        }
        
        /**
         * Narrows the superclass's b() result to this type. The cast throws if that result is some
         * other ColumnInfo subclass.
         */
        public final ArticleDetailColumnInfo getColumnInfo() {
            return (ArticleDetailColumnInfo)super.b();
        }
    }
}

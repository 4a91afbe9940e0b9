/*
 * Maps the OutdoorStepPoint model onto a row of a Realm table. Each accessor reads or writes one
 * column of the row held in proxyState, using column indices that OutdoorStepPointColumnInfo
 * resolves once per table. Static helpers do the rest of the work: they build the schema, check a
 * stored table against it, create objects from JSON, copy unmanaged objects into a Realm,
 * bulk-insert rows through native table pointers, and produce detached copies. The flags field is
 * a list of links to OutdoorGEOPointFlag rows, so every path that touches it calls into
 * OutdoorGEOPointFlagRealmProxy. Each of those paths threads one caller-supplied cache through the
 * nested calls, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag;
import com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutdoorStepPointRealmProxy extends OutdoorStepPoint
    implements RealmObjectProxy, OutdoorStepPointRealmProxyInterface {

  /**
   * Holds the column position of every persisted field, looked up by name in the table once, so
   * the accessors index the row directly instead of searching by name on each read or write.
   */
  static final class OutdoorStepPointColumnInfo extends ColumnInfo
      implements Cloneable {

    /**
     * Each of these ten indices is a column position in the OutdoorStepPoint table; the
     * constructor or copyColumnInfoFrom fills all ten.
     */
    public long pressureIndex;
    public long timestampIndex;
    public long isPauseIndex;
    public long crossKmMarkIndex;
    public long currentTotalDistanceIndex;
    public long currentPaceIndex;
    public long currentTotalStepsIndex;
    public long speedIndex;
    public long currentTotalDurationIndex;
    public long flagsIndex;

    /**
     * Resolves each field name to its column index through getValidColumnIndex, which is given the
     * Realm path and the class name for its reporting. Each name-to-index pair is also recorded in
     * a map that is installed with setIndicesMap. Index fields and map entries must stay in step:
     * adding a persisted field means adding both here, a line in FIELD_NAMES, and checks in
     * validateTable.
     */
    OutdoorStepPointColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
      this.pressureIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "pressure");
      indicesMap.put("pressure", this.pressureIndex);

      this.timestampIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "timestamp");
      indicesMap.put("timestamp", this.timestampIndex);

      this.isPauseIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "isPause");
      indicesMap.put("isPause", this.isPauseIndex);

      this.crossKmMarkIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "crossKmMark");
      indicesMap.put("crossKmMark", this.crossKmMarkIndex);

      this.currentTotalDistanceIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "currentTotalDistance");
      indicesMap.put("currentTotalDistance", this.currentTotalDistanceIndex);

      this.currentPaceIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "currentPace");
      indicesMap.put("currentPace", this.currentPaceIndex);

      this.currentTotalStepsIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "currentTotalSteps");
      indicesMap.put("currentTotalSteps", this.currentTotalStepsIndex);

      this.speedIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "speed");
      indicesMap.put("speed", this.speedIndex);

      this.currentTotalDurationIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "currentTotalDuration");
      indicesMap.put("currentTotalDuration", this.currentTotalDurationIndex);

      this.flagsIndex = getValidColumnIndex(path, table, "OutdoorStepPoint", "flags");
      indicesMap.put("flags", this.flagsIndex);

      setIndicesMap(indicesMap);
    }

    /**
     * Takes over every index and the name map from another column info of this same class. The
     * cast throws ClassCastException if a different ColumnInfo subclass is passed in.
     */
    @Override
    public final void copyColumnInfoFrom(ColumnInfo other) {
      final OutdoorStepPointColumnInfo otherInfo = (OutdoorStepPointColumnInfo) other;
      this.pressureIndex = otherInfo.pressureIndex;
      this.timestampIndex = otherInfo.timestampIndex;
      this.isPauseIndex = otherInfo.isPauseIndex;
      this.crossKmMarkIndex = otherInfo.crossKmMarkIndex;
      this.currentTotalDistanceIndex = otherInfo.currentTotalDistanceIndex;
      this.currentPaceIndex = otherInfo.currentPaceIndex;
      this.currentTotalStepsIndex = otherInfo.currentTotalStepsIndex;
      this.speedIndex = otherInfo.speedIndex;
      this.currentTotalDurationIndex = otherInfo.currentTotalDurationIndex;
      this.flagsIndex = otherInfo.flagsIndex;

      setIndicesMap(otherInfo.getIndicesMap());
    }

    /**
     * The ten indices are primitive longs, so the object returned by super.clone holds its own
     * values, and later changes to either copy's indices do not affect the other.
     */
    @Override
    public final OutdoorStepPointColumnInfo clone() {
      return (OutdoorStepPointColumnInfo) super.clone();
    }

  }
  /**
   * Set only by realm$injectObjectContext; every accessor reads its column indices from here, so
   * it must be set before any getter or setter runs.
   */
  private OutdoorStepPointColumnInfo columnInfo;
  /**
   * Carries this object's Realm, row, default-value flag and excluded field names; it stays null
   * until realm$injectObjectContext runs.
   */
  private ProxyState<OutdoorStepPoint> proxyState;
  /**
   * Caches the RealmList wrapper around the flags link list, so repeated calls to realmGet$flags
   * return one instance bound to this row instead of building a new wrapper each time.
   */
  private RealmList<OutdoorGEOPointFlag> flagsRealmList;

  /**
   * Persisted field names in the same order as the schema and column info, exposed through
   * getFieldNames; the list is wrapped unmodifiable because one shared instance goes to every
   * caller.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("pressure");
    fieldNames.add("timestamp");
    fieldNames.add("isPause");
    fieldNames.add("crossKmMark");
    fieldNames.add("currentTotalDistance");
    fieldNames.add("currentPace");
    fieldNames.add("currentTotalSteps");
    fieldNames.add("speed");
    fieldNames.add("currentTotalDuration");
    fieldNames.add("flags");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Ends the construction phase that the setters check with isUnderConstruction; proxyState must
   * already be set when this runs, or the call throws NullPointerException.
   */
  OutdoorStepPointRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to the Realm, row, column info and construction options placed in the
   * thread-local BaseRealm.objectContext. The null check means only the first call takes effect,
   * so an object's row cannot be rebound by a later call.
   */
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    if (this.proxyState == null) {
      final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
      this.columnInfo = (OutdoorStepPointColumnInfo) context.getColumnInfo();
      this.proxyState = new ProxyState<OutdoorStepPoint>(this);
      proxyState.setRealm$realm(context.getRealm());
      proxyState.setRow$realm(context.getRow());
      // These two values steer the setters while the proxy is still under construction: whether
      // default values are written at all, and which fields are left alone.
      proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
      proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
  }

  /**
   * Validates the owning Realm before reading, so a read through a Realm that is no longer usable
   * fails instead of touching the row.
   */
  @SuppressWarnings("cast")
  public float realmGet$pressure() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.pressureIndex);
  }

  /**
   * While under construction, the value is written only when the context accepts default values,
   * and it goes through the Table call whose last argument is true; otherwise the assignment is
   * dropped and the column keeps what the new row already holds. Once construction has finished,
   * the write goes straight to the row after the Realm is validated.
   */
  public void realmSet$pressure(float value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setFloat(columnInfo.pressureIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.pressureIndex, value);
  }

  /**
   * The timestamp is stored in an INTEGER column and returned as a full long, so no precision is
   * lost between the row and the caller.
   */
  @SuppressWarnings("cast")
  public long realmGet$timestamp() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.timestampIndex);
  }

  /**
   * Follows the same construction rule as realmSet$pressure: assignments made before construction
   * finishes are written only when default values are accepted.
   */
  public void realmSet$timestamp(long value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
  }

  /**
   * Reads the BOOLEAN column; the column is non-nullable (validateTable rejects a nullable one),
   * so a primitive can always hold the result.
   */
  @SuppressWarnings("cast")
  public boolean realmGet$isPause() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isPauseIndex);
  }

  /**
   * Same two-phase write as the other setters: a default-value write while under construction, a
   * direct row write afterwards.
   */
  public void realmSet$isPause(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setBoolean(columnInfo.isPauseIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isPauseIndex, value);
  }

  /**
   * The column is a 64-bit integer, but the value is narrowed to int; a stored 2147483648 (2^31)
   * would read back as -2147483648.
   */
  @SuppressWarnings("cast")
  public int realmGet$crossKmMark() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.crossKmMarkIndex);
  }

  /**
   * The int widens to long for the INTEGER column, so any int round-trips exactly through
   * realmGet$crossKmMark.
   */
  public void realmSet$crossKmMark(int value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.crossKmMarkIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.crossKmMarkIndex, value);
  }

  /**
   * Reads the FLOAT column; the value is already float, so the cast changes nothing.
   */
  @SuppressWarnings("cast")
  public float realmGet$currentTotalDistance() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.currentTotalDistanceIndex);
  }

  /**
   * Follows the construction rule of realmSet$pressure before the plain row write.
   */
  public void realmSet$currentTotalDistance(float value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setFloat(columnInfo.currentTotalDistanceIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.currentTotalDistanceIndex, value);
  }

  /**
   * currentPace is kept in a long INTEGER column, with no narrowing on either side.
   */
  @SuppressWarnings("cast")
  public long realmGet$currentPace() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.currentPaceIndex);
  }

  /**
   * Same default-value handling while under construction as the other scalar setters.
   */
  public void realmSet$currentPace(long value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.currentPaceIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.currentPaceIndex, value);
  }

  /**
   * currentTotalSteps reads a non-nullable INTEGER column as a long.
   */
  @SuppressWarnings("cast")
  public long realmGet$currentTotalSteps() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.currentTotalStepsIndex);
  }

  /**
   * During construction the value reaches the table only when the context accepts default values.
   */
  public void realmSet$currentTotalSteps(long value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setLong(columnInfo.currentTotalStepsIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.currentTotalStepsIndex, value);
  }

  /**
   * speed is a non-nullable FLOAT column read without conversion.
   */
  @SuppressWarnings("cast")
  public float realmGet$speed() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.speedIndex);
  }

  /**
   * Writes through the table with the default marker while under construction, and through the row
   * afterwards.
   */
  public void realmSet$speed(float value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setFloat(columnInfo.speedIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.speedIndex, value);
  }

  /**
   * currentTotalDuration is held as a FLOAT column rather than an integer, so fractional durations
   * keep up to float precision.
   */
  @SuppressWarnings("cast")
  public float realmGet$currentTotalDuration() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.currentTotalDurationIndex);
  }

  /**
   * Same two-phase write as the other setters, ending in a direct float write on the row.
   */
  public void realmSet$currentTotalDuration(float value) {
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
        Row row = proxyState.getRow$realm();
        row.getTable().setFloat(columnInfo.currentTotalDurationIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.currentTotalDurationIndex, value);
  }

  /**
   * The Realm is validated on every call, even when the cached list is returned, so a list fetched
   * through an unusable Realm is refused here.
   */
  public RealmList<OutdoorGEOPointFlag> realmGet$flags() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (flagsRealmList != null) {
      return flagsRealmList;
    } else {
      // The first call wraps the row's link list; the wrapper is cached in flagsRealmList and
      // stays tied to this row for the proxy's lifetime.
      LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.flagsIndex);
      flagsRealmList = new RealmList<OutdoorGEOPointFlag>(OutdoorGEOPointFlag.class, linkView, proxyState.getRealm$realm());
      return flagsRealmList;
    }
  }

  /**
   * Replaces the whole link list: it clears the existing links, then links each element by row
   * index. A null value leaves the list empty.
   */
  public void realmSet$flags(RealmList<OutdoorGEOPointFlag> value) {
    if (proxyState.isUnderConstruction()) {
      // During construction the call is ignored when default values are refused or when "flags" is
      // excluded, as createOrUpdateUsingJsonObject does when the JSON has its own flags.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("flags")) {
        return;
      }
      // An unmanaged list is rebuilt so that it holds only managed objects: null and
      // already-managed items are kept as they are, and every other item is copied into this Realm
      // with copyToRealm. This conversion happens only under construction; afterwards, unmanaged
      // elements reach the check below and throw.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<OutdoorGEOPointFlag> original = value;
        value = new RealmList<OutdoorGEOPointFlag>();
        for (OutdoorGEOPointFlag item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.flagsIndex);
    // Clearing before the null check means that passing null empties the list instead of leaving
    // the old links in place.
    links.clear();
    if (value == null) {
      return;
    }
    for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
      // Each element must be both managed and still valid, because only such an object has a row
      // index that can be linked.
      if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      // Realm instances are compared by identity, so an object from another instance opened on the
      // same file is still rejected.
      if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  /**
   * Creates the OutdoorStepPoint schema only when it is absent and otherwise returns the existing
   * one, so calling this again is harmless. Each scalar field is added with the same three flags
   * in the same order as FIELD_NAMES.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.contains("OutdoorStepPoint")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("OutdoorStepPoint");
      realmObjectSchema.add("pressure", RealmFieldType.FLOAT, false, false, true);
      realmObjectSchema.add("timestamp", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("isPause", RealmFieldType.BOOLEAN, false, false, true);
      realmObjectSchema.add("crossKmMark", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("currentTotalDistance", RealmFieldType.FLOAT, false, false, true);
      realmObjectSchema.add("currentPace", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("currentTotalSteps", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("speed", RealmFieldType.FLOAT, false, false, true);
      realmObjectSchema.add("currentTotalDuration", RealmFieldType.FLOAT, false, false, true);
      // The OutdoorGEOPointFlag schema must exist before the LIST field is added, because
      // realmSchema.get supplies the link target object.
      if (!realmSchema.contains("OutdoorGEOPointFlag")) {
        OutdoorGEOPointFlagRealmProxy.createRealmObjectSchema(realmSchema);
      }
      realmObjectSchema.add("flags", RealmFieldType.LIST, realmSchema.get("OutdoorGEOPointFlag"));
      return realmObjectSchema;
    }
    return realmSchema.get("OutdoorStepPoint");
  }

  /**
   * Checks that the stored OutdoorStepPoint table matches this model and returns the resolved
   * column indices. Any mismatch throws RealmMigrationNeededException carrying the Realm path.
   */
  public static OutdoorStepPointColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.hasTable("class_OutdoorStepPoint")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OutdoorStepPoint' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_OutdoorStepPoint");
    final long columnCount = table.getColumnCount();
    // Fewer than 10 columns always fails. More than 10 fails unless allowExtraColumns is true, in
    // which case the surplus is only logged at debug level: with 12 columns it logs and continues
    // when extras are allowed, and throws otherwise.
    if (columnCount != 10) {
      if (columnCount < 10) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
      }
    }
    // Builds a name-to-type map of every stored column, so each field check below is a lookup
    // instead of a scan.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Column info is built before the per-field checks because the nullability checks need column
    // indices rather than names.
    final OutdoorStepPointColumnInfo columnInfo = new OutdoorStepPointColumnInfo(sharedRealm.getPath(), table);

    // The model declares no primary key, so a stored primary key counts as a mismatch.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    if (!columnTypes.containsKey("pressure")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pressure' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("pressure") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'pressure' in existing Realm file.");
    }
    // Primitive fields cannot hold null, so a nullable column for any of them is rejected even
    // when its type is right.
    if (table.isColumnNullable(columnInfo.pressureIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pressure' does support null values in the existing Realm file. Use corresponding boxed type for field 'pressure' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("timestamp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("timestamp") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.timestampIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("isPause")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPause' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("isPause") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPause' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.isPauseIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPause' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPause' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("crossKmMark")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'crossKmMark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("crossKmMark") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'crossKmMark' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.crossKmMarkIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'crossKmMark' does support null values in the existing Realm file. Use corresponding boxed type for field 'crossKmMark' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("currentTotalDistance")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentTotalDistance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("currentTotalDistance") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'currentTotalDistance' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.currentTotalDistanceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currentTotalDistance' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentTotalDistance' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("currentPace")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentPace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("currentPace") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'currentPace' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.currentPaceIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currentPace' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentPace' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("currentTotalSteps")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentTotalSteps' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("currentTotalSteps") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'currentTotalSteps' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.currentTotalStepsIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currentTotalSteps' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentTotalSteps' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("speed")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'speed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("speed") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'speed' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.speedIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'speed' does support null values in the existing Realm file. Use corresponding boxed type for field 'speed' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("currentTotalDuration")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'currentTotalDuration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("currentTotalDuration") != RealmFieldType.FLOAT) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'currentTotalDuration' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.currentTotalDurationIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'currentTotalDuration' does support null values in the existing Realm file. Use corresponding boxed type for field 'currentTotalDuration' or migrate using RealmObjectSchema.setNullable().");
    }
    // flags is checked for presence and LIST type first, then for the existence of the target
    // table, and last for the schema of that target.
    if (!columnTypes.containsKey("flags")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flags'");
    }
    if (columnTypes.get("flags") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OutdoorGEOPointFlag' for field 'flags'");
    }
    if (!sharedRealm.hasTable("class_OutdoorGEOPointFlag")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OutdoorGEOPointFlag' for field 'flags'");
    }
    Table table_2 = sharedRealm.getTable("class_OutdoorGEOPointFlag");
    // Compares the schema of the stored link target with the current OutdoorGEOPointFlag table, so
    // a link column that points at a table with another layout is refused.
    if (!table.getLinkTarget(columnInfo.flagsIndex).hasSameSchema(table_2)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'flags': '" + table.getLinkTarget(columnInfo.flagsIndex).getName() + "' expected - was '" + table_2.getName() + "'");
    }
    return columnInfo;
  }

  /**
   * Returns the table name with the "class_" prefix, the same name that validateTable looks up.
   */
  public static String getTableName() {
    return "class_OutdoorStepPoint";
  }

  /**
   * Returns the shared unmodifiable list, so callers get the schema field order without being able
   * to change it.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Creates a new managed OutdoorStepPoint and sets each field found in the JSON. Keys that are
   * absent leave the new row's values in place. The update argument is only passed on to nested
   * flag objects; this object is always a fresh row.
   */
  @SuppressWarnings("cast")
  public static OutdoorStepPoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // Marking flags as excluded when the JSON has them makes realmSet$flags ignore default-value
    // writes during creation, because the loop at the end fills the list itself.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("flags")) {
      excludeFields.add("flags");
    }
    OutdoorStepPoint obj = realm.createObjectInternal(OutdoorStepPoint.class, true, excludeFields);
    // A JSON null for any scalar field throws IllegalArgumentException, since every scalar column
    // is non-nullable. Numbers are narrowed from double to float, so 0.1 is stored as the nearest
    // float.
    if (json.has("pressure")) {
      if (json.isNull("pressure")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'pressure' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$pressure((float) json.getDouble("pressure"));
      }
    }
    if (json.has("timestamp")) {
      if (json.isNull("timestamp")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$timestamp((long) json.getLong("timestamp"));
      }
    }
    if (json.has("isPause")) {
      if (json.isNull("isPause")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isPause' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$isPause((boolean) json.getBoolean("isPause"));
      }
    }
    // getInt truncates a fractional JSON number, so a crossKmMark of 3.7 is stored as 3.
    if (json.has("crossKmMark")) {
      if (json.isNull("crossKmMark")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'crossKmMark' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$crossKmMark((int) json.getInt("crossKmMark"));
      }
    }
    if (json.has("currentTotalDistance")) {
      if (json.isNull("currentTotalDistance")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalDistance' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalDistance((float) json.getDouble("currentTotalDistance"));
      }
    }
    if (json.has("currentPace")) {
      if (json.isNull("currentPace")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentPace' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentPace((long) json.getLong("currentPace"));
      }
    }
    if (json.has("currentTotalSteps")) {
      if (json.isNull("currentTotalSteps")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalSteps' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalSteps((long) json.getLong("currentTotalSteps"));
      }
    }
    if (json.has("speed")) {
      if (json.isNull("speed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$speed((float) json.getDouble("speed"));
      }
    }
    if (json.has("currentTotalDuration")) {
      if (json.isNull("currentTotalDuration")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalDuration' to null.");
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalDuration((float) json.getDouble("currentTotalDuration"));
      }
    }
    // A null flags value empties the link list through realmSet$flags(null). An array clears the
    // list, then creates or updates one flag object per element and appends it in array order; a
    // non-object element makes getJSONObject throw JSONException.
    if (json.has("flags")) {
      if (json.isNull("flags")) {
        ((OutdoorStepPointRealmProxyInterface) obj).realmSet$flags(null);
      } else {
        ((OutdoorStepPointRealmProxyInterface) obj).realmGet$flags().clear();
        JSONArray array = json.getJSONArray("flags");
        for (int i = 0; i < array.length(); i++) {
          OutdoorGEOPointFlag item = OutdoorGEOPointFlagRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((OutdoorStepPointRealmProxyInterface) obj).realmGet$flags().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Fills an unmanaged OutdoorStepPoint from streamed JSON, then copies it into the Realm in one
   * step at the end. Any failure before that step leaves nothing in the Realm from this object.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static OutdoorStepPoint createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    OutdoorStepPoint obj = new OutdoorStepPoint();
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("pressure")) {
        // The null token is consumed before the exception, so the reader has already moved past
        // the value when the caller catches it.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'pressure' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$pressure((float) reader.nextDouble());
        }
      } else if (name.equals("timestamp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$timestamp((long) reader.nextLong());
        }
      } else if (name.equals("isPause")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isPause' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$isPause((boolean) reader.nextBoolean());
        }
      } else if (name.equals("crossKmMark")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'crossKmMark' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$crossKmMark((int) reader.nextInt());
        }
      } else if (name.equals("currentTotalDistance")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalDistance' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalDistance((float) reader.nextDouble());
        }
      } else if (name.equals("currentPace")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentPace' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentPace((long) reader.nextLong());
        }
      } else if (name.equals("currentTotalSteps")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalSteps' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalSteps((long) reader.nextLong());
        }
      } else if (name.equals("speed")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'speed' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$speed((float) reader.nextDouble());
        }
      } else if (name.equals("currentTotalDuration")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'currentTotalDuration' to null.");
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$currentTotalDuration((float) reader.nextDouble());
        }
      } else if (name.equals("flags")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$flags(null);
        } else {
          ((OutdoorStepPointRealmProxyInterface) obj).realmSet$flags(new RealmList<OutdoorGEOPointFlag>());
          reader.beginArray();
          while (reader.hasNext()) {
            OutdoorGEOPointFlag item = OutdoorGEOPointFlagRealmProxy.createUsingJsonStream(realm, reader);
            ((OutdoorStepPointRealmProxyInterface) obj).realmGet$flags().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped with their whole value, so extra JSON fields never fail the
        // parse.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm makes the managed row from the unmanaged object and its flags, and the managed
    // result is what the caller receives.
    OutdoorStepPoint managedObj = realm.copyToRealm(obj);
    return managedObj;
  }

  /**
   * Returns a managed OutdoorStepPoint for object. It rejects an object managed by a Realm on
   * another thread, and returns an object already managed by a Realm with the same path unchanged.
   * Otherwise it reuses the copy already made in this call, or copies the object.
   */
  public static OutdoorStepPoint copyOrUpdate(Realm realm, OutdoorStepPoint object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // The thread check runs before the same-path check, so an object from the same file but
    // another thread is rejected instead of being returned as is.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OutdoorStepPoint) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new row and copies every field from newObject into it. Flag items are taken from
   * cache when they were already copied in this call, and are otherwise copied with the flag
   * proxy's copyOrUpdate.
   */
  public static OutdoorStepPoint copy(Realm realm, OutdoorStepPoint newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (OutdoorStepPoint) cachedRealmObject;
    }

    OutdoorStepPoint realmObject = realm.createObjectInternal(OutdoorStepPoint.class, false, Collections.<String>emptyList());
    // The new row is registered before fields and flags are copied, so any lookup of newObject
    // later in this call resolves to this row instead of creating another.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$pressure(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$pressure());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$timestamp(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$timestamp());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$isPause(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$isPause());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$crossKmMark(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$crossKmMark());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$currentTotalDistance(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$currentTotalDistance());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$currentPace(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$currentPace());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$currentTotalSteps(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$currentTotalSteps());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$speed(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$speed());
    ((OutdoorStepPointRealmProxyInterface) realmObject).realmSet$currentTotalDuration(((OutdoorStepPointRealmProxyInterface) newObject).realmGet$currentTotalDuration());

    RealmList<OutdoorGEOPointFlag> flagsList = ((OutdoorStepPointRealmProxyInterface) newObject).realmGet$flags();
    // A null flags list on the source leaves the new row's link list as created.
    if (flagsList != null) {
      RealmList<OutdoorGEOPointFlag> flagsRealmList = ((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$flags();
      for (int i = 0; i < flagsList.size(); i++) {
        OutdoorGEOPointFlag flagsItem = flagsList.get(i);
        OutdoorGEOPointFlag cacheflags = (OutdoorGEOPointFlag) cache.get(flagsItem);
        if (cacheflags != null) {
          flagsRealmList.add(cacheflags);
        } else {
          flagsRealmList.add(OutdoorGEOPointFlagRealmProxy.copyOrUpdate(realm, flagsList.get(i), update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Writes object as a new row through native table calls and returns its row index. An object
   * already managed by a Realm with the same path is not written, and its existing row index is
   * returned.
   */
  public static long insert(Realm realm, OutdoorStepPoint object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(OutdoorStepPoint.class);
    long tableNativePtr = table.getNativeTablePointer();
    OutdoorStepPointColumnInfo columnInfo = (OutdoorStepPointColumnInfo) realm.schema.getColumnInfo(OutdoorStepPoint.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    // The row is registered in cache before the flags are linked, so nested inserts that reach
    // this object again find its row index.
    cache.put(object, rowIndex);
    Table.nativeSetFloat(tableNativePtr, columnInfo.pressureIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$pressure(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$timestamp(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPauseIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$isPause(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.crossKmMarkIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$crossKmMark(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDistanceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDistance(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentPaceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentPace(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentTotalStepsIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalSteps(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$speed(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDurationIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDuration(), false);

    RealmList<OutdoorGEOPointFlag> flagsList = ((OutdoorStepPointRealmProxyInterface) object).realmGet$flags();
    if (flagsList != null) {
      long flagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flagsIndex, rowIndex);
      for (OutdoorGEOPointFlag flagsItem : flagsList) {
        // Flag objects shared between step points are inserted once per cache: if two step points
        // hold the same flag and the first inserts it as row 5, the second finds 5 in the cache
        // and only links it.
        Long cacheItemIndexflags = cache.get(flagsItem);
        if (cacheItemIndexflags == null) {
          cacheItemIndexflags = OutdoorGEOPointFlagRealmProxy.insert(realm, flagsItem, cache);
        }
        LinkView.nativeAdd(flagsNativeLinkViewPtr, cacheItemIndexflags);
      }
    }

    return rowIndex;
  }

  /**
   * Inserts many objects with one table pointer and one column info fetched for the whole batch.
   * Objects already in cache are skipped, so an object that appears twice in the iterator becomes
   * one row.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OutdoorStepPoint.class);
    long tableNativePtr = table.getNativeTablePointer();
    OutdoorStepPointColumnInfo columnInfo = (OutdoorStepPointColumnInfo) realm.schema.getColumnInfo(OutdoorStepPoint.class);
    OutdoorStepPoint object = null;
    while (objects.hasNext()) {
      object = (OutdoorStepPoint) objects.next();
      if(!cache.containsKey(object)) {
        // An object already managed by a Realm with the same path is recorded with its existing
        // row index and not written, so later links to it in this batch point at that row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pressureIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$pressure(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPauseIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$isPause(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.crossKmMarkIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$crossKmMark(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDistanceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentPaceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentPace(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTotalStepsIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalSteps(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDurationIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDuration(), false);

        RealmList<OutdoorGEOPointFlag> flagsList = ((OutdoorStepPointRealmProxyInterface) object).realmGet$flags();
        if (flagsList != null) {
          long flagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flagsIndex, rowIndex);
          for (OutdoorGEOPointFlag flagsItem : flagsList) {
            Long cacheItemIndexflags = cache.get(flagsItem);
            if (cacheItemIndexflags == null) {
              cacheItemIndexflags = OutdoorGEOPointFlagRealmProxy.insert(realm, flagsItem, cache);
            }
            LinkView.nativeAdd(flagsNativeLinkViewPtr, cacheItemIndexflags);
          }
        }

      }
    }
  }

  /**
   * Works like insert, except that the flags link list is cleared before linking and flag items go
   * through the flag proxy's insertOrUpdate. A row is always added, because the model has no
   * primary key and no existing row is looked up.
   */
  public static long insertOrUpdate(Realm realm, OutdoorStepPoint object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(OutdoorStepPoint.class);
    long tableNativePtr = table.getNativeTablePointer();
    OutdoorStepPointColumnInfo columnInfo = (OutdoorStepPointColumnInfo) realm.schema.getColumnInfo(OutdoorStepPoint.class);
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    Table.nativeSetFloat(tableNativePtr, columnInfo.pressureIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$pressure(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$timestamp(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isPauseIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$isPause(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.crossKmMarkIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$crossKmMark(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDistanceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDistance(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentPaceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentPace(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.currentTotalStepsIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalSteps(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$speed(), false);
    Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDurationIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDuration(), false);
    // The link view is fetched and cleared even when the source list is null, so in that case the
    // row ends with no flag links.
    long flagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flagsIndex, rowIndex);
    LinkView.nativeClear(flagsNativeLinkViewPtr);
    RealmList<OutdoorGEOPointFlag> flagsList = ((OutdoorStepPointRealmProxyInterface) object).realmGet$flags();
    if (flagsList != null) {
      for (OutdoorGEOPointFlag flagsItem : flagsList) {
        Long cacheItemIndexflags = cache.get(flagsItem);
        if (cacheItemIndexflags == null) {
          cacheItemIndexflags = OutdoorGEOPointFlagRealmProxy.insertOrUpdate(realm, flagsItem, cache);
        }
        LinkView.nativeAdd(flagsNativeLinkViewPtr, cacheItemIndexflags);
      }
    }
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: objects already in cache are skipped, and same-path managed
   * objects are recorded without writing.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(OutdoorStepPoint.class);
    long tableNativePtr = table.getNativeTablePointer();
    OutdoorStepPointColumnInfo columnInfo = (OutdoorStepPointColumnInfo) realm.schema.getColumnInfo(OutdoorStepPoint.class);
    OutdoorStepPoint object = null;
    while (objects.hasNext()) {
      object = (OutdoorStepPoint) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.pressureIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$pressure(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$timestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPauseIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$isPause(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.crossKmMarkIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$crossKmMark(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDistanceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDistance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentPaceIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentPace(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.currentTotalStepsIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalSteps(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$speed(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.currentTotalDurationIndex, rowIndex, ((OutdoorStepPointRealmProxyInterface)object).realmGet$currentTotalDuration(), false);
        long flagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.flagsIndex, rowIndex);
        LinkView.nativeClear(flagsNativeLinkViewPtr);
        RealmList<OutdoorGEOPointFlag> flagsList = ((OutdoorStepPointRealmProxyInterface) object).realmGet$flags();
        if (flagsList != null) {
          for (OutdoorGEOPointFlag flagsItem : flagsList) {
            Long cacheItemIndexflags = cache.get(flagsItem);
            if (cacheItemIndexflags == null) {
              cacheItemIndexflags = OutdoorGEOPointFlagRealmProxy.insertOrUpdate(realm, flagsItem, cache);
            }
            LinkView.nativeAdd(flagsNativeLinkViewPtr, cacheItemIndexflags);
          }
        }

      }
    }
  }

  /**
   * Builds an unmanaged copy of realmObject that follows links down to maxDepth. It returns null
   * for a null object or when currentDepth is past maxDepth. The cache keeps one copy per managed
   * object, together with the smallest depth at which that object was met.
   */
  public static OutdoorStepPoint createDetachedCopy(OutdoorStepPoint realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OutdoorStepPoint unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (OutdoorStepPoint)cachedObject.object;
      } else {
        unmanagedObject = (OutdoorStepPoint)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      unmanagedObject = new OutdoorStepPoint();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$pressure(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$pressure());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$timestamp(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$timestamp());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$isPause(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$isPause());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$crossKmMark(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$crossKmMark());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$currentTotalDistance(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$currentTotalDistance());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$currentPace(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$currentPace());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$currentTotalSteps(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$currentTotalSteps());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$speed(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$speed());
    ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$currentTotalDuration(((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$currentTotalDuration());

    // At the depth limit flags is set to null, not to an empty list, so no nested flag objects are
    // copied.
    if (currentDepth == maxDepth) {
      ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$flags(null);
    } else {
      RealmList<OutdoorGEOPointFlag> managedflagsList = ((OutdoorStepPointRealmProxyInterface) realmObject).realmGet$flags();
      RealmList<OutdoorGEOPointFlag> unmanagedflagsList = new RealmList<OutdoorGEOPointFlag>();
      ((OutdoorStepPointRealmProxyInterface) unmanagedObject).realmSet$flags(unmanagedflagsList);
      // Each flag is copied at depth plus one through the flag proxy and shares the same cache, so
      // a flag reached twice yields one unmanaged copy.
      int nextDepth = currentDepth + 1;
      int size = managedflagsList.size();
      for (int i = 0; i < size; i++) {
        OutdoorGEOPointFlag item = OutdoorGEOPointFlagRealmProxy.createDetachedCopy(managedflagsList.get(i), nextDepth, maxDepth, cache);
        unmanagedflagsList.add(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Lists each field as {name:value} inside "OutdoorStepPoint = [...]", but shows flags only by
   * size, for example {flags:RealmList<OutdoorGEOPointFlag>[3]}. An object that is no longer valid
   * prints "Invalid object" without reading the row.
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OutdoorStepPoint = [");
    stringBuilder.append("{pressure:");
    stringBuilder.append(realmGet$pressure());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timestamp:");
    stringBuilder.append(realmGet$timestamp());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isPause:");
    stringBuilder.append(realmGet$isPause());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{crossKmMark:");
    stringBuilder.append(realmGet$crossKmMark());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentTotalDistance:");
    stringBuilder.append(realmGet$currentTotalDistance());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentPace:");
    stringBuilder.append(realmGet$currentPace());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentTotalSteps:");
    stringBuilder.append(realmGet$currentTotalSteps());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{speed:");
    stringBuilder.append(realmGet$speed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currentTotalDuration:");
    stringBuilder.append(realmGet$currentTotalDuration());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{flags:");
    stringBuilder.append("RealmList<OutdoorGEOPointFlag>[").append(realmGet$flags().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Lets other proxies and the static helpers reach this object's Realm and row, as in the
   * same-Realm and same-path checks above.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the identity of the stored row, combining the Realm path, the table name and the row
   * index, so two proxies for the same row hash equal. The index is folded to an int by XOR of its
   * two halves; a row index of 7 contributes 7.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are of this exact class and share Realm path, table name and
   * row index; an unmanaged OutdoorStepPoint is never equal to a proxy because its class differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    OutdoorStepPointRealmProxy aOutdoorStepPoint = (OutdoorStepPointRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aOutdoorStepPoint.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aOutdoorStepPoint.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().getIndex() != aOutdoorStepPoint.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}

/*
 * Routes schema, table, object-creation and copy requests for a fixed set of twelve model classes
 * to the matching ...RealmProxy class, each time calling that proxy's static method of the same
 * purpose. The static block builds the class set once, and getModelClasses hands it out. Every
 * other method compares the incoming class against the same twelve classes, in the same order.
 * Methods that receive an object instead of a Class first work out the model class from the
 * instance, and any class outside the set ends in the exception from
 * getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module and extends RealmProxyMediator, so its overrides are the per-class
 * hooks the base mediator declares. It keeps no instance state, only the static MODEL_CLASSES set.
 */
@RealmModule
class AllOutdoorModulesMediator extends RealmProxyMediator {

    /**
     * Holds exactly the twelve model classes this mediator accepts. It is assigned once in the
     * static initializer and wrapped unmodifiable, so getModelClasses can hand out the same
     * instance without any caller being able to add or remove classes.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled as a local HashSet and published only after all additions. A HashSet keeps no
        // insertion order, so the iteration order of MODEL_CLASSES need not match the order of the
        // lines below or of the if-chains.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class);
        // Two of the twelve classes live in the model.outdoor package rather than realm.outdoor.
        // The dispatch chains compare exact Class objects, so the package in each branch has to
        // match the one listed here.
        modelClasses.add(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class);
        modelClasses.add(com.gartetro.keep.data.model.outdoor.MapboxStyle.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class);
        modelClasses.add(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class);
        // Each class listed here needs a matching branch in every dispatch chain below. A class
        // present here but absent from a chain reaches that chain's final else and fails there.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Asks the proxy of the given model class to describe its object schema within realmSchema,
     * and returns that description. The comparisons use equals on Class objects, so a subclass of
     * a model class does not match its parent's branch.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // checkClass is applied to clazz here before any proxy method runs. copyOrUpdate, the
        // insert methods and createDetachedCopy do not call it and rely on their final else
        // instead.
        checkClass(clazz);

        // Branches are tested in the listing order of the static block. For example, a request for
        // OutdoorPhase fails the first six comparisons and stops at the seventh.
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return OutdoorHeartRateRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return OutdoorSpecialDistancePointRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return OutdoorCrossKmPointRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return OutdoorStepPointRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return OutdoorActivityRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return OutdoorRouteRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return OutdoorPhaseRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return OutdoorGEOPointRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return MapboxStyleRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return OutdoorGEOPointFlagRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return OutdoorStepFrequencyRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return DebugStepFrequencyRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // The helper's result is thrown here, so every path through the method either returns
            // a proxy's result or throws, and no return is needed after the chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks the stored table of the given model class against that class's expected layout
     * through its proxy, and returns the ColumnInfo the proxy produces. sharedRealm and allowExtra
     * are passed on untouched, so what counts as a mismatch, and whether extra columns are
     * tolerated, is decided by the proxy.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtra) {
        checkClass(clazz);

        // Same class order as the schema chain above; keeping the chains in step makes a missing
        // branch easy to spot when a model class is added.
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return OutdoorHeartRateRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return OutdoorSpecialDistancePointRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return OutdoorCrossKmPointRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return OutdoorStepPointRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return OutdoorActivityRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return OutdoorRouteRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return OutdoorPhaseRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return OutdoorGEOPointRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return MapboxStyleRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return OutdoorGEOPointFlagRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return OutdoorStepFrequencyRealmProxy.validateTable(sharedRealm, allowExtra);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return DebugStepFrequencyRealmProxy.validateTable(sharedRealm, allowExtra);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the field-name list the proxy reports for the class. The list comes straight from
     * the proxy, so whether a caller may modify it depends on that proxy.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each answer comes from a static proxy method that takes no realm or table, so this
        // lookup needs no open realm.
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return OutdoorHeartRateRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return OutdoorSpecialDistancePointRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return OutdoorCrossKmPointRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return OutdoorStepPointRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return OutdoorActivityRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return OutdoorRouteRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return OutdoorPhaseRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return OutdoorGEOPointRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return MapboxStyleRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return OutdoorGEOPointFlagRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return OutdoorStepFrequencyRealmProxy.getFieldNames();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return DebugStepFrequencyRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the table name the proxy reports for the model class. The mediator adds no prefix or
     * mapping of its own.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Like getFieldNames, this is answered by a static proxy method without any realm
        // argument.
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return OutdoorHeartRateRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return OutdoorSpecialDistancePointRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return OutdoorCrossKmPointRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return OutdoorStepPointRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return OutdoorActivityRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return OutdoorRouteRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return OutdoorPhaseRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return OutdoorGEOPointRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return MapboxStyleRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return OutdoorGEOPointFlagRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return OutdoorStepFrequencyRealmProxy.getTableName();
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return DebugStepFrequencyRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a proxy object for the model class, bound to a row. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded fields are first
     * stored in the object context obtained from BaseRealm.objectContext. The context is emptied
     * again before the method returns.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and reused for both set and clear, so both calls act on the
        // same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // set runs before checkClass, and the cast of baseRealm to BaseRealm happens inside
            // the try. So even when the class is rejected or the cast fails, the finally block
            // still runs and empties the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
                // clazz.cast gives the new proxy the caller's type E without an unchecked cast.
                // The branch has already matched clazz to this proxy's model class.
                return clazz.cast(new OutdoorHeartRateRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
                return clazz.cast(new OutdoorSpecialDistancePointRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
                return clazz.cast(new OutdoorCrossKmPointRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
                return clazz.cast(new OutdoorStepPointRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
                return clazz.cast(new OutdoorActivityRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
                return clazz.cast(new OutdoorRouteRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
                return clazz.cast(new OutdoorPhaseRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
                return clazz.cast(new OutdoorGEOPointRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
                return clazz.cast(new MapboxStyleRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
                return clazz.cast(new OutdoorGEOPointFlagRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
                return clazz.cast(new OutdoorStepFrequencyRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
                return clazz.cast(new DebugStepFrequencyRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit path, including a thrown missing-proxy exception. The realm, row
            // and column values from this call are therefore not left in the context for the next
            // object built through it.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built at class load, not a copy. Repeated calls return
     * the same instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing row when update is true, through the proxy of
     * obj's model class, and returns the proxy's result. There is no checkClass call; the class
     * comes from the instance, and an instance of any class outside the twelve reaches the final
     * else. cache is handed on unchanged, and this method neither reads nor writes it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed proxy's model class is its superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For example, an unmanaged OutdoorGEOPoint gives OutdoorGEOPoint.class directly. A
        // managed OutdoorGEOPointRealmProxy is a RealmObjectProxy and yields OutdoorGEOPoint.class
        // through its superclass, so both land in this same chain at the same branch.
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            // Casting obj to the model type cannot fail once clazz has matched, because clazz is
            // either obj's own class or its superclass.
            return clazz.cast(OutdoorHeartRateRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return clazz.cast(OutdoorSpecialDistancePointRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return clazz.cast(OutdoorCrossKmPointRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return clazz.cast(OutdoorStepPointRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return clazz.cast(OutdoorActivityRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorActivity) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return clazz.cast(OutdoorRouteRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.OutdoorRoute) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return clazz.cast(OutdoorPhaseRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorPhase) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return clazz.cast(OutdoorGEOPointRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return clazz.cast(MapboxStyleRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.MapboxStyle) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return clazz.cast(OutdoorGEOPointFlagRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return clazz.cast(OutdoorStepFrequencyRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return clazz.cast(DebugStepFrequencyRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object to realm through the proxy of its model class, resolving the class as
     * copyOrUpdate does. Nothing is returned; anything the proxy records goes into the caller's
     * cache, which maps objects to long values.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // The instanceof test is needed because a managed object's own class is the proxy class,
        // which has no branch. Without taking the superclass, such objects would fall through to
        // the exception.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            OutdoorHeartRateRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            OutdoorSpecialDistancePointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            OutdoorCrossKmPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            OutdoorStepPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            OutdoorActivityRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorActivity) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            OutdoorRouteRealmProxy.insert(realm, (com.gartetro.keep.data.model.outdoor.OutdoorRoute) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            OutdoorPhaseRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorPhase) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            OutdoorGEOPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            MapboxStyleRealmProxy.insert(realm, (com.gartetro.keep.data.model.outdoor.MapboxStyle) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            OutdoorGEOPointFlagRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            OutdoorStepFrequencyRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            DebugStepFrequencyRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection, all of it handled by the proxy chosen from the first element. A
     * fresh cache is created for this call and passed to both the single-object call and the
     * iterator call, so both halves of the batch share one map. An empty collection does nothing
     * and raises no exception.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if only to receive the first element. For an empty collection it
        // stays null and is never read.
        RealmModel object = null;
        // objects.size() is only a capacity hint. HashMap rounds it up to a power of two, so for
        // 10 elements the capacity becomes 16 and, with the default 0.75 load factor, the map
        // resizes after 12 entries. A size of 0 is accepted.
        Map<RealmModel,Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides which proxy inserts the rest
            object = iterator.next();
            // Only the first element is examined here, so a collection that mixes model classes is
            // handed in full to the first element's proxy.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
                OutdoorHeartRateRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
                OutdoorSpecialDistancePointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
                OutdoorCrossKmPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
                OutdoorStepPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
                OutdoorActivityRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorActivity) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
                OutdoorRouteRealmProxy.insert(realm, (com.gartetro.keep.data.model.outdoor.OutdoorRoute) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
                OutdoorPhaseRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorPhase) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
                OutdoorGEOPointRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
                MapboxStyleRealmProxy.insert(realm, (com.gartetro.keep.data.model.outdoor.MapboxStyle) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
                OutdoorGEOPointFlagRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
                OutdoorStepFrequencyRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
                DebugStepFrequencyRealmProxy.insert(realm, (com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator has already moved past the first element, so the proxy's iterator
            // overload receives only the remaining ones. For a list of three it gets the second
            // and third; for a one-element collection this call is skipped.
            if (iterator.hasNext()) {
                // This second chain repeats the class tests instead of reusing the first branch's
                // outcome, so the two chains must list the same classes to stay in step.
                if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
                    OutdoorHeartRateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
                    OutdoorSpecialDistancePointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
                    OutdoorCrossKmPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
                    OutdoorStepPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
                    OutdoorActivityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
                    OutdoorRouteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
                    OutdoorPhaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
                    OutdoorGEOPointRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
                    MapboxStyleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
                    OutdoorGEOPointFlagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
                    OutdoorStepFrequencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
                    DebugStepFrequencyRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reachable only if the first chain had a branch that this one lacks, since an
                    // unmatched class has already thrown above.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Like the single-object insert, but calls the proxy's insertOrUpdate, so an existing matching
     * row may be updated instead of a new one being written. How a match is found is decided in
     * the proxy. The caller's cache is passed on untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());
        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            OutdoorHeartRateRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            OutdoorSpecialDistancePointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            OutdoorCrossKmPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            OutdoorStepPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            OutdoorActivityRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorActivity) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            OutdoorRouteRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.OutdoorRoute) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            OutdoorPhaseRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorPhase) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            OutdoorGEOPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            MapboxStyleRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.MapboxStyle) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            OutdoorGEOPointFlagRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            OutdoorStepFrequencyRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            DebugStepFrequencyRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-step shape as the collection insert. The first element goes through the
     * single-object insertOrUpdate, and the rest go through the iterator overload of the same
     * proxy, both sharing one new cache. An empty collection returns without calling any proxy.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel,Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides which proxy inserts or updates the rest
            object = iterator.next();
            // Resolved once from the first element and reused by the second chain, so the
            // remaining elements are not checked against their own classes here.
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
                OutdoorHeartRateRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
                OutdoorSpecialDistancePointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
                OutdoorCrossKmPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
                OutdoorStepPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
                OutdoorActivityRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorActivity) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
                OutdoorRouteRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.OutdoorRoute) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
                OutdoorPhaseRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorPhase) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
                OutdoorGEOPointRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
                MapboxStyleRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.model.outdoor.MapboxStyle) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
                OutdoorGEOPointFlagRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
                OutdoorStepFrequencyRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
                DebugStepFrequencyRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection. Otherwise the iterator already sits after the
            // first element, so that element is not processed twice.
            if (iterator.hasNext()) {
                if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
                    OutdoorHeartRateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
                    OutdoorSpecialDistancePointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
                    OutdoorCrossKmPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
                    OutdoorStepPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
                    OutdoorActivityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
                    OutdoorRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
                    OutdoorPhaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
                    OutdoorGEOPointRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
                    MapboxStyleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
                    OutdoorGEOPointFlagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
                    OutdoorStepFrequencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
                    DebugStepFrequencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // As in the collection insert, this is reachable only if this chain lacks a
                    // class that the first chain has.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of the given class from a JSONObject through the proxy, and
     * returns it cast to E. update is passed through unchanged. checkClass runs before any JSON is
     * handed on, and a JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return clazz.cast(OutdoorHeartRateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return clazz.cast(OutdoorSpecialDistancePointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return clazz.cast(OutdoorCrossKmPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return clazz.cast(OutdoorStepPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return clazz.cast(OutdoorActivityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return clazz.cast(OutdoorRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return clazz.cast(OutdoorPhaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return clazz.cast(OutdoorGEOPointRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return clazz.cast(MapboxStyleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return clazz.cast(OutdoorGEOPointFlagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return clazz.cast(OutdoorStepFrequencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return clazz.cast(DebugStepFrequencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the given class from the JsonReader through the proxy and returns it.
     * Unlike the JSONObject variant, there is no update flag. An IOException from reading
     * propagates, and the reader's position afterwards depends on how far the proxy got.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass receives only the class, not the reader, so a class it rejects leaves the
        // stream where it was.
        checkClass(clazz);

        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            return clazz.cast(OutdoorHeartRateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return clazz.cast(OutdoorSpecialDistancePointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return clazz.cast(OutdoorCrossKmPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return clazz.cast(OutdoorStepPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return clazz.cast(OutdoorActivityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return clazz.cast(OutdoorRouteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return clazz.cast(OutdoorPhaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return clazz.cast(OutdoorGEOPointRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return clazz.cast(MapboxStyleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return clazz.cast(OutdoorGEOPointFlagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return clazz.cast(OutdoorStepFrequencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return clazz.cast(DebugStepFrequencyRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a detached copy of a managed object through the proxy of its model class, with
     * maxDepth passed on to bound how far the proxy copies. cache is handed to the proxy
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the other object-based methods, the superclass is taken here without an
        // instanceof test. realmObject is therefore expected to be a managed proxy whose
        // superclass is the model class.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate.class)) {
            // Passes 0 as the starting depth alongside maxDepth, so the top-level object counts as
            // depth 0 and depth limits are measured from it.
            return clazz.cast(OutdoorHeartRateRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorHeartRate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint.class)) {
            return clazz.cast(OutdoorSpecialDistancePointRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorSpecialDistancePoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint.class)) {
            return clazz.cast(OutdoorCrossKmPointRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorCrossKmPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint.class)) {
            return clazz.cast(OutdoorStepPointRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorStepPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorActivity.class)) {
            return clazz.cast(OutdoorActivityRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorActivity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.OutdoorRoute.class)) {
            return clazz.cast(OutdoorRouteRealmProxy.createDetachedCopy((com.gartetro.keep.data.model.outdoor.OutdoorRoute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorPhase.class)) {
            return clazz.cast(OutdoorPhaseRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorPhase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint.class)) {
            return clazz.cast(OutdoorGEOPointRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorGEOPoint) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.model.outdoor.MapboxStyle.class)) {
            return clazz.cast(MapboxStyleRealmProxy.createDetachedCopy((com.gartetro.keep.data.model.outdoor.MapboxStyle) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag.class)) {
            return clazz.cast(OutdoorGEOPointFlagRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorGEOPointFlag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency.class)) {
            return clazz.cast(OutdoorStepFrequencyRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.OutdoorStepFrequency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.outdoor.DebugStepFrequency.class)) {
            return clazz.cast(DebugStepFrequencyRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.outdoor.DebugStepFrequency) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Fixed answer of true, the same for every model class. It involves no dispatch chain and no
     * check on any class.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

/*
 * Routes Realm's class-based operations for five music model classes (MusicRealmObject,
 * PlaylistByWorkout, WorkoutMusic, MusicPlaylist and MusicPlaylistIds) to the matching static
 * methods on each model's RealmProxy class. Each dispatching override first settles on one model
 * class, then walks the same five-way equality chain and forwards its arguments unchanged. If no
 * branch matches, it throws the exception built by getMissingProxyClassException. Schema, table,
 * field-name, instance and JSON methods receive the class as an argument, while the copy, insert
 * and detached-copy methods derive it from the object itself. The only state involved is the
 * read-only MODEL_CLASSES set and the BaseRealm object context, which newInstance fills and clears
 * around proxy construction; supporting another model needs both a set entry and a branch in each
 * dispatching method.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a RealmProxyMediator subclass, each override returns the proxy's result for a known model
 * class and throws for any other, so callers never receive a null from an unmatched class.
 */
@io.realm.annotations.RealmModule
class AllMusicModulesMediator extends RealmProxyMediator {

    /**
     * The closed set of model classes this mediator serves; it matches the five classes the
     * dispatch chains below test for, and getModelClasses hands it out directly.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local HashSet first, so the static final field is assigned exactly once,
        // with the finished set; iteration order of the set carries no meaning.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>();
        modelClasses.add(com.gartetro.keep.data.realm.music.MusicRealmObject.class);
        modelClasses.add(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class);
        modelClasses.add(com.gartetro.keep.data.realm.music.WorkoutMusic.class);
        modelClasses.add(com.gartetro.keep.data.realm.music.MusicPlaylist.class);
        modelClasses.add(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class);
        // Wrapping in an unmodifiable view means callers of getModelClasses cannot add or remove
        // classes, and the backing HashSet is reachable only through this view.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns the schema built by the matching proxy's createRealmObjectSchema from the given
     * RealmSchema; for example, WorkoutMusic.class fails the first two equality tests, matches the
     * third and returns WorkoutMusicRealmProxy's schema.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // checkClass from the base mediator runs before any branch, so its validation applies
        // before a proxy is chosen.
        checkClass(clazz);

        RealmObjectSchema realmObjectSchema;
        // Matching uses Class.equals, so only the exact model class matches; a subclass or a proxy
        // class passed here fails every test and ends at the thrown exception.
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            realmObjectSchema = io.realm.MusicRealmObjectRealmProxy.createRealmObjectSchema(realmSchema);
            return realmObjectSchema;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            realmObjectSchema = io.realm.PlaylistByWorkoutRealmProxy.createRealmObjectSchema(realmSchema);
            return realmObjectSchema;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            realmObjectSchema = io.realm.WorkoutMusicRealmProxy.createRealmObjectSchema(realmSchema);
            return realmObjectSchema;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            realmObjectSchema = io.realm.MusicPlaylistRealmProxy.createRealmObjectSchema(realmSchema);
            return realmObjectSchema;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            realmObjectSchema = io.realm.MusicPlaylistIdsRealmProxy.createRealmObjectSchema(realmSchema);
            return realmObjectSchema;
        }
        // Reached only when clazz is none of the five models; the helper returns the exception
        // rather than throwing it, hence the explicit throw.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Delegates table validation to the model's proxy, passing allowExtraColumns through
     * untouched, and returns whatever ColumnInfo that proxy produces.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        ColumnInfo columnInfo;
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            columnInfo = io.realm.MusicRealmObjectRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            return columnInfo;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            columnInfo = io.realm.PlaylistByWorkoutRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            return columnInfo;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            columnInfo = io.realm.WorkoutMusicRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            return columnInfo;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            columnInfo = io.realm.MusicPlaylistRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            return columnInfo;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            columnInfo = io.realm.MusicPlaylistIdsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
            return columnInfo;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns the field-name list exactly as the proxy supplies it; this method neither copies nor
     * filters it.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        List<String> fieldNames;
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            fieldNames = io.realm.MusicRealmObjectRealmProxy.getFieldNames();
            return fieldNames;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            fieldNames = io.realm.PlaylistByWorkoutRealmProxy.getFieldNames();
            return fieldNames;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            fieldNames = io.realm.WorkoutMusicRealmProxy.getFieldNames();
            return fieldNames;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            fieldNames = io.realm.MusicPlaylistRealmProxy.getFieldNames();
            return fieldNames;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            fieldNames = io.realm.MusicPlaylistIdsRealmProxy.getFieldNames();
            return fieldNames;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to the table name its proxy reports, using the same exact-class chain as
     * the other lookups.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        String tableName;
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            tableName = io.realm.MusicRealmObjectRealmProxy.getTableName();
            return tableName;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            tableName = io.realm.PlaylistByWorkoutRealmProxy.getTableName();
            return tableName;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            tableName = io.realm.WorkoutMusicRealmProxy.getTableName();
            return tableName;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            tableName = io.realm.MusicPlaylistRealmProxy.getTableName();
            return tableName;
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            tableName = io.realm.MusicPlaylistIdsRealmProxy.getTableName();
            return tableName;
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an empty proxy for the requested class after loading the row, column info,
     * default-value flag and excluded fields into the object context obtained from BaseRealm.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and reused, so the set call and the clear in finally operate
        // on the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy is constructed, and the cast of baseRealm
            // sits inside the try, so a ClassCastException here still reaches the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation happens after the context is set, so a rejected class still passes
            // through finally and leaves the context cleared.
            checkClass(clazz);

            if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
                return clazz.cast(new io.realm.MusicRealmObjectRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
                return clazz.cast(new io.realm.PlaylistByWorkoutRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
                return clazz.cast(new io.realm.WorkoutMusicRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
                return clazz.cast(new io.realm.MusicPlaylistRealmProxy());
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
                return clazz.cast(new io.realm.MusicPlaylistIdsRealmProxy());
            }
            // An unknown class throws from inside the try, so the context is cleared on this path
            // as well.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means no exit from this method, normal or exceptional, leaves
            // this row and column info behind in the context.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set itself, not a copy, so repeated calls return the same
     * instance.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm or updates it according to the update flag, routing by the
     * object's model class; update and cache go unchanged to the proxy's copyOrUpdate.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class is taken from the object, and checkClass is not called, so an unlisted type is
        // caught only by the final throw; for example, a MusicPlaylistRealmProxy instance resolves
        // through its superclass and, if that is MusicPlaylist, lands in the fourth branch.
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            return clazz.cast(io.realm.MusicRealmObjectRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicRealmObject) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            return clazz.cast(io.realm.PlaylistByWorkoutRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.music.PlaylistByWorkout) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            return clazz.cast(io.realm.WorkoutMusicRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.music.WorkoutMusic) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            return clazz.cast(io.realm.MusicPlaylistRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylist) obj, update, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            return clazz.cast(io.realm.MusicPlaylistIdsRealmProxy.copyOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylistIds) obj, update, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts a single object through its proxy; the caller-owned cache is handed over so the
     * proxy can record and look up objects already handled in the same operation.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            io.realm.MusicRealmObjectRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicRealmObject) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            io.realm.PlaylistByWorkoutRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.PlaylistByWorkout) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            io.realm.WorkoutMusicRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.WorkoutMusic) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            io.realm.MusicPlaylistRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicPlaylist) object, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            io.realm.MusicPlaylistIdsRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicPlaylistIds) object, cache);
        } else {
            // Unlike the returning methods, this one uses an else branch because nothing is
            // returned, so an unmatched class must throw explicitly inside the chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection by routing on the first element's class only; the remaining elements go
     * to that same proxy's iterator-based insert, whatever their own classes are.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases: the first next() consumes element one, and the proxy
        // later continues from element two, so no element is read twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A fresh cache sized to the collection is shared by the single-object call and the
        // iterator call, so both phases see the same entries; an empty collection allocates it and
        // then does nothing else.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything, so no exception is thrown and no proxy is called.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // First phase: the first element goes alone through the single-object insert of its
            // proxy, which also fixes clazz for the second phase.
            if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
                io.realm.MusicRealmObjectRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicRealmObject) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
                io.realm.PlaylistByWorkoutRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.PlaylistByWorkout) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
                io.realm.WorkoutMusicRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.WorkoutMusic) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
                io.realm.MusicPlaylistRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicPlaylist) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
                io.realm.MusicPlaylistIdsRealmProxy.insert(realm, (com.gartetro.keep.data.realm.music.MusicPlaylistIds) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A second phase runs only if more elements remain; for example, with three
            // WorkoutMusic objects the first is inserted above, and the iterator, now positioned
            // at the second, goes to WorkoutMusicRealmProxy.insert for elements two and three.
            if (iterator.hasNext()) {
                if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
                    io.realm.MusicRealmObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
                    io.realm.PlaylistByWorkoutRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
                    io.realm.WorkoutMusicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
                    io.realm.MusicPlaylistRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
                    io.realm.MusicPlaylistIdsRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object counterpart of insert that calls each proxy's insertOrUpdate instead, with the
     * same class derivation and cache handoff.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            io.realm.MusicRealmObjectRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicRealmObject) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            io.realm.PlaylistByWorkoutRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.PlaylistByWorkout) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            io.realm.WorkoutMusicRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.WorkoutMusic) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            io.realm.MusicPlaylistRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylist) obj, cache);
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            io.realm.MusicPlaylistIdsRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylistIds) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-phase routing as the collection insert above, but each phase calls insertOrUpdate:
     * the first element alone, then the rest through the shared iterator and cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is local to this call, so separate insertOrUpdate calls never share entries.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
    // With an empty collection nothing below runs and the method returns without touching the
    // realm.
    if (iterator.hasNext()) {
        //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
                io.realm.MusicRealmObjectRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicRealmObject) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
                io.realm.PlaylistByWorkoutRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.PlaylistByWorkout) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
                io.realm.WorkoutMusicRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.WorkoutMusic) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
                io.realm.MusicPlaylistRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylist) object, cache);
            } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
                io.realm.MusicPlaylistIdsRealmProxy.insertOrUpdate(realm, (com.gartetro.keep.data.realm.music.MusicPlaylistIds) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the first phase, because the iterator has
            // nothing left to pass on.
            if (iterator.hasNext()) {
                if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
                    io.realm.MusicRealmObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
                    io.realm.PlaylistByWorkoutRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
                    io.realm.WorkoutMusicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
                    io.realm.MusicPlaylistRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
                    io.realm.MusicPlaylistIdsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from a JSONObject through the matching proxy; any JSONException
     * from the proxy propagates to the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is checked up front because it comes from the caller, not from an object whose
        // type is already fixed.
        checkClass(clazz);

        E obj;
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            // clazz.cast turns the proxy's result into the caller's type E, which is safe here
            // because clazz has just been matched exactly.
            obj = clazz.cast(io.realm.MusicRealmObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            obj = clazz.cast(io.realm.PlaylistByWorkoutRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            obj = clazz.cast(io.realm.WorkoutMusicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            obj = clazz.cast(io.realm.MusicPlaylistRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            obj = clazz.cast(io.realm.MusicPlaylistIdsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        // obj is assigned in every non-throwing branch, so it is always set when returned.
        return obj;
    }

    /**
     * Builds a new object by reading from a JsonReader through the matching proxy; IOExceptions
     * from the reader pass straight through, and no update flag is taken.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As with the JSONObject variant, the caller-supplied class is validated before the proxy
        // is chosen.
        checkClass(clazz);

        E obj;
        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            obj = clazz.cast(io.realm.MusicRealmObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            obj = clazz.cast(io.realm.PlaylistByWorkoutRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            obj = clazz.cast(io.realm.WorkoutMusicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            obj = clazz.cast(io.realm.MusicPlaylistRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            obj = clazz.cast(io.realm.MusicPlaylistIdsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
        return obj;
    }

    /**
     * Produces a detached copy of a realm object, starting the proxy's recursion at depth 0 and
     * passing maxDepth and the cache through; for example, maxDepth 1 makes the proxy start at 0
     * with a limit of 1.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // There is no instanceof check here, so the direct superclass is always used; any object
        // whose superclass is not one of the five model classes reaches the exception below.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>)realmObject.getClass().getSuperclass();

        if (clazz.equals(com.gartetro.keep.data.realm.music.MusicRealmObject.class)) {
            return clazz.cast(io.realm.MusicRealmObjectRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.music.MusicRealmObject) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.PlaylistByWorkout.class)) {
            return clazz.cast(io.realm.PlaylistByWorkoutRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.music.PlaylistByWorkout) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.WorkoutMusic.class)) {
            return clazz.cast(io.realm.WorkoutMusicRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.music.WorkoutMusic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylist.class)) {
            return clazz.cast(io.realm.MusicPlaylistRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.music.MusicPlaylist) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.gartetro.keep.data.realm.music.MusicPlaylistIds.class)) {
            return clazz.cast(io.realm.MusicPlaylistIdsRealmProxy.createDetachedCopy((com.gartetro.keep.data.realm.music.MusicPlaylistIds) realmObject, 0, maxDepth, cache));
        }
        // Reached for any superclass outside the five, including when a non-proxy object is passed
        // in.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Constant answer: the result depends on nothing in this class, the realm or the model
     * classes.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

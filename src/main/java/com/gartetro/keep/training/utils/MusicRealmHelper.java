/*
 * Stores music tracks, playlists and workout-to-playlist links in a separate Realm database named
 * music.realm, and converts stored rows back into the entity objects used by the player. Every
 * method reaches the database through getMusicRealm, which lazily opens one static Realm instance
 * and hands the same instance to every caller, including calls made inside a running transaction.
 * Reads fall back to AssetMusicHelper when Realm holds no playlists or no row for a track id. For
 * a workout, the track list is resolved in this order: the workout's stored playlist link, then a
 * playlist matching the mood, then each track id looked up in Realm and then in the assets.
 */
package com.gartetro.keep.training.utils;

import androidx.annotation.NonNull;
import android.util.Log;

import com.gartetro.keep.data.model.music.AllMusicListData;
import com.gartetro.keep.data.model.music.ExpandMusicListEntity;
import com.gartetro.keep.data.model.music.MusicEntity;
import com.gartetro.keep.data.model.music.MusicListDetailEntity;
import com.gartetro.keep.data.model.music.SimpleMusicListEntity;
import com.gartetro.keep.data.realm.music.AllMusicModules;
import com.gartetro.keep.data.realm.music.MusicPlaylist;
import com.gartetro.keep.data.realm.music.MusicPlaylistIds;
import com.gartetro.keep.data.realm.music.MusicRealmMigration;
import com.gartetro.keep.data.realm.music.MusicRealmObject;
import com.gartetro.keep.data.realm.music.PlaylistByWorkout;
import com.gartetro.keep.data.realm.music.WorkoutMusic;
import com.gartetro.keep.domain.utils.file.FilePathUtils;
import com.gartetro.keep.training.player.AssetMusicHelper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicRealmHelper {

    public final static String REALM_NAME = "music.realm";
    /**
     * Shared instance, reopened by getMusicRealm whenever it is null or has been closed.
     */
    private static Realm realm;
    private static final String ID_KEY = "id";
    private static final String STATUS_KEY = "status";
    private static final String WORKOUT_ID_KEY = "workoutId";
    private static final String PLAYLIST_ID_KEY = "playlistId";
    private static final String MUSIC_ID_KEY = "musicId";

    /**
     * copyToRealmOrUpdate inserts the row, or overwrites the existing row that has the same
     * primary key.
     */
    public static void addMusic(final MusicRealmObject musicRealmObject) {
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(musicRealmObject));
    }

    /**
     * The id rows are written by getMusicPlaylistIds inside this same transaction, so the playlist
     * and its track links are committed together.
     */
    public static void addPlaylist(final SimpleMusicListEntity musicEntity) {
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> {
            MusicPlaylist musicPlaylist = new MusicPlaylist();
            musicPlaylist.setPlaylistId(musicEntity.get_id());
            musicPlaylist.setTitle(musicEntity.getTitle());
            musicPlaylist.setSubTitle(musicEntity.getSubtitle());
            musicPlaylist.setMood(musicEntity.getMood());
            musicPlaylist.setCover(musicEntity.getCover());
            musicPlaylist.setDescription(musicEntity.getDescription());
            musicPlaylist.setMusicIds(getMusicPlaylistIds(musicEntity, realm1));
            realm1.copyToRealmOrUpdate(musicPlaylist);
        });
    }

    /**
     * Overwrites an existing link row when its primary key matches, so saving again changes the
     * stored choice instead of adding another link.
     */
    public static void setWorkoutByPlaylist(String playlistId, String workoutId) {
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> {
            PlaylistByWorkout playlistByWorkout = new PlaylistByWorkout();
            playlistByWorkout.setPlaylistId(playlistId);
            playlistByWorkout.setWorkoutId(workoutId);
            realm1.copyToRealmOrUpdate(playlistByWorkout);
        });
    }

    /**
     * Returns the bundled asset playlists only when Realm holds no playlists at all; otherwise it
     * returns only the stored ones, in query order.
     */
    public static AllMusicListData getAllPlaylist() {
        RealmResults<MusicPlaylist> musicPlaylist = getMusicRealm().where(MusicPlaylist.class).findAll();
        AllMusicListData allMusicListData;
        if (musicPlaylist.size() <= 0) {
            allMusicListData = AssetMusicHelper.getAllPlaylistByAsset();
        } else {
            List<SimpleMusicListEntity> data = new ArrayList<>();
            for (MusicPlaylist playlist : musicPlaylist) {
                data.add(convertPlaylistRealmToEntity(playlist));
            }
            allMusicListData = new AllMusicListData();
            allMusicListData.setData(data);
        }
        return allMusicListData;
    }

    /**
     * The playlist must exist, because the findFirst result goes into the conversion without a
     * null check.
     */
    public static MusicListDetailEntity getPlaylistDetail(String playlistId) {
        Realm realm = getMusicRealm();
        MusicPlaylist playlist = realm.where(MusicPlaylist.class).equalTo(PLAYLIST_ID_KEY, playlistId).findFirst();
        MusicListDetailEntity musicListDetail = new MusicListDetailEntity();
        musicListDetail.setData(convertPlaylistDetailRealmToEntity(playlist));
        return musicListDetail;
    }

    /**
     * Falls back to the mood lookup in two cases: the workout has no link, or it links to a
     * playlist id that is no longer stored. For example, workout w1 linked to playlist p9, with p9
     * deleted, resolves by mood.
     */
    public static SimpleMusicListEntity getCurrentWorkoutPlaylist(String workoutId, String mood) {
        Realm realm = getMusicRealm();
        PlaylistByWorkout selectPlaylist = realm.where(PlaylistByWorkout.class).equalTo(WORKOUT_ID_KEY, workoutId).findFirst();
        if (selectPlaylist == null) {
            return getPlaylistByMood(mood);
        } else {
            MusicPlaylist musicPlaylist = realm.where(MusicPlaylist.class).equalTo(PLAYLIST_ID_KEY, selectPlaylist.getPlaylistId()).findFirst();
            if (musicPlaylist == null) {
                return getPlaylistByMood(mood);
            }
            return convertPlaylistRealmToEntity(musicPlaylist);
        }
    }

    /**
     * Returns an empty list when neither the workout link nor the mood yields a playlist.
     */
    public static List<MusicEntity> getWorkoutByPlaylist(String workoutId, String mood) {
        List<MusicEntity> bgMusicList = new ArrayList<>();
        SimpleMusicListEntity workoutPlaylist = getCurrentWorkoutPlaylist(workoutId, mood);
        if (workoutPlaylist != null) {
            addBgMusicPlaylist(bgMusicList, workoutPlaylist);
        }
        return bgMusicList;
    }

    /**
     * Keeps the playlist order. Each id is looked up in Realm first and in the assets second, and
     * ids found in neither are skipped.
     */
    private static void addBgMusicPlaylist(List<MusicEntity> bgMusicList, SimpleMusicListEntity workoutPlaylist) {
        List<String> musicIdList = workoutPlaylist.getMusics();
        for (String musicId : musicIdList) {
            MusicEntity musicEntityById = getMusicEntityById(musicId);
            if (musicEntityById == null) {
                // Asset tracks are added with no status check, unlike stored rows below.
                MusicEntity musicEntity = AssetMusicHelper.getMusicEntityById(musicId);
                if (musicEntity != null) {
                    bgMusicList.add(musicEntity);
                }
            } else {
                // Stored music is only playable when bundled or already downloaded
                if (musicEntityById.isDefault() || musicEntityById.isDownloaded()) {
                    bgMusicList.add(musicEntityById);
                }
            }
        }
    }

    /**
     * Returns the first stored playlist whose mood equals the argument. It returns null when
     * stored playlists exist but none match, because the assets are consulted only when Realm
     * holds no playlists. mood must be non-null, since equals is called on it.
     */
    private static SimpleMusicListEntity getPlaylistByMood(String mood) {
        Realm realm = getMusicRealm();
        RealmResults<MusicPlaylist> musicPlaylist = realm.where(MusicPlaylist.class).findAll();
        if (musicPlaylist.size() > 0) {
            for (MusicPlaylist playlist : musicPlaylist) {
                if (mood.equals(playlist.getMood())) {
                    return convertPlaylistRealmToEntity(playlist);
                }
            }
            return null;
        } else {
            return AssetMusicHelper.getAssetPlaylistByMood(mood);
        }
    }


    /**
     * Copies the playlist fields and flattens the linked id rows into plain id strings, in stored
     * order.
     */
    private static SimpleMusicListEntity convertPlaylistRealmToEntity(MusicPlaylist musicPlaylist) {
        SimpleMusicListEntity musicListEntity = new SimpleMusicListEntity();
        musicListEntity.set_id(musicPlaylist.getPlaylistId());
        musicListEntity.setTitle(musicPlaylist.getTitle());
        musicListEntity.setSubtitle(musicPlaylist.getSubTitle());
        musicListEntity.setCover(musicPlaylist.getCover());
        musicListEntity.setMood(musicPlaylist.getMood());
        musicListEntity.setDescription(musicPlaylist.getDescription());
        RealmList<MusicPlaylistIds> musicIds = musicPlaylist.getMusicIds();
        List<String> musicIdList = new ArrayList<>();
        for (MusicPlaylistIds playlistIds : musicIds) {
            musicIdList.add(playlistIds.getMusicId());
        }
        musicListEntity.setMusics(musicIdList);
        return musicListEntity;
    }

    /**
     * Unlike convertPlaylistRealmToEntity, this resolves each id to a full MusicEntity, first from
     * Realm and then from the assets. Ids that resolve to nothing are dropped, so the detail list
     * can be shorter than the stored id list.
     */
    private static ExpandMusicListEntity convertPlaylistDetailRealmToEntity(MusicPlaylist musicPlaylist) {
        ExpandMusicListEntity musicListEntity = new ExpandMusicListEntity();
        musicListEntity.set_id(musicPlaylist.getPlaylistId());
        musicListEntity.setTitle(musicPlaylist.getTitle());
        musicListEntity.setSubtitle(musicPlaylist.getSubTitle());
        musicListEntity.setCover(musicPlaylist.getCover());
        musicListEntity.setMood(musicPlaylist.getMood());
        musicListEntity.setDescription(musicPlaylist.getDescription());
        RealmList<MusicPlaylistIds> musicIds = musicPlaylist.getMusicIds();
        List<MusicEntity> musicDataList = new ArrayList<>();
        for (MusicPlaylistIds playlistIds : musicIds) {
            MusicEntity musicEntity = getMusicEntityById(playlistIds.getMusicId());
            if (musicEntity == null) {
                musicEntity = AssetMusicHelper.getMusicEntityById(playlistIds.getMusicId());
            }
            if (musicEntity != null) {
                musicDataList.add(musicEntity);
            }
        }
        musicListEntity.setMusics(musicDataList);
        return musicListEntity;
    }


    /**
     * Deletes every track row whose file is absent at the path FilePathUtils builds from the row
     * id, together with the WorkoutMusic links to that track.
     */
    public static void removeFileNotExistMusic() {
        RealmResults<MusicRealmObject> allResults = findAll();
        // Walks from the last index down, so rows that drop out of the live results after a delete
        // do not shift the indices still to be visited.
        for (int i = allResults.size() - 1; i >= 0; i--) {
            File file = new File(FilePathUtils.getMusicPath(allResults.get(i).getId()));
            if (!file.exists()) {
                // The id is read once, before the row's links and then the row itself are deleted,
                // as it cannot be read from a deleted row.
                String musicId = allResults.get(i).getId();
                // The links and the track row are removed in two separate transactions;
                // deleteMusicById opens the second one.
                getMusicRealm().executeTransaction(realm1 -> deleteWorkoutMusicByMusicId(musicId));
                deleteMusicById(musicId);
            }
        }
    }

    /**
     * Mutates the caller's entity as well as the stored row, and overwrites the row with the same
     * id.
     */
    public static void changeStatus(MusicEntity musicEntity, String status) {
        musicEntity.setStatus(status);
        MusicRealmHelper.addMusic(new MusicRealmObject(musicEntity));
    }

    /**
     * Removes every track row first. Then, in a second transaction, it removes the workout links
     * except those pointing at default asset tracks.
     */
    public static void deleteAllMusic() {
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> findAll().deleteAllFromRealm());
        deleteWorkoutMusicExceptDefault();
    }


    /**
     * The query runs before the transaction starts. Every row with that id is deleted, and nothing
     * happens when no row matches.
     */
    public static void deleteMusicById(String id) {
        final RealmResults<MusicRealmObject> musicRealmObjects = getMusicRealmObjectsById(id);
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> musicRealmObjects.deleteAllFromRealm());
    }


    /**
     * Null means no stored row, and callers then try AssetMusicHelper.
     */
    public static MusicEntity getMusicEntityById(String musicId) {
        RealmResults<MusicRealmObject> musicRealmObjects = getMusicRealmObjectsById(musicId);
        if (musicRealmObjects.size() == 0) {
            return null;
        }
        return getMusicEntityByRealmObject(musicRealmObjects.first());
    }

    /**
     * Inside one transaction, this deletes the five named tracks that have status default,
     * together with their workout links. It then deletes every other row with status default,
     * whose links are left in place. The nested getMusicRealm calls return the same cached
     * instance, so these queries see the open transaction.
     */
    public static void deleteExtentBackgroundMusic() {
        Realm realm = getMusicRealm();
        realm.executeTransaction(realm1 -> {
            RealmResults<MusicRealmObject> shouldDeleteMusics = getMusicRealm().where(MusicRealmObject.class)
                    .beginGroup()
                    .equalTo("name", "Adrenline")
                    .or()
                    .equalTo("name", "Race")
                    .or()
                    .equalTo("name", "Present and Past")
                    .or()
                    .equalTo("name", "Upbeat")
                    .or()
                    .equalTo("name", "Relax")
                    .endGroup()
                    .equalTo("status", "default")
                    .findAll();
            if (shouldDeleteMusics.size() != 0) {
                for (int i = 0; i < shouldDeleteMusics.size(); i++) {
                    // The links are removed while the rows still exist, because the ids cannot be
                    // read after deleteAllFromRealm.
                    deleteWorkoutMusicByMusicId(shouldDeleteMusics.get(i).getId());
                }
                shouldDeleteMusics.deleteAllFromRealm();
            }
            getMusicRealm().where(MusicRealmObject.class).equalTo("status", "default").findAll().deleteAllFromRealm();
        });
    }

    /**
     * Must run inside a transaction, as it writes each id row directly; addPlaylist supplies one.
     * Each row carries both the playlist id and the track id, and a track id that appears twice in
     * the list gives two entries.
     */
    private static RealmList<MusicPlaylistIds> getMusicPlaylistIds(SimpleMusicListEntity playlistData, Realm realm) {
        RealmList<MusicPlaylistIds> playlistIds = new RealmList<>();
        for (String musicId : playlistData.getMusics()) {
            MusicPlaylistIds playlistId = new MusicPlaylistIds();
            playlistId.setPlaylistId(playlistData.get_id());
            playlistId.setMusicId(musicId);
            playlistIds.add(playlistId);
            realm.copyToRealmOrUpdate(playlistId);
        }
        return playlistIds;
    }

    /**
     * Each pass narrows the previous results by excluding one default id. With default ids a and
     * b, only links whose musicId is neither a nor b are deleted. An empty default list deletes
     * every link.
     */
    private static void deleteWorkoutMusicExceptDefault() {
        List<MusicEntity> defaultMusicList = AssetMusicHelper.getDefaultMusicList();
        RealmResults<WorkoutMusic> allResults = getMusicRealm().where(WorkoutMusic.class).findAll();
        for (MusicEntity musicEntity : defaultMusicList) {
            allResults = allResults.where().notEqualTo("musicId", musicEntity.get_id()).findAll();
        }
        final RealmResults<WorkoutMusic> results = allResults;
        getMusicRealm().executeTransaction(realm1 -> results.deleteAllFromRealm());
    }

    /**
     * Opens with schema version 8 and MusicRealmMigration. If opening throws anything, it reopens
     * with a configuration that deletes and recreates the file when a migration is needed, so the
     * stored tracks and playlists are lost in that case.
     */
    private static Realm getMusicRealm() {
        if (realm == null || realm.isClosed()) {
            RealmConfiguration realmConfiguration;
            try {
                realmConfiguration = new RealmConfiguration.Builder()
                        .name(REALM_NAME)
                        .schemaVersion(8)
                        .migration(new MusicRealmMigration())
                        .modules(new AllMusicModules())
                        .build();
                realm = Realm.getInstance(realmConfiguration);
            } catch (Throwable s) {
                // Migration failed: fall back to a realm that is recreated when the schema changes
                Log.d("MusicRealmHelper", "MusicRealmMigration fail", s);
                realmConfiguration = new RealmConfiguration.Builder()
                        .name(REALM_NAME)
                        .schemaVersion(8)
                        .modules(new AllMusicModules())
                        .deleteRealmIfMigrationNeeded()
                        .build();
                realm = Realm.getInstance(realmConfiguration);
            }
        }
        return realm;
    }

    /**
     * Returns every stored track row as live results from the shared instance.
     */
    private static RealmResults<MusicRealmObject> findAll() {
        return getMusicRealm().where(MusicRealmObject.class).findAll();
    }

    /**
     * Copies the stored fields into a new MusicEntity, with the row id becoming _id and the stored
     * status carried over.
     */
    private static MusicEntity getMusicEntityByRealmObject(MusicRealmObject musicRealmObject) {
        MusicEntity musicEntity = new MusicEntity();
        musicEntity.setName(musicRealmObject.getName());
        musicEntity.setUrl(musicRealmObject.getUrl());
        musicEntity.setPreview(musicRealmObject.getPreview());
        musicEntity.setSize(musicRealmObject.getSize());
        musicEntity.setMood(musicRealmObject.getMood());
        musicEntity.setStatus(musicRealmObject.getStatus());
        musicEntity.setPreload(musicRealmObject.getPreload());
        musicEntity.set_id(musicRealmObject.getId());
        musicEntity.setAlbum(musicRealmObject.getAlbum());
        musicEntity.setAuthor(musicRealmObject.getAuthor());
        return musicEntity;
    }

    /**
     * Callers must already be inside a transaction; both callers invoke this from
     * executeTransaction.
     */
    private static void deleteWorkoutMusicByMusicId(String id) {
        Realm realm = getMusicRealm();
        realm.where(WorkoutMusic.class).equalTo(MUSIC_ID_KEY, id).findAll().deleteAllFromRealm();
    }

    @NonNull
    private static RealmResults<MusicRealmObject> getMusicRealmObjectsById(String musicId) {
        return getMusicRealm().where(MusicRealmObject.class).equalTo(ID_KEY, musicId).findAll();
    }

    /**
     * Matches stored rows to incoming entities by name. When a matching row's id starts with
     * fakeId, the entity takes over that row's status and is saved under its own id.
     */
    public static void updateInfoIfIdIsFake(List<MusicEntity> musicEntityList) {
        // Re-save entries stored under a placeholder id with the real id, keeping their status
        for (MusicEntity musicEntity : musicEntityList) {
            RealmResults<MusicRealmObject> musicRealmObjects = getMusicRealm()
                    .where(MusicRealmObject.class)
                    .equalTo("name", musicEntity.getName())
                    .findAll();
            for (MusicRealmObject musicRealmObject : musicRealmObjects) {
                // Several placeholder rows with the same name each trigger a save, and the last
                // row's status wins.
                if (musicRealmObject.getId().startsWith("fakeId")) {
                    String state = musicRealmObject.getStatus();
                    musicEntity.setStatus(state);
                    MusicRealmHelper.addMusic(new MusicRealmObject(musicEntity));
                }
            }
        }
        // Every placeholder row is deleted afterwards, including rows whose name matched no entity
        // in the list.
        getMusicRealm().executeTransaction(realm -> {
            RealmResults<MusicRealmObject> musicRealmObjects = findAll();
            for (MusicRealmObject musicRealmObject : musicRealmObjects) {
                if (musicRealmObject.getId().startsWith("fakeId")) {
                    musicRealmObject.deleteFromRealm();
                }
            }
        });
    }
}

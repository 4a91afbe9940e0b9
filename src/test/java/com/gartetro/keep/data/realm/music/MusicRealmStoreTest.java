/*
 * Three tests run the music schema through Realm, each on its own named file from open, so one
 * test's rows never show up in another's queries. open builds the configuration from the
 * migration's schema version, the migration itself and AllMusicModules. music builds unmanaged
 * rows that only enter the realm through copyToRealm or copyToRealmOrUpdate inside a transaction.
 * The tests cover replacing a row by its id, deleting through a grouped OR query, and what a
 * thrown transaction and a write outside one leave behind.
 */
package com.gartetro.keep.data.realm.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

/**
 * The music store's path through the Realm stand-in, as MusicRealmHelper takes it.
 */
public class MusicRealmStoreTest {

    /**
     * Each call builds a new configuration, but the same name reaches the same file, so a second
     * Realm opened with that name reads what the first committed.
     */
    private static Realm open(String name) {
        return Realm.getInstance(new RealmConfiguration.Builder()
                .name(name)
                .schemaVersion(MusicRealmMigration.REALM_VERSION)
                .migration(new MusicRealmMigration())
                .modules(new AllMusicModules())
                .build());
    }

    /**
     * The object is not managed by any realm until it is copied in, so it can be built outside a
     * transaction.
     */
    private static MusicRealmObject music(String id, String name, String status) {
        MusicRealmObject music = new MusicRealmObject();
        music.setId(id);
        music.setName(name);
        music.setStatus(status);
        return music;
    }

    @Test
    public void aPlaylistIsStoredWithItsMusicIdsAndAMusicIsUpdatedByItsKey() {
        Realm realm = open("playlist.realm");
        realm.executeTransaction(r -> {
            MusicPlaylist playlist = new MusicPlaylist();
            playlist.setPlaylistId("p1");
            playlist.setMood("calm");
            MusicPlaylistIds id = new MusicPlaylistIds();
            id.setMusicId("m1");
            id.setPlaylistId("p1");
            // The id row is reached only through the playlist's list, yet the query further down
            // finds it directly under MusicPlaylistIds, so it is stored along with the playlist.
            playlist.setMusicIds(new RealmList<>(id));
            r.copyToRealmOrUpdate(playlist);
            r.copyToRealmOrUpdate(music("m1", "Race", "default"));
            // Same id "m1" again: copyToRealmOrUpdate replaces the row instead of adding one, so
            // the check below finds one row, and its status is that of the last write,
            // "downloaded".
            r.copyToRealmOrUpdate(music("m1", "Race", "downloaded"));
        });

        Realm reopened = open("playlist.realm");
        MusicPlaylist found = reopened.where(MusicPlaylist.class).equalTo("playlistId", "p1").findFirst();
        assertEquals("calm", found.getMood());
        assertEquals("m1", reopened.where(MusicPlaylistIds.class).equalTo("playlistId", "p1").findFirst().getMusicId());
        RealmResults<MusicRealmObject> musics = reopened.where(MusicRealmObject.class).equalTo("id", "m1").findAll();
        assertEquals(1, musics.size());
        assertEquals("downloaded", musics.first().getStatus());
        // A key that was never written gives null from findFirst rather than an exception.
        assertNull(reopened.where(MusicPlaylist.class).equalTo("playlistId", "p2").findFirst());
    }

    @Test
    public void groupedAlternativesDeleteOnlyTheMatchingDefaultMusic() {
        Realm realm = open("extent.realm");
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(music("a", "Race", "default"));
            r.copyToRealmOrUpdate(music("b", "Relax", "downloaded"));
            r.copyToRealmOrUpdate(music("c", "Other", "default"));
            r.copyToRealmOrUpdate(music("d", "Relax", "default"));
        });

        // The group joins the two names with OR before the status test. Traced: a (Race, default)
        // and d (Relax, default) match, b is "downloaded" and c's name is "Other", so only b and c
        // are left.
        realm.executeTransaction(r -> r.where(MusicRealmObject.class)
                .beginGroup().equalTo("name", "Race").or().equalTo("name", "Relax").endGroup()
                .equalTo("status", "default")
                .findAll().deleteAllFromRealm());

        // Sorting by id fixes the order, so the positions checked below are b then c.
        RealmResults<MusicRealmObject> left = realm.where(MusicRealmObject.class).findAllSorted("id");
        assertEquals(2, left.size());
        assertEquals("b", left.get(0).getId());
        assertEquals("c", left.get(1).getId());
    }

    @Test
    public void aFailedTransactionLeavesNothingAndWritesNeedATransaction() {
        Realm realm = open("rollback.realm");
        MusicRealmObject kept = music("k", "Kept", "default");
        // Plain copyToRealm inserts "k"; a second plain copy of the same id is what the last
        // assertion expects to fail with IllegalArgumentException.
        realm.executeTransaction(r -> r.copyToRealm(kept));

        // The lambda deletes every row and adds "n" before throwing; executeTransaction cancels
        // the transaction and rethrows, so the count below is still one, "k".
        assertThrows(IllegalStateException.class, () -> realm.executeTransaction(r -> {
            r.where(MusicRealmObject.class).findAll().deleteAllFromRealm();
            r.copyToRealmOrUpdate(music("n", "New", "default"));
            throw new IllegalStateException("download failed");
        }));

        assertEquals(1, realm.where(MusicRealmObject.class).findAll().size());
        // The cancelled transaction is also closed, so the next write has none open.
        assertFalse(realm.isInTransaction());
        assertThrows(IllegalStateException.class, () -> realm.copyToRealm(music("x", "X", "default")));
        assertThrows(IllegalArgumentException.class,
                () -> realm.executeTransaction(r -> r.copyToRealm(music("k", "Again", "default"))));
    }
}

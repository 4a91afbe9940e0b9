/*
 * Concrete MusicDatabase for the music, music_playlist and workout_playlist tables. e() passes the
 * three table names to a g0, and k() pairs each DAO interface with the converter list its _Impl
 * class reports. f() builds the open configuration around an anonymous q0.a. That callback's
 * methods create, drop and verify the tables and relay events to each entry of mCallbacks. The
 * same three tables are named in e(), in the CREATE and DROP statements and in the column maps of
 * g(), so a schema change touches all four places.
 */
package com.gartetro.keep.data.room.music;

import d.u.g0;
import d.u.o0;
import d.u.q0;
import d.u.x0.g_2;
import d.u.z;

import app.core.base.data.room.music.dao.MusicDao;
import app.core.base.data.room.music.dao.MusicDao_Impl;
import app.core.base.data.room.music.dao.MusicPlaylistDao;
import app.core.base.data.room.music.dao.MusicPlaylistDao_Impl;
import app.core.base.data.room.music.dao.WorkoutPlaylistDao;
import app.core.base.data.room.music.dao.WorkoutPlaylistDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicDatabase_Impl extends MusicDatabase {

    /**
     * Both maps are empty because the schema declares no shadow tables or views. The varargs list
     * every table in the schema, the same three that a() creates.
     */
    @Override
    public g0 e() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g0(this, shadowTablesMap, viewTables, "music","music_playlist","workout_playlist");
    }

    @Override
    public d.w.a.c_2 f(z configuration) {
        d.w.a.c_2.b.a configBuilder = d.w.a.c_2.b.a(configuration.b);
        configBuilder.c(configuration.c);
        // The first of the two hash strings passed after this callback is the same value a()
        // writes into room_master_table, so the two must be changed together.
        configBuilder.b(new q0(configuration, new q0.a(3) {
				        @Override
				        public void a(d.w.a.b db) {
				            db.n("CREATE TABLE IF NOT EXISTS `music` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `preview` TEXT, `size` TEXT, `mood` TEXT, `status` TEXT, `preload` TEXT, `album` TEXT, `author` TEXT, `subtype` TEXT, PRIMARY KEY(`id`))");
				            db.n("CREATE TABLE IF NOT EXISTS `music_playlist` (`playlistId` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `mood` TEXT, `cover` TEXT, `description` TEXT, `musicIdList` TEXT, PRIMARY KEY(`playlistId`))");
				            db.n("CREATE TABLE IF NOT EXISTS `workout_playlist` (`workoutId` TEXT NOT NULL, `playlistId` TEXT, PRIMARY KEY(`workoutId`))");
				            db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				            db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd16b6f4869ac8ce21761b946b5eb207a')");
				        }

				        @Override
				        public void b(d.w.a.b db) {
				            db.n("DROP TABLE IF EXISTS `music`");
				            db.n("DROP TABLE IF EXISTS `music_playlist`");
				            db.n("DROP TABLE IF EXISTS `workout_playlist`");
				            if (MusicDatabase_Impl.this.mCallbacks != null) {
				                int size = MusicDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) MusicDatabase_Impl.this.mCallbacks.get(i)).b(db);
				                }
				            }
				        }

				        @Override
				        public void c(d.w.a.b db) {
				            if (MusicDatabase_Impl.this.mCallbacks != null) {
				                int size = MusicDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) MusicDatabase_Impl.this.mCallbacks.get(i)).a(db);
				                }
				            }
				        }

				        @Override
				        public void d(d.w.a.b db) {
				            MusicDatabase_Impl.this.mDatabase = db;
				            MusicDatabase_Impl.this.p(db);
				            if (MusicDatabase_Impl.this.mCallbacks != null) {
				                int size = MusicDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) MusicDatabase_Impl.this.mCallbacks.get(i)).c(db);
				                }
				            }
				        }

				        @Override
				        public void e(d.w.a.b db) {
				        }

				        @Override
				        public void f(d.w.a.b db) {
				            d.u.x0.c_2.a(db);
				        }

				        // Compares each expected table layout with the one found in the database.
				        @Override
				        public q0.b g(d.w.a.b db) {
				            // In each column entry, the boolean is true exactly for the columns
				            // declared NOT NULL in a(), and the int is 1 only for the primary key,
				            // here id. Keep these maps in step with the CREATE statements, because
				            // they are compared against the live table below.
				            HashMap<String, g_2.a> musicColumns = new HashMap<String, g_2.a>(11);
				            musicColumns.put("id", new g_2.a("id", "TEXT", true, 1, null, 1));
				            musicColumns.put("name", new g_2.a("name", "TEXT", false, 0, null, 1));
				            musicColumns.put("url", new g_2.a("url", "TEXT", false, 0, null, 1));
				            musicColumns.put("preview", new g_2.a("preview", "TEXT", false, 0, null, 1));
				            musicColumns.put("size", new g_2.a("size", "TEXT", false, 0, null, 1));
				            musicColumns.put("mood", new g_2.a("mood", "TEXT", false, 0, null, 1));
				            musicColumns.put("status", new g_2.a("status", "TEXT", false, 0, null, 1));
				            musicColumns.put("preload", new g_2.a("preload", "TEXT", false, 0, null, 1));
				            musicColumns.put("album", new g_2.a("album", "TEXT", false, 0, null, 1));
				            musicColumns.put("author", new g_2.a("author", "TEXT", false, 0, null, 1));
				            musicColumns.put("subtype", new g_2.a("subtype", "TEXT", false, 0, null, 1));
				            HashSet<g_2.b> foreignKeys = new HashSet<g_2.b>(0);
				            HashSet<g_2.d_2> indices = new HashSet<g_2.d_2>(0);
				            g_2 expected = new g_2("music", musicColumns, foreignKeys, indices);
				            // On the first mismatch the method returns at once with false and a
				            // message naming the table, its entity class and both layouts, so the
				            // remaining tables are not checked.
				            g_2 existing = g_2.a(db, "music");
				            if (!expected.equals(existing)) {
				                return new q0.b(false, "music(com.gartetro.keep.data.room.music.data.MusicDetailEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
				            }
				            // Same check for music_playlist, whose primary key column is
				            // playlistId rather than id.
				            HashMap<String, g_2.a> playlistColumns = new HashMap<String, g_2.a>(7);
				            playlistColumns.put("playlistId", new g_2.a("playlistId", "TEXT", true, 1, null, 1));
				            playlistColumns.put("title", new g_2.a("title", "TEXT", false, 0, null, 1));
				            playlistColumns.put("subTitle", new g_2.a("subTitle", "TEXT", false, 0, null, 1));
				            playlistColumns.put("mood", new g_2.a("mood", "TEXT", false, 0, null, 1));
				            playlistColumns.put("cover", new g_2.a("cover", "TEXT", false, 0, null, 1));
				            playlistColumns.put("description", new g_2.a("description", "TEXT", false, 0, null, 1));
				            playlistColumns.put("musicIdList", new g_2.a("musicIdList", "TEXT", false, 0, null, 1));
				            foreignKeys = new HashSet<g_2.b>(0);
				            indices = new HashSet<g_2.d_2>(0);
				            expected = new g_2("music_playlist", playlistColumns, foreignKeys, indices);
				            existing = g_2.a(db, "music_playlist");
				            if (!expected.equals(existing)) {
				                return new q0.b(false, "music_playlist(com.gartetro.keep.data.room.music.data.MusicPlaylistEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
				            }
				            // Here playlistId is a plain nullable TEXT column with no foreign key
				            // to music_playlist, which matches the empty foreignKeys set.
				            HashMap<String, g_2.a> workoutColumns = new HashMap<String, g_2.a>(2);
				            workoutColumns.put("workoutId", new g_2.a("workoutId", "TEXT", true, 1, null, 1));
				            workoutColumns.put("playlistId", new g_2.a("playlistId", "TEXT", false, 0, null, 1));
				            foreignKeys = new HashSet<g_2.b>(0);
				            indices = new HashSet<g_2.d_2>(0);
				            expected = new g_2("workout_playlist", workoutColumns, foreignKeys, indices);
				            existing = g_2.a(db, "workout_playlist");
				            if (!expected.equals(existing)) {
				                return new q0.b(false, "workout_playlist(com.gartetro.keep.data.room.music.data.WorkoutPlaylistEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
				            }
				            // Reached only when all three tables match, and the message is null on
				            // success.
				            return new q0.b(true, null);
				        }
    }, "d16b6f4869ac8ce21761b946b5eb207a", "9ee92372379763dd323ebcf76072fe71"));
        d.w.a.c_2.b sqliteConfig = configBuilder.a();
        return configuration.a.a(sqliteConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(MusicDao.class, MusicDao_Impl.getRequiredConverters());
        typeConvertersMap.put(MusicPlaylistDao.class, MusicPlaylistDao_Impl.getRequiredConverters());
        typeConvertersMap.put(WorkoutPlaylistDao.class, WorkoutPlaylistDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }
}

/*
 * Concrete SourcedStepDatabase holding the single table sourced_step_data. e() names that table
 * for a g0, and k() maps SourcedStepDao to its converter list. f() wraps an anonymous q0.a in the
 * open configuration. That callback creates, drops and verifies the table and relays events to
 * each entry of mCallbacks.
 */
package com.gartetro.keep.data.room.step;

import d.u.g0;
import d.u.o0;
import d.u.q0;
import d.u.x0.g_2;
import d.u.z;

import app.core.base.data.room.step.dao.SourcedStepDao;
import app.core.base.data.room.step.dao.SourcedStepDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SourcedStepDatabase_Impl extends SourcedStepDatabase {

    /**
     * Both maps are empty because there are no shadow tables or views, and sourced_step_data is
     * the only table named.
     */
    @Override
    public g0 e() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g0(this, shadowTablesMap, viewTables, "sourced_step_data");
    }

    /**
     * Copies configuration.b into a builder and sets configuration.c on it. It attaches the q0
     * wrapping the callback below and two hash strings, then returns what configuration.a.a makes
     * from the built config.
     */
    @Override
    public d.w.a.c_2 f(z configuration) {
        d.w.a.c_2.b.a configBuilder = d.w.a.c_2.b.a(configuration.b);
        configBuilder.c(configuration.c);
        // The first hash string passed after this callback equals the one a() writes into
        // room_master_table, so a schema change must update both.
        configBuilder.b(new q0(configuration, new q0.a(1) {
				        @Override
				        public void a(d.w.a.b db) {
				            db.n("CREATE TABLE IF NOT EXISTS `sourced_step_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayStartTimestamp` INTEGER NOT NULL, `source` TEXT, `steps` BLOB)");
				            db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				            db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3e38090e116b0898708feec06fcce2a')");
				        }

				        @Override
				        public void b(d.w.a.b db) {
				            db.n("DROP TABLE IF EXISTS `sourced_step_data`");
				            if (SourcedStepDatabase_Impl.this.mCallbacks != null) {
				                int size = SourcedStepDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) SourcedStepDatabase_Impl.this.mCallbacks.get(i)).b(db);
				                }
				            }
				        }

				        @Override
				        public void c(d.w.a.b db) {
				            if (SourcedStepDatabase_Impl.this.mCallbacks != null) {
				                int size = SourcedStepDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) SourcedStepDatabase_Impl.this.mCallbacks.get(i)).a(db);
				                }
				            }
				        }

				        @Override
				        public void d(d.w.a.b db) {
				            SourcedStepDatabase_Impl.this.mDatabase = db;
				            SourcedStepDatabase_Impl.this.p(db);
				            if (SourcedStepDatabase_Impl.this.mCallbacks != null) {
				                int size = SourcedStepDatabase_Impl.this.mCallbacks.size();
				                for (int i = 0; i < size; ++i) {
				                    ((o0.b) SourcedStepDatabase_Impl.this.mCallbacks.get(i)).c(db);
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

				        // Compares the expected table layout with the one found in the database.
				        @Override
				        public q0.b g(d.w.a.b db) {
				            // The boolean is true for id and dayStartTimestamp, the NOT NULL
				            // columns in a(), and the int is 1 only for the primary key id. These
				            // entries must track the CREATE statement.
				            HashMap<String, g_2.a> columns = new HashMap<String, g_2.a>(4);
				            columns.put("id", new g_2.a("id", "INTEGER", true, 1, null, 1));
				            columns.put("dayStartTimestamp", new g_2.a("dayStartTimestamp", "INTEGER", true, 0, null, 1));
				            columns.put("source", new g_2.a("source", "TEXT", false, 0, null, 1));
				            columns.put("steps", new g_2.a("steps", "BLOB", false, 0, null, 1));
				            HashSet<g_2.b> foreignKeys = new HashSet<g_2.b>(0);
				            HashSet<g_2.d_2> indices = new HashSet<g_2.d_2>(0);
				            g_2 expected = new g_2("sourced_step_data", columns, foreignKeys, indices);
				            g_2 existing = g_2.a(db, "sourced_step_data");
				            // A mismatch returns false with a message naming the table, its entity
				            // class and both layouts.
				            if (!expected.equals(existing)) {
				                return new q0.b(false, "sourced_step_data(com.gartetro.keep.data.room.step.data.SourcedStepData).\n Expected:\n" + expected + "\n Found:\n" + existing);
				            }
				            // Reached only when the layouts match, and the message is null on
				            // success.
				            return new q0.b(true, null);
				        }
    }, "e3e38090e116b0898708feec06fcce2a", "1d26b8e6c6ce556b13859da2b5b45b28"));
        d.w.a.c_2.b sqliteConfig = configBuilder.a();
        return configuration.a.a(sqliteConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(SourcedStepDao.class, SourcedStepDao_Impl.getRequiredConverters());
        return typeConvertersMap;
    }
}

/*
 * Realm library module that registers only EventDataWrapper as its schema class.
 */
package com.gartetro.keep.analytics.data;

import io.realm.annotations.RealmModule;

@RealmModule(classes = EventDataWrapper.class, library = true)
public class EventDataModule {
}

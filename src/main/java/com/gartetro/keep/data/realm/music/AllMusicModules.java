package com.gartetro.keep.data.realm.music;

import io.realm.annotations.RealmModule;

/**
 * Groups the music classes into the schema of the music Realm file.
 */
@RealmModule(classes = {MusicRealmObject.class, PlaylistByWorkout.class, WorkoutMusic.class, MusicPlaylist.class,
        MusicPlaylistIds.class}, library = true)
public class AllMusicModules {
}

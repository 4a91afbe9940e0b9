/*
 * Reads a bundled JSON list of music entries when loadPlaylists runs, groups them by subtype into
 * a shared map, and serves the groups through getPlaylistByType. Until a load succeeds, the map is
 * empty and every lookup returns an empty list.
 */
package app.tv.music.playlist

import android.content.Context
import app.util4.FileUtils
import app.util.json.GsonUtils
import app.log.Logger
import com.google.gson.reflect.TypeToken
import com.gartetro.keep.data.model.music.MusicEntity

object MusicPlaylistManager {

    private val playlistsByType = mutableMapOf<String, List<MusicEntity>>()

    fun getPlaylistByType(isYoga: Boolean): List<MusicEntity> {
        // Only the "yoga" and "training" groups can be reached here; groups stored under any other
        // subtype are never returned.
        val key = if (isYoga) "yoga" else "training"
        return playlistsByType[key].orEmpty()
    }

    fun loadPlaylists(context: Context) {
        val type = object : TypeToken<List<MusicEntity>>() {}.type
        val json = FileUtils.readAsset(context, "music/workout_playlist.json")
        // If parsing yields null, the existing map is left unchanged.
        val playlistList = GsonUtils.fromJsonType<List<MusicEntity>>(json, type) ?: return
        val grouped = mutableMapOf<String, MutableList<MusicEntity>>()
        playlistList.forEach {
            val key = it.subtype ?: ""
            grouped.getOrPut(key) { mutableListOf() }.add(it)
        }
        // putAll replaces groups with a matching subtype and keeps the rest, so a reload never
        // drops old keys.
        playlistsByType.putAll(grouped)
        Logger.d("training", "music loaded, size: ${playlistList.size}")
    }
}

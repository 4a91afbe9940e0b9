/*
 * Keeps the in-use training audio, the downloaded audio packets keyed by id and a rhythm reduced
 * rate in the "train_audio_sp_name" preferences, reading them in onCleared and writing them in
 * onInit.
 */
package app.prefs;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.gartetro.keep.data.model.refactor.audio.TrainAudioDownloadedEntity;
import com.gartetro.keep.data.model.refactor.audio.TrainAudioInUseEntity;

import app.util.json.GsonUtils;
import cache.CacheBase;

import java.util.HashMap;
import java.util.Map;

public class TrainAudioPrefCache extends CacheBase {
    public TrainAudioInUseEntity mInUseAudio; //目前在用的音频
    public Map<String, TrainAudioDownloadedEntity> mDownloadedAudios;
    public String mInUseAudioId;//在用的音频唯一标识是id

    public int rhythmReducedRate;

    public TrainAudioPrefCache(Context context) {
        prefs = context.getSharedPreferences("train_audio_sp_name", Context.MODE_PRIVATE);
        onCleared();
    }

    @Override
    public void onCleared() {
        mInUseAudio = GsonUtils.fromJson(prefs.getString(
                "key_current_use_audio", ""), TrainAudioInUseEntity.class);
        // A null result is replaced by TrainAudioInUseEntity.createDefault().
        if (mInUseAudio == null) {
            mInUseAudio = TrainAudioInUseEntity.createDefault();
        }
        mInUseAudioId = prefs.getString("key_current_use_audio_id", "5a61634fff51b376d708daf7");
        // With no stored key the text {} is parsed; a parse exception leaves an empty HashMap.
        try {
            String json = prefs.getString("key_download_audio", "{}");
            mDownloadedAudios = GsonUtils.getDefaultGson().fromJson(json, new TypeToken<Map<String, TrainAudioDownloadedEntity>>() {
            }.getType());
        } catch (Exception e) {
            mDownloadedAudios = new HashMap<>();
        }
        Map<String, ?> all = prefs.getAll();
        // 30 when no rate is stored.
        rhythmReducedRate = prefs.getInt("rhythmAudioReducedRate", 30);
    }

    /** Records an audio packet as downloaded (its files unpacked in the audio folder). */
    public void markDownloaded(String audioId) {
        // An existing entry for the same id is replaced by a new entity, then onInit rewrites the
        // whole map.
        mDownloadedAudios.put(audioId, new TrainAudioDownloadedEntity());
        onInit();
    }

    /**
     * Writes the id, the download map as a JSON object keyed by audio id, and the rate in one
     * apply call.
     */
    @Override
    public void onInit() {
        // 读取时按原始字符串处理, 这里不做json编码
        prefs.edit().putString("key_current_use_audio_id", mInUseAudioId)
                .putString("key_download_audio", GsonUtils.getDefaultGson().toJson(mDownloadedAudios))
                .putInt("rhythmAudioReducedRate", rhythmReducedRate)
                .apply();
    }
}

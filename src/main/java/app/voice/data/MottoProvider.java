/*
 * Supplies a motto for a training type. A motto stored with putMotto for that type is returned
 * first. Otherwise one is picked at random from a JSON asset, which Gson parses on first use and
 * the singleton keeps. A backup motto string from resources is parsed when the asset yields no
 * entity.
 */
package app.voice.data;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.data.model.training.MottoEntity;
import com.gartetro.keep.training.R;

import app.util4.AppResources;
import app.util4.FileUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public enum MottoProvider {
    INSTANCE;

    public Map<String, MottoEntity.MottoData> mottoCache;
    public MottoEntity mottoEntity;

    public MottoEntity.MottoData getMotto(Context context, String type) {
        // mottoCache stays null until the first putMotto with any arguments.
        if (mottoCache != null && mottoCache.containsKey(type)) {
            return mottoCache.get(type);
        }
        return pickMotto(context);
    }

    public final MottoEntity.MottoData pickMotto(Context context) {
        if (mottoEntity == null) {
            String json = FileUtils.readAsset(context, AppResources.getString(R.string.motto_filename));
            // A non-null result is kept for later calls; a null parse result leaves the field
            // null, so the asset is read again next time.
            mottoEntity = new Gson().fromJson(json, MottoEntity.class);
        }
        if (mottoEntity != null) {
            Random random = new Random();
            // Index runs from 0 to size minus 1. The data list must be non-empty, since
            // Random.nextInt rejects a bound of zero.
            return (MottoEntity.MottoData) mottoEntity.getDataList().get(random.nextInt(mottoEntity.getDataList().size()));
        } else {
            return new Gson().fromJson(AppResources.getString(R.string.backup_motto), MottoEntity.MottoData.class);
        }
    }

    public void putMotto(String type, MottoEntity.MottoData mottoData) {
        if (mottoCache == null) {
            mottoCache = new HashMap<>();
        }
        // A null motto is ignored, leaving any earlier entry for that type in place.
        if (mottoData != null) {
            mottoCache.put(type, mottoData);
        }
    }
}

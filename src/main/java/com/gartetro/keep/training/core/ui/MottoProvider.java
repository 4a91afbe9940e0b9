/*
 * Enum singleton that returns a motto for a workout. A motto stored by updateMotto for that
 * workout id wins. Otherwise a random motto is picked from a JSON asset, parsed with Gson once and
 * cached. If parsing gives null, a backup motto string resource is parsed instead.
 */
package com.gartetro.keep.training.core.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.gartetro.keep.common.utils.RR;
import com.gartetro.keep.data.model.training.MottoEntity;
import com.gartetro.keep.domain.utils.file.FileUtils;
import com.gartetro.keep.training.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public enum MottoProvider {

    INSTANCE;

    private Map<String, MottoEntity.MottoData> mottoDataMap;
    private MottoEntity localMottoEntity;

    public void updateMotto(String workoutId, MottoEntity.MottoData mottoData) {
        if (mottoDataMap == null) {
            mottoDataMap = new HashMap<>();
        }
        mottoDataMap.put(workoutId, mottoData);
    }

    public MottoEntity.MottoData getMotto(Context context, String workoutId) {

        // A null stored for an id is returned as null, because containsKey is true for that id.
        if (mottoDataMap != null && mottoDataMap.containsKey(workoutId)) {
            return mottoDataMap.get(workoutId);
        }

        return getRandomMotto(context);
    }

    private MottoEntity.MottoData getRandomMotto(Context context) {
        // Parsed lazily on first use; a null result leaves the field null, so the asset is read
        // again on the next call.
        if (localMottoEntity == null) {
            String filename = RR.getString(R.string.motto_filename);

            String mottoStr = FileUtils.readAssets(context, filename);

            localMottoEntity = new Gson().fromJson(mottoStr, MottoEntity.class);
        }
        // The random index falls in 0 to size minus 1; nextInt throws if the parsed list is empty.
        return localMottoEntity != null ? localMottoEntity.getDataList().
                get(new Random().nextInt(localMottoEntity.getDataList().size())) :
                new Gson().fromJson(RR.getString(R.string.backup_motto), MottoEntity.MottoData.class);
    }
}

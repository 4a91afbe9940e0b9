/*
 * Compares a last-modified value for an id with the one stored in the plan or workout preference
 * collection, saves the new value and reports true when they differ.
 */
package com.gartetro.androidtv.utils.network;

import android.text.TextUtils;

import com.gartetro.keep.KApplication;
import com.gartetro.keep.data.preference.PreferenceItem;
import com.gartetro.keep.data.preference.provider.TrainDataProvider;

public class LastModifiedHelper {
    public static boolean isModified(String newLastModified, String viewId, boolean isPlan) {
        boolean isModified = false;
        TrainDataProvider trainDataProvider = KApplication.getTrainDataProvider();
        PreferenceItem.StringItem lastModifyCollection = isPlan ? trainDataProvider.getCollectionLastModify() : trainDataProvider.getWorkoutLastModify();

        // A null new value returns false and leaves the stored value unchanged.
        if (newLastModified != null) {
            String oldLastModified = lastModifyCollection.get(viewId);
            // A missing stored value counts as modified, so the first call for an id returns true
            // and a repeat call with the same value returns false.
            if (TextUtils.isEmpty(oldLastModified) || !oldLastModified.equals(newLastModified)) {
                lastModifyCollection.setAndSave(viewId, newLastModified);
                isModified = true;
            }
        }
        return isModified;
    }
}

/*
 * Three-string achievement record that can travel both as Serializable and as an Android
 * Parcelable. writeToParcel writes the strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Lombok supplies the accessors and
 * equality.
 */
package com.gartetro.keep.data.model.achievement;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class AchievementDataForEntry implements Serializable, Parcelable {

    private String achievement;
    private String userachievement;
    private String name;
    /**
     * Android looks up this static CREATOR field by name when rebuilding the object from a Parcel.
     */
    public static final Creator<AchievementDataForEntry> CREATOR = new Creator<AchievementDataForEntry>() {
        @Override
        public AchievementDataForEntry createFromParcel(Parcel in) {
            return new AchievementDataForEntry(in);
        }

        @Override
        public AchievementDataForEntry[] newArray(int size) {
            return new AchievementDataForEntry[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * swap the values.
     */
    public AchievementDataForEntry(Parcel in) {
        achievement = in.readString();
        userachievement = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(achievement);
        dest.writeString(userachievement);
        dest.writeString(name);
    }
}

/*
 * Parcelable and serializable model of one privilege: its name, description, level message, and
 * locked and new flags.
 */
package com.gartetro.keep.data.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class Privilege implements Parcelable, Serializable {

    private String name;
    private boolean locked;
    private boolean isNew;
    private String desc;
    private String levelMsg;

    /**
     * This is the only declared constructor, so every instance needs a Parcel written by
     * writeToParcel in the same field order.
     */
    public Privilege(Parcel in) {
        name = in.readString();
        locked = in.readByte() != 0;
        isNew = in.readByte() != 0;
        desc = in.readString();
        levelMsg = in.readString();
    }

    public static final Creator<Privilege> CREATOR = new Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel in) {
            return new Privilege(in);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Each boolean is carried as one byte, and any nonzero byte reads back as true.
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(desc);
        dest.writeString(levelMsg);
    }

}

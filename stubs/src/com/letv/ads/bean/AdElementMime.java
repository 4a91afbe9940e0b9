// Stand-in for the LeTV ad SDK's ad element: its media type and URL and how long it shows.
package com.letv.ads.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdElementMime implements Parcelable {
    public int mediaFileType;
    public String mediaFileUrl;
    public int duration;

    public AdElementMime() {
    }

    protected AdElementMime(Parcel in) {
        mediaFileType = in.readInt();
        mediaFileUrl = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mediaFileType);
        dest.writeString(mediaFileUrl);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdElementMime> CREATOR = new Creator<AdElementMime>() {
        @Override
        public AdElementMime createFromParcel(Parcel in) {
            return new AdElementMime(in);
        }

        @Override
        public AdElementMime[] newArray(int size) {
            return new AdElementMime[size];
        }
    };
}

/*
 * Parcelable download record carrying a uri, label, picture, size, progress, status, cdk, schema
 * and series details. Identity rests on a normalized uri: toThorinUri rewrites a uri to the thorin
 * scheme and oakenshield authority and keeps only its path. Both equals and hashCode compare that
 * form, so the same path reached through different hosts or queries counts as one record.
 */
package com.gartetro.keep.data.model.keepclass;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gartetro.keep.data.model.BaseModel;

public class DownloadInfo extends BaseModel implements Parcelable {

    public static String PARAM_KEY_KID = "klass";
    public static String PARAM_KEY_SID = "subject";

    public enum Status {
        IDLE, PENDING, DOWNLOADING, COMPLETED, ABORT,
    }

    private String uri;
    private String label;
    private String picture;
    /**
     * New records start IDLE, and status is not part of the parcel, so a record rebuilt from a
     * parcel also starts IDLE.
     */
    private Status status = Status.IDLE;
    private long size;
    private int progress;
    private String info;

    private String cdk;
    public String schema;
    public long seriesId;
    public String seriesName;
    public String seriesCover;

    public static String toThorinUri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Uri parsedUri = Uri.parse(uri);
            if (parsedUri != null) {
                return new Uri.Builder().scheme("thorin").authority("oakenshield").path(parsedUri.getPath()).build().toString();
            } else {
                return null;
            }
        }
        return uri;
    }

    public String getThorinUri() {
        return toThorinUri(uri);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // A match needs a non-empty normalized uri, so a record without a uri never equals another
        // record.
        if (o instanceof DownloadInfo) {
            String thisUri = getThorinUri();
            if (!TextUtils.isEmpty(thisUri) && thisUri.equals(((DownloadInfo) o).getThorinUri())) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized uri that equals compares, so equal records hash alike; a null
        // uri gives 0.
        String thisUri = getThorinUri();
        return thisUri == null ? 0 : thisUri.hashCode();
    }

    @Override
    public String toString() {
        return "{uri=" + uri + ",status=" + status.name() + ",progress=" + progress + ",size=" + size + ","
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in a fixed order that the Parcel constructor reads back one for one. A new
        // field must be added at the same position in both.
        parcel.writeString(uri);
        parcel.writeString(label);
        parcel.writeString(picture);
        parcel.writeLong(size);
        parcel.writeInt(progress);
        parcel.writeString(info);
        parcel.writeString(cdk);
        parcel.writeString(schema);
        parcel.writeLong(seriesId);
        parcel.writeString(seriesName);
        parcel.writeString(seriesCover);
    }

    public DownloadInfo() {

    }

    public DownloadInfo(Parcel parcel) {
        uri = parcel.readString();
        label = parcel.readString();
        picture = parcel.readString();
        size = parcel.readLong();
        progress = parcel.readInt();
        info = parcel.readString();
        cdk = parcel.readString();
        schema = parcel.readString();
        seriesId = parcel.readLong();
        seriesName = parcel.readString();
        seriesCover = parcel.readString();
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel parcel) {
            return new DownloadInfo(parcel);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}

/*
 * Carries the details needed to share one entry, such as text, photo, local picture path, video
 * and author meta, between Android components through a Parcel. writeToParcel and the Parcel
 * constructor must move the same fields in the same order and with the same types. The Creator
 * passes each parcel to that constructor. The parcel order differs from the declaration order, so
 * the order in the two methods is the one that counts.
 */
package com.gartetro.keep.data.model.fd;

import android.os.Parcel;
import android.os.Parcelable;

import com.gartetro.keep.data.model.BaseModel;
import com.gartetro.keep.data.model.community.CommunityFollowMeta;

public class EntryShareDataBean extends BaseModel implements Parcelable {

    private String entryId;
    private CommunityFollowMeta meta;
    private String timeInfo;
    private String entryType;
    private String trainingLogId;
    private String entryPhotoUrl;
    private String entryPicLocalPath;
    private String contentText;
    private String shareTitle;
    private String videoUrl;
    private int videoDuration;

    public EntryShareDataBean() {
        super();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the wire format: entryType, contentText, entryPhotoUrl, entryPicLocalPath,
        // trainingLogId, entryId, videoUrl, videoDuration, shareTitle, meta, timeInfo. A field
        // added or moved here must be moved the same way in the Parcel constructor, or every later
        // read gets the wrong value.
        dest.writeString(entryType);
        dest.writeString(contentText);
        dest.writeString(entryPhotoUrl);
        dest.writeString(entryPicLocalPath);
        dest.writeString(trainingLogId);
        dest.writeString(entryId);
        dest.writeString(videoUrl);
        dest.writeInt(videoDuration);
        dest.writeString(shareTitle);
        // Written as a nested Parcelable, which records the class name so the reader can rebuild
        // it.
        dest.writeParcelable(meta, flags);
        dest.writeString(timeInfo);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Reading videoDuration
     * anywhere but eighth would shift every later read.
     */
    public EntryShareDataBean(Parcel in) {
        entryType = in.readString();
        contentText = in.readString();
        entryPhotoUrl = in.readString();
        entryPicLocalPath = in.readString();
        trainingLogId = in.readString();
        entryId = in.readString();
        videoUrl = in.readString();
        videoDuration = in.readInt();
        shareTitle = in.readString();
        // The class loader of CommunityFollowMeta is passed so the nested object's class can be
        // found when unparcelling.
        meta = in.readParcelable(CommunityFollowMeta.class.getClassLoader());
        timeInfo = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances and arrays of this
     * type from parcels.
     */
    public static final Creator<EntryShareDataBean> CREATOR = new Creator<EntryShareDataBean>() {
        @Override
        public EntryShareDataBean createFromParcel(Parcel in) {
            return new EntryShareDataBean(in);
        }

        @Override
        public EntryShareDataBean[] newArray(int size) {
            return new EntryShareDataBean[size];
        }
    };
}

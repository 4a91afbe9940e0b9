/*
 * Model for one training entry in a community follow item, which can be passed between Android
 * components through Java serialization or as a Parcelable. writeToParcel and the Parcel
 * constructor use the same fixed field order, so the constructor rebuilds exactly what was
 * written. Each boolean travels as a single byte.
 */
package com.gartetro.keep.data.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CommunityFollowMeta implements Serializable, Parcelable {
    private String        name;
    private String        workoutName; // 训练名称
    private int           order; // 第几个训练
    private int           count; // 一共有多少个训练
    private String        device;
    private String        darkIcon;
    private double        distance;
    private double        duration;
    private String        extendLogId;
    private int           pace;
    private String        polylineSnapshot;
    private double        secondDuration;
    private String        subtype;
    private boolean       finished;//训练是否完成
    private String        title;
    private String        picture;
    private String        schema;
    private String        icon; // 训练图标

    private int     steps;
    private boolean complete;
    
    /**
     * Leaves every field at its default (null, 0, 0.0 or false) for a serializer or caller to
     * fill.
     */
    public CommunityFollowMeta() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.workoutName);
        dest.writeInt(this.order);
        dest.writeInt(this.count);
        dest.writeString(this.device);
        dest.writeString(this.darkIcon);
        dest.writeDouble(this.distance);
        dest.writeDouble(this.duration);
        dest.writeString(this.extendLogId);
        dest.writeInt(this.pace);
        dest.writeString(this.polylineSnapshot);
        dest.writeDouble(this.secondDuration);
        dest.writeString(this.subtype);
        // Written as 1 for true and 0 for false. The constructor reads any nonzero byte as true.
        dest.writeByte(this.finished ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.picture);
        dest.writeString(this.schema);
        dest.writeString(this.icon);
        dest.writeInt(this.steps);
        dest.writeByte(this.complete ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, because the fields are only
        // strings and primitives.
        return 0;
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so the parcel must come from that
     * method.
     */
    public CommunityFollowMeta(Parcel in) {
        this.name = in.readString();
        this.workoutName = in.readString();
        this.order = in.readInt();
        this.count = in.readInt();
        this.device = in.readString();
        this.darkIcon = in.readString();
        this.distance = in.readDouble();
        this.duration = in.readDouble();
        this.extendLogId = in.readString();
        this.pace = in.readInt();
        this.polylineSnapshot = in.readString();
        this.secondDuration = in.readDouble();
        this.subtype = in.readString();
        this.finished = in.readByte() != 0;
        this.title = in.readString();
        this.picture = in.readString();
        this.schema = in.readString();
        this.icon = in.readString();
        this.steps = in.readInt();
        this.complete = in.readByte() != 0;
    }

    /**
     * Android's Parcel machinery uses this to rebuild single instances and typed arrays of this
     * class.
     */
    public static final Creator<CommunityFollowMeta> CREATOR = new Creator<CommunityFollowMeta>() {
        @Override
        public CommunityFollowMeta createFromParcel(Parcel source) {
            return new CommunityFollowMeta(source);
        }

        @Override
        public CommunityFollowMeta[] newArray(int size) {
            return new CommunityFollowMeta[size];
        }
    };
}

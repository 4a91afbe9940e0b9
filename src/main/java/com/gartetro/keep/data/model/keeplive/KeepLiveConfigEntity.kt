/*
 * Describes a live class session: course info, stream URLs per quality, the live user and a video
 * URL, read from JSON and able to travel in a Parcel. All the Parcelables here use one route.
 * writeToParcel stores the whole object with writeSerializable, and the shared SerializableCreator
 * reads it back with readSerializable and casts it to the expected class. Every value reachable
 * from the object must therefore be Java-serializable, or writing fails.
 */
package com.gartetro.keep.data.model.keeplive

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class KeepLiveConfigEntity(@SerializedName("ixbeVexInfo") val courseInfo: CourseInfo, val multiRateUrls: List<VideoPullItem>, val liveUser: LiveUserInfo, val videoUrl: String?) : Parcelable, Serializable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks up a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<KeepLiveConfigEntity> = SerializableCreator(KeepLiveConfigEntity::class.java)
    }

    @Parcelize
    data class CourseInfo(val courseId: String?
                          , val courseName: String?
                          , val category: String?
                          , val subCategory: String?
                          , val picture: String?
                          , val calories: Int
                          , val difficulty: Int
                          , val duration: Long, val startTime: Long, val endTime: Long,
                          val status: LiveStreamStatus
                          , val coachUserId: String?, val order: Boolean, val free: Boolean, var userMemberStatus: Boolean?) : Parcelable, Serializable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CourseInfo> = SerializableCreator(CourseInfo::class.java)
        }
    }

    /**
     * Gson maps each constant by its numeric name, so a JSON status of 2, as a number or a string,
     * reads as STARTED.
     */
    @Parcelize
    enum class LiveStreamStatus(private val value: Int) : Parcelable, Serializable {
        @SerializedName("0")
        UNKNOWN(0),
        @SerializedName("1")
        READY(1),
        @SerializedName("2")
        STARTED(2),
        @SerializedName("3")
        PAUSED(3),
        @SerializedName("4")
        ENDED(4),
        @SerializedName("5")
        COURSE_STARTED(5),
        @SerializedName("6")
        CAN_REPLAY(6);

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveStreamStatus> = SerializableCreator(LiveStreamStatus::class.java)
        }
    }

    @Parcelize
    data class VideoPullItem(val name: String?, val pullUrl: String?) : Parcelable, Serializable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<VideoPullItem> = SerializableCreator(VideoPullItem::class.java)
        }
    }
}

/**
 * What @Parcelize would generate here (no compiler plugin runs in this build): each class goes
 * into a Parcel as its Serializable form.
 */
private class SerializableCreator<T : Serializable>(private val type: Class<T>) : Parcelable.Creator<T> {
    /**
     * type.cast throws ClassCastException if the parcel holds an object of another class at this
     * position.
     */
    override fun createFromParcel(source: Parcel): T = type.cast(source.readSerializable())

    /**
     * Reflection builds a real array of T's runtime class, so size 3 gives an array of three
     * nulls. The cast is unchecked because a generic array can't be created directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int) = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}

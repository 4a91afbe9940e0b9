/*
 * Models a comment with its replies, both Java-Serializable and Parcelable. writeToParcel writes
 * every field in a fixed order and CREATOR reads them back in exactly that order, so any field
 * that is added, removed or moved must change on both sides together. Child comments are written
 * inline and read back by CREATOR calling itself, so a reply tree of any depth makes the round
 * trip.
 */
package com.gartetro.keep.data.model.community.comment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.settings.UserEntity
import java.io.Serializable

/**
 * Gson maps id from "_id" or "id", entityId from "refe", entityType from "refe_type",
 * replyCommentId from "reply" and likeCount from "likes"; the other fields use their own names.
 */
class CommentsReply(
    @SerializedName(value = "_id", alternate = ["id"]) private var id: String? = null,
    private var created: String? = null,
    @SerializedName(value = "refe") private var entityId: String? = null,
    @SerializedName(value = "refe_type") private var entityType: String? = null,
    private var content: String? = null,
    @SerializedName(value = "reply") private var replyCommentId: String? = null,
    @SerializedName(value = "likes") private var likeCount: Int = 0,
    private var hasLiked: Boolean = false,
    private var author: UserEntity? = null,
    private var replyUser: UserEntity? = null,
    private var childCommentNum: Int = 0,
    private var childComments: List<CommentsReply>? = null,
    private var timeLineAuthorId: String? = null
) : BaseModel(), Serializable, Parcelable {

    class AuthorEntity(
        @SerializedName(value = "_id", alternate = ["id"]) private var id: String? = null,
        private var username: String? = null,
        private var avatar: String? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(username)
            dest.writeString(avatar)
        }

        companion object {

            @JvmField
            val CREATOR: Creator<AuthorEntity> = object : Creator<AuthorEntity> {
                override fun createFromParcel(source: Parcel): AuthorEntity {
                    // Reads id, username and avatar in the order they were written, because Kotlin
                    // evaluates the arguments from left to right.
                    return AuthorEntity(source.readString(), source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<AuthorEntity?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(created)
        dest.writeString(entityId)
        dest.writeString(entityType)
        dest.writeString(content)
        dest.writeString(replyCommentId)
        dest.writeInt(likeCount)
        // Stored as an int, 1 for true and 0 for false; the reader turns any nonzero value back
        // into true.
        dest.writeInt((if (hasLiked) 1 else 0))
        // writeParcelable records the class so readParcelable can rebuild the user; a null user
        // also makes the round trip.
        dest.writeParcelable(author, flags)
        dest.writeParcelable(replyUser, flags)
        dest.writeInt(childCommentNum)
        // A flag keeps null apart from empty: null writes just 0, while an empty list writes 1 and
        // then a size of 0. Each child is written without a class header, so only this CREATOR can
        // read it back. For example, two children write 1, then 2, then each child's full field
        // sequence.
        childComments?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (child in it) {
                child.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        // Written after all the children, so the reader reaches it only once every nested child
        // has been read.
        dest.writeString(timeLineAuthorId)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CommentsReply> = object : Creator<CommentsReply> {
            override fun createFromParcel(source: Parcel): CommentsReply {
                val id = source.readString()
                val created = source.readString()
                val refeId = source.readString()
                val refeType = source.readString()
                val content = source.readString()
                val replyCommentId = source.readString()
                val likes = source.readInt()
                val hasLiked = source.readInt() != 0
                //author 是主要发评论的人, replyUser 是 author 回复了谁
                val author = source.readParcelable<UserEntity>(CommentsReply::class.java.classLoader)
                val replyUser = source.readParcelable<UserEntity>(CommentsReply::class.java.classLoader)
                val childCommentNum = source.readInt()
                val childComments: MutableList<CommentsReply>? =
                    if (source.readInt() != 0) mutableListOf<CommentsReply>().also { list ->
                        repeat(source.readInt()) {
                            // Each child is read by this same method, which reads that child's own
                            // children before it returns.
                            list.add(createFromParcel(source))
                        }
                    } else null
                val timeLineAuthorId = source.readString()
                return CommentsReply(
                    id,
                    created,
                    refeId,
                    refeType,
                    content,
                    replyCommentId,
                    likes,
                    hasLiked,
                    author,
                    replyUser,
                    childCommentNum,
                    childComments,
                    timeLineAuthorId
                )
            }

            override fun newArray(size: Int): Array<CommentsReply?> = arrayOfNulls(size)
        }
    }
}

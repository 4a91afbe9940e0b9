/*
 * Holds fifteen int notification counters: nine personal kinds and six group-prefixed kinds. The
 * counters are only exposed through getters. Equality, hashing and the string form each walk every
 * counter in the same declared order, so two instances match only when all fifteen values agree.
 */
package com.gartetro.keep.data.model.settings;

import java.io.Serializable;

public class NotificationCountContent implements Serializable {

    /**
     * Counters left unset stay at 0, and equals and hashCode treat 0 like any other value.
     */
    private int like;
    private int comment;
    private int follow;
    private int system;
    private int result;
    private int entryAwarded;
    private int mention;
    private int reply;
    private int likeComment;
    private int groupLike;
    private int groupReply;
    private int groupComment;
    private int groupEntryAwarded;
    private int groupMention;
    private int groupLikeComment;

    /**
     * Returns true for any NotificationCountContent, subclasses included. equals calls it on the
     * other object, so a subclass that narrows this check can refuse equality from both sides.
     */
    public boolean canEqual(Object other) {
        return other instanceof NotificationCountContent;
    }

    public int getLike() {
        return this.like;
    }

    public int getComment() {
        return this.comment;
    }

    public int getFollow() {
        return this.follow;
    }

    public int getSystem() {
        return this.system;
    }

    public int getResult() {
        return this.result;
    }

    public int getEntryAwarded() {
        return this.entryAwarded;
    }

    public int getMention() {
        return this.mention;
    }

    public int getReply() {
        return this.reply;
    }

    public int getLikeComment() {
        return this.likeComment;
    }

    public int getGroupLike() {
        return this.groupLike;
    }

    public int getGroupReply() {
        return this.groupReply;
    }

    public int getGroupComment() {
        return this.groupComment;
    }

    public int getGroupEntryAwarded() {
        return this.groupEntryAwarded;
    }

    public int getGroupMention() {
        return this.groupMention;
    }

    public int getGroupLikeComment() {
        return this.groupLikeComment;
    }

    /**
     * Returns early on the same reference, then rejects other types. After that it compares the
     * counters one by one and stops at the first difference.
     */
    public boolean equals(Object o) {
        if (o == this) return true;

        if (!(o instanceof NotificationCountContent)) return false;
        final NotificationCountContent other = (NotificationCountContent) o;
        // Asking the other object rather than this one keeps equals symmetric when only one side
        // is a subclass with a stricter canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getLike() != other.getLike()) return false;
        if (this.getComment() != other.getComment()) return false;
        if (this.getFollow() != other.getFollow()) return false;
        if (this.getSystem() != other.getSystem()) return false;
        if (this.getResult() != other.getResult()) return false;
        if (this.getEntryAwarded() != other.getEntryAwarded()) return false;
        if (this.getMention() != other.getMention()) return false;
        if (this.getReply() != other.getReply()) return false;
        if (this.getLikeComment() != other.getLikeComment()) return false;
        if (this.getGroupLike() != other.getGroupLike()) return false;
        if (this.getGroupReply() != other.getGroupReply()) return false;
        if (this.getGroupComment() != other.getGroupComment()) return false;
        if (this.getGroupEntryAwarded() != other.getGroupEntryAwarded()) return false;
        if (this.getGroupMention() != other.getGroupMention()) return false;
        if (this.getGroupLikeComment() != other.getGroupLikeComment()) return false;
        return true;
    }

    /**
     * Folds each counter into a running value by multiplying by 59 and adding, in field order,
     * using the same fields as equals so equal objects hash alike. For example, with like = 1 and
     * the rest 0, the first step gives 1*59+1 = 60, and the value ends as 60*59^14, which wraps
     * silently in int arithmetic.
     */
    public int hashCode() {
        int result1 = 1;
        result1 = result1 * 59 + this.getLike();
        result1 = result1 * 59 + this.getComment();
        result1 = result1 * 59 + this.getFollow();
        result1 = result1 * 59 + this.getSystem();
        result1 = result1 * 59 + this.getResult();
        result1 = result1 * 59 + this.getEntryAwarded();
        result1 = result1 * 59 + this.getMention();
        result1 = result1 * 59 + this.getReply();
        result1 = result1 * 59 + this.getLikeComment();
        result1 = result1 * 59 + this.getGroupLike();
        result1 = result1 * 59 + this.getGroupReply();
        result1 = result1 * 59 + this.getGroupComment();
        result1 = result1 * 59 + this.getGroupEntryAwarded();
        result1 = result1 * 59 + this.getGroupMention();
        result1 = result1 * 59 + this.getGroupLikeComment();
        return result1;
    }

    /**
     * Prints every counter as name=value in declaration order. The class name is written as a
     * literal, so a subclass prints the same prefix.
     */
    public String toString() {
        return "NotificationCountContent(like=" + this.getLike() + ", comment=" + this.getComment() + ", follow=" + this.getFollow() + ", system=" + this.getSystem() + ", result=" + this.getResult() + ", entryAwarded=" + this.getEntryAwarded() + ", mention=" + this.getMention() + ", reply=" + this.getReply() + ", likeComment=" + this.getLikeComment() + ", groupLike=" + this.getGroupLike() + ", groupReply=" + this.getGroupReply() + ", groupComment=" + this.getGroupComment() + ", groupEntryAwarded=" + this.getGroupEntryAwarded() + ", groupMention=" + this.getGroupMention() + ", groupLikeComment=" + this.getGroupLikeComment() + ")";
    }
}

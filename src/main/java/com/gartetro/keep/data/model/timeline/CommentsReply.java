/*
 * Models one reply in a timeline comment thread as a Serializable bean of plain fields with
 * getters and setters. It can carry a nested ReplyComment that holds a quoted text and its
 * AuthorEntity. equals, hashCode and toString on all three classes work field by field and call
 * into the nested objects, so the outer results depend on the nested classes' own methods. Each
 * class uses the same canEqual handshake so that equals stays symmetric if a subclass adds fields.
 */
package com.gartetro.keep.data.model.timeline;

import com.gartetro.keep.data.model.community.CommunityFollowAuthor;

import java.io.Serializable;

/**
 * Java serialization needs every non-transient field value to be serializable, so an instance with
 * a non-null author only serializes if the author field's type is serializable too.
 */
public class CommentsReply implements Serializable {
    private String _id;
    private String created;
    private boolean blocked;
    private String refe;
    private String refe_type;
    private String content;
    private String reply;
    /**
     * Null when nothing is quoted; equals, hashCode and toString all treat null as an ordinary
     * value rather than failing.
     */
    private ReplyComment replyComment;
    /**
     * Compared with != in equals and added as-is into hashCode, so zero or negative counts need no
     * special handling.
     */
    private int likes;
    private boolean hasLiked;
    private String stateValue;
    private CommunityFollowAuthor author;

    /**
     * Pairs a quoted text with its AuthorEntity; value equality covers both fields.
     */
    public static class ReplyComment implements Serializable {
        private CommentsReply.AuthorEntity author;
        private String content;

        public CommentsReply.AuthorEntity getAuthor() {
            return this.author;
        }

        public String getContent() {
            return this.content;
        }

        public void setAuthor(CommentsReply.AuthorEntity author) {
            this.author = author;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Rejects non-ReplyComment objects, then requires the other side's canEqual to accept
         * this, then compares author through AuthorEntity.equals and content null-safely, where
         * two nulls match and a single null does not.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ReplyComment)) {
                return false;
            }
            ReplyComment other = (ReplyComment) o;
            if (!other.canEqual(this)) {
                return false;
            }
            CommentsReply.AuthorEntity this$author = getAuthor();
            CommentsReply.AuthorEntity other$author = other.getAuthor();
            if (this$author != null ? !this$author.equals(other$author) : other$author != null) {
                return false;
            }
            String this$content = getContent();
            String other$content = other.getContent();
            return this$content != null ? this$content.equals(other$content) : other$content == null;
        }

        /**
         * Called on the other object inside equals; a subclass with extra fields can override it
         * to reject base instances, so a.equals(b) and b.equals(a) give the same answer.
         */
        public boolean canEqual(Object other) {
            return other instanceof ReplyComment;
        }

        /**
         * Mixes the fields in the same order as equals, using multiplier 59 and 0 for null, so
         * equal objects hash alike; with both fields null the steps are 1 → 59 → 3481.
         */
        public int hashCode() {
            int result = 1;
            CommentsReply.AuthorEntity $author = getAuthor();
            result = (result * 59) + ($author == null ? 0 : $author.hashCode());
            String $content = getContent();
            return (result * 59) + ($content != null ? $content.hashCode() : 0);
        }

        public String toString() {
            return "CommentsReply.ReplyComment(author=" + getAuthor() + ", content=" + getContent() + ")";
        }
    }

    /**
     * Minimal author identity: id, username and avatar, each a string that may be null.
     */
    public static class AuthorEntity implements Serializable {
        private String _id;
        private String username;
        private String avatar;

        public String get_id() {
            return this._id;
        }

        public String getUsername() {
            return this.username;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Matches only if all three strings match pairwise, with null matching only null; it
         * returns at the first difference in the order _id, username, avatar.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof AuthorEntity)) {
                return false;
            }
            AuthorEntity other = (AuthorEntity) o;
            if (!other.canEqual(this)) {
                return false;
            }
            String this$_id = get_id();
            String other$_id = other.get_id();
            if (this$_id != null ? !this$_id.equals(other$_id) : other$_id != null) {
                return false;
            }
            String this$username = getUsername();
            String other$username = other.getUsername();
            if (this$username != null ? !this$username.equals(other$username) : other$username != null) {
                return false;
            }
            String this$avatar = getAvatar();
            String other$avatar = other.getAvatar();
            return this$avatar != null ? this$avatar.equals(other$avatar) : other$avatar == null;
        }

        public boolean canEqual(Object other) {
            return other instanceof AuthorEntity;
        }

        /**
         * With every field null the steps are 1 → 59 → 3481 → 205379; long strings can overflow
         * int, and the result simply wraps, which hashing tolerates.
         */
        public int hashCode() {
            int result = 1;
            String $_id = get_id();
            result = (result * 59) + ($_id == null ? 0 : $_id.hashCode());
            String $username = getUsername();
            result = (result * 59) + ($username == null ? 0 : $username.hashCode());
            String $avatar = getAvatar();
            return (result * 59) + ($avatar != null ? $avatar.hashCode() : 0);
        }

        public String toString() {
            return "CommentsReply.AuthorEntity(_id=" + get_id() + ", username=" + getUsername() + ", avatar=" + getAvatar() + ")";
        }
    }

    public String get_id() {
        return this._id;
    }

    public String getCreated() {
        return this.created;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public String getRefe() {
        return this.refe;
    }

    public String getRefe_type() {
        return this.refe_type;
    }

    public String getContent() {
        return this.content;
    }

    public String getReply() {
        return this.reply;
    }

    public ReplyComment getReplyComment() {
        return this.replyComment;
    }

    public int getLikes() {
        return this.likes;
    }

    public boolean isHasLiked() {
        return this.hasLiked;
    }

    public String getStateValue() {
        return this.stateValue;
    }

    public CommunityFollowAuthor getAuthor() {
        return this.author;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setRefe(String refe) {
        this.refe = refe;
    }

    public void setRefe_type(String refe_type) {
        this.refe_type = refe_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyComment(ReplyComment replyComment) {
        this.replyComment = replyComment;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setHasLiked(boolean hasLiked) {
        this.hasLiked = hasLiked;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    public void setAuthor(CommunityFollowAuthor author) {
        this.author = author;
    }

    /**
     * Checks the fields in declaration order and returns at the first mismatch; the primitives
     * blocked, likes and hasLiked use !=, the reference fields use the null-safe pattern, and
     * replyComment delegates to ReplyComment.equals.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentsReply)) {
            return false;
        }
        CommentsReply other = (CommentsReply) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String this$_id = get_id();
        String other$_id = other.get_id();
        if (this$_id != null ? !this$_id.equals(other$_id) : other$_id != null) {
            return false;
        }
        String this$created = getCreated();
        String other$created = other.getCreated();
        if (this$created != null ? !this$created.equals(other$created) : other$created != null) {
            return false;
        }
        if (isBlocked() != other.isBlocked()) {
            return false;
        }
        String this$refe = getRefe();
        String other$refe = other.getRefe();
        if (this$refe != null ? !this$refe.equals(other$refe) : other$refe != null) {
            return false;
        }
        String this$refe_type = getRefe_type();
        String other$refe_type = other.getRefe_type();
        if (this$refe_type != null ? !this$refe_type.equals(other$refe_type) : other$refe_type != null) {
            return false;
        }
        String this$content = getContent();
        String other$content = other.getContent();
        if (this$content != null ? !this$content.equals(other$content) : other$content != null) {
            return false;
        }
        String this$reply = getReply();
        String other$reply = other.getReply();
        if (this$reply != null ? !this$reply.equals(other$reply) : other$reply != null) {
            return false;
        }
        CommentsReply.ReplyComment this$replyComment = getReplyComment();
        CommentsReply.ReplyComment other$replyComment = other.getReplyComment();
        if (this$replyComment != null ? !this$replyComment.equals(other$replyComment) : other$replyComment != null) {
            return false;
        }
        if (getLikes() != other.getLikes()) {
            return false;
        }
        if (isHasLiked() != other.isHasLiked()) {
            return false;
        }
        String this$stateValue = getStateValue();
        String other$stateValue = other.getStateValue();
        if (this$stateValue != null ? !this$stateValue.equals(other$stateValue) : other$stateValue != null) {
            return false;
        }
        CommunityFollowAuthor this$author = getAuthor();
        CommunityFollowAuthor other$author = other.getAuthor();
        // Whether two authors match depends on how CommunityFollowAuthor defines equals.
        return this$author != null ? this$author.equals(other$author) : other$author == null;
    }

    public boolean canEqual(Object other) {
        return other instanceof CommentsReply;
    }

    /**
     * Applies result = result * 59 + part in the same order that equals uses. Any change to the
     * field list has to be made in equals, hashCode and toString together, so that equal objects
     * keep equal hashes.
     */
    public int hashCode() {
        int result = 1;
        String $_id = get_id();
        result = (result * 59) + ($_id == null ? 0 : $_id.hashCode());
        String $created = getCreated();
        result = (result * 59) + ($created == null ? 0 : $created.hashCode());
        // A boolean adds 79 when true and 97 when false, so both states add a nonzero term.
        int $blocked = isBlocked() ? 79 : 97;
        result = (result * 59) + $blocked;
        String $refe = getRefe();
        result = (result * 59) + ($refe == null ? 0 : $refe.hashCode());
        String $refe_type = getRefe_type();
        result = (result * 59) + ($refe_type == null ? 0 : $refe_type.hashCode());
        String $content = getContent();
        result = (result * 59) + ($content == null ? 0 : $content.hashCode());
        String $reply = getReply();
        result = (result * 59) + ($reply == null ? 0 : $reply.hashCode());
        CommentsReply.ReplyComment $replyComment = getReplyComment();
        // Folds two steps into one: first the replyComment term (0 if null), then likes added raw;
        // for example, result 10 with a null replyComment and 3 likes gives (10*59+0)*59+3 =
        // 34813.
        result = (((result * 59) + ($replyComment == null ? 0 : $replyComment.hashCode())) * 59) + getLikes();
        int $hasLiked = isHasLiked() ? 79 : 97;
        result = (result * 59) + $hasLiked;
        String $stateValue = getStateValue();
        result = (result * 59) + ($stateValue == null ? 0 : $stateValue.hashCode());
        CommunityFollowAuthor $author = getAuthor();
        return (result * 59) + ($author != null ? $author.hashCode() : 0);
    }

    /**
     * Nested objects print through their own toString, so a ReplyComment shows its AuthorEntity
     * inline; null fields print as the text null.
     */
    public String toString() {
        return "CommentsReply(_id=" + get_id() + ", created=" + getCreated() + ", blocked=" + isBlocked() + ", refe=" + getRefe() + ", refe_type=" + getRefe_type() + ", content=" + getContent() + ", reply=" + getReply() + ", replyComment=" + getReplyComment() + ", likes=" + getLikes() + ", hasLiked=" + isHasLiked() + ", stateValue=" + getStateValue() + ", author=" + getAuthor() + ")";
    }
}

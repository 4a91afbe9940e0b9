/*
 * Holds a timeline comment's id, creation time, content and author, and exposes only getters. No
 * constructor or setter here assigns the fields, so a plain new instance returns null from every
 * getter.
 */
package com.gartetro.keep.data.model.timeline;

public class TimelineCommentInfo {
    private String _id;
    private String created;
    private String content;
    private AuthorEntity author;


    /**
     * Kept apart from CommentsReply.AuthorEntity: it adds gender, and, like its outer class, it
     * neither implements Serializable nor overrides equals.
     */
    public static class AuthorEntity {
        private String gender;
        private String _id;
        private String avatar;
        private String username;

        public String getGender() {
            return gender;
        }

        public String get_id() {
            return _id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }
    }


    public AuthorEntity getAuthor() {
        return author;
    }

    public String getCreated() {
        return created;
    }

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

}

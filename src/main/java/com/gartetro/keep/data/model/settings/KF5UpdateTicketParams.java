/*
 * Request body for updating a ticket: a Ticket that holds one Comment with content and a
 * visibility flag.
 */
package com.gartetro.keep.data.model.settings;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class KF5UpdateTicketParams {
    private Ticket ticket;

    public static class Ticket {
        private Comment comment;

        public static class Comment {
            private String content;
            /**
             * Gson maps this field to the JSON key "public", which is a Java keyword and so cannot
             * be a field name.
             */
            @SerializedName("public")
            private boolean publicComment;
        }
    }
}

/*
 * Wraps a single Ticket with an int id, a status and a title.
 */
package com.gartetro.keep.data.model.settings;

public class KF5Response {
    private Ticket ticket;

    public static class Ticket {
        private int id;
        private String status;
        private String title;
    }
}

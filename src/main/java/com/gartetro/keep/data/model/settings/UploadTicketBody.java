/*
 * Request body pairing a ticket id with a URL, both plain strings.
 */
package com.gartetro.keep.data.model.settings;

public class UploadTicketBody {

    private String ticketId;

    private String url;
}

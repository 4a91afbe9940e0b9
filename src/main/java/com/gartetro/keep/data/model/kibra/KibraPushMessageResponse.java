/*
 * Push message with a source, a link and weight info, the last kept as a raw string.
 */
package com.gartetro.keep.data.model.kibra;

public class KibraPushMessageResponse {
    private String from;
    private String link;
    private String weightInfo;
}

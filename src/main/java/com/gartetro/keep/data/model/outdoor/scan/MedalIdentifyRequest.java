/*
 * Carries one target string as the body of a medal identify request.
 */
package com.gartetro.keep.data.model.outdoor.scan;

public class MedalIdentifyRequest {

    private String target;
}

/*
 * Request body carrying a sid, a kid and an int status.
 */
package com.gartetro.keep.data.model.keepclass;

public class ClassStudyStatusUploadRequestEntity {

    private long sid;
    private long kid;
    private int status;
}

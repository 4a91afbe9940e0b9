package com.gartetro.keep.data.model.settings;

/**
 * The help desk's answer to an attachment upload.
 */
public class KF5AttachmentUploadResponse {
}

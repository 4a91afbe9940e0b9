/*
 * Serializable entry model with existence and visibility flags plus content, photo and schema
 * strings.
 */
package com.gartetro.keep.data.model.outdoor.summary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class EntryInfo implements Serializable {
    private boolean exist;
    /**
     * Java does not allow the keyword public as a field name, so SerializedName maps isPublic to
     * the JSON key public.
     */
    @SerializedName("public")
    private boolean isPublic;
    private String content;
    private String photo;
    private String schema;
}

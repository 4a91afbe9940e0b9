/*
 * Adds a completed flag to KelotonModel; Lombok generates accessors, and equality also compares
 * the superclass fields.
 */
package com.gartetro.keep.data.model.walkman;

import com.gartetro.keep.data.model.keloton.KelotonModel;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class WalkmanModel extends KelotonModel implements Serializable{
    private boolean completed;
}

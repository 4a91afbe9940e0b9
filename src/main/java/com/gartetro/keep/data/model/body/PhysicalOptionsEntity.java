/*
 * One answered question, with Lombok-generated accessors, equals and hashCode.
 */
package com.gartetro.keep.data.model.body;

import java.io.Serializable;

import lombok.Data;

@Data
public class PhysicalOptionsEntity implements Serializable {
    private int option;
    private String question;

    /**
     * Arguments come question first, then option, the reverse of field order.
     */
    public PhysicalOptionsEntity(String question, int option) {
        this.question = question;
        this.option = option;
    }
}

package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

/**
 * A cover picture of an exercise, one per gender of the trainer shown ("m" or "f").
 */
@Data
public class Cover implements Serializable {
    private String url;
    private String gender;
}

package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

/**
 * A workout entry of the home page.
 */
@Data
public class HomeWorkOutContent implements Serializable {
    private String id;
    private String name;
    private String description;
    private String picture;
    private int defaultPicture;
    private boolean addWorkOut;
}

package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

/**
 * A plan entry of the home page.
 */
@Data
public class HomePlanEntity implements Serializable {
    private String id;
    private String name;
    private String description;
    private String picture;
    private int defaultPicture;
    private boolean addPlan;
}

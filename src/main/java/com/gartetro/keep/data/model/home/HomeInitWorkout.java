/*
 * Serializable model of a day's plan entry: its workout content, id, completed value and show
 * flag.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

import lombok.Data;

/**
 * 当天计划
 */
@Data
@SuppressWarnings("unused")
public class HomeInitWorkout implements Serializable {

    private HomeWorkOutContent workout;
    private String _id;
    private int completed;
    private boolean show;


}

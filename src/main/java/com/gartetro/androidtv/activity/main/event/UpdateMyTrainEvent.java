/*
 * Immutable holder for one HomeDataEntity reference; the getter returns the same object the
 * constructor received, so later changes show through.
 */
package com.gartetro.androidtv.activity.main.event;

import com.gartetro.keep.data.model.home.HomeDataEntity;

public class UpdateMyTrainEvent {
    private final HomeDataEntity homeDataEntity;

    public UpdateMyTrainEvent(HomeDataEntity homeDataEntity) {
        this.homeDataEntity = homeDataEntity;
    }

    public HomeDataEntity getHomeDataEntity() {
        return homeDataEntity;
    }
}

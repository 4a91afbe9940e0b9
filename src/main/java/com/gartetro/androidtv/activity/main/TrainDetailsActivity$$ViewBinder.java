/*
 * Binds the activity's required background image view from its layout into imageBackground, and
 * clears that field on unbind so the view is no longer referenced.
 */
package com.gartetro.androidtv.activity.main;

import android.view.View;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class TrainDetailsActivity$$ViewBinder<T extends TrainDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If source has no view with this id, ButterKnife fails here, using the quoted field
        // description in its message.
        view = finder.findRequiredView(source, R.id.image_background, "field 'imageBackground'");
        target.imageBackground = finder.castView(view, R.id.image_background, "field 'imageBackground'");
    }

    @Override
    public void unbind(T target) {
        target.imageBackground = null;
    }
}

/*
 * Connects SelectMoodActivity to its layout for ButterKnife: bind looks up each view by id, stores
 * the four text views and the middle face button in the activity's fields, and gives each of the
 * five face buttons a debounced click listener that calls the matching handler. unbind clears only
 * the stored fields; the click listeners stay attached to the views.
 */
package com.gartetro.androidtv.activity.training.core;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;

public class SelectMoodActivity$$ViewBinder<T extends SelectMoodActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so the layout
        // must contain every one of these views.
        view = finder.findRequiredView(source, R.id.text_train_count, "field \'textTrainCount\'");
        target.textTrainCount = finder.castView(view, R.id.text_train_count, "field \'textTrainCount\'");
        view = finder.findRequiredView(source, R.id.text_time, "field \'textTime\'");
        target.textTime = finder.castView(view, R.id.text_time, "field \'textTime\'");
        view = finder.findRequiredView(source, R.id.text_exercise, "field \'textExercise\'");
        target.textExercise = finder.castView(view, R.id.text_exercise, "field \'textExercise\'");
        view = finder.findRequiredView(source, R.id.text_less_than_minute, "field \'textLessThanMinute\'");
        target.textLessThanMinute = finder.castView(view, R.id.text_less_than_minute, "field \'textLessThanMinute\'");
        // The middle face button is both a field, used for initial focus, and a click target,
        // which is why the description names both.
        view = finder.findRequiredView(source, R.id.btn_face_three, "field \'btnFaceThree\' and method \'layoutEmojiNormalOnClick\'");
        target.btnFaceThree = finder.castView(view, R.id.btn_face_three, "field \'btnFaceThree\'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double press calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutEmojiNormalOnClick();
            }
        });
        // The other four faces are wired only to their handlers and get no field.
        view = finder.findRequiredView(source, R.id.btn_face_one, "method \'layoutEmojiHardOnClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutEmojiHardOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_face_two, "method \'layoutEmojiNillOnClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutEmojiNillOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_face_four, "method \'layoutEmojiNiceOnClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutEmojiNiceOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_face_five, "method \'layoutEmojiEasyOnClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.layoutEmojiEasyOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textTrainCount = null;
        target.textTime = null;
        target.textExercise = null;
        target.textLessThanMinute = null;
        target.btnFaceThree = null;
    }
}

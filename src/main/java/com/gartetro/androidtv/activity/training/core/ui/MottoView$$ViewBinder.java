/*
 * Connects the twelve package-visible view fields of a MottoView to the children of its inflated
 * layout, and clears them again. This is the class ButterKnife looks up by name when MottoView
 * calls ButterKnife.bind(this). bind pairs each resource id with one field, finds the view in
 * source through the Finder and casts it to the field's type. unbind nulls the same fields, so the
 * target no longer holds its child views.
 */
package com.gartetro.androidtv.activity.training.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uilib.CircleRestView;

/**
 * The type bound lets bind and unbind write MottoView's package-visible fields directly on any
 * MottoView subclass.
 */
public class MottoView$$ViewBinder<T extends MottoView> implements ButterKnife.ViewBinder<T> {
    public MottoView$$ViewBinder() {
    }

    /**
     * Each field takes two Finder calls. findRequiredView fails with an error that quotes the
     * field description if source has no view with that id. castView fails the same way if the
     * view is not of the field's declared type. So dropping or retyping a child in the layout
     * breaks binding while the MottoView is being constructed, not later when the field is used.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and it holds the found view only until the cast
        // result is stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.motto_content, "field \'mottoContent\'");
        target.mottoContent = (TextView) finder.castView(view, R.id.motto_content, "field \'mottoContent\'");
        view = (View) finder.findRequiredView(source, R.id.motto_author, "field \'mottoAuthor\'");
        target.mottoAuthor = (TextView) finder.castView(view, R.id.motto_author, "field \'mottoAuthor\'");
        view = (View) finder.findRequiredView(source, R.id.rest_circleview, "field \'restCircleview\'");
        target.restCircleview = (CircleRestView) finder.castView(view, R.id.rest_circleview, "field \'restCircleview\'");
        view = (View) finder.findRequiredView(source, R.id.rest_in_motto, "field \'restInMotto\'");
        target.restInMotto = (RelativeLayout) finder.castView(view, R.id.rest_in_motto, "field \'restInMotto\'");
        view = (View) finder.findRequiredView(source, R.id.pause_icon_play, "field \'pauseIconPlay\'");
        target.pauseIconPlay = (ImageView) finder.castView(view, R.id.pause_icon_play, "field \'pauseIconPlay\'");
        view = (View) finder.findRequiredView(source, R.id.pause_in_motto, "field \'pauseInMotto\'");
        target.pauseInMotto = (RelativeLayout) finder.castView(view, R.id.pause_in_motto, "field \'pauseInMotto\'");
        view = (View) finder.findRequiredView(source, R.id.motto_preview_image, "field \'mottoPreviewImage\'");
        target.mottoPreviewImage = (ImageView) finder.castView(view, R.id.motto_preview_image, "field \'mottoPreviewImage\'");
        view = (View) finder.findRequiredView(source, R.id.motto_equipment, "field \'mottoEquipment\'");
        target.mottoEquipment = (TextView) finder.castView(view, R.id.motto_equipment, "field \'mottoEquipment\'");
        view = (View) finder.findRequiredView(source, R.id.motto_preview_title, "field \'mottoPreviewTitle\'");
        target.mottoPreviewTitle = (TextView) finder.castView(view, R.id.motto_preview_title, "field \'mottoPreviewTitle\'");
        view = (View) finder.findRequiredView(source, R.id.motto_preview_detail, "field \'mottoPreviewDetail\'");
        target.mottoPreviewDetail = (TextView) finder.castView(view, R.id.motto_preview_detail, "field \'mottoPreviewDetail\'");
        view = (View) finder.findRequiredView(source, R.id.motto_explain_container, "field \'mottoExplainContainer\'");
        target.mottoExplainContainer = (RelativeLayout) finder.castView(view, R.id.motto_explain_container, "field \'mottoExplainContainer\'");
        view = (View) finder.findRequiredView(source, R.id.motto_text_wrapper, "field \'mottoTextWrapper\'");
        target.mottoTextWrapper = (RelativeLayout) finder.castView(view, R.id.motto_text_wrapper, "field \'mottoTextWrapper\'");
    }

    /**
     * Nulls every field that bind sets, in the same order, and leaves the view objects themselves
     * untouched. A field added to bind needs a matching line here.
     */
    public void unbind(T target) {
        target.mottoContent = null;
        target.mottoAuthor = null;
        target.restCircleview = null;
        target.restInMotto = null;
        target.pauseIconPlay = null;
        target.pauseInMotto = null;
        target.mottoPreviewImage = null;
        target.mottoEquipment = null;
        target.mottoPreviewTitle = null;
        target.mottoPreviewDetail = null;
        target.mottoExplainContainer = null;
        target.mottoTextWrapper = null;
    }
}

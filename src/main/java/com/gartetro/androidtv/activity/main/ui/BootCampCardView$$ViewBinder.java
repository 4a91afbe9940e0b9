/*
 * Butter Knife binder for BootCampCardView: bind finds each of seven child views by resource id
 * under source, casts it to the field's type and stores it in the matching package-private field
 * of the target; unbind sets those same fields back to null. The quoted field names are used only
 * in the error raised when a view is missing or has the wrong type.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class BootCampCardView$$ViewBinder<T extends BootCampCardView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; the order of lookups does not matter, but each
        // id must exist in the inflated layout.
        View view;
        view = finder.findRequiredView(source, R.id.main_image, "field 'mainImage'");
        target.mainImage = finder.castView(view, R.id.main_image, "field 'mainImage'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'");
        target.textSubtitle = finder.castView(view, R.id.text_subtitle, "field 'textSubtitle'");
        view = finder.findRequiredView(source, R.id.text_completed_count, "field 'textCompletedCount'");
        target.textCompletedCount = finder.castView(view, R.id.text_completed_count, "field 'textCompletedCount'");
        view = finder.findRequiredView(source, R.id.layout_card, "field 'layoutCard'");
        target.layoutCard = finder.castView(view, R.id.layout_card, "field 'layoutCard'");
        view = finder.findRequiredView(source, R.id.avatar_wall, "field 'avatarWall'");
        target.avatarWall = finder.castView(view, R.id.avatar_wall, "field 'avatarWall'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
        target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    }

    @Override
    public void unbind(T target) {
        target.mainImage = null;
        target.textTitle = null;
        target.textSubtitle = null;
        target.textCompletedCount = null;
        target.layoutCard = null;
        target.avatarWall = null;
        target.layoutContent = null;
    }
}

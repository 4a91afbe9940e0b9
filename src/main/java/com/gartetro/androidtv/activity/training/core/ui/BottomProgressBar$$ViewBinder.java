/*
 * ButterKnife binder for BottomProgressBar: bind finds the required progressbar_in_accompany view
 * and assigns it to the progressbar field, and unbind sets that field back to null.
 */
package com.gartetro.androidtv.activity.training.core.ui;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class BottomProgressBar$$ViewBinder<T extends BottomProgressBar> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the inflated layout lacks this id, findRequiredView fails and reports the field
    // description.
    view = finder.findRequiredView(source, R.id.progressbar_in_accompany, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar_in_accompany, "field 'progressbar'");
  }

  @Override
  public void unbind(T target) {
    target.progressbar = null;
  }
}

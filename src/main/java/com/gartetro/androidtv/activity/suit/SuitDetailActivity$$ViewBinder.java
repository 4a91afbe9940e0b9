/*
 * Connects five view fields of SuitDetailActivity to views in its inflated layout. bind looks up
 * each id in the source, casts the view to the field's type and stores it, and unbind clears the
 * same fields. ButterKnife.bind(this) in the activity's onCreate triggers bind, so setContentView
 * has to run before it.
 */
package com.gartetro.androidtv.activity.suit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class SuitDetailActivity$$ViewBinder<T extends SuitDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here with a
   * message naming the field, instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_suit_name, "field 'textSuitName'");
    target.textSuitName = finder.castView(view, R.id.text_suit_name, "field 'textSuitName'");
    view = finder.findRequiredView(source, R.id.text_suit_day, "field 'textSuitDay'");
    target.textSuitDay = finder.castView(view, R.id.text_suit_day, "field 'textSuitDay'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rows_container, "field 'rowsContainer'");
    target.rowsContainer = finder.castView(view, R.id.rows_container, "field 'rowsContainer'");
    view = finder.findRequiredView(source, R.id.layout_rest, "field 'layoutRest'");
    target.layoutRest = finder.castView(view, R.id.layout_rest, "field 'layoutRest'");
  }

  /**
   * Clears exactly the five fields that bind set, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.textSuitName = null;
    target.textSuitDay = null;
    target.recyclerView = null;
    target.rowsContainer = null;
    target.layoutRest = null;
  }
}

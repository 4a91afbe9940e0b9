/*
 * Wires five views of a schedule screen into the fields of a MyScheduleActivity, for ButterKnife.
 * bind looks each view up by id in the given source and stores it in the matching target field,
 * and unbind later clears those same fields. bind must run before the target reads the fields.
 */
package com.gartetro.androidtv.activity.schedule;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class MyScheduleActivity$$ViewBinder<T extends MyScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView fails with an error that names the field
    // given in the description string. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.text_schedule_name, "field 'textScheduleName'");
    target.textScheduleName = finder.castView(view, R.id.text_schedule_name, "field 'textScheduleName'");
    view = finder.findRequiredView(source, R.id.text_schedule_day, "field 'textScheduleDay'");
    target.textScheduleDay = finder.castView(view, R.id.text_schedule_day, "field 'textScheduleDay'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rows_container, "field 'rowsContainer'");
    target.rowsContainer = finder.castView(view, R.id.rows_container, "field 'rowsContainer'");
    view = finder.findRequiredView(source, R.id.layout_rest, "field 'layoutRest'");
    target.layoutRest = finder.castView(view, R.id.layout_rest, "field 'layoutRest'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind sets, so the target keeps no references to views after
    // unbinding. Any field added to bind needs a matching line here.
    target.textScheduleName = null;
    target.textScheduleDay = null;
    target.recyclerView = null;
    target.rowsContainer = null;
    target.layoutRest = null;
  }
}

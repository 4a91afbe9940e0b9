/*
 * Binds the five view fields of QCLoginActivity to views found by id in the given source. Each
 * lookup goes through findRequiredView, so a missing id fails with the quoted field name in its
 * message. castView then converts the view to the field's declared type. unbind sets the same five
 * fields back to null so the target no longer holds the views.
 */
package com.gartetro.androidtv.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

public class QCLoginActivity$$ViewBinder<T extends QCLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find is immediately followed by the cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.progressbar_get_qc_data, "field 'progressBarGetQcData'");
    target.progressBarGetQcData = finder.castView(view, R.id.progressbar_get_qc_data, "field 'progressBarGetQcData'");
    view = finder.findRequiredView(source, R.id.image_qc, "field 'imageQc'");
    target.imageQc = finder.castView(view, R.id.image_qc, "field 'imageQc'");
    view = finder.findRequiredView(source, R.id.image_get_qc_failed, "field 'imageGetQcFailed'");
    target.imageGetQcFailed = finder.castView(view, R.id.image_get_qc_failed, "field 'imageGetQcFailed'");
    view = finder.findRequiredView(source, R.id.text_get_qc_failed, "field 'textGetQcFailed'");
    target.textGetQcFailed = finder.castView(view, R.id.text_get_qc_failed, "field 'textGetQcFailed'");
    view = finder.findRequiredView(source, R.id.layout_send_training_log_tip, "field 'layoutSendTrainingLogTip'");
    target.layoutSendTrainingLogTip = finder.castView(view, R.id.layout_send_training_log_tip, "field 'layoutSendTrainingLogTip'");
  }

  /**
   * Clears exactly the fields bind sets; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.progressBarGetQcData = null;
    target.imageQc = null;
    target.imageGetQcFailed = null;
    target.textGetQcFailed = null;
    target.layoutSendTrainingLogTip = null;
  }
}

/*
 * Connects seven view fields of a SendTrainLogActivity to the views in its layout, then clears
 * them. bind looks up each view by resource id in source and stores it on target, cast to the
 * field's type. unbind sets the same seven fields back to null.
 */
package com.gartetro.androidtv.activity.training.core;

import android.view.View;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;

/**
 * Because the fields are assigned directly, they must be visible from this package, and T may be
 * SendTrainLogActivity or a subclass.
 */
public class SendTrainLogActivity$$ViewBinder<T extends com.gartetro.androidtv.activity.training.core.SendTrainLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when source lacks the id, so binding stops
    // partway and earlier fields stay set.
    view = finder.findRequiredView(source, R.id.id_upload_train_log_qc, "field 'upLoadTrainLogQC'");
    // castView casts to the field's declared type, and the quoted description appears in its error
    // if the cast fails.
    target.upLoadTrainLogQC = finder.castView(view, R.id.id_upload_train_log_qc, "field 'upLoadTrainLogQC'");
    view = finder.findRequiredView(source, R.id.id_upload_train_log_qc_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.id_upload_train_log_qc_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.id_get_qc_failed, "field 'qcGetFailed'");
    target.qcGetFailed = finder.castView(view, R.id.id_get_qc_failed, "field 'qcGetFailed'");
    view = finder.findRequiredView(source, R.id.id_get_qc_failed_txt, "field 'qcGetFailedTxt'");
    target.qcGetFailedTxt = finder.castView(view, R.id.id_get_qc_failed_txt, "field 'qcGetFailedTxt'");
    view = finder.findRequiredView(source, R.id.image_layout_bg, "field 'imgLayoutBackground'");
    target.imgLayoutBackground = finder.castView(view, R.id.image_layout_bg, "field 'imgLayoutBackground'");
    view = finder.findRequiredView(source, R.id.id_upload_train_log_tip, "field 'imgUploadTrainLogTip'");
    target.imgUploadTrainLogTip = finder.castView(view, R.id.id_upload_train_log_tip, "field 'imgUploadTrainLogTip'");
    view = finder.findRequiredView(source, R.id.layout_send_training_log_tip, "field 'layoutSendTrainingLogTip'");
    target.layoutSendTrainingLogTip = finder.castView(view, R.id.layout_send_training_log_tip, "field 'layoutSendTrainingLogTip'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released while target itself stays alive.
    target.upLoadTrainLogQC = null;
    target.progressBar = null;
    target.qcGetFailed = null;
    target.qcGetFailedTxt = null;
    target.imgLayoutBackground = null;
    target.imgUploadTrainLogTip = null;
    target.layoutSendTrainingLogTip = null;
  }
}

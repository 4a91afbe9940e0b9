/*
 * Connects VideoPreviewFragment's six package-visible view fields to views in its inflated layout,
 * and later releases them. bind looks up each view by resource id with findRequiredView and casts
 * it to the field's type. The quoted description names the field in the error ButterKnife raises
 * when a view is missing or has the wrong type. unbind sets the same six fields back to null, so
 * it belongs after bind and before the views are dropped.
 */
package com.gartetro.androidtv.activity.training.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uibase.TVWebView;
import com.gartetro.androidtv.uilib.CircleProgressView;
import com.gartetro.keep.training.ijk.TextureVideoViewWIthIjk;

public class VideoPreviewFragment$$ViewBinder<T extends VideoPreviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind with the fragment and its root view as source. Fields are
   * filled in layout order, and a missing or mistyped view throws at that field, leaving the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutVideo, "field 'layoutVideo'");
    target.layoutVideo = finder.<FrameLayout>castView(view, R.id.layoutVideo, "field 'layoutVideo'");
    view = finder.findRequiredView(source, R.id.previewvideo, "field 'previewVideo'");
    target.previewVideo = finder.<TextureVideoViewWIthIjk>castView(view, R.id.previewvideo, "field 'previewVideo'");
    view = finder.findRequiredView(source, R.id.preview_loading_progress, "field 'previewLoadingProgress'");
    target.previewLoadingProgress = finder.<CircleProgressView>castView(view, R.id.preview_loading_progress, "field 'previewLoadingProgress'");
    view = finder.findRequiredView(source, R.id.videomask, "field 'videoMask'");
    target.videoMask = finder.<RelativeLayout>castView(view, R.id.videomask, "field 'videoMask'");
    view = finder.findRequiredView(source, R.id.preview_title, "field 'previewTitle'");
    target.previewTitle = finder.<TextView>castView(view, R.id.preview_title, "field 'previewTitle'");
    view = finder.findRequiredView(source, R.id.webview_preview, "field 'webViewDes'");
    target.webViewDes = finder.<TVWebView>castView(view, R.id.webview_preview, "field 'webViewDes'");
  }

  /**
   * Clears every field that bind set, which is why the fragment's late callbacks check these
   * fields for null before using them.
   */
  @Override public void unbind(T target) {
    target.layoutVideo = null;
    target.previewVideo = null;
    target.previewLoadingProgress = null;
    target.videoMask = null;
    target.previewTitle = null;
    target.webViewDes = null;
  }
}

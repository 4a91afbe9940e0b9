package com.gartetro.androidtv.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;

/**
 * The binding ButterKnife 7 generates for CacheManageActivity (its generated copy is not in the
 * tree): the size text and the confirm and cancel buttons.
 */
public class CacheManageActivity$$ViewBinder<T extends com.gartetro.androidtv.activity.setting.CacheManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_cache_size_tip, "field 'textCacheSizeTip'");
    target.textCacheSizeTip = finder.castView(view, R.id.text_cache_size_tip, "field 'textCacheSizeTip'");
    view = finder.findRequiredView(source, R.id.btn_clear_cache_verify, "method 'cacheOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cacheOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_clear_cache_cancel, "method 'cacheCancelOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cacheCancelOnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.textCacheSizeTip = null;
  }
}

/*
 * Binds the account screen for ButterKnife. It finds the avatar and name views and stores them in
 * the target's fields, then wires the exit button to exitOnClick. unbind later clears the two
 * fields.
 */
package com.gartetro.androidtv.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;

public class AccountManageActivity$$ViewBinder<T extends com.gartetro.androidtv.activity.login.AccountManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required: if the id is absent, binding fails, and this description names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'imageUserAvatar'");
    target.imageUserAvatar = finder.castView(view, R.id.image_user_avatar, "field 'imageUserAvatar'");
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exitOnClick'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is
    // processed, so a double press does not run exitOnClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.exitOnClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener stays on the exit button.
   */
  @Override public void unbind(T target) {
    target.imageUserAvatar = null;
    target.textUserName = null;
  }
}

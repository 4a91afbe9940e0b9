/*
 * Binds the gender screen for ButterKnife. The man and woman views are each stored in a field and
 * wired to their own click handler, and two text views are stored without listeners. unbind clears
 * all four fields.
 */
package com.gartetro.androidtv.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gartetro.androidtv.R;

public class GenderActivity$$ViewBinder<T extends com.gartetro.androidtv.activity.login.GenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as a field and a click target, which is why the description names both.
    view = finder.findRequiredView(source, R.id.id_gender_man, "field 'genderMan' and method 'manOnClick'");
    target.genderMan = finder.castView(view, R.id.id_gender_man, "field 'genderMan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.manOnClick();
        }
      });
    // The local view variable is reused, so each listener is attached right after its own lookup
    // to reach the correct view.
    view = finder.findRequiredView(source, R.id.id_gender_woman, "field 'genderWoman' and method 'womanOnClick'");
    target.genderWoman = finder.castView(view, R.id.id_gender_woman, "field 'genderWoman'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.womanOnClick();
        }
      });
    // The text views are only stored; clicks go through the two views above.
    view = finder.findRequiredView(source, R.id.id_gender_woman_txt, "field 'genderWomanTxt'");
    target.genderWomanTxt = finder.castView(view, R.id.id_gender_woman_txt, "field 'genderWomanTxt'");
    view = finder.findRequiredView(source, R.id.id_gender_man_txt, "field 'genderManTxt'");
    target.genderManTxt = finder.castView(view, R.id.id_gender_man_txt, "field 'genderManTxt'");
  }

  /**
   * The click listeners set in bind remain on their views after the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.genderMan = null;
    target.genderWoman = null;
    target.genderWomanTxt = null;
    target.genderManTxt = null;
  }
}

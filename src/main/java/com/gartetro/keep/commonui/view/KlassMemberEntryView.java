/*
 * A fixed-height row that inflates list_item_klass_member_entry into itself and exposes four text
 * views through fields and getters. All three constructors run the same init, which sets the size,
 * background and padding, finds the children, hides the price views and adjusts the description
 * wrapper's margin. getView returns this view for HasView.
 */
package com.gartetro.keep.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.R;

import app.util4.AppResources;
import app.recycler.presenter.HasView;

public class KlassMemberEntryView extends RelativeLayout implements HasView {

  public TextView introView;
  public TextView priceDescView;
  public TextView priceView;
  public TextView openMemberView;

  public KlassMemberEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public KlassMemberEntryView(Context context) {
    super(context);
    init();
  }

  public KlassMemberEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public final void init() {
    ViewUtils.newInstance(this, R.layout.list_item_klass_member_entry, true);
    // The constructor sets full width and a 45dp height. A parent that adds this view with its own
    // layout params replaces these.
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(getContext(), 45)));
    setBackgroundResource(R.color.white);
    int paddingH = AppResources.getDimensionPixelSize(R.dimen.dimen_14dp);
    setPadding(paddingH, 0, paddingH, 0);

    introView = (TextView) findViewById(R.id.intro);
    priceDescView = (TextView) findViewById(R.id.price_desc);
    priceView = (TextView) findViewById(R.id.price);
    openMemberView = (TextView) findViewById(R.id.open_member);
    // Both price views start GONE, so callers must make them visible before any price shows.
    priceDescView.setVisibility(GONE);
    priceView.setVisibility(GONE);

    // The 15dp left margin is set only when the wrapper's params support margins; other param
    // types are left unchanged.
    ViewGroup.LayoutParams layoutParams = findViewById(R.id.desc_wrapper).getLayoutParams();
    if (layoutParams instanceof MarginLayoutParams) {
      ((MarginLayoutParams) layoutParams).leftMargin = ViewUtils.dpToPx(15);
    }
  }

  public TextView getIntroView() {
    return introView;
  }

  public TextView getPriceDescView() {
    return priceDescView;
  }

  public TextView getPriceView() {
    return priceView;
  }

    public TextView getOpenButtonView() {
        return openMemberView;
    }

    /**
     * The row is its own view, so no wrapper is needed.
     */
    @Override
    public View getView() {
        return this;
    }
}

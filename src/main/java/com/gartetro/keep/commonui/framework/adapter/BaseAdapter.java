/*
 * Builds list rows through presenters. Subclasses supply a row-view factory and a presenter
 * factory. getView either creates a row or reuses a recycled one, then rebinds that row's
 * presenter to the item at the position. The presenter and the view type are stored as tags on the
 * row view, so a recycled view can be matched to its type and give back its presenter.
 */
package com.gartetro.keep.commonui.framework.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.gartetro.keep.commonui.R;

import app.recycler.presenter.HasView;
import app.recycler.presenter.ItemPresenter;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseAdapter<M> extends DataAdapter<M> {
  public static final int presenterTagKey = R.id.ui_framework__card_presenter;
  public static final int typeTagKey = R.id.ui_framework__card_type;
  /**
   * Every presenter created by getView is added here, and none is removed when rows are recycled.
   */
  public final Set<ItemPresenter> presenters = new HashSet<>();

  public void bindPresenter(ItemPresenter presenter, M data) {
    if (presenter == null) return;
    // The old binding is released before the new one is made; data is null for positions at or
    // past getCount.
    presenter.release();
    presenter.bind(data);
  }

  public abstract ItemPresenter createPresenter(View view, int viewType);

  public abstract HasView createItemView(ViewGroup parent, int viewType);

  @Override
  @SuppressWarnings("unchecked")
  public View getView(final int position, View convertView, ViewGroup parent) {
    View view;
    ItemPresenter presenter;
    final int viewType;
    // Positions at or past getCount take the base class's view type rather than the subclass's
    // getItemViewType.
    if (getCount() <= position) viewType = super.getItemViewType(position);
    else viewType = getItemViewType(position);

    int viewTag = -1;
    if (convertView != null && convertView.getTag(typeTagKey) != null)
      viewTag = (int) convertView.getTag(typeTagKey);

    // A view is reused only if it is a HasView whose type tag equals this type; with no tag,
    // viewTag stays -1 and matches no non-negative type.
    if (convertView instanceof HasView && viewType == viewTag) {
      view = ((HasView) convertView).getView();
      presenter = (ItemPresenter) view.getTag(presenterTagKey);
    } else {
      HasView hasView = createItemView(parent, viewType);
      view = hasView.getView();
      presenter = createPresenter(view, viewType);
      view.setTag(presenterTagKey, presenter);
      view.setTag(typeTagKey, viewType);
      presenters.add(presenter);
    }
    final M data = (M) getItem(position);
    bindPresenter(presenter, data);

    return view;
  }
}

/*
 * Draws overlapping circular avatars anchored to the right edge of a FrameLayout. setData rebuilds
 * all children from a list of image URLs. addAvatar sets each new child's right margin to 12dp
 * times its index, so each 21dp image overlaps its neighbour by 9dp.
 */
package com.gartetro.androidtv.uibase;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.gartetro.androidtv.R;
import com.gartetro.keep.commonui.uilib.CircularImageView;
import com.gartetro.keep.common.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeBootCampAvatarWall extends FrameLayout {

    public HomeBootCampAvatarWall(Context context) {
        super(context);
    }

    public HomeBootCampAvatarWall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBootCampAvatarWall(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> avatars) {
        removeAllViews();
        // removeAllViews has already run, so getChildCount() equals i on each pass and sets the
        // step index.
        for (int i = 0; i < avatars.size(); i++) {
            // The list is read back to front, so the last URL sits at the right edge and the first
            // is added last, drawn on top furthest left. For example, with [a, b, c], c gets
            // margin 0, b gets 12dp and a gets 24dp.
            String avatar = avatars.get(avatars.size() - i - 1);
            addAvatar(getChildCount(), avatar);
        }
    }

    private void addAvatar(int position, String avatar) {
        CircularImageView circularImageView = new CircularImageView(getContext());
        LayoutParams params = new LayoutParams(ViewUtils.dpToPx(getContext(), 21), ViewUtils.dpToPx(getContext(), 21));
        params.gravity = Gravity.RIGHT;
        params.rightMargin = ViewUtils.dpToPx(getContext(), 12) * position;
        circularImageView.setBorderColor(getContext().getResources().getColor(R.color.white));
        circularImageView.setBorderWidth(ViewUtils.dpToPx(getContext(), 1));
        circularImageView.setLayoutParams(params);
        addView(circularImageView);
        // Picasso rejects an empty path, so a null or empty URL is swapped for a non-empty string;
        // that load fails and the error drawable is shown instead.
        Picasso.with(getContext()).load(TextUtils.isEmpty(avatar) ? "xxx" : avatar).error(R.drawable.person_70_70).into(circularImageView);
    }
}

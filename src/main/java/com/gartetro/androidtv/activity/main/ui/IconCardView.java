/*
 * Builds a leanback card by inflating its layout into itself through a themed context, and keeps
 * references to the image, badge, lock and text views. Callers fill the card through setters, each
 * of which touches a single child view, or reach the image and badge views directly through the
 * getters.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.gartetro.androidtv.R;

/**
 * Card with a picture, a title and a subtitle, used by the course, plan, workout and schedule
 * rows. The picture can carry a lock, a completion badge and the "all recommendations" label.
 */
public class IconCardView extends BaseCardView {

    private final ImageView cardView;
    private final ImageView cardBadgeView;
    private final ImageView imageLock;
    private final TextView textTitle;
    private final TextView textSubTitle;
    private final TextView textAllRecommend;

    public IconCardView(Context context, int styleResId) {
        // Wrapping the context before the parent constructor runs applies the style resource to
        // both the card and the layout inflated into it.
        super(new ContextThemeWrapper(context, styleResId));
        LayoutInflater.from(getContext()).inflate(R.layout.icon_card_view, this);
        cardView = (ImageView) findViewById(R.id.main_image);
        cardBadgeView = (ImageView) findViewById(R.id.image_badge);
        imageLock = (ImageView) findViewById(R.id.image_lock);
        textTitle = (TextView) findViewById(R.id.text_title);
        textSubTitle = (TextView) findViewById(R.id.text_subtitle);
        textAllRecommend = (TextView) findViewById(R.id.text_all_recommend);
        // The card is made focusable so that D-pad navigation can land on it.
        setFocusable(true);
    }

    /**
     * The image's existing layout params are changed and then set back, which makes the view lay
     * out again at the new size.
     */
    public void setMainImageDimensions(int width, int height) {
        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        cardView.setLayoutParams(lp);
    }

    public ImageView getCardView() {
        return cardView;
    }

    public void setCardView(Drawable drawable) {
        cardView.setImageDrawable(drawable);
    }

    public ImageView getCardBadgeView() {
        return cardBadgeView;
    }

    /**
     * This setter only makes the badge visible. Hiding it again has to go through
     * getCardBadgeView.
     */
    public void setCardBadgeView(int drawableRes) {
        cardBadgeView.setImageResource(drawableRes);
        cardBadgeView.setVisibility(VISIBLE);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setImageLock(int visibility) {
        imageLock.setVisibility(visibility);
    }

    public void setTitleText(CharSequence text) {
        textTitle.setText(text);
    }

    public void setSubTitleText(CharSequence text) {
        textSubTitle.setText(text);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setTextAllRecommendVisibility(int visibility) {
        textAllRecommend.setVisibility(visibility);
    }
}

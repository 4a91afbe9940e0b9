/*
 * Builds IconCardView cards for HomePlanEntity items. Binding sizes the image area, sets the plan
 * name as title and loads either the remote picture or a bundled drawable through Picasso. Items
 * of any other type leave the card unbound.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.ui.IconCardView;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.keep.data.model.home.HomePlanEntity;
import com.squareup.picasso.Picasso;

public class PlanItemPresenter extends Presenter {
    /**
     * Card size in dp. The image area gets 20dp more height than the remote picture is resized to.
     */
    private static final int CARD_WIDTH_DP = 173;
    private static final int CARD_HEIGHT_DP = 200;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        IconCardView iconCardView = new IconCardView(parent.getContext(), R.style.IconCardStyle);
        return new ViewHolder(iconCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Context context = viewHolder.view.getContext();
        if (item instanceof HomePlanEntity) {
            HomePlanEntity homePlanEntity = (HomePlanEntity) item;
            IconCardView iconCardView = ((IconCardView) viewHolder.view);
            iconCardView.setMainImageDimensions(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                    Util.convertDpToPixel(context, CARD_HEIGHT_DP + 20));
            iconCardView.setTitleText(homePlanEntity.getName());
            // isAddPlan picks the image source: true loads the picture URL, and false loads the
            // default drawable resource id.
            if (homePlanEntity.isAddPlan()) {
                loadPic(context, iconCardView, homePlanEntity.getPicture());
            } else {
                loadPic(context, iconCardView, homePlanEntity.getDefaultPicture());
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((IconCardView) viewHolder.view).setCardView(null);
    }

    /**
     * Remote pictures are center-cropped to 173 by 200 dp, converted to pixels. Picasso rejects an
     * empty path, so an empty URL is replaced by a fixed non-empty literal, and keep_log is shown
     * when a load fails.
     */
    private void loadPic(Context context, IconCardView iconCardView, String pictureUrl) {
        Picasso.with(context)
                .load(TextUtils.isEmpty(pictureUrl) ? "xxx" : pictureUrl)
                .error(R.drawable.keep_log)
                .centerCrop()
                .resize(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                        Util.convertDpToPixel(context, CARD_HEIGHT_DP))
                .into(iconCardView.getCardView());
    }

    /**
     * Resource loads skip resize and crop, so the drawable keeps its own size inside the card.
     */
    private void loadPic(Context context, IconCardView iconCardView, int pictureUrl) {
        Picasso.with(context)
                .load(pictureUrl)
                .error(R.drawable.keep_log)
                .into(iconCardView.getCardView());
    }
}

/*
 * Renders workout cards from HomeWorkOutContent, and WorkOutCartAdapter routes every item here.
 * Binding sets a 173 by 158 dp image area and the workout name as title. It then loads the remote
 * picture or a bundled drawable depending on isAddWorkOut.
 */
package com.gartetro.androidtv.activity.main.presenter;

import android.content.Context;
import androidx.leanback.widget.Presenter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.ui.IconCardView;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.keep.data.model.home.HomeWorkOutContent;
import com.squareup.picasso.Picasso;

public class WorkOutItemPresenter extends Presenter {
    private static final int CARD_WIDTH_DP = 173;
    /**
     * This height sets the image area only; remote pictures are resized to a fixed 100 dp height
     * instead.
     */
    private static final int CARD_HEIGHT_DP = 158;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        IconCardView iconCardView = new IconCardView(parent.getContext(), R.style.IconCardStyle);
        return new ViewHolder(iconCardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Context context = viewHolder.view.getContext();
        if (item instanceof HomeWorkOutContent) {
            HomeWorkOutContent workOutContent = (HomeWorkOutContent) item;
            IconCardView iconCardView = ((IconCardView) viewHolder.view);
            iconCardView.setMainImageDimensions(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                    Util.convertDpToPixel(context, CARD_HEIGHT_DP));
            iconCardView.setTitleText(workOutContent.getName());
            // The empty-list placeholder from WorkOutCardRowData has isAddWorkOut false, so it
            // takes the drawable branch.
            if (workOutContent.isAddWorkOut()) {
                loadPic(context, iconCardView, workOutContent.getPicture());
            } else {
                loadPic(context, iconCardView, workOutContent.getDefaultPicture());
            }
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((IconCardView) viewHolder.view).setCardView(null);
    }

    /**
     * Remote pictures are center-cropped to 173 by 100 dp, which is shorter than the 158 dp image
     * area. An empty URL becomes a non-empty literal because Picasso rejects empty paths, and a
     * failed load shows keep_log.
     */
    private void loadPic(Context context, IconCardView iconCardView, String pictureUrl) {
        Picasso.with(context)
                .load(TextUtils.isEmpty(pictureUrl) ? "xxx" : pictureUrl)
                .error(R.drawable.keep_log)
                .centerCrop()
                .resize(Util.convertDpToPixel(context, CARD_WIDTH_DP),
                        Util.convertDpToPixel(context, 100))
                .into(iconCardView.getCardView());
    }

    /**
     * The drawable resource is loaded as is, with no crop or resize, and keep_log is shown on
     * failure.
     */
    private void loadPic(Context context, IconCardView iconCardView, int pictureUrl) {
        Picasso.with(context)
                .load(pictureUrl)
                .error(R.drawable.keep_log)
                .into(iconCardView.getCardView());
    }
}

/*
 * Focusable leanback card for a user schedule: it inflates schedule_card into itself. updateUi
 * sizes the card from the display dimensions, then sets the schedule name, the progress subtitle
 * and a center-cropped picture.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.data.model.home.UserScheduleEntity;
import com.squareup.picasso.Picasso;

public class ScheduleCardView extends BaseCardView {

    private final Context context;

    public ScheduleCardView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.schedule_card, this);

        setFocusable(true);
    }

    public void updateUi(UserScheduleEntity scheduleData) {
        // A null schedule is ignored, leaving whatever a previous bind displayed.
        if (scheduleData != null) {
            // 设置卡片大小
            int cardWidth = (int) (DisplayUtil.getDisplayWidthPixels(this.context) * 0.313);
            // Width and height are 31.3% and 30.6% of the display; on 1280x720 that gives
            // (int)400.64=400 by (int)220.32=220 pixels, which is also the size Picasso resizes
            // the image to.
            int cardHeight = (int) (DisplayUtil.getDisplayheightPixels(this.context) * 0.306);
            FrameLayout layout_card = (FrameLayout) this.findViewById(R.id.layout_card);
            TextView textTitle = (TextView) this.findViewById(R.id.text_title);
            TextView textSubTitle = (TextView) this.findViewById(R.id.text_subtitle);
            ImageView imageView = (ImageView) this.findViewById(R.id.main_image);

            // The existing params object is edited and handed back so that the new size triggers a
            // layout.
            ViewGroup.LayoutParams layoutParams = layout_card.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardHeight;
            layout_card.setLayoutParams(layoutParams);

            // 设置标题
            textTitle.setText(scheduleData.getScheduleName());
            // 设置图片
            Picasso.with(this.context).load(TextUtils.isEmpty(scheduleData.getPicture()) ? "xxx" : scheduleData.getPicture()).error(R.drawable.placeholder_60_60).centerCrop().resize(cardWidth, cardHeight).into(imageView);
            // 设置副标题
            textSubTitle.setText(scheduleData.getProgressTitle());

        }

    }

}

/*
 * Focusable leanback card for a boot camp entry: it inflates bootcamp_card into itself and binds
 * its child views. updateUi sizes the card to a fraction of the display and sets the title,
 * subtitle and a cropped image. It then shows or hides an avatar wall and a completed-count line
 * depending on whether the entity has broadcast data.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import androidx.leanback.widget.BaseCardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.uibase.HomeBootCampAvatarWall;
import com.gartetro.androidtv.utils.ui.DisplayUtil;
import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.data.model.home.HomeBootCampEntity;
import com.squareup.picasso.Picasso;

public class BootCampCardView extends BaseCardView {

    @Bind(R.id.main_image)
    ImageView mainImage;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_subtitle)
    TextView textSubtitle;
    @Bind(R.id.text_completed_count)
    TextView textCompletedCount;
    @Bind(R.id.layout_card)
    FrameLayout layoutCard;
    @Bind(R.id.avatar_wall)
    HomeBootCampAvatarWall avatarWall;
    @Bind(R.id.layout_content)
    RelativeLayout layoutContent;

    private final Context context;

    public BootCampCardView(Context context) {
        super(context);
        this.context = context;

        // Inflating with this as root attaches the layout and returns the card itself, so
        // ButterKnife.bind fills the @Bind fields through the generated binder.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bootcamp_card, this);
        ButterKnife.bind(view);

        setFocusable(true);
    }

    public void updateUi(HomeBootCampEntity bootCampEntity) {
        // A null entity leaves the card exactly as it was.
        if (bootCampEntity != null) {
            // 设置卡片大小
            int cardWidth = (int) (DisplayUtil.getDisplayWidthPixels(this.context) * 0.313);
            // Example: on a 1920x1080 display the card is (int)(1920*0.313)=600 by
            // (int)(1080*0.306)=330 pixels; the same size is passed to Picasso's resize so the
            // center crop matches the card.
            int cardHeight = (int) (DisplayUtil.getDisplayheightPixels(this.context) * 0.306);
            // These locals look up the same ids as the bound fields and shadow textTitle within
            // this method.
            FrameLayout layout_card = (FrameLayout) this.findViewById(R.id.layout_card);
            TextView textTitle = (TextView) this.findViewById(R.id.text_title);
            TextView textSubTitle = (TextView) this.findViewById(R.id.text_subtitle);
            ImageView imageView = (ImageView) this.findViewById(R.id.main_image);

            ViewGroup.LayoutParams layoutParams = layout_card.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardHeight;
            layout_card.setLayoutParams(layoutParams);

            // 设置标题
            textTitle.setText(bootCampEntity.getName());
            // 设置图片
            Picasso.with(this.context).load(TextUtils.isEmpty(bootCampEntity.getPicture()) ? "xxx" : bootCampEntity.getPicture()).error(R.drawable.placeholder_60_60).centerCrop().resize(cardWidth, cardHeight).into(imageView);
            // 设置副标题
            textSubTitle.setText(bootCampEntity.getProgressTitle());

            // 设置头像墙数据
            if (bootCampEntity.getBroadcast() != null ) {
                FrameLayout.LayoutParams contentLayoutParam = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();;
                contentLayoutParam.topMargin = ViewUtils.dpToPx(getContext(), 23);
                avatarWall.setData(bootCampEntity.getBroadcast().getAvatars());
                textCompletedCount.setText(bootCampEntity.getBroadcast().getTitle());
                avatarWall.setVisibility(VISIBLE);
                textCompletedCount.setVisibility(VISIBLE);
            } else {
                // Both branches set the margin and visibility explicitly, so a card reused for an
                // entity without broadcast data drops the avatar wall and the extra spacing left
                // by an earlier bind.
                FrameLayout.LayoutParams contentLayoutParam = (FrameLayout.LayoutParams) layoutContent.getLayoutParams();;
                contentLayoutParam.topMargin = ViewUtils.dpToPx(getContext(), 0);
                avatarWall.setVisibility(GONE);
                textCompletedCount.setVisibility(GONE);
            }

        }
    }

}

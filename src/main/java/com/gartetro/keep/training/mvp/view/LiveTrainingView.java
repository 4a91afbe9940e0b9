/*
 * Shows a live-training panel: a formatted count of users training and up to three overlapping
 * circular avatars, plus a lazily created overlay window anchored to the like avatar. The
 * constructor inflates the layout, binds views, then writes a zero count, so the text is never
 * blank before setData arrives. setData rebuilds the avatar row from scratch on each call and
 * keeps avatarViews in step with the layout's children. The overlay FrameLayout is added through
 * the WindowManager on first request and reused afterwards, sized and placed from the like area's
 * current on-screen geometry.
 */
package com.gartetro.keep.training.mvp.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util4.ActivityUtils;
import app.util4.AppResources;
import app.util4.CollectionUtils;

import com.gartetro.keep.common.utils.ViewUtils;
import com.gartetro.keep.commonui.image.view.KeepImageView;
import com.gartetro.keep.commonui.uilib.CircularImageView;
import com.gartetro.keep.data.model.settings.UserEntity;
import com.gartetro.keep.data.model.training.room.TrainingRoomBriefEntity;
import com.gartetro.keep.training.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTrainingView extends RelativeLayout {

    public TextView userCountText;
    public FrameLayout userAvatarLayout;
    public ViewGroup likeLayout;
    public CircularImageView likeAvatar;

    /**
     * Field initialisers run after the RelativeLayout constructor, so getContext() is already set.
     * With a 14dp overlap step and a 36dp size, three avatars span 2*14+36 = 64dp.
     */
    public int avatarSize = ViewUtils.dpToPx(getContext(), 36f);
    public int avatarBorderWidth = ViewUtils.dpToPx(getContext(), 2f);
    public int avatarOverlap = ViewUtils.dpToPx(getContext(), 14f);

    /**
     * Holds the avatars currently shown in userAvatarLayout; setData clears and refills both
     * together.
     */
    public ArrayList<View> avatarViews = new ArrayList<>();
    public WindowManager windowManager;
    public FrameLayout emojiContainer;

    public LiveTrainingView(Context context) {
        this(context, null);
    }

    public LiveTrainingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_live_training_user, this);
        bindViews();
        // Must follow bindViews, since it writes to userCountText.
        resetUserCount();
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public final void bindViews() {
        userCountText = findViewById(R.id.text_live_training_user_count);
        userAvatarLayout = findViewById(R.id.layout_live_training_user_avatar);
        ViewGroup normalLayout = findViewById(R.id.layout_live_normal);
        likeLayout = findViewById(R.id.layout_live_like);
        likeAvatar = findViewById(R.id.image_like_avatar);
        TextView likeUserName = findViewById(R.id.text_like_user_name);
    }

    public final void resetUserCount() {
        userCountText.setText(AppResources.getFormattedString(R.string.live_training_users, 0));
    }

    public void setData(TrainingRoomBriefEntity.TrainingRoomBriefData briefEntity) {
        // A null brief leaves the previous count and avatars untouched.
        if (briefEntity == null) {
            return;
        }
        userCountText.setText(AppResources.getFormattedString(R.string.live_training_users, briefEntity.getTrainingUserCount()));
        List<UserEntity> users = briefEntity.getUsers();
        // Both the layout and the list are emptied first, so repeated calls never stack extra
        // avatars.
        userAvatarLayout.removeAllViews();
        avatarViews.clear();
        if (CollectionUtils.isEmpty(users)) {
            userAvatarLayout.setVisibility(View.GONE);
        } else {
            userAvatarLayout.setVisibility(View.VISIBLE);
            // At most three avatars: five users give 3, two users give 2. Each is inserted at
            // child index 0, so later users are drawn beneath earlier ones; user 0 sits at margin
            // 0 on top, user 1 at 14dp, user 2 at 28dp.
            int count = Math.min(3, users.size());
            for (int i = 0; i < count; i++) {
                KeepImageView avatar = createAvatarView(i);
                avatar.loadImageWithStyle(users.get(i).getAvatar(), R.drawable.person_70_70);
                userAvatarLayout.addView(avatar, 0);
                avatarViews.add(avatar);
            }
        }
    }

    public final CircularImageView createAvatarView(int index) {
        CircularImageView avatarImage = new CircularImageView(getContext());
        avatarImage.setBorderWidth(avatarBorderWidth);
        avatarImage.setBorderColor(AppResources.getColor(R.color.white));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(avatarSize, avatarSize);
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        params.leftMargin = index * avatarOverlap;
        avatarImage.setLayoutParams(params);
        return avatarImage;
    }

    private FrameLayout getEmojiContainer() {
        // Created once, and only while the activity is alive; if it was never created and the
        // activity is gone, this returns null.
        if (ActivityUtils.isActivityAlive(getContext()) && emojiContainer == null) {
            emojiContainer = new FrameLayout(getContext());
            WindowManager.LayoutParams params = getFrameLayoutParams();
            windowManager.addView(emojiContainer, params);
        }
        return emojiContainer;
    }

    private WindowManager.LayoutParams getFrameLayoutParams() {
        Rect rect = new Rect();
        // The like avatar's on-screen rectangle places the window: it starts at the avatar's left
        // edge and at the screen top (y = 0), reaches down to the avatar's bottom, and takes the
        // like layout's width.
        likeAvatar.getGlobalVisibleRect(rect);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = likeLayout.getWidth();
        params.height = rect.bottom;
        params.format = PixelFormat.TRANSPARENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.x = rect.left;
        params.y = 0;
        return params;
    }

    private FrameLayout.LayoutParams getEmojiLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Children of the overlay start at its bottom-start corner and size to their content.
        params.gravity = Gravity.START | Gravity.BOTTOM;
        return params;
    }
}

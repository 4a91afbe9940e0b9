/*
 * Settings card that inflates its layout once and refreshes the icon and texts from a
 * SettingsEntity on each updateUi call.
 */
package com.gartetro.androidtv.activity.main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.entity.SettingsEntity;

/**
 * Card for one settings entry: icon, title and, when there is one, the subtitle.
 */
public class SettingCardView extends BaseCardView {

    public SettingCardView(Context context) {
        super(context);
        // The layout is inflated into the card itself, so the child views below are found by id on
        // this view.
        LayoutInflater.from(getContext()).inflate(R.layout.setting_card, this);
        setFocusable(true);
    }

    public void updateUi(SettingsEntity settingsEntity) {
        // The child views are looked up on every call rather than kept in fields.
        ImageView imageView = (ImageView) findViewById(R.id.main_image);
        TextView textTitle = (TextView) findViewById(R.id.text_title);
        TextView textSubTitle = (TextView) findViewById(R.id.text_subtitle);
        imageView.setImageResource(settingsEntity.getPic());
        textTitle.setText(settingsEntity.getTitle());
        textSubTitle.setText(settingsEntity.getSubTitle());
        // A null or empty subtitle is hidden with GONE. Because visibility is set on every call, a
        // later non-empty subtitle shows the view again.
        textSubTitle.setVisibility(TextUtils.isEmpty(settingsEntity.getSubTitle()) ? GONE : VISIBLE);
    }
}

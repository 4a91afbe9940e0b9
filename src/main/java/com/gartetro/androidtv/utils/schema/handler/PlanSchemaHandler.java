/*
 * Handles keep URIs whose host is plans, opening the gender screen or the training details screen
 * with the URI in the extras.
 */
package com.gartetro.androidtv.utils.schema.handler;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gartetro.androidtv.activity.login.GenderActivity;
import com.gartetro.androidtv.activity.main.TrainDetailsActivity;
import com.gartetro.androidtv.utils.common.Util;
import com.gartetro.androidtv.utils.schema.SchemaUtil;
import com.gartetro.keep.KApplication;

public class PlanSchemaHandler extends BaseSchemaHandler {
    @Override
    public boolean canHandle(Uri uri) {
        return "plans".equals(uri.getHost());
    }


    @Override
    protected void doJumpWhenDataPrepared(Uri uri, SchemaDataPreparedListener schemaDataPreparedListener) {

        String token = KApplication.getUserInfoDataProvider().getAuthToken();
        String gender = KApplication.getUserInfoDataProvider().getGender();

        Bundle bundle = new Bundle();
        // The bundle carries the same two keys that SchemaUtil puts on the MainActivity intent.
        bundle.putBoolean(SchemaUtil.FROM_SCHEMA_INTENT_KEY, true);
        bundle.putString(SchemaUtil.URI_FROM_SCHEMA_INTENT_KEY, uri.toString());

        // GenderActivity is chosen only when the token fails Util.isAccessTokenVaild and no gender
        // is stored; a valid token or a stored gender leads to TrainDetailsActivity.
        if (!Util.isAccessTokenVaild(token) && TextUtils.isEmpty(gender)) {
            schemaDataPreparedListener.onDataPrepared(GenderActivity.class, bundle);
        } else {
            schemaDataPreparedListener.onDataPrepared(TrainDetailsActivity.class, bundle);
        }
    }

}

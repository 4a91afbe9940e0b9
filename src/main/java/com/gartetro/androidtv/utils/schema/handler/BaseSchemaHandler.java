/*
 * Shared jump logic for native handlers. A URI is rewritten to the keep scheme and checked by the
 * subclass's canHandle, then the subclass prepares data and names the target activity through an
 * internal listener that starts it. The context passed in is held only until that listener starts
 * the activity or reports failure, or until the URI is rejected.
 */
package com.gartetro.androidtv.utils.schema.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.gartetro.androidtv.utils.common.JumpUtil;
import com.gartetro.androidtv.utils.schema.SchemaHandlerInterface;
import com.gartetro.androidtv.utils.schema.SchemaJumpConfig;
import com.gartetro.androidtv.utils.schema.SchemaUtil;
import com.gartetro.keep.common.utils.ToastUtils;

abstract class BaseSchemaHandler implements SchemaHandlerInterface {
    private Context context;
    private SchemaJumpConfig schemaJumpConfig;

    Context getContext() {
        return context;
    }

    SchemaJumpConfig getSchemaJumpConfig() {
        return schemaJumpConfig;
    }

    @Override
    public boolean doJumpWhenCanHandle(@NonNull Context contextForJump, SchemaJumpConfig schemaJumpConfig) {
        // Stored in fields so the listener, which may be called later, can reach them.
        this.context = contextForJump;
        this.schemaJumpConfig = schemaJumpConfig;

        if (!TextUtils.isEmpty(schemaJumpConfig.getUri())) {
            Uri uriReplaceByKeep = Uri.parse(SchemaUtil.getKeepScheme(schemaJumpConfig.getUri()));
            // Only keep-scheme URIs reach canHandle; an https URL on an unlisted host keeps its
            // scheme and is rejected here.
            if (uriReplaceByKeep != null && "keep".equals(uriReplaceByKeep.getScheme()) && canHandle(uriReplaceByKeep)) {
                doThingsBeforeJump(schemaJumpConfig);
                doJumpWhenDataPrepared(uriReplaceByKeep, schemaDataPreparedListener);
                return true;
            }
            context = null;
        }

        return false;
    }

    private final SchemaDataPreparedListener schemaDataPreparedListener = new SchemaDataPreparedListener() {
        @Override
        public void onDataPrepared(@NonNull Class clazz, Bundle bundle) {
            // A null context means this jump already finished or was rejected, so a late or
            // repeated callback starts nothing.
            if (context != null) {
                JumpUtil.setJump(true);
                Intent intent = new Intent(context, clazz);
                intent.putExtras(bundle);
                context.startActivity(intent);
                context = null;
            }
        }

        @Override
        public void onDataPrepareFail(boolean shouldToast, String errorMsg) {
            if (shouldToast) {
                ToastUtils.show(errorMsg);
            }
            context = null;
        }
    };


    protected abstract void doJumpWhenDataPrepared(Uri uri, SchemaDataPreparedListener schemaDataPreparedListener);

    /**
     * Optional hook run just before data preparation; empty by default.
     */
    void doThingsBeforeJump(SchemaJumpConfig schemaJumpConfig) {
    }

    public interface SchemaDataPreparedListener {
        void onDataPrepared(@NonNull Class clazz, Bundle bundle);

        void onDataPrepareFail(boolean shouldToast, String errorMsg);
    }

}

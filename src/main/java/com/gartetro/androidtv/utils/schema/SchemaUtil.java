/*
 * Opens a schema URI. Depending on the config's main-page policy and whether the app is in the
 * foreground, it either hands the URI to MainActivity through intent extras or offers it to the
 * native handlers. When no native handler accepts the URI, http URIs report the web-view flag to
 * the config callback, and other URIs show an unsupported toast and report failure. Any throwable
 * is reported and answered with the same toast.
 */
package com.gartetro.androidtv.utils.schema;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gartetro.androidtv.R;
import com.gartetro.androidtv.activity.main.MainActivity;
import com.gartetro.androidtv.utils.schema.handler.NativeHandlerWrapper;
import com.gartetro.keep.common.utils.ToastUtils;
import app.api.HostManager;
import com.gartetro.keep.domain.utils.CaughtReportHandler;

import java.util.List;

public class SchemaUtil {

    public static final String FROM_SCHEMA_INTENT_KEY = "fromSchema";
    public static final String URI_FROM_SCHEMA_INTENT_KEY = "UriFromSchema";

    /**
     * Created on the first openSchema call and reused afterwards, so its handler list is built
     * once.
     */
    private static NativeHandlerWrapper nativeHandlerWrapper;


    public static void openSchema(Context context, String uri) {
        openSchema(context, new SchemaJumpConfig.Builder(uri).build());
    }

    public static void openSchema(Context context, SchemaJumpConfig schemaJumpConfig) {
        try {
            if (nativeHandlerWrapper == null) {
                nativeHandlerWrapper = new NativeHandlerWrapper();
            }
            // Native handling runs for ALWAYS_NOT, and for ONLY_WHEN_APP_NOT_FRONT only while the
            // app is in the foreground; ALWAYS, or ONLY_WHEN_APP_NOT_FRONT with the app in the
            // background, goes to the main page.
            if (schemaJumpConfig.getMainPageJumpType() != MainPageJumpType.ALWAYS
                    && (schemaJumpConfig.getMainPageJumpType() != MainPageJumpType.ONLY_WHEN_APP_NOT_FRONT || isAppFront(context))) {
                String uriOrigin = schemaJumpConfig.getUri();
                // A true result means the wrapper has already reported success to the callback, so
                // nothing more is reported here.
                if (!nativeHandlerWrapper.doJumpWhenCanHandle(context, schemaJumpConfig)) {
                    if (uriOrigin.startsWith("http")) {
                        if (schemaJumpConfig.isJumpToWebViewWhenNoNativeHandler()) {
                            schemaJumpConfig.getCallBack().onSchemaHandleOver(true, null);
                        } else {
                            schemaJumpConfig.getCallBack().onSchemaHandleOver(false, null);
                        }
                    } else {
                        ToastUtils.show(R.string.this_version_not_support_this_shema);
                        schemaJumpConfig.getCallBack().onSchemaHandleOver(false, null);
                    }
                }
            } else {
                openSchemeInMainPage(context, schemaJumpConfig);
            }
        } catch (Throwable throwable) {
            // The callback is not invoked on this path.
            CaughtReportHandler.caughtReport(throwable);
            ToastUtils.show(R.string.this_version_not_support_this_shema);
        }
    }

    private static void openSchemeInMainPage(Context context, SchemaJumpConfig schemaJumpConfig) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra(FROM_SCHEMA_INTENT_KEY, true);
        intent.putExtra(URI_FROM_SCHEMA_INTENT_KEY, schemaJumpConfig.getUri());
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP reuses an existing
        // MainActivity and closes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * True only when this app's package process is listed with foreground importance; false
     * otherwise, including for an empty list.
     */
    private static boolean isAppFront(Context context) {
        boolean res = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        // If several entries carry the package name, the last one decides.
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
            if (context.getPackageName().equals(appProcessInfo.processName)) {
                res = appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }

        return res;
    }

    /**
     * Forces the ALWAYS policy, so URIs arriving from the web are always routed through
     * MainActivity.
     */
    public static void openActivityWithUriFromWeb(Context context, Uri uri) {
        SchemaJumpConfig schemaJumpConfig = new SchemaJumpConfig.Builder(uri.toString())
                .mainPageJumpType(MainPageJumpType.ALWAYS)
                .build();
        SchemaUtil.openSchema(context, schemaJumpConfig);
    }

    public static String getKeepScheme(String uriOrigin) {
        return uriOrigin
                .replace("https://show.fitapp.example/", "keep://")
                .replace("https://show-beta.fitapp.example/", "keep://")
                .replace("http://show.fitapp.example/", "keep://")
                .replace("http://show-beta.fitapp.example/", "keep://")
                .replace(HostManager.INSTANCE.getShowHost(), "keep://");
    }

}

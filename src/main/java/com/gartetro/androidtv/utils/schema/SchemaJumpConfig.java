/*
 * Holds the options for one schema (URI) jump: the target URI, how the main page is involved,
 * whether to fall back to a web view, a completion callback and a source tag. Instances are
 * immutable and can only be made through the nested Builder. The Builder starts with defaults and
 * lets callers override each option before build() copies them in.
 */
package com.gartetro.androidtv.utils.schema;

import androidx.annotation.Nullable;

import java.util.Map;

public class SchemaJumpConfig {
    private String source;
    private String uri;

    private MainPageJumpType mainPageJumpType;
    private boolean jumpToWebViewWhenNoNativeHandler;
    private CallBack callBack;

    /**
     * Private, so Builder.build is the only way to create a config.
     */
    private SchemaJumpConfig(String uri, MainPageJumpType mainPageJumpType,
                             boolean jumpToWebViewWhenNoNativeHandler, CallBack callBack, String source) {
        this.uri = uri;
        this.mainPageJumpType = mainPageJumpType;
        this.jumpToWebViewWhenNoNativeHandler = jumpToWebViewWhenNoNativeHandler;
        this.callBack = callBack;
        this.source = source;
    }

    public String getUri() {
        return uri;
    }

    public MainPageJumpType getMainPageJumpType() {
        return mainPageJumpType;
    }

    public boolean isJumpToWebViewWhenNoNativeHandler() {
        return jumpToWebViewWhenNoNativeHandler;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public String getSource() {
        return source;
    }

    public static class Builder {
        /**
         * Defaults: no main-page jump, web-view fallback enabled, a no-op callback and a null
         * source.
         */
        private MainPageJumpType mainPageJumpType = MainPageJumpType.ALWAYS_NOT;
        private final String uri;
        private boolean jumpToWebViewWhenNoNativeHandler = true;
        /**
         * The default no-op callback means getCallBack returns non-null unless a caller explicitly
         * passes null to callback().
         */
        private CallBack callBack = (bool, map) -> {
        };
        private String source;

        /**
         * The URI is the only required value and is stored as given, without validation.
         */
        public Builder(String uri) {
            this.uri = uri;
        }

        public Builder mainPageJumpType(MainPageJumpType mainPageJumpType) {
            this.mainPageJumpType = mainPageJumpType;
            return this;
        }

        public Builder jumpToWebViewWhenNoNativeHandler(boolean jumpToWebViewWhenNoNativeHandler) {
            this.jumpToWebViewWhenNoNativeHandler = jumpToWebViewWhenNoNativeHandler;
            return this;
        }

        public Builder callback(CallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public SchemaJumpConfig build() {
            return new SchemaJumpConfig(uri, mainPageJumpType, jumpToWebViewWhenNoNativeHandler, callBack, source);
        }
    }

    public interface CallBack {
        /**
         * Reports whether the schema was handled. The map may be null.
         */
        void onSchemaHandleOver(boolean isHandled, @Nullable Map<String, String> map);
    }
}

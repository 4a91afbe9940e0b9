/*
 * Settings for a web page's top bar: a style code plus a button setup with title, colors and
 * right-side buttons. Nesting runs from ConfigWebBarStyle to BarButtonsConfig to RightButton to
 * Params, and each level is read-only through Lombok getters.
 */
package com.gartetro.keep.data.model.kibra.jsmodel;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ConfigWebBarStyle {
    //bar 样式：0代表普通，1代表hide，2代表透明
    public static final int BAR_STYLE_NORMAL = 0;
    public static final int BAR_STYLE_HIDE = 1;
    public static final int BAR_STYLE_TRANSPARENT = 2;

    //0:返回和关闭 1:关闭 2:返回
    public static final int LEFT_BUTTON_TYPE_BACK_CLOSE = 0;
    public static final int LEFT_BUTTON_TYPE_CLOSE = 1;
    public static final int LEFT_BUTTON_TYPE_BACK = 2;

    /**
     * Nothing here checks that the stored value is one of the three style codes.
     */
    private int barStyle;

    private BarButtonsConfig barButtonsConfig;

    @Getter
    @EqualsAndHashCode
    @ToString
    public class BarButtonsConfig {
        /**
         * Meant to hold a LEFT_BUTTON_TYPE code, but any int is accepted.
         */
        private int leftButtonType;
        private String title;

        private int backgroundHexColor;

        private int titleHexColor;

        private int buttonTintHexColor;

        private List<RightButton> rightButtonArray;

        @Getter
        @EqualsAndHashCode
        @ToString
        public class RightButton {
            private int type;
            private String iconURL;
            private String iconString;
            private String handlerName;
            /**
             * Carries the single url parameter that goes with handlerName.
             */
            private Params handlerParams;
            private int textHexColor;

            @Getter
            @EqualsAndHashCode
            @ToString
            public class Params {
                private String url;
            }
        }
    }
}

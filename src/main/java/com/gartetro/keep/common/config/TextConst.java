/*
 * Shared string constants for delimiters, the platform name, an audio file suffix and a country
 * code and name; the private constructor blocks instantiation.
 */
package com.gartetro.keep.common.config;

public class TextConst {

    public static final String LINE_DELIMITER = "-";

    public static final String COMMA_DELIMITER = ",";

    public static final String SPACE_DELIMITER = " ";

    public static final String PLATFORM_ANDROID = "android";

    public static final String MP3_SUFFIX = ".mp3";

    public static final String CHINA_COUNTRY_CODE = "86";

    public static final String CHINA_COUNTRY_NAME = "CHN";

    private TextConst() {

    }

}

package com.gartetro.keep.data.model.active;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Getters, equals and hashCode cover every field, so adding a field changes equality.
 */
@Getter
@EqualsAndHashCode
@ToString
public class OutdoorThemeDataForUse {

    private String themeId;
    private String runStartButtonUrl;
    private String runLocationUrl;
    private String runStartIconUrl;
    private String runFinishIconUrl;
    private String runFinishBgUrl;
    private String runEntryMark;
    private String homePageStartButtonUrl;
    private String screenShotTopUrl;
    private String screenShotBottomUrl;
    private String thumbnailUrl;
    /**
     * {@link SkinType}
     */
    private SkinType skinType;
}

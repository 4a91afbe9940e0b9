/*
 * Flattens one theme from the list response into a single object that holds its urls as named
 * fields. The static converter copies the theme's id, thumbnail, skin type and map style. It then
 * walks the theme's resources and files each url under the field that matches the resource's name.
 * Lombok supplies only getters, so inside this class the converter is the only code that fills the
 * fields. Any field whose resource is absent stays null.
 */
package com.gartetro.keep.data.model.active;

import com.gartetro.keep.data.model.outdoor.MapboxStyle;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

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
    private MapboxStyle mapBoxStyle;

    /**
     * The urls a theme's resources give, by resource name; null for no theme.
     */
    public static OutdoorThemeDataForUse convertToDataForUse(OutdoorThemeListData.ThemeData themeData) {
        // A null theme gives a null result rather than an empty object, so callers must check
        // before calling getters.
        if (themeData == null) {
            return null;
        }
        OutdoorThemeDataForUse dataForUse = new OutdoorThemeDataForUse();
        dataForUse.themeId = themeData.getId();
        dataForUse.thumbnailUrl = themeData.getThumbnail();
        dataForUse.skinType = themeData.getSkinType();
        dataForUse.mapBoxStyle = themeData.getMapboxStyle();
        // With no resource list, only the id, thumbnail, skin type and map style are set, and
        // every url field stays null.
        if (themeData.getResources() != null) {
            for (OutdoorThemeResource resource : themeData.getResources()) {
                // A name that Gson could not match to a NameType arrives as null, and switching on
                // a null enum throws NullPointerException, so such entries are skipped.
                if (resource.getName() == null) {
                    continue;
                }
                // Resources are applied in list order, so a repeated name overwrites the earlier
                // one. For example, two "start" entries with urls a then b leave runStartButtonUrl
                // as b.
                switch (resource.getName()) {
                    case START_RESOURCE:
                        dataForUse.runStartButtonUrl = resource.getUrl();
                        break;
                    case MY_POINT_RESOURCE:
                        dataForUse.runLocationUrl = resource.getUrl();
                        break;
                    case START_POINT_RESOURCE:
                        dataForUse.runStartIconUrl = resource.getUrl();
                        break;
                    case END_POINT_RESOURCE:
                        dataForUse.runFinishIconUrl = resource.getUrl();
                        break;
                    case FINISH_BG_RESOURCE:
                        dataForUse.runFinishBgUrl = resource.getUrl();
                        break;
                    case TRACK_MARK_RESOURCE:
                        dataForUse.runEntryMark = resource.getUrl();
                        break;
                    case HOMEPAGE_START:
                        dataForUse.homePageStartButtonUrl = resource.getUrl();
                        break;
                    case SCREEN_SHOT_TOP:
                        dataForUse.screenShotTopUrl = resource.getUrl();
                        break;
                    case SCREEN_SHOT_BOTTOM:
                        dataForUse.screenShotBottomUrl = resource.getUrl();
                        break;
                    // The audio names, such as AUDIO_DISTANCE, have no field here and are ignored.
                    default:
                        break;
                }
            }
        }
        return dataForUse;
    }
}

package com.gartetro.keep.data.model.obvetor;

import com.gartetro.keep.data.model.suit.CoachDataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs every type held here to be Serializable too, including KitCourse and
 * the nested ObvetorHomeResponse and CoachDataEntity types.
 */
public class KitClassCourseData implements Serializable {
    private String sectionName;
    private String sectionStyle;
    private int index;
    private String type;
    private String picture;
    private String redirectUrl;
    private String more;
    private String moreDetail;
    private String moreText;
    private List<KitCourse> data;
    private List<CoachDataEntity.PromotionEntity> promotions;
    private List<ObvetorHomeResponse.TodaySportData> sportLogs;
    private ObvetorHomeResponse.BandStats bandStats;
    private List<ObvetorHomeResponse.NavigationData> navigationList;
    private ObvetorHomeResponse.WeeklyReport weeklyReportInfo;
}

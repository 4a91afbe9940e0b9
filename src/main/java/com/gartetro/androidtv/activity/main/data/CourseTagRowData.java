/*
 * Builds the course tag row by refilling one adapter that this object owns. Each call clears the
 * adapter, appends the given tags in list order, then appends one extra tag named all_course at
 * the end.
 */
package com.gartetro.androidtv.activity.main.data;

import com.gartetro.androidtv.activity.main.adapter.CourseTagAdapter;
import com.gartetro.keep.data.model.course.TVCourseMapEntity;

import java.util.List;

public class CourseTagRowData {

    private final CourseTagAdapter cardRowData = new CourseTagAdapter();

    public CourseTagAdapter getCarRowData(
        List<TVCourseMapEntity.DataEntity.CourseTag> entityList) {

        //清空数据
        cardRowData.clear();

        // A null or empty list adds nothing here, so the row still holds the trailing tag; a list
        // of three tags gives four items.
        if (entityList != null && entityList.size() > 0) {
            for (int j = 0; j < entityList.size(); j++) {
                cardRowData.addOption(entityList.get(j));
            }
        }

        //添加一个跳转的
        TVCourseMapEntity.DataEntity.CourseTag entity = new TVCourseMapEntity.DataEntity
            .CourseTag();
        entity.setName("all_course");
        cardRowData.addOption(entity);

        return cardRowData;
    }

}

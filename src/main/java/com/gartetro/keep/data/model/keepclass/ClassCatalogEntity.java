/*
 * Catalog response: for the class kid, it returns section groups, subject entries and related
 * plans, all typed with ClassEntity's nested classes.
 */
package com.gartetro.keep.data.model.keepclass;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class ClassCatalogEntity extends CommonResponse {
    private DataBean data;

    public static class DataBean {
        private long kid;
        private List<ClassEntity.ClassSection> sections;
        private List<ClassEntity.SubjectInfo> subjectInfos;
        private List<ClassEntity.RelatedPlan> relatedPlans;
    }
}

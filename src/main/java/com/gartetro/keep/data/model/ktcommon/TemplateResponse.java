/*
 * Gson model for exercise templates: each TemplatesData groups, under one exercise id,
 * TemplateItems that each name a device and carry count and score templates, a track id and
 * negative actions.
 */
package com.gartetro.keep.data.model.ktcommon;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class TemplateResponse extends CommonResponse {

    private List<TemplatesData> data;

    public static class TemplatesData {
        private String exerciseId;
        private List<TemplateItem> templates;
    }

    public static class TemplateItem {
        private String device;
        private String countTemplate;
        private String scoreTemplate;
        private List<NegativeItem> negativeActions;
        private int trackId;
    }

    /**
     * Each negative action pairs a name and reason with a path, plus a sound name and its own
     * path.
     */
    public static class NegativeItem {
        private String negativeName;
        private String reason;
        private String negativePath;
        private String soundName;
        private String soundPath;
    }
}

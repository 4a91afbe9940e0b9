package com.gartetro.keep.data.model.training.feed;

import java.util.List;

public class FeedbackControlEntity {
    private String id;
    private String type;
    private String question;
    private List<Option> options;
    private List<String> sliderDesc;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<String> getSliderDesc() {
        return sliderDesc;
    }

    /**
     * Only id is compared and the other fields are ignored. A null obj gives false, but a
     * candidate whose id is null throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        // The cast is safe here because instanceof has already matched, and instanceof is false
        // for null.
        return obj instanceof FeedbackControlEntity ? ((FeedbackControlEntity) obj).id.equals(id) : false;
    }

    public static class Option {
        private String id;
        private String title;
        private String uncheckPicUrl;
        private String checkPicUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUncheckPicUrl() {
            return uncheckPicUrl;
        }

        public String getCheckPicUrl() {
            return checkPicUrl;
        }
    }
}

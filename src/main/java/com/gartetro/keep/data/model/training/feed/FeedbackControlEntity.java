/*
 * Describes one feedback control with an id, a type, a question, a list of selectable Option
 * entries and a list of slider descriptions. Identity rests on id alone, so hash-based sets and
 * maps treat two controls with the same id as one, whatever their other fields hold.
 */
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
     * Only id is compared and the other fields are ignored. A null obj gives false, and two
     * ids that are both null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof FeedbackControlEntity ? (id == null ? ((FeedbackControlEntity) obj).id == null : id.equals(((FeedbackControlEntity) obj).id)) : false;
    }

    /**
     * Matches equals: a null id hashes to 0 and any other id uses its own hash, so equal controls
     * always share a hash.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * One choice with an id, a title and two picture URLs for its unchecked and checked looks; it
     * keeps Object's identity-based equals.
     */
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

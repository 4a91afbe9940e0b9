/*
 * Groups the answers to feedback questions for one training log: a traininglogId and a list of
 * FeedBackEntity answers, both fixed by the constructor since no setters exist. Each
 * FeedBackEntity records the control, the question, the chosen option id and title, and then a
 * slider position, an option picture URL, or neither, depending on which constructor built it.
 */
package com.gartetro.keep.data.model.training.feed;

import java.beans.ConstructorProperties;
import java.util.List;

public class FeedBackUploadEntity {
    private String traininglogId;
    private List<FeedBackEntity> feedbacks;

    @ConstructorProperties({"traininglogId", "feedbacks"})
    public FeedBackUploadEntity(String traininglogId, List<FeedBackEntity> feedbacks) {
        this.traininglogId = traininglogId;
        this.feedbacks = feedbacks;
    }

    public static class FeedBackEntity {
        private String controlId;
        private String question;
        private String optionId;
        private String optionTitle;
        private double sliderLocation;
        private String optionPicUrl;

        public String getControlId() {
            return controlId;
        }

        public String getQuestion() {
            return question;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getOptionTitle() {
            return optionTitle;
        }

        public double getSliderLocation() {
            return sliderLocation;
        }

        public String getOptionPicUrl() {
            return optionPicUrl;
        }


        /**
         * Slider answer: optionPicUrl stays null.
         */
        public FeedBackEntity(String controlId, String question, String optionId, String optionTitle, double sliderLocation ) {
            this.controlId = controlId;
            this.question = question;
            this.optionId = optionId;
            this.optionTitle = optionTitle;
            this.sliderLocation = sliderLocation;
        }

        /**
         * Picture answer: sliderLocation stays 0.0, so a zero from getSliderLocation cannot tell
         * an unset slider from one set at zero.
         */
        public FeedBackEntity(String controlId, String question, String optionId, String optionTitle, String optionPicUrl) {
            this.controlId = controlId;
            this.question = question;
            this.optionId = optionId;
            this.optionTitle = optionTitle;
            this.optionPicUrl = optionPicUrl;
        }

        /**
         * Plain option answer: sliderLocation stays 0.0 and optionPicUrl stays null.
         */
        public FeedBackEntity(String controlId, String question, String optionId, String optionTitle) {
            this.controlId = controlId;
            this.question = question;
            this.optionId = optionId;
            this.optionTitle = optionTitle;
        }

    }
}

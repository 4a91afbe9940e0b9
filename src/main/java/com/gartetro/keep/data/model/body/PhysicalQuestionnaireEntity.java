/*
 * Response model for the posture questionnaire: a list of questions, each with an id, text, type,
 * options and a default answer index.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 体态问卷
 */

@Getter
public class PhysicalQuestionnaireEntity extends CommonResponse implements Serializable {

    private List<QuestionData> data;

    @Getter
    public static class QuestionData implements Serializable {

        private String id;
        private String question;
        private String type;
        private List<OptionData> options;
        private int defaultAnswerIndex;

        /**
         * Keeps option order, so entry i of the result matches options entry i; a null options
         * list makes the loop throw NullPointerException.
         */
        public List<String> getOptionsAsStringList() {
            List<String> contents = new ArrayList<>();
            for (OptionData option : options) {
                // The private content field can be read here because OptionData is nested in the
                // same top-level class.
                contents.add(option.content);
            }
            return contents;
        }

        public static class OptionData implements Serializable {

            private String content;
        }
    }
}

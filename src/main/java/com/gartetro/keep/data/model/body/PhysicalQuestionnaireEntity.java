package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 体态问卷
 */

public class PhysicalQuestionnaireEntity extends CommonResponse implements Serializable {

    private List<QuestionData> data;

    /**
     * Every nested class is Serializable so the whole tree serializes, and new nested field types
     * must be Serializable too.
     */
    public static class QuestionData implements Serializable {

        private String id;
        private String question;
        private String type;
        private List<OptionData> options;

        public static class OptionData implements Serializable {

            private String content;
        }
    }
}

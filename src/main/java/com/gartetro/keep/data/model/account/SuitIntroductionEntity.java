/*
 * Response describing an introduction page: the nested Data holds a title, summaries, a button
 * with its schema, a joined count and lists of Suit, Introduction and Description items.
 * Description and its QuestionAndAnswer entries implement Serializable; the other nested classes
 * do not. The page's entrance and privilege block reuse types defined in other classes.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.SuitPrimerEntity;

import java.io.Serializable;
import java.util.List;

public class SuitIntroductionEntity extends CommonResponse {
    private Data data;

    public static class Data {
        private List<String> summaryList;
        private String title;
        private String titleImage;
        private List<Introduction> introductions;
        private String buttonText;
        private String buttonSchema;
        /**
         * The joined count is held as a String, not a number.
         */
        private String joinedCount;
        private List<Suit> suitList;
        private List<Description> descriptions;
        /**
         * Typed by the entrance class nested in SuitPrimerEntity rather than by a local class.
         */
        private SuitPrimerEntity.EntranceEntity entrance;
        /**
         * Privilege block for the suit tab, typed by the sibling SuitPrivilege class.
         */
        private SuitPrivilege privilege4SuitTab;
    }

    public static class Suit {
        private String id;
        private String coverImage;
        private String headImage;
    }

    public static class Introduction {
        private String title;
        private String contentColor;
        private String subTitle;
        private List<String> contents;
        private String image;
        private String titleColor;
    }

    /**
     * Serializable so a Description and its nested question list can be written with Java
     * serialization.
     */
    public static class Description implements Serializable {
        private String image;
        private String title;
        private List<String> contents;
        private List<QuestionAndAnswer> questionAndAnswers;
        private int type;
    }

    public static class QuestionAndAnswer implements Serializable {
        private String question;
        private String answer;
    }
}

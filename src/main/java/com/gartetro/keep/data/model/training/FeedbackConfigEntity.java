/*
 * Feedback configuration: a list of option groups, each with an item id, a type string and its
 * selectable options.
 */
package com.gartetro.keep.data.model.training;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class FeedbackConfigEntity extends CommonResponse {

    private DataEntity data;

    public static class DataEntity {
        private List<OptionTypeData> datas;

        public static class OptionTypeData {

            /**
             * Typed Object, so Gson fills it with whatever JSON type arrives: a string stays a
             * String, while a number such as 12 becomes the Double 12.0.
             */
            private Object itemId;
            private String type;
            private List<SingleOptionsEntity> options;
        }

        /**
         * One selectable option, as an id and a description string.
         */
        public static class SingleOptionsEntity {

            private String id;
            private String desc;
        }
    }
}

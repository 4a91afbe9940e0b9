/*
 * Models a response whose payload holds dated string series for body measurements, each in its own
 * list. UserBodyData equality and hash combine CommonResponse's state with the DataBean payload.
 * ValueBean points compare by date and value only.
 */
package com.gartetro.keep.data.model.body;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserBodyData extends CommonResponse {

    private DataBean data;

    /**
     * Equality holds only when each side's canEqual accepts the other, so a subclass that
     * overrides this can refuse to equal a plain UserBodyData.
     */
    @Override
    public boolean canEqual(Object other) {
        return other instanceof UserBodyData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserBodyData)) {
            return false;
        }
        UserBodyData other = (UserBodyData) o;
        // Asking the other object rather than this one keeps equals symmetric when the other is a
        // subclass.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DataBean thisData = getData();
        DataBean otherData = other.getData();
        // DataBean declares no equals, so payloads match only when both are null or they are the
        // same instance.
        return thisData == null ? otherData == null : thisData.equals(otherData);
    }

    @Override
    public int hashCode() {
        // With a super hash of 1 and null data this gives (1 + 59) * 59 = 3540.
        int result = super.hashCode() + 59;
        DataBean data = getData();
        return result * 59 + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "UserBodyData(data=" + getData() + ")";
    }

    /**
     * Only getters are generated, so callers can read the series lists but not replace them
     * through this class.
     */
    @Getter
    public static class DataBean {

        private List<ValueBean> weight;
        private List<ValueBean> bust;
        private List<ValueBean> waistline;
        private List<ValueBean> hipline;
        private List<ValueBean> height;
        private List<ValueBean> bmi;
        private List<ValueBean> thigh;
        private List<ValueBean> calf;
        private List<ValueBean> arm;
        private List<ValueBean> body_fat;
        private List<String> show;

        @Getter
        @Setter
        public static class ValueBean {
            private String date;
            private String value;
            /**
             * Marked transient, so serialization skips it and it reads back as 0.
             */
            private transient int xIndex;

            public boolean canEqual(Object other) {
                return other instanceof ValueBean;
            }

            // xIndex is left out of equality and hash
            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ValueBean)) {
                    return false;
                }
                ValueBean other = (ValueBean) o;
                if (!other.canEqual(this)) {
                    return false;
                }
                String thisDate = getDate();
                String otherDate = other.getDate();
                if (thisDate == null ? otherDate != null : !thisDate.equals(otherDate)) {
                    return false;
                }
                String thisValue = getValue();
                String otherValue = other.getValue();
                return thisValue == null ? otherValue == null : thisValue.equals(otherValue);
            }

            @Override
            public int hashCode() {
                String date = getDate();
                // A point with null date and null value hashes to 59 * 59 = 3481.
                int result = (date == null ? 0 : date.hashCode()) + 59;
                String value = getValue();
                return result * 59 + (value == null ? 0 : value.hashCode());
            }

            @Override
            public String toString() {
                // Unlike equals, the text includes xIndex, so two equal points can print
                // differently.
                return "UserBodyData.DataBean.ValueBean(date=" + getDate() + ", value=" + getValue() + ", xIndex="
                        + getXIndex() + ")";
            }
        }
    }
}

/*
 * Models a user's diet-cycle response as a tree. data holds the order number, the cancel and order
 * flags, a list of days and one rule object. The rule gathers the current day, a breakfast image,
 * the cycle position, pay totals, the plan theme and per-meal rules, and each meal lists
 * components whose SKUs carry nutrition attributes and tags. TimeInfoEntity is the only class with
 * behaviour.
 */
package com.gartetro.keep.data.model.glutton.dietplan;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class GluttonDietPlanUerDietCycleEntity extends CommonResponse {

    private DataEntity data;


    public static class DataEntity {

        private String orderNo;
        private boolean canCancelled;
        private UserDietCycleRuleEntity userDietCycleRule;
        /**
         * timeInfos is a list, while userDietCycleRule.timeInfo is a single entry of the same
         * type, and TimeInfoEntity.equals can match that entry against the list.
         */
        private List<TimeInfoEntity> timeInfos;
        private boolean hasOrders;

    }

    public static class UserDietCycleRuleEntity {

        private TimeInfoEntity timeInfo;
        private BreakFastEntity dietCycleBreakFast;
        private UserDietCycleInfoEntity userDietCycleInfo;
        private PayInfoEntity payInfo;
        private int userDietCycleRuleId;
        private DietPlanInfoEntity dietPlanInfo;
        private List<UserDietCycleRulesEntity> userDietCycleRules;
        private List<String> nutritionInfos;
    }

    public static class TimeInfoEntity {
        private String dateText;
        private String weekText;
        private String statusText;
        private boolean selected;
        private int status;
        private long actualTime;


        @Override
        public boolean equals(Object obj) {
            // The instanceof test also rejects null, so equals(null) returns false before the
            // identity shortcut is reached.
            if (!(obj instanceof TimeInfoEntity)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            TimeInfoEntity other = (TimeInfoEntity) obj;
            // selected is not compared, so two days that match in actualTime, status and all three
            // texts are equal even if one has selected true and the other false.
            return this.actualTime == other.actualTime
                    && this.status == other.status
                    && TextUtils.equals(this.dateText, other.dateText)
                    && TextUtils.equals(this.weekText, other.weekText)
                    && TextUtils.equals(this.statusText, other.statusText);

        }
    }

    public static class BreakFastEntity {
        private String image;
    }

    public static class UserDietCycleInfoEntity {
        private int currentCycle;
        private int dayIndex;
    }

    public static class PayInfoEntity {
        private long totalPaid;
        private long totalSalePrice;
        private long totalPrice;
        private long totalDiscount;
        private String promotionHint;
        private long deliveryFee;
        private long packageFee;
        private long commitThreshold;
        private long thresholdDifference;
        private boolean canPay;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertTotalPrice;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertShipFee = null;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertMarketPrice;

    }

    public static class DietPlanInfoEntity {
        private String ruleBanner;
        private String themeName;
    }

    public static class UserDietCycleRulesEntity {
        private int mealType;
        private String mealTypeText;
        private List<MealInfoEtity> mealInfos;
        private List<NutritionInfoEntity> nutritionInfos;
    }

    public static class MealInfoEtity {
        private List<SkuEntity> skuList;
        private int componentType;
        private String componentTypeText;
    }

    /**
     * SkuEntity uses long ids and prices, whereas GluttonOrderSku uses String ids and int prices,
     * so values moving between them need conversion.
     */
    public static class SkuEntity {
        private long prodId;
        private long skuId;
        private String picUrl;
        private String name;
        /**
         * attExtList wraps generals, a list of NutritionInfoEntity, which is the same type as
         * UserDietCycleRulesEntity.nutritionInfos. The rule-level nutritionInfos, by contrast, is
         * a plain String list.
         */
        private AttrExtListEntity attExtList;
        private String calories;
        private int expiryType;
        private List<TagEntity> initTagList;
        private long salePrice;
        private long marketPrice;
        private String message;
        private long ruleDetailId;
        private int selectStatus;
        private List<TagEntity> salesTagList;
        private int editType;
        private int qty;
        private int stock;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertSalePrice;
        @Expose(deserialize = false, serialize = false)
        private String afterConvertMarketPrice;
    }

    /**
     * One tag type backs both initTagList and salesTagList, with copyWrite as the text and sort,
     * id and showType as ints.
     */
    public static class TagEntity {
        private int sort;
        private String copyWrite;
        private int id;
        private int showType;
    }

    public static class AttrExtListEntity {
        private List<NutritionInfoEntity> generals;
    }

    public static class NutritionInfoEntity {
        private String attName;
        private String attVal;
        private String valUnit;
        private String productId;
        private String attSchema;
        private int orderSort;
        private int attrId;
    }
}

/*
 * Sales tag holder with one SaleTagBean per display position: product description, before the
 * price, before the name, and four image spots. Each bean holds id, location, copy text, icon,
 * display type and sort data. The nested enum links tag kinds to ints.
 */
package com.gartetro.keep.data.model.store;

public class SaleTagEntity {

    private SaleTagBean productDesc;

    private SaleTagBean priceFront;

    private SaleTagBean nameFront;

    private SaleTagBean imgLeftTopCeiling;

    private SaleTagBean imgLeftTop;

    private SaleTagBean imgLeftMiddle;

    private SaleTagBean imgBottom;

    public static class SaleTagBean {
        private long id;
        private String location;
        private String copyWrite;
        private String icon;
        private int showType;
        private String sort;
        private String tagVarVal;
        /**
         * Both flags start at 0 when no value is assigned.
         */
        private int salesType = 0;
        private int primerFlag = 0;
    }

    /**
     * Each constant stores an int status: MULTI is 0, TXT is 1, IMG is 2.
     */
    public enum SaleTagType {
        MULTI(0),
        TXT(1),
        IMG(2);

        private int status;

        private SaleTagType(int status) {
            this.status = status;
        }
    }

}

/*
 * Lists what an outdoor activity can belong to; each constant carries the lowercase string that
 * getValue returns.
 */
package com.gartetro.keep.data.model.outdoor;

    public enum OutdoorBelongType {
        EVENT("event"),
        SCHEDULE("schedule"),
        WORKOUT("workout"),
        CASUAL("casual");

        private String value;

        public String getValue() {
            return this.value;
        }

        private OutdoorBelongType(String value) {
            this.value = value;
        }

}

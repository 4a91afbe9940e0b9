/*
 * Holds three RGB colors for drawing a route at slow, normal and fast pace. The three-array
 * constructor turns each int array into a SinglePathColor, while the no-argument constructor
 * leaves all three colors null until set through the Lombok setters.
 */
package com.gartetro.keep.data.model.outdoor;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PathColor implements Serializable {

    @Data
    public static class SinglePathColor implements Serializable {
        private int r;
        private int g;
        private int b;

        public SinglePathColor() {

        }

        /**
         * Reads only indices 0, 1 and 2 as red, green and blue, so each array needs at least three
         * elements or this throws. Being private, it is reached only through the outer
         * constructor.
         */
        private SinglePathColor(int[] color) {
            this.r = color[0];
            this.g = color[1];
            this.b = color[2];
        }
    }

    private SinglePathColor slowPathColor;
    private SinglePathColor normalPathColor;
    private SinglePathColor fastPathColor;

    /**
     * A null array fails inside the SinglePathColor constructor when it reads color[0].
     */
    public PathColor(int[] slowPaceColor, int[] normalPaceColor, int[] fastPaceColor) {
        slowPathColor = new SinglePathColor(slowPaceColor);
        normalPathColor = new SinglePathColor(normalPaceColor);
        fastPathColor = new SinglePathColor(fastPaceColor);
    }
}

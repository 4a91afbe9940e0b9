/*
 * Holds four consecutive int constants, 2132082688 to 2132082691, in a final class whose private
 * constructor blocks instances.
 */
package com.gartetro.keep.commonui;

public final class R$xml {
   public static final int standalone_badge = 2132082688;
   public static final int standalone_badge_gravity_bottom_end = 2132082689;
   public static final int standalone_badge_gravity_bottom_start = 2132082690;
   public static final int standalone_badge_gravity_top_start = 2132082691;

   private R$xml() {
   }
}

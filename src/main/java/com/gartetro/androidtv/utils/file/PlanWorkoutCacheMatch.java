/*
 * Accepts cache file names beginning with "plan_"; a null name throws NullPointerException.
 */
package com.gartetro.androidtv.utils.file;

import com.gartetro.keep.common.interf.FileNameMatch;

public class PlanWorkoutCacheMatch implements FileNameMatch{
    @Override
    public boolean isMatch(String fileName) {
        return fileName.startsWith("plan_");
    }
}

/*
 * Reports whether the value of SystemUtils.getEncodeModel() matches any entry of the given list of
 * model strings.
 */
package com.gartetro.keep.domain.outdoor.provider.autopause.run;

import com.gartetro.keep.common.utils.CollectionUtils;
import com.gartetro.keep.domain.utils.SystemUtils;

import java.util.List;

public class AutoPauseUtils {

    public static boolean isInWhiteList(List<String> whiteList) {
        if (!CollectionUtils.isEmpty(whiteList)) {
            for (String model : whiteList) {
                // Each entry is trimmed and compared ignoring case, so " abc " matches "ABC"; an
                // empty list gives false.
                if (model.trim().equalsIgnoreCase(SystemUtils.getEncodeModel())) {
                    return true;
                }
            }
        }

        return false;
    }
}

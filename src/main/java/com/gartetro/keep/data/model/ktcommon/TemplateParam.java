/*
 * Request parameters pairing an exercise id with a list of supported device strings.
 */
package com.gartetro.keep.data.model.ktcommon;

import java.util.List;

public class TemplateParam {
    private String exerciseId;
    private List<String> supportDevices;
}

/*
 * Request body for an after-sale application: a reason, image references and the order number.
 */
package com.gartetro.keep.data.model.glutton;

import java.util.List;

public class GluttonAfterApplyUploadData {

    private String reason;
    private List<String> imgList;
    private String orderNo;

}

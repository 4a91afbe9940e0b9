/*
 * Extends AfterSaleApplyUploadData with return details, including a SubmitGiftEntity list and an
 * int returnCent.
 */
package com.gartetro.keep.data.model.store;

import java.util.List;

public class UploadReturnGoodsData extends AfterSaleApplyUploadData {
    private String check;
    private List<SubmitGiftEntity> giftList;
    private String itemId;
    private int returnCent;
    private String returnDesc;
}

package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

/**
 * The service response that carries the sticker entity.
 */
public class StickerEntity extends CommonResponse {
}

package com.gartetro.keep.data.model.store;

import lombok.Data;

/**
 * A promotion applied to an order.
 */
@Data
public class PromotionEntity {
}

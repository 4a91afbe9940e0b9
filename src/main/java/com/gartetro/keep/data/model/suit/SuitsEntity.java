package com.gartetro.keep.data.model.suit;

import lombok.Data;

/**
 * A suit of the suits list.
 */
@Data
public class SuitsEntity {
}

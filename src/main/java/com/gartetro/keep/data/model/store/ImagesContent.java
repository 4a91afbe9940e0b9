package com.gartetro.keep.data.model.store;

import lombok.Data;

/**
 * A picture of a goods page.
 */
@Data
public class ImagesContent {
}

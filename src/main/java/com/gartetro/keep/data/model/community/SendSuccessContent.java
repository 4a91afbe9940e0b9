package com.gartetro.keep.data.model.community;

import lombok.Data;

/**
 * The entry a post created.
 */
@Data
public class SendSuccessContent {
}

/*
 * Response type that adds a LoginContent payload to the shared CommonResponse fields, and whose
 * equality also compares the parent's fields.
 */
package com.gartetro.keep.data.model.welcome;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LoginEntity extends CommonResponse {
    private LoginContent data;
}

/*
 * Response that adds one membership record as its data; Lombok supplies accessors, and equality
 * includes the inherited response fields.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class MemberAuthEntity extends CommonResponse {

    private MemberEntity data;

}

/*
 * Response carrying redirect, iOS and Android schema strings in its nested data class; Lombok
 * accessors are generated for the outer class only.
 */
package com.gartetro.keep.data.model.account;

import com.gartetro.keep.data.model.common.CommonResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class OpenThirdAuthEntity extends CommonResponse {
    private Data data;

    /**
     * Inside the outer class body this nested Data hides the imported Lombok annotation, so the
     * field above is typed by this class.
     */
    public static class Data {
        private String redirectSchema;
        private String iosSchema;
        private String androidSchema;

    }
}

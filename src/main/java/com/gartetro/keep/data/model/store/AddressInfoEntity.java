/*
 * Response wrapper holding a list of area entries, each with an id, a name, a select status and a
 * type code.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

public class AddressInfoEntity extends CommonResponse {

    private List<AddressEntity> data;

    /**
     * Also serves as the entry type for the other address area responses.
     */
    public static class AddressEntity {

        private String id;
        private String name;
        private int selectStatus;
        private int type;
    }
}

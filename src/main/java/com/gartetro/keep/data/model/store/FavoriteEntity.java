/*
 * Favorites response: the CommonResponse fields plus a data block holding an operation result flag
 * and the list of favorited items.
 */
package com.gartetro.keep.data.model.store;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(callSuper = true)
@ToString
public class FavoriteEntity extends CommonResponse {
    /**
     * Stays null unless filled, so check it before reaching into its list.
     */
    private FavoriteData data;


    @Getter
    @EqualsAndHashCode
    @ToString
    public static class FavoriteData {
        private boolean operateResult;
        private List<FavoriteContent> list;
    }

}

/*
 * One search hit with display and type fields; Lombok generates getters, equals, hashCode and
 * toString over all twelve fields, so two hits with equal fields compare equal.
 */
package com.gartetro.keep.data.model.search;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchEntity {
    private String id;
    private String title;
    private String desc;
    private String pic;
    private String schema;
    private String searchType;
    private int difficulty;
    private String author;
    private String type;
    private int memberCount;
    private int itemType;
    private boolean hasPlus;
}

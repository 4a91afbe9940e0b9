/*
 * Holds an int rank and a list of StepRankUser entries (id, username, avatar), all with Lombok
 * getters, equals, hashCode and toString.
 */
package com.gartetro.keep.data.model.obvetor;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class StepRank {
    private int rank;
    private List<StepRankUser> avatars;

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class StepRankUser {
        private String id;
        private String username;
        private String avatar;
    }
}

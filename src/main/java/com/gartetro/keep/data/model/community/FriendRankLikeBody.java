/*
 * Immutable request body naming the rank, rank module and date string of a friend-rank like, set
 * only through the constructor.
 */
package com.gartetro.keep.data.model.community;

public class FriendRankLikeBody {

    private final String rankName;

    private final String rankModule;

    private final String date;

    public FriendRankLikeBody(String rankName, String rankModule, String date) {
        this.rankName = rankName;
        this.rankModule = rankModule;
        this.date = date;
    }
}

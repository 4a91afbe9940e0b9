/*
 * Integer codes for the follow relation between two users: 0 for none, 1 and 2 for each one-way
 * direction, 3 for mutual.
 */
package com.gartetro.keep.data.constants;

public class RelationType {
    // 无关注关系
    public static final int RELATION_NONE = 0;
    // 粉丝 我关注了你
    public static final int RELATION_FOLLOWING_ME = 1;
    // 关注 你关注了我
    public static final int RELATION_FOLLOWED_BY_ME = 2;
    // 互相关注
    public static final int RELATION_MUTUAL_RELATION = 3;

    private RelationType() {
    }
}

/*
 * Serializable pair of a Weibo id and a token.
 */
package com.gartetro.keep.data.model.community;

import java.io.Serializable;

import lombok.Data;

@Data
public class SendContactWeibo implements Serializable {
    private String weiboId;
    private String token;

    /**
     * The uid argument is stored as weiboId.
     */
    public SendContactWeibo(String uid, String token) {
        this.weiboId = uid;
        this.token = token;
    }
}

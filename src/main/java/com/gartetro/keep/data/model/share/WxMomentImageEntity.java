/*
 * Public mutable fields describing an image share: title, text, user name and avatar, entity id
 * and type, and the image.
 */
package com.gartetro.keep.data.model.share;

public class WxMomentImageEntity {

    public String title;

    public String content;

    public String userName;

    public String userAvatar;

    public String entityId;

    public String entityType;

    public String image;
}

/*
 * Serializable description of content to share: title, text, image, URL, video and hashtag entity
 * fields. Lombok generates getters, equals, hashCode and toString over these instance fields.
 */
package com.gartetro.keep.data.model.share;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ShareCardData implements Serializable {

    /**
     * Fixed content-kind strings. As static fields they are left out of the Lombok-generated
     * equals, hashCode and toString.
     */
    public static final String COLLECTION = "collection";
    public static final String ENTRY = "entry";
    public static final String PLAN = "plan";
    public static final String WEB = "web";
    public static final String ARTICLE = "article";
    public static final String PRODUCT = "product";
    public static final String GROUP = "group";
    public static final String HASHTAG = "hashtag";

    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String shareTitle;
    private String shareContent;
    private String shareImage;
    private String shareUrl;
    private String shareContentType;
    private String shareTarget;
    private String shareVideo;
    private String content;
    private String sharePrevious;
    private String hashtagEntityId;
    private String hashtagEntityType;
}

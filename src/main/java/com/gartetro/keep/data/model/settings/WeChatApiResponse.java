package com.gartetro.keep.data.model.settings;

/**
 * WeChat's answer to an OAuth token request.
 */
public class WeChatApiResponse {
}

/*
 * Single-method hook that supplies the current user's id as a string.
 */
package com.gartetro.keep.analytics.config;

public interface UserInfoProvider {

    String getUserId();
}

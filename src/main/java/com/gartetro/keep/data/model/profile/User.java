package com.gartetro.keep.data.model.profile;

/**
 * A user profile, as sent and received by the profile service.
 */
public class User {
}

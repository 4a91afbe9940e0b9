package com.gartetro.keep.data.model.community;

/**
 * The body that uploads the user's contacts.
 */
public class ContactBody {
}

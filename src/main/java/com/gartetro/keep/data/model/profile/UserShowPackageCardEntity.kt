/*
 * Holds a package id with show, comment, like and follow as nullable Longs, so a missing value
 * stays null instead of 0.
 */
package com.gartetro.keep.data.model.profile

class UserShowPackageCardEntity {
    private var packageId: String? = null
    private var show: Long? = null
    private var comment: Long? = null
    private var like: Long? = null
    private var follow: Long? = null
}

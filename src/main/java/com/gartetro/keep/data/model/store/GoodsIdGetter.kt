/*
 * Empty marker interface that declares no members.
 */
package com.gartetro.keep.data.model.store

interface GoodsIdGetter

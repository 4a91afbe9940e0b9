/*
 * Defines a model type with no fields or members.
 */
package com.gartetro.keep.data.model

class EmptyBodyModel {
}

/*
 * Single-method callback that an operation invokes, with no result, once it has finished.
 */
package com.gartetro.keep.common.listeners;

public interface OnCompleteListener {

    void onComplete();
}

package com.gartetro.keep.commonui.image.exception;

/**
 * Why a picture could not be loaded, handed to an ImageLoadListener.
 */
public class KeepImageException extends Exception {
    public KeepImageException(String message) {
        super(message);
    }
}

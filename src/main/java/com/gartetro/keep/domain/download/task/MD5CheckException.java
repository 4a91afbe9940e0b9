package com.gartetro.keep.domain.download.task;

/**
 * A downloaded file whose MD5 does not match the hash the server gave for it.
 */
public class MD5CheckException extends Exception {
}

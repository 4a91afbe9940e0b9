/*
 * Single-method hook that maps an original data string to its encrypted string form.
 */
package com.gartetro.keep.analytics.config;

public interface DataEncrypter {

    String getEncryptData(String originData);
}

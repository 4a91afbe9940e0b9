/*
 * Predicate hook that decides whether a given file name matches a caller-defined rule.
 */
package com.gartetro.keep.common.interf;

public interface FileNameMatch {

    boolean isMatch(String fileName);
}

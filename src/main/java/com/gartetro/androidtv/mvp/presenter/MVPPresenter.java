/*
 * Empty marker interface giving presenter interfaces a common supertype.
 */
package com.gartetro.androidtv.mvp.presenter;

public interface MVPPresenter {
}

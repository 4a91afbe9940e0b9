package com.gartetro.androidtv.mvp.view;

import android.content.Context;

/**
 * <p/>
 * MVP - "View"
 * <p/>
 */
public interface MVPView
{
    Context getContext();

}

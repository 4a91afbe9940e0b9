/*
 * Describes the life of one image load: a start notice, then either the loaded resource with its
 * data source or a failure.
 */
package app.image.callback;

import android.view.View;

import com.gartetro.keep.commonui.image.exception.KeepImageException;

import app.image.types.DataSource;

public interface ImageLoadListener<R> {

    void onStart(Object uri, View view);

    void onSuccess(Object uri, R resource, View view, DataSource dataSource);

    void onFailure(Object uri, View view, KeepImageException e);

}

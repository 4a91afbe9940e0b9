/*
 * Implemented by item views that expose their root Android View.
 */
package app.recycler.presenter;

import android.view.View;

public interface HasView {
    View getView();
}

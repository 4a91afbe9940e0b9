package app.lib.base.common.async;

import app.lib.base.common.ui.Disposable;

public class Disposer {
    /** Ends the held work, if there is any. */
    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

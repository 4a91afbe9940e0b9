/*
 * Adapts EventDispatcher callbacks to a PlayerObserver. Events with long progress and total values
 * go to the long-typed overloads when the observer is an ExtendedObserver, and are otherwise cast
 * to int. Prepared, start, completion, error and close events pass through unchanged.
 */
package app.player2;

public class ObserverAdapter implements EventDispatcher.DispatchListener {
    /**
     * Fixed at construction; every callback dereferences it, so it must not be null.
     */
    public final PlayerObserver observer;

    public ObserverAdapter(PlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onBufferingUpdate(Player player, long progress, long total) {
        if (observer instanceof ExtendedObserver) {
            ((ExtendedObserver) observer).onBufferingUpdate(player, progress, total);
        } else {
            // The int cast keeps only the low 32 bits, so a total of 3,000,000,000 arrives as
            // -1,294,967,296. Plain observers see exact values only up to Integer.MAX_VALUE.
            observer.onBufferingUpdate(player, (int)progress, (int)total);
        }
    }

    @Override
    public void onPrepared(Player player) {
        observer.onPrepared(player);
    }

    @Override
    public void onOpen(Player player, String url, boolean isConnected, long progress, long total) {
        if (observer instanceof ExtendedObserver) {
            ((ExtendedObserver) observer).onOpen(player, url, isConnected, progress, total);
        } else {
            observer.onOpen(player, url, isConnected, (int)progress, (int)total);
        }
    }

    @Override
    public void onCompletion(Player player) {
        observer.onCompletion(player);
    }

    @Override
    public void onStart(Player player) {
        observer.onStart(player);
    }

    @Override
    public void onBufferingEnd(Player player, long progress, long total) {
        if (observer instanceof ExtendedObserver) {
            ((ExtendedObserver) observer).onBufferingEnd(player, progress, total);
        } else {
            observer.onBufferingEnd(player, (int)progress, (int)total);
        }
    }

    @Override
    public void onProgress(Player player, long progress, long total) {
        if (observer instanceof ExtendedObserver) {
            ((ExtendedObserver) observer).onProgress(player, progress,total);
        } else {
            observer.onProgress(player, (int)progress, (int)total);
        }
    }

    @Override
    public void onError(Player player, Throwable throwable) {
        observer.onError(player, throwable);
    }

    @Override
    public void onClose(Player player) {
        observer.onClose(player);
    }
}

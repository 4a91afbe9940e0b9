/*
 * Receives data-source callbacks from the media I/O layer and forwards the ones the player uses to
 * an EventDispatcher: task start and error, byte progress, response headers, connection state and
 * resolved URL. create wires a PlayerObserver through ObserverAdapter and EventDispatcher. Block,
 * header-ready, retry and cancel callbacks are ignored.
 */
package app.player2;

import app.media.io.DataSource;
import app.media.io.PlaybackCallback;
import app.media.io.core.error.CloseReason;
import app.media.io.core.error.ErrorType;
import app.media.io.core.info.ResponseInfo;

import java.util.List;
import java.util.Map;

public class TaskDispatcher implements PlaybackCallback {

    public static TaskDispatcher create(PlayerObserver observer) {
        ObserverAdapter adapter = new ObserverAdapter(observer);
        EventDispatcher dispatcher = new EventDispatcher(adapter);
        TaskDispatcher result = new TaskDispatcher(dispatcher);

        return result;
    }

    public final EventDispatcher dispatcher;

    public TaskDispatcher(EventDispatcher dis) {
        dispatcher = dis;
    }

    @Override
    public void onTaskStart(DataSource dataSource) {
        dispatcher.onTaskStart(dataSource);
    }

    @Override
    public void onTaskError(DataSource dataSource, ErrorType errorType, Exception e) {
        dispatcher.onTaskError(dataSource, errorType, e);
    }

    /**
     * Marks the dispatcher connected and records the URL from the response. onTaskEnd clears the
     * connected flag, so the state follows the latest task.
     */
    @Override
    public void onConnected(DataSource dataSource, ResponseInfo responseInfo) {
        dispatcher.setConnected(true);
        dispatcher.setUrl(responseInfo.getUrl());
    }

    @Override
    public void onBlockStart(DataSource dataSource, int index, long bytes) {

    }

    @Override
    public void onBlockEnd(DataSource dataSource, int index, long bytes) {

    }

    /**
     * The block index is dropped, and only the byte count reaches the dispatcher.
     */
    @Override
    public void onProgressChanged(DataSource dataSource, int index, long bytes) {
        dispatcher.onProgressChanged(dataSource, bytes);
    }

    @Override
    public void onHeaderReady(DataSource dataSource, Map<String, List<String>> headers) {

    }

    @Override
    public void onTaskEnd(DataSource dataSource, ResponseInfo responseInfo, CloseReason closeReason) {
        dispatcher.setConnected(false);
    }

    @Override
    public void onRetry(DataSource dataSource, int index, int code, Map<String, List<String>> headers) {

    }

    @Override
    public void onCancel(DataSource dataSource, int code, Map<String, List<String>> headers) {

    }

    /**
     * Only the data source is passed on; the header map is not forwarded.
     */
    @Override
    public void onResponseHeader(DataSource dataSource, int index, Map<String, List<String>> headers) {
        dispatcher.onResponseHeader(dataSource);
    }
}

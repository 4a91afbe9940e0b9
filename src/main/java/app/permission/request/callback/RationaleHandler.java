package app.permission.request.callback;

/**
 * Rationale Handler
 */
public interface RationaleHandler {

    /**
     * Show rationale dialogue (example)
     */
    void handle();

}

/*
 * Its dispatch always throws a NullPointerException, because throwing null does so.
 */
package app.download.task;

public class TaskCallback {
    public void dispatch() {
        throw null;
    }
}

/*
 * Receives a named event with its parameters; DataUsageTracker sends its warnings through it.
 */
package app.net.trace

interface MetricReporter {
    fun report(eventName: String, params: Map<String, Any>)
}

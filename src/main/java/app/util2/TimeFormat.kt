package app.util2

/**
 * Formats milliseconds as seconds.
 */
fun formatSeconds(millis: Int, format: String = "%.3f"): String {
    // With the default format, 1500 ms gives "1.500" where the locale uses a dot.
    val seconds = millis / 1000.0f
    return String.format(format, seconds)
}

package app.player.state

// Player state codes and their display names
val STATES = mapOf(
    1 to "IDLE",
    2 to "BUFFERING",
    3 to "PLAYING",
    4 to "PAUSE",
    5 to "ENDED",
)

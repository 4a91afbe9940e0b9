package h.l.b.o.voice

/**
 * Loads the training voice: points the shared audio paths at the chosen voice pack (bundled
 * assets for the default voice, its storage folder for any other), before any clip is played.
 */
object VoiceResourceManager {

    fun load() {
        AudioPathConfig.getInstance().applyAudioPaths()
    }
}

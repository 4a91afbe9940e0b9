package app.training.sound

import app.voice.data.AudioPaths
import app.voice.data.AudioPaths.GuideSounds

/**
 * The guide's sound files for a step: how long or how often it goes, the group count, and the tick
 * of the countdown.
 */
object SoundListHelper {

    /**
     * Repetitions, and times under 120 s, are read as one number with "times" or "seconds"; longer
     * times as minutes plus the seconds left over: 150 s is "2 minutes 30 seconds".
     */
    fun getDurationSoundList(duration: Int, isTimeStep: Boolean): List<String> {
        if (duration < 120 || !isTimeStep) {
            return listOf(getNumberSound(duration), if (isTimeStep) GuideSounds.getSeconds() else GuideSounds.getTime())
        }
        val sounds = mutableListOf(getNumberSound(duration / 60), GuideSounds.getMinute())
        if (duration % 60 != 0) {
            sounds += listOf(getNumberSound(duration % 60), GuideSounds.getSeconds())
        }
        return sounds
    }

    /** "One group" to "five groups", by the step's group count. */
    fun getCommonPaths() = listOf(
        GuideSounds.getOneGroup(), GuideSounds.getTwoGroup(), GuideSounds.getThreeGroup(),
        GuideSounds.getFourGroup(), GuideSounds.getFiveGroup()
    )

    /** The tick played as the training time goes on. */
    fun getNumberPath(): String = GuideSounds.getTimer()

    /** The number's file: 5 is N005.mp3, 42 is N042.mp3. */
    fun getNumberSound(number: Int) = AudioPaths.getNumberPath() + "N%03d.mp3".format(number)
}

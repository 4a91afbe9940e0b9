/*
 * Picks the one voice item to play from a batch, ranking items by how late their type appears in a
 * fixed stage list.
 */
package h.l.b.o.voice

import app.voice.data.VoicePlayData

object TrainVoiceOrder {
    private val STAGE_KEYS = listOf(
        "exerciseGuide",
        "specialTrigger",
        "flowGuide",
        "progress",
        "exerciseFeedback",
        "trainingAdjust",
        "heartRateGuide",
        "ad"
    )

    private val orderMap: Map<String, Int> by lazy {
        LinkedHashMap<String, Int>().apply {
            // Each key gets the map's size before insertion, giving exerciseGuide 0 through ad 7.
            STAGE_KEYS.forEach { put(it, size) }
        }
    }

    fun pickFirstByStage(voiceData: List<VoicePlayData>): VoicePlayData? {
        // Types listed later in STAGE_KEYS come first; unknown types rank last.
        return voiceData.toMutableList().sortedByDescending { orderMap[it.type] ?: -1 }.run {
            // An empty list gives null. The sort is stable, so among equal types the earliest item
            // wins.
            if (isNotEmpty()) get(0) else null
        }
    }
}

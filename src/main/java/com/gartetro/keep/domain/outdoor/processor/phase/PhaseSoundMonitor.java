/*
 * Turns the per-update progress of an outdoor workout phase into one batch of voice cues, posted
 * on the default EventBus as a PhaseSoundCollectionEvent. update builds a fresh event, runs the
 * distance and duration checks and then the two commentary queues, and posts the batch. The checks
 * share the sound indexes, the current phase number, the last kilometre crossing and the
 * commentary deques, all reset when a new phase number appears. recoveryFromDraft rebuilds that
 * state partway through a phase, so cues already passed are not played again.
 */
package com.gartetro.keep.domain.outdoor.processor.phase;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gartetro.keep.common.utils.NumberUtils;
import com.gartetro.keep.data.event.outdoor.player.DistanceGoalRemainedSound;
import com.gartetro.keep.data.event.outdoor.player.DistanceHalfCompleteSound;
import com.gartetro.keep.data.event.outdoor.player.DistanceLastSoundForLongGoal;
import com.gartetro.keep.data.event.outdoor.player.DistanceLastSoundForShortGoal;
import com.gartetro.keep.data.event.outdoor.player.DurationHalfCompleteSound;
import com.gartetro.keep.data.event.outdoor.player.DurationLastSoundForLongGoal;
import com.gartetro.keep.data.event.outdoor.player.DurationLastSoundForShortGoal;
import com.gartetro.keep.data.event.outdoor.player.PhaseCommentarySound;
import com.gartetro.keep.data.event.outdoor.player.PhaseSoundCollectionEvent;
import com.gartetro.keep.data.event.outdoor.player.RunCrossMarkDataEvent;
import com.gartetro.keep.data.model.home.CommentaryData;
import com.gartetro.keep.data.model.home.CommentaryData.CommentaryItemData;
import com.gartetro.keep.data.realm.outdoor.OutdoorPhase;

import de.greenrobot.event.EventBus;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PhaseSoundMonitor {

    /**
     * Metres left at which a short distance goal is counted down, largest first so the index only
     * moves forward.
     */
    private final int[] distanceSoundsShort = {500, 200, 100, 50};
    /**
     * Slot 0 is overwritten in initDistance with half the goal, so a long goal first gets a
     * half-way cue and then cues at 500 m and 100 m left.
     */
    private final int[] distanceSoundsLong = {0, 500, 100};
    private final int[] durationSoundsShort = {180, 120, 60, 30, 10};
    /**
     * As with the distance array, slot 0 becomes half the duration goal in initDuration, and the
     * rest are seconds left.
     */
    private final int[] durationSoundsLong = {0, 300, 60, 30, 10};
    /**
     * Goals below these limits (metres, seconds) use the short arrays, and goals at or above them
     * use the long ones.
     */
    private static final int DISTANCE_THRESHOLD_HOLD = 1000;
    private static final int DURATION_THRESHOLD_HOLD = 600;

    /**
     * Position of the next cue in whichever array applies; a value equal to the array length means
     * every cue for the phase has played.
     */
    private int distanceSoundIndex;
    private int durationSoundIndex;
    /**
     * Shared by the distance and duration checks; a change in phase number triggers
     * re-initialisation on the next update.
     */
    private int currentPhaseNo;
    private CrossKmInfo lastCrossKmInfo;
    /**
     * Rebuilt at the start of every update, so it only carries the cues found during that call.
     */
    private PhaseSoundCollectionEvent phaseSoundCollectionEvent;
    /**
     * Commentary items sorted by ascending point value; items are polled from the front as they
     * become due.
     */
    private Deque<CommentaryItemData> distanceCommentaryList = new LinkedList<>();
    private Deque<CommentaryItemData> durationCommentaryList = new LinkedList<>();

    /**
     * Call once per progress update; an event is posted even when no cue fired.
     */
    public void update(OutdoorPhase phase, OutdoorPhase nextPhase) {
        float currentDistance = phase.getCurrentDistance();
        float currentDuration = phase.getCurrentDuration();
        phaseSoundCollectionEvent = new PhaseSoundCollectionEvent();
        checkDistanceProgress(phase, nextPhase, currentDistance, currentDuration);
        checkDurationProgress(phase, nextPhase, currentDistance, currentDuration);
        checkCommentary(currentDistance, distanceCommentaryList);
        checkCommentary(currentDuration, durationCommentaryList);
        EventBus.getDefault().post(phaseSoundCollectionEvent);
    }

    /**
     * Rebuilds the state for a phase resumed partway through, then moves every index past the cues
     * whose thresholds have already been passed.
     */
    public void recoveryFromDraft(OutdoorPhase phase, float currentDistance, float currentDuration) {
        switch (phase.getGoalType()) {
            case "distance":
                boolean isShortGoalForDistance = phase.getDistanceGoal() < DISTANCE_THRESHOLD_HOLD;
                initDistance(phase, isShortGoalForDistance);
                float distanceLeft = phase.getDistanceGoal() - currentDistance;
                // Example: a 3000 m goal with 1200 m done leaves 1800, and since 1800 is not below
                // 1500, index 0 stays and the half-way cue still fires later.
                distanceSoundIndex = skipSoundIndex(distanceSoundIndex, isShortGoalForDistance ? distanceSoundsShort : distanceSoundsLong, distanceLeft);
                break;
            case "duration":
                boolean isShortGoalForDuration = phase.getDurationGoal() < DURATION_THRESHOLD_HOLD;
                initDuration(phase, phase.getDurationGoal() < DURATION_THRESHOLD_HOLD);
                long durationLeft = (long) (phase.getDurationGoal() - currentDuration);
                int[] durationArray = isShortGoalForDuration ? durationSoundsShort : durationSoundsLong;
                durationSoundIndex = skipSoundIndex(durationSoundIndex, durationArray, durationLeft);
                break;
            default:
                break;
        }
        // Kilometres already covered count as crossed, so they are not announced again.
        lastCrossKmInfo = new CrossKmInfo((int) (currentDistance / 1000), 0, currentDistance, currentDuration);
        // Commentary whose point value has been reached is dropped without playing.
        skipCommentary(currentDistance, distanceCommentaryList);
        skipCommentary(currentDuration, durationCommentaryList);
    }

    /**
     * Distance cues for a distance-goal phase: a countdown for short goals, and for long goals a
     * half-way cue, per-kilometre marks and a final countdown.
     */
    private void checkDistanceProgress(OutdoorPhase phase, OutdoorPhase nextPhase, float currentDistance, float currentDuration) {
        if ("distance".equalsIgnoreCase(phase.getGoalType())) {
            boolean isShortGoal = phase.getDistanceGoal() < DISTANCE_THRESHOLD_HOLD;
            if (currentPhaseNo != phase.getPhaseNO()) {
                initDistance(phase, isShortGoal);
            }
            float distanceLeft = phase.getDistanceGoal() - currentDistance;
            if (isShortGoal) {
                // Example: a 600 m goal starts at index 1 (200 m), because initDistance skipped
                // 500, which is above the 300 m half.
                if (distanceSoundIndex < distanceSoundsShort.length && distanceLeft <= distanceSoundsShort[distanceSoundIndex]) {
                    phaseSoundCollectionEvent.setDistanceLastSoundForShortGoal(new DistanceLastSoundForShortGoal(distanceSoundsShort[distanceSoundIndex], nextPhase));
                    distanceSoundIndex++;
                }
            } else {
                // Index 0 waits for the half-way point, and kilometre marks are posted meanwhile
                // with no remaining-distance cue.
                if (distanceSoundIndex == 0) {
                    boolean isCrossKm = handleCrossKm(currentDistance, currentDuration);
                    if (distanceLeft <= distanceSoundsLong[distanceSoundIndex]) {
                        // When a kilometre mark fires in the same update, the half-way cue is sent
                        // with 0 instead of the elapsed seconds.
                        int durationInSeconds = isCrossKm ? 0 : (int) currentDuration;
                        phaseSoundCollectionEvent.setDistanceHalfCompleteSound(new DistanceHalfCompleteSound(durationInSeconds));
                        distanceSoundIndex++;
                        // For a goal of 1000 or 1001 m, half equals the 500 m slot, so that slot
                        // is skipped to avoid announcing the same point twice.
                        if (distanceSoundsLong[0] == distanceSoundsLong[1]) {
                            distanceSoundIndex++;
                        }
                    }
                } else {
                    boolean isCrossKm = false;
                    // Kilometre marks are tracked only until the 500 m cue has played; after that,
                    // only the 100 m cue is left.
                    if (distanceSoundIndex == 1) {
                        isCrossKm = handleCrossKm(currentDistance, currentDuration);
                    }
                    if (distanceSoundIndex < distanceSoundsLong.length && distanceLeft <= distanceSoundsLong[distanceSoundIndex]) {
                        phaseSoundCollectionEvent.setDistanceLastSoundForLongGoal(new DistanceLastSoundForLongGoal(distanceSoundsLong[distanceSoundIndex], nextPhase));
                        distanceSoundIndex++;
                    } else if (isCrossKm) {
                        // Example: with a 3000 m goal, crossing km 2 while more than 500 m remain
                        // announces 1000 m left.
                        float distanceToBroadCast = phase.getDistanceGoal() - lastCrossKmInfo.kmNo * 1000;
                        phaseSoundCollectionEvent.setDistanceGoalRemainedSound(new DistanceGoalRemainedSound(distanceToBroadCast));
                    }
                }
            }
        }
    }

    /**
     * For a duration-goal phase, each update plays at most one cue: the half-way cue at index 0 of
     * a long goal, or a countdown cue otherwise.
     */
    private void checkDurationProgress(OutdoorPhase phase, OutdoorPhase nextPhase, float currentDistance, float currentDuration) {
        if ("duration".equalsIgnoreCase(phase.getGoalType())) {
            boolean isShortGoal = phase.getDurationGoal() < DURATION_THRESHOLD_HOLD;
            if (currentPhaseNo != phase.getPhaseNO()) {
                initDuration(phase, isShortGoal);
            }
            // Kilometre marks for a long duration goal are tracked only until the first countdown
            // slot (300 s) has played.
            if (!isShortGoal && durationSoundIndex <= 1) {
                handleCrossKm(currentDistance, currentDuration);
            }
            // The remaining time is truncated to whole seconds before it is compared with the
            // thresholds.
            long durationLeft = (long) (phase.getDurationGoal() - currentDuration);
            int[] durationArray = isShortGoal ? durationSoundsShort : durationSoundsLong;
            if (durationSoundIndex < durationArray.length && durationLeft <= durationArray[durationSoundIndex]) {
                //duration -> half complete
                if (!isShortGoal && durationSoundIndex == 0) {
                    phaseSoundCollectionEvent.setDurationHalfCompleteSound(new DurationHalfCompleteSound());
                } else {
                    // remaining-time countdown sounds
                    if (isShortGoal) {
                        phaseSoundCollectionEvent.setDurationLastSoundForShortGoal(new DurationLastSoundForShortGoal(durationArray[durationSoundIndex], nextPhase));
                    } else {
                        phaseSoundCollectionEvent.setDurationLastSoundForLongGoal(new DurationLastSoundForLongGoal(durationArray[durationSoundIndex], nextPhase));
                    }
                }
                durationSoundIndex++;
            }
        }
    }

    /**
     * Starts distance tracking for a new phase. For short goals it skips cues above half the goal,
     * so the first cue never comes before the half-way point.
     */
    private void initDistance(OutdoorPhase phase, boolean isShortGoal) {
        distanceSoundIndex = 0;
        if (isShortGoal) {
            while (distanceSoundIndex < distanceSoundsShort.length && distanceSoundsShort[distanceSoundIndex] > phase.getDistanceGoal() / 2) {
                distanceSoundIndex++;
            }
        }
        // This runs for short goals too, where the long array is not read.
        distanceSoundsLong[0] = (int) (phase.getDistanceGoal() / 2);
        currentPhaseNo = phase.getPhaseNO();
        // Kilometre counting restarts from zero distance and duration for each phase.
        lastCrossKmInfo = new CrossKmInfo();
        initCommentary(phase);
    }

    private void initDuration(OutdoorPhase phase, boolean isShortGoal) {
        durationSoundIndex = 0;
        if (isShortGoal) {
            while (durationSoundIndex < durationSoundsShort.length && durationSoundsShort[durationSoundIndex] > phase.getDurationGoal() / 2) {
                durationSoundIndex++;
            }
        }
        durationSoundsLong[0] = (int) (phase.getDurationGoal() / 2);
        currentPhaseNo = phase.getPhaseNO();
        lastCrossKmInfo = new CrossKmInfo();
        initCommentary(phase);
    }

    /**
     * Reloads both commentary queues from the phase JSON; a null parse result or malformed JSON
     * leaves both queues empty.
     */
    private void initCommentary(OutdoorPhase phase) {
        try {
            CommentaryData commentary = new Gson().fromJson(phase.getCommentaryJson(), CommentaryData.class);
            if (commentary == null) {
                distanceCommentaryList = new LinkedList<>();
                durationCommentaryList = new LinkedList<>();
                return;
            }
            distanceCommentaryList = new LinkedList<>(filterCommentary(commentary.getDistance()));
            durationCommentaryList = new LinkedList<>(filterCommentary(commentary.getDuration()));
        } catch (JsonSyntaxException e) {
            distanceCommentaryList = new LinkedList<>();
            durationCommentaryList = new LinkedList<>();
        }
    }

    /**
     * Drops items with no sound resource and orders the rest by point value, which the comparator
     * truncates to int.
     */
    private List<CommentaryItemData> filterCommentary(List<CommentaryItemData> commentary) {
        return StreamSupport.stream(commentary)
                .filter(entity -> !TextUtils.isEmpty(entity.getResource()))
                .sorted((lhs, rhs) -> (int) lhs.getPointValue() - (int) rhs.getPointValue())
                .collect(Collectors.toList());
    }

    /**
     * Plays the first due item and, if the next item has the same point value, that one too. Other
     * due items wait for later updates.
     */
    private void checkCommentary(float currentValue, Deque<CommentaryItemData> commentaryList) {
        if (!commentaryList.isEmpty()) {
            CommentaryItemData currentCommentary = commentaryList.getFirst();
            if (currentValue >= currentCommentary.getPointValue()) {
                PhaseCommentarySound firstEvent = new PhaseCommentarySound(currentCommentary.getResource());
                phaseSoundCollectionEvent.setCommentarySoundEvent(firstEvent, currentCommentary.isParticular());
                commentaryList.pollFirst();
                if (!commentaryList.isEmpty() && NumberUtils.isDoubleEquals(currentCommentary.getPointValue(), commentaryList.getFirst().getPointValue())) {
                    CommentaryItemData nextCommentary = commentaryList.getFirst();
                    PhaseCommentarySound secondEvent = new PhaseCommentarySound(nextCommentary.getResource());
                    phaseSoundCollectionEvent.setCommentarySoundEvent(secondEvent, nextCommentary.isParticular());
                    commentaryList.pollFirst();
                }
            }
        }
    }

    /**
     * Detects the next whole kilometre from the last crossing and records it in the batch; it
     * moves by at most one kilometre per call.
     */
    private boolean handleCrossKm(float currentDistance, float currentDuration) {
        // emits a cross-km event once the next whole kilometre is reached
        if (currentDistance < (lastCrossKmInfo.kmNo + 1) * 1000) {
            return false;
        } else {
            // Seconds per km since the last crossing: 310 s over 1003 m gives (310 / 1003) * 1000,
            // truncated to 309.
            long kmPace = (long) ((currentDuration - lastCrossKmInfo.totalDuration) / (currentDistance - lastCrossKmInfo.totalDistance) * 1000);
            lastCrossKmInfo = new CrossKmInfo(lastCrossKmInfo.kmNo + 1, kmPace, currentDistance, currentDuration);
            RunCrossMarkDataEvent event = new RunCrossMarkDataEvent(lastCrossKmInfo.kmNo, (long) (lastCrossKmInfo.totalDuration), lastCrossKmInfo.kmPace);
            phaseSoundCollectionEvent.setRunCrossMarkDataEvent(event);
            return true;
        }
    }

    /**
     * Moves the index past every threshold strictly above the amount left; a threshold exactly
     * equal to it stays and fires on the next update.
     */
    private int skipSoundIndex(int index, int[] soundArray, float valueLeft) {
        while (index < soundArray.length && valueLeft < soundArray[index]) {
            index++;
        }
        return index;
    }

    /**
     * Unlike checkCommentary, this drops every due item, however many there are.
     */
    private void skipCommentary(float currentValue, Deque<CommentaryItemData> commentaryList) {
        while (!commentaryList.isEmpty() && currentValue >= commentaryList.getFirst().getPointValue()) {
            commentaryList.pollFirst();
        }
    }

    /**
     * This records the state at the last whole-kilometre crossing, or at a draft recovery. The
     * no-arg form starts from km 0 with zero distance and duration.
     */
    private static class CrossKmInfo {
        private int kmNo;
        /**
         * Seconds per kilometre for the stretch that ended at this crossing, and 0 for the
         * starting or recovered state.
         */
        private long kmPace;
        /**
         * Cumulative distance and duration at the crossing, used as the base for the next pace
         * calculation.
         */
        private float totalDistance;
        private float totalDuration;

        private CrossKmInfo() {
        }

        private CrossKmInfo(int kmNo, long kmPace, float totalDistance, float totalDuration) {
            this.kmNo = kmNo;
            this.kmPace = kmPace;
            this.totalDistance = totalDistance;
            this.totalDuration = totalDuration;
        }
    }
}

/*
 * Holds up to ten optional sound-event objects in one mutable holder, one slot per kind, each
 * starting null and filled through its own setter. Two slots share the PhaseCommentarySound type,
 * and setCommentarySoundEvent chooses between them with a flag. equals, hashCode and toString all
 * read every slot through the getters in the same declared order, so equality depends on the
 * values of all ten slots. A null slot matches only another null slot. No slot is required, and
 * nothing checks that any combination of slots is filled.
 */
package com.gartetro.keep.data.event.outdoor.player;

public class PhaseSoundCollectionEvent {
    /**
     * 运动新定义声音 之 公里表声音
     */
    private RunCrossMarkDataEvent runCrossMarkDataEvent;
    private DistanceLastSoundForShortGoal distanceLastSoundForShortGoal;
    private DistanceHalfCompleteSound distanceHalfCompleteSound;
    private DistanceLastSoundForLongGoal distanceLastSoundForLongGoal;
    private DistanceGoalRemainedSound distanceGoalRemainedSound;

    /**
     * The duration slots follow the distance ones, but there is no duration counterpart of
     * distanceGoalRemainedSound.
     */
    private DurationHalfCompleteSound durationHalfCompleteSound;
    private DurationLastSoundForShortGoal durationLastSoundForShortGoal;
    private DurationLastSoundForLongGoal durationLastSoundForLongGoal;
    /**
     * These two slots have the same type but are separate positions. Swapping their values makes
     * the holder unequal to the original.
     */
    private PhaseCommentarySound particularCommentarySound;
    private PhaseCommentarySound noneParticularCommentarySound;

    /**
     * Accepts this class and any subclass. equals calls it on the other object, so a subclass that
     * overrides it to require its own type keeps equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof PhaseSoundCollectionEvent;
    }

    /**
     * Identity returns true at once, and the instanceof test rejects null and unrelated types
     * before the cast. Each slot is then compared null-safely: two nulls match, null against
     * non-null fails, and otherwise the slot's own equals decides. The first mismatch returns
     * false, so later slots are not read.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PhaseSoundCollectionEvent)) return false;
        PhaseSoundCollectionEvent other = (PhaseSoundCollectionEvent) o;
        // The other object is asked as well as this one, so a subclass can refuse a comparison
        // with a base instance even when this side would accept it.
        if (!other.canEqual(this)) return false;
        Object this$runCrossMarkDataEvent = this.getRunCrossMarkDataEvent();
        Object other$runCrossMarkDataEvent = other.getRunCrossMarkDataEvent();
        if (this$runCrossMarkDataEvent == null ? other$runCrossMarkDataEvent != null : !this$runCrossMarkDataEvent.equals(other$runCrossMarkDataEvent))
            return false;
        Object this$distanceLastSoundForShortGoal = this.getDistanceLastSoundForShortGoal();
        Object other$distanceLastSoundForShortGoal = other.getDistanceLastSoundForShortGoal();
        if (this$distanceLastSoundForShortGoal == null ? other$distanceLastSoundForShortGoal != null : !this$distanceLastSoundForShortGoal.equals(other$distanceLastSoundForShortGoal))
            return false;
        Object this$distanceHalfCompleteSound = this.getDistanceHalfCompleteSound();
        Object other$distanceHalfCompleteSound = other.getDistanceHalfCompleteSound();
        if (this$distanceHalfCompleteSound == null ? other$distanceHalfCompleteSound != null : !this$distanceHalfCompleteSound.equals(other$distanceHalfCompleteSound))
            return false;
        Object this$distanceLastSoundForLongGoal = this.getDistanceLastSoundForLongGoal();
        Object other$distanceLastSoundForLongGoal = other.getDistanceLastSoundForLongGoal();
        if (this$distanceLastSoundForLongGoal == null ? other$distanceLastSoundForLongGoal != null : !this$distanceLastSoundForLongGoal.equals(other$distanceLastSoundForLongGoal))
            return false;
        Object this$distanceGoalRemainedSound = this.getDistanceGoalRemainedSound();
        Object other$distanceGoalRemainedSound = other.getDistanceGoalRemainedSound();
        if (this$distanceGoalRemainedSound == null ? other$distanceGoalRemainedSound != null : !this$distanceGoalRemainedSound.equals(other$distanceGoalRemainedSound))
            return false;
        Object this$durationHalfCompleteSound = this.getDurationHalfCompleteSound();
        Object other$durationHalfCompleteSound = other.getDurationHalfCompleteSound();
        if (this$durationHalfCompleteSound == null ? other$durationHalfCompleteSound != null : !this$durationHalfCompleteSound.equals(other$durationHalfCompleteSound))
            return false;
        Object this$durationLastSoundForShortGoal = this.getDurationLastSoundForShortGoal();
        Object other$durationLastSoundForShortGoal = other.getDurationLastSoundForShortGoal();
        if (this$durationLastSoundForShortGoal == null ? other$durationLastSoundForShortGoal != null : !this$durationLastSoundForShortGoal.equals(other$durationLastSoundForShortGoal))
            return false;
        Object this$durationLastSoundForLongGoal = this.getDurationLastSoundForLongGoal();
        Object other$durationLastSoundForLongGoal = other.getDurationLastSoundForLongGoal();
        if (this$durationLastSoundForLongGoal == null ? other$durationLastSoundForLongGoal != null : !this$durationLastSoundForLongGoal.equals(other$durationLastSoundForLongGoal))
            return false;
        Object this$particularCommentarySound = this.getParticularCommentarySound();
        Object other$particularCommentarySound = other.getParticularCommentarySound();
        if (this$particularCommentarySound == null ? other$particularCommentarySound != null : !this$particularCommentarySound.equals(other$particularCommentarySound))
            return false;
        Object this$noneParticularCommentarySound = this.getNoneParticularCommentarySound();
        Object other$noneParticularCommentarySound = other.getNoneParticularCommentarySound();
        if (this$noneParticularCommentarySound == null ? other$noneParticularCommentarySound != null : !this$noneParticularCommentarySound.equals(other$noneParticularCommentarySound))
            return false;
        return true;
    }

    /**
     * Folds the slots in the same order as equals, multiplying by 59 and adding each slot's hash,
     * with null counting as 0. Holders that are equal therefore hash alike. Example: if only the
     * first two slots are set and they hash to 3 and 5, the result is 1*59+3=62, then
     * 62*59+5=3663, and each following null slot just multiplies by 59. Overflow wraps silently
     * under int arithmetic.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $runCrossMarkDataEvent = this.getRunCrossMarkDataEvent();
        result = result * PRIME + ($runCrossMarkDataEvent == null ? 0 : $runCrossMarkDataEvent.hashCode());
        Object $distanceLastSoundForShortGoal = this.getDistanceLastSoundForShortGoal();
        result = result * PRIME + ($distanceLastSoundForShortGoal == null ? 0 : $distanceLastSoundForShortGoal.hashCode());
        Object $distanceHalfCompleteSound = this.getDistanceHalfCompleteSound();
        result = result * PRIME + ($distanceHalfCompleteSound == null ? 0 : $distanceHalfCompleteSound.hashCode());
        Object $distanceLastSoundForLongGoal = this.getDistanceLastSoundForLongGoal();
        result = result * PRIME + ($distanceLastSoundForLongGoal == null ? 0 : $distanceLastSoundForLongGoal.hashCode());
        Object $distanceGoalRemainedSound = this.getDistanceGoalRemainedSound();
        result = result * PRIME + ($distanceGoalRemainedSound == null ? 0 : $distanceGoalRemainedSound.hashCode());
        Object $durationHalfCompleteSound = this.getDurationHalfCompleteSound();
        result = result * PRIME + ($durationHalfCompleteSound == null ? 0 : $durationHalfCompleteSound.hashCode());
        Object $durationLastSoundForShortGoal = this.getDurationLastSoundForShortGoal();
        result = result * PRIME + ($durationLastSoundForShortGoal == null ? 0 : $durationLastSoundForShortGoal.hashCode());
        Object $durationLastSoundForLongGoal = this.getDurationLastSoundForLongGoal();
        result = result * PRIME + ($durationLastSoundForLongGoal == null ? 0 : $durationLastSoundForLongGoal.hashCode());
        Object $particularCommentarySound = this.getParticularCommentarySound();
        result = result * PRIME + ($particularCommentarySound == null ? 0 : $particularCommentarySound.hashCode());
        Object $noneParticularCommentarySound = this.getNoneParticularCommentarySound();
        result = result * PRIME + ($noneParticularCommentarySound == null ? 0 : $noneParticularCommentarySound.hashCode());
        return result;
    }

    /**
     * Names every slot in declared order. A null slot prints as null, and any other slot prints
     * through its own toString.
     */
    public String toString() {
        return "PhaseSoundCollectionEvent(runCrossMarkDataEvent=" + this.getRunCrossMarkDataEvent() + ", distanceLastSoundForShortGoal=" + this.getDistanceLastSoundForShortGoal() + ", distanceHalfCompleteSound=" + this.getDistanceHalfCompleteSound() + ", distanceLastSoundForLongGoal=" + this.getDistanceLastSoundForLongGoal() + ", distanceGoalRemainedSound=" + this.getDistanceGoalRemainedSound() + ", durationHalfCompleteSound=" + this.getDurationHalfCompleteSound() + ", durationLastSoundForShortGoal=" + this.getDurationLastSoundForShortGoal() + ", durationLastSoundForLongGoal=" + this.getDurationLastSoundForLongGoal() + ", particularCommentarySound=" + this.getParticularCommentarySound() + ", noneParticularCommentarySound=" + this.getNoneParticularCommentarySound() + ")";
    }

    public RunCrossMarkDataEvent getRunCrossMarkDataEvent() {
        return this.runCrossMarkDataEvent;
    }

    /**
     * Setters keep the caller's reference as given, with no null check and no copy. Changing a
     * slot, or an object stored in one, changes equals and hashCode. A holder that is already used
     * as a hash key can then no longer be found.
     */
    public void setRunCrossMarkDataEvent(RunCrossMarkDataEvent runCrossMarkDataEvent) {
        this.runCrossMarkDataEvent = runCrossMarkDataEvent;
    }

    public DistanceLastSoundForShortGoal getDistanceLastSoundForShortGoal() {
        return this.distanceLastSoundForShortGoal;
    }

    public void setDistanceLastSoundForShortGoal(DistanceLastSoundForShortGoal distanceLastSoundForShortGoal) {
        this.distanceLastSoundForShortGoal = distanceLastSoundForShortGoal;
    }

    public DistanceHalfCompleteSound getDistanceHalfCompleteSound() {
        return this.distanceHalfCompleteSound;
    }

    public void setDistanceHalfCompleteSound(DistanceHalfCompleteSound distanceHalfCompleteSound) {
        this.distanceHalfCompleteSound = distanceHalfCompleteSound;
    }

    public DistanceLastSoundForLongGoal getDistanceLastSoundForLongGoal() {
        return this.distanceLastSoundForLongGoal;
    }

    public void setDistanceLastSoundForLongGoal(DistanceLastSoundForLongGoal distanceLastSoundForLongGoal) {
        this.distanceLastSoundForLongGoal = distanceLastSoundForLongGoal;
    }

    public DistanceGoalRemainedSound getDistanceGoalRemainedSound() {
        return this.distanceGoalRemainedSound;
    }

    public void setDistanceGoalRemainedSound(DistanceGoalRemainedSound distanceGoalRemainedSound) {
        this.distanceGoalRemainedSound = distanceGoalRemainedSound;
    }

    public DurationHalfCompleteSound getDurationHalfCompleteSound() {
        return this.durationHalfCompleteSound;
    }

    public void setDurationHalfCompleteSound(DurationHalfCompleteSound durationHalfCompleteSound) {
        this.durationHalfCompleteSound = durationHalfCompleteSound;
    }

    public DurationLastSoundForShortGoal getDurationLastSoundForShortGoal() {
        return this.durationLastSoundForShortGoal;
    }

    public void setDurationLastSoundForShortGoal(DurationLastSoundForShortGoal durationLastSoundForShortGoal) {
        this.durationLastSoundForShortGoal = durationLastSoundForShortGoal;
    }

    public DurationLastSoundForLongGoal getDurationLastSoundForLongGoal() {
        return this.durationLastSoundForLongGoal;
    }

    public void setDurationLastSoundForLongGoal(DurationLastSoundForLongGoal durationLastSoundForLongGoal) {
        this.durationLastSoundForLongGoal = durationLastSoundForLongGoal;
    }

    public PhaseCommentarySound getParticularCommentarySound() {
        return this.particularCommentarySound;
    }

    public void setParticularCommentarySound(PhaseCommentarySound particularCommentarySound) {
        this.particularCommentarySound = particularCommentarySound;
    }

    public PhaseCommentarySound getNoneParticularCommentarySound() {
        return this.noneParticularCommentarySound;
    }

    public void setNoneParticularCommentarySound(PhaseCommentarySound noneParticularCommentarySound) {
        this.noneParticularCommentarySound = noneParticularCommentarySound;
    }

    /**
     * Writes exactly one of the two commentary slots and leaves the other unchanged. Passing null
     * clears only the chosen slot. Example: with isParticular true the value lands in
     * particularCommentarySound, the same as calling setParticularCommentarySound. With false it
     * lands in noneParticularCommentarySound.
     */
    public void setCommentarySoundEvent(PhaseCommentarySound phaseCommentarySound, boolean isParticular){
        if (isParticular)
            particularCommentarySound=phaseCommentarySound;
        else
            noneParticularCommentarySound=phaseCommentarySound;
    }

}

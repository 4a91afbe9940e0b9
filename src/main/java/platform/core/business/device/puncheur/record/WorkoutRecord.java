package platform.core.business.device.puncheur.record;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The result of one bike workout, handed from the training screen to the summary as an extra: when
 * it was taken, the last cadence, the time ridden as text, the score, the pedal strokes and the
 * calories.
 */
@Getter
@Setter
public class WorkoutRecord implements Serializable {
    private long timestamp;
    private int rpm;
    private String duration;
    private int score;
    private int stepCount;
    private int calorie;

    public String getDurationText() {
        return duration;
    }

    public long getStartTime() {
        return timestamp;
    }
}

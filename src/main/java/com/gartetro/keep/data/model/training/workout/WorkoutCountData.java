/*
 * Serializable workout count figures: three integer totals plus per-workout completed counts, held
 * as a list of nested entries.
 */
package com.gartetro.keep.data.model.training.workout;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WorkoutCountData implements Serializable {

  private int finished;
  private int pioneer;
  private int completed;
  private List<PlanCompletedData> planCompleted;

  @Data
  public static class PlanCompletedData implements Serializable {
    private String workout;
    private int completed;
  }
}

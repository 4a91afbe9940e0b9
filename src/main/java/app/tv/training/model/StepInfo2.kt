/*
 * Holds a step's display name with its index and total count.
 */
package app.tv.training.model

class StepInfo2(val currentStepName: String, val stepIndex: Int, val stepCount: Int)

/*
 * Reuses NewAchievementsEntity unchanged under a separate type name.
 */
package com.gartetro.keep.data.model.achievement;

import com.gartetro.keep.data.model.training.NewAchievementsEntity;

public class NewLevelEntity extends NewAchievementsEntity {
}

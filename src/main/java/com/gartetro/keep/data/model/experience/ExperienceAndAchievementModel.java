/*
 * Bundles three results for one screen: a newly gained experience payload, a coach tip, and the
 * list of achievements newly earned with it.
 */
package com.gartetro.keep.data.model.experience;

import com.gartetro.keep.data.model.achievement.SingleAchievementData;
import com.gartetro.keep.data.model.training.CoachTips;

import java.util.List;

public class ExperienceAndAchievementModel {
    private NewExperienceModel.DataEntity newExperienceModel;
    private CoachTips.CoachTipsEntity coachTips;
    private List<SingleAchievementData> achievementNewGetEntity;
}

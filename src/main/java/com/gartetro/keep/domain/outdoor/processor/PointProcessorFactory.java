/*
 * Builds the fixed chain of point processors for an outdoor session and returns its head. build
 * creates the processors in a set order and picks the cycling or running variant of the per-km and
 * best-record sound processors from outdoorConfig.isCycle(). generate then links each processor to
 * the one after it and gives them all the same realm data source. AbstractPointProcessor runs each
 * node's hook before forwarding, so list order is execution order: time is handled first and Realm
 * persistence and the debug check last. Callers only ever hold the head and reach the other nodes
 * through its links.
 */
package com.gartetro.keep.domain.outdoor.processor;

import android.content.Context;

import com.gartetro.keep.data.http.RestDataSource;
import com.gartetro.keep.data.model.outdoor.OutdoorConfig;
import com.gartetro.keep.data.preference.SharedPreferenceProvider;
import com.gartetro.keep.data.realm.outdoor.datasource.OutdoorRealmDataSource;
import com.gartetro.keep.domain.outdoor.processor.altitude.PressureProcessor;
import com.gartetro.keep.domain.outdoor.processor.bestrecord.CycleBestRecordSoundProcessor;
import com.gartetro.keep.domain.outdoor.processor.bestrecord.RunBestRecordSoundProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.DistanceProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.DurationProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.PaceCaloriesProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.PaceForFilteredPointProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.RealmProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.RegionProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.SoundPlayerProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.TimeProcessor;
import com.gartetro.keep.domain.outdoor.processor.common.UiNotifyProcessor;
import com.gartetro.keep.domain.outdoor.processor.crosskm.CycleCrossKmSoundProcessor;
import com.gartetro.keep.domain.outdoor.processor.crosskm.RunCrossKmSoundProcessor;
import com.gartetro.keep.domain.outdoor.processor.debug.DebugCheckerProcessor;
import com.gartetro.keep.domain.outdoor.processor.phase.PhaseGoalProcessor;
import com.gartetro.keep.domain.outdoor.processor.route.RouteSoundProcessor;
import com.gartetro.keep.domain.outdoor.processor.special.SpecialDistanceProcessor;
import com.gartetro.keep.domain.outdoor.processor.stepfrequency.StepFrequencyProcessor;
import com.gartetro.keep.domain.outdoor.processor.target.RunTargetProcessor;

import java.util.Arrays;
import java.util.List;

/**
 * A holder for static builders only. The private constructor stops instances from being made.
 */
public class PointProcessorFactory {

    private PointProcessorFactory() {
    }

    /**
     * Every call builds a new set of processors. The chain returned does not share node instances
     * with chains from earlier calls.
     */
    public static AbstractPointProcessor build(
            Context context, boolean isRelease, OutdoorConfig outdoorConfig,
            SharedPreferenceProvider sp, OutdoorRealmDataSource realmDataSource) {

        // List position decides run order. Each later processor sees the point only after every
        // earlier one has handled it, so a reordering must keep any processor after the ones whose
        // results it reads. The cycle/run choice is made twice with the same flag, so both
        // variants in one chain always match the config.
        List<AbstractPointProcessor> processors =
                Arrays.asList(new TimeProcessor(), // 第一个数据处理单元：时间
                        new StepFrequencyProcessor(context, isRelease, outdoorConfig), // 步频
                        new DistanceProcessor(isRelease, sp.getUserInfoDataProvider(), outdoorConfig), // 距离
                        new PressureProcessor(context, RestDataSource.getNonKeepService(), outdoorConfig), // 气压
                        new PaceCaloriesProcessor(sp.getUserInfoDataProvider(), outdoorConfig), // 配速、卡路里
                        new PaceForFilteredPointProcessor(), // 过滤点pace
                        outdoorConfig.isCycle() ?
                                new CycleCrossKmSoundProcessor(sp) : // 骑行每km语音播报
                                new RunCrossKmSoundProcessor(sp), // 跑步每km语音播报
                        new RunTargetProcessor(sp.getRunSettingsDataProvider()), // 跑步目标
                        outdoorConfig.isCycle() ?
                                new CycleBestRecordSoundProcessor(sp) :
                                new RunBestRecordSoundProcessor(sp), // 最佳成绩
                        new SpecialDistanceProcessor(outdoorConfig), // 特殊距离
                        new RegionProcessor(sp, outdoorConfig), // region
                        new SoundPlayerProcessor(outdoorConfig), // 语音播报
                        new DurationProcessor(), // 时间
                        new PhaseGoalProcessor(outdoorConfig), // 阶段目标
                        new RouteSoundProcessor(outdoorConfig, sp.getOutdoorRouteDataProvider()), // 路线语音播报
                        new UiNotifyProcessor(isRelease, outdoorConfig), // Notify ui通知
                        new RealmProcessor(outdoorConfig, sp), // Realm处理
                        new DebugCheckerProcessor(isRelease, outdoorConfig) // Debug检测
                );

        // Linking is done separately, after every processor exists, because each init needs a
        // reference to the following node.
        return generate(processors, realmDataSource);
    }

    /**
     * 使用链表的方式串联处理器，返回表头
     */
    private static AbstractPointProcessor generate(List<AbstractPointProcessor> processors,
                                                   OutdoorRealmDataSource realmDataSource) {
        // Walks indexes in order, so each processor is linked to its right-hand neighbour in the
        // list.
        for (int i = 0; i < processors.size(); i++) {
            // Only the last index gets null. With the 18 processors built above, index 17 becomes
            // the tail and indexes 0 to 16 each point to the entry after them.
            AbstractPointProcessor next = (i + 1 == processors.size()) ? null : processors.get(i + 1);
            // init also hands every node the same realmDataSource instance, so all processors
            // share one data source.
            processors.get(i).init(next, realmDataSource);
        }
        // Only the head is returned, and it is enough because every other node is reached through
        // next. An empty list would throw here, but build never passes one.
        return processors.get(0);
    }
}

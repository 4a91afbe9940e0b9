/*
 * Holds one outdoor workout record: totals, sampled location and step points, kilometre and
 * special-distance markers, heart rate, interval data and many linking ids. Most list fields start
 * as empty ArrayLists, and vendor, heartRate and liveCheerUp start as new objects, so they are
 * non-null until a setter or deserializer replaces them. Only a subset of fields has accessors
 * here; the list getters return the stored lists themselves, so edits through them change the
 * record directly.
 */
package com.gartetro.keep.data.persistence.model;

import com.gartetro.keep.data.model.ad.OutdoorAdAudio;
import com.gartetro.keep.data.model.outdoor.OutdoorTrainType;
import com.gartetro.keep.data.model.outdoor.OutdoorUser;
import com.gartetro.keep.data.model.outdoor.map.MapStyle;
import com.gartetro.keep.data.model.outdoor.summary.EntryInfo;
import com.gartetro.keep.data.model.outdoor.summary.GroupRetro;
import com.gartetro.keep.data.model.outdoor.summary.MusicRunCard;

import app.util.json.Exclude;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次户外运动记录信息<br/>
 * user{@link OutdoorUser} 用户基本信息<br/>
 * trainType{@link OutdoorTrainType} 运动类型<br/>
 * startTime 开始时间<br/>
 * endTime 结束时间<br/>
 * duration 跑步总时长(单位:秒)<br/>
 * distance 跑步距离(单位:米)<br/>
 * averageSpeed 平均速度(单位:米/秒)<br/>
 * averagePace 平均配速<br/>
 * minCurrentPace 最快配速<br/>
 * totalSteps 步数<br/>
 * averageStepFrequency 平均步频<br/>
 * calorie 消耗卡路里<br/>
 * geoPoints 位置信息
 */
public class OutdoorActivity {

    private OutdoorUser user;
    private OutdoorTrainType trainType;
    private long startTime;
    private long endTime;
    private TreadmillData treadmillData;
    private float distance;
    private float duration;
    /**
     * Pace is time per distance, so the smaller value, minCurrentPace, is the fastest pace and
     * maxCurrentPace the slowest.
     */
    private long minCurrentPace;
    private long maxCurrentPace;
    private long averagePace;
    private int totalSteps;
    private long calorie;
    private int status;
    private float baselineAltitude;
    private float accumulativeClimbingDistance; //爬升距离
    private float accumulativeDownhillDistance; //降低距离
    private float accumulativeUpliftedHeight;   //累计爬升高度
    private float highestAltitude;
    private float maxSpeed;
    private float averageSpeed;
    private float averageStepFrequency; //步频
    private int feel;   //运动感受
    private boolean privacy; //隐私类型
    private boolean isDeleted;
    private boolean isUploaded;
    private String rawDataURL;
    private String userID;
    private boolean routeLeader;
    private String suitId;
    private int suitDayIndex;
    private String liveSessionId;
    private OutdoorVendor vendor = new OutdoorVendor();
    private KitInfo kitInfo; //滑板车、动感单车等硬件数据
    private GroupRetro groupRetro;
    private List<Integer> flags = new ArrayList<>();  //打点关键标识
    private float maxDiffOfAltitude;  //海拔变化
    private boolean offline;
    @Exclude
    private List<OutdoorGEOPoint> geoPoints = new ArrayList<>();   //定位点集
    @Exclude
    private List<OutdoorStepPoint> stepPoints = new ArrayList<>();    //步频点集
    private List<OutdoorCrossKmPoint> crossKmPoints = new ArrayList<>();  //公里数(关键节点)
    private List<OutdoorSpecialDistancePoint> specialDistancePoints = new ArrayList<>(); //特殊距离打点
    private HeartRate heartRate = new HeartRate();  //心率数据
    /**
     * Each OutdoorPbInfo records the milestone kind and the value it had before this workout.
     */
    private List<OutdoorPbInfo> pbInfos = new ArrayList<>(); //成就信息
    /**
     * Unlike the neighbouring lists it has no initializer, so it is null until assigned.
     */
    private List<AchievementInfo> achievementInfos;
    private MapStyle mapStyle;
    private IntervalRunData intervalRunData;  //间歇跑数据
    @Exclude
    private String backgroundMusicUrl; //播放的音乐
    //是否有惊喜
    private boolean hasSurpriseEvent;
    private String intervalAudioId;
    private String clientVersion;    //客户端版本号
    @Exclude
    private String persistenceFileName;  //持久化文件名
    @Exclude
    private int persistenceVersion; //持久化文件版本
    private String goalType;
    private float goalValue;
    @Exclude
    private OutdoorAdAudio outdoorAdAudio; //此次运动匹配的广告语音
    private List<String> playedAdLocationAudioEgg = new ArrayList<>();

    private String constantVersion; //本地常量版本号

    private List<OutdoorEventInfo> eventInfos = new ArrayList<>();
    private String timezone;

    @Exclude
    private long serverEndTime; //服务器时间戳

    private MusicRunCard musicRunCard; //跑步电台卡片
    private String musicType;

    @Exclude
    private String challengeId;
    private String audioPacketId;   //语音包id
    @Exclude
    private List<WifiScanResult> wifiScanResultList = new ArrayList<>();
    private String logId;
    private int heartbeatCount;
    private int likeCount;

    private float doubtfulScore;
    private String doubtfulTips;

    private EntryInfo entryInfo;

    @Exclude
    private List<String> playedLocationAudioEgg = new ArrayList<>();

    /**
     * Has no initializer, so it stays null for records that never assign devices.
     */
    private List<TrainingDevice> trainingDevices;

    private long finishTargetTimestamp;

    @Exclude
    private OutdoorSurpriseInfo surpriseInfo;

    private String audioEggId;

    private String trainingTrace;
    private String trainingSource;
    private String playlistId;

    @Exclude
    private OutdoorLiveCheerUp liveCheerUp = new OutdoorLiveCheerUp();
    private String skinId;
    private String polylineSnapshot;
    private String workoutId;
    private String workoutName;
    private String sharedBikeOrderId;

    private String squadId;
    private String squadTaskId;
    private int squadDayIndex;

    private String richText;

    private OutdoorRoute routeSimilarity;

    /**
     * No setter exists for this list in the class; the returned list is the stored one, so entries
     * added through it persist in the record.
     */
    public List<OutdoorCrossKmPoint> getCrossKmPoints() {
        return crossKmPoints;
    }

    public List<Integer> getFlags() {
        return flags;
    }

    public List<OutdoorGEOPoint> getGeoPoints() {
        return geoPoints;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    /**
     * intervalRunData has no initializer, so this returns null for workouts where it was never
     * assigned.
     */
    public IntervalRunData getIntervalRunData() {
        return intervalRunData;
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    /**
     * Returns null unless routeSimilarity was assigned, since it has no initializer.
     */
    public OutdoorRoute getRouteSimilarity() {
        return routeSimilarity;
    }

    public List<OutdoorSpecialDistancePoint> getSpecialDistancePoints() {
        return specialDistancePoints;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<OutdoorStepPoint> getStepPoints() {
        return stepPoints;
    }

    public OutdoorTrainType getTrainType() {
        return trainType;
    }

    /**
     * Returns null unless treadmillData was assigned; this class offers no setter for it.
     */
    public TreadmillData getTreadmillData() {
        return treadmillData;
    }

    /**
     * Stores the given list reference without copying; passing null replaces the initial empty
     * list with null, which getFlags then returns.
     */
    public void setFlags(List<Integer> flags) {
        this.flags = flags;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in the record.
     */
    public void setGeoPoints(List<OutdoorGEOPoint> geoPoints) {
        this.geoPoints = geoPoints;
    }

    /**
     * Replaces the initial HeartRate object; a null argument leaves getHeartRate returning null.
     */
    public void setHeartRate(HeartRate heartRate) {
        this.heartRate = heartRate;
    }

    public void setMapStyle(MapStyle mapStyle) {
        this.mapStyle = mapStyle;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setStepPoints(List<OutdoorStepPoint> stepPoints) {
        this.stepPoints = stepPoints;
    }

    public void setTrainType(OutdoorTrainType trainType) {
        this.trainType = trainType;
    }
}

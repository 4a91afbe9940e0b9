/*
 * Holds one logged session as a plain value object and gives it value equality. Each field is read
 * through a getter, and equals, hashCode and toString cover each of the 38 fields declared here.
 * equals checks the primitive fields first, then the reference fields in declaration order, and
 * returns false at the first mismatch. hashCode folds the same fields, in the same order, into one
 * int. Java serialization of an instance also writes the objects its fields point to, so those
 * types must be serializable for serialization to succeed.
 */
package com.gartetro.keep.data.model.keloton;

import com.gartetro.keep.data.model.outdoor.OutdoorUser;
import com.gartetro.keep.data.model.outdoor.summary.EntryInfo;
import com.gartetro.keep.data.persistence.model.HeartRate;
import com.gartetro.keep.data.persistence.model.OutdoorVendor;

import java.io.Serializable;
import java.util.List;

/**
 * Getters only read fields, and nothing in these methods assigns or checks one, so any value, null
 * included, passes unchanged into equals, hashCode and toString.
 */
public class KelotonLogModel implements Serializable {

    private String subtype;
    private String clientVersion;
    private String timezone;
    private String id;
    private String trainingLogId;
    private OutdoorUser user;
    private String userId;
    /**
     * A primitive field such as this defaults to 0 or false when never assigned, so equals and
     * hashCode cannot tell an unset value from an explicit zero or false.
     */
    private int feel;
    private boolean offline;
    private String deviceId;
    /**
     * calorie, totalSteps and the two times are longs; hashCode folds each from 64 to 32 bits, so
     * distinct values can share a hash while equals still tells them apart.
     */
    private long calorie;
    /**
     * This double, duration and averageStepFrequency are compared with Double.compare and hashed
     * from Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 are unequal, and the two
     * methods agree on every value.
     */
    private double distance;
    private double duration;
    private long startTime;
    private long endTime;
    private String constantVersion;
    /**
     * Lists are compared by List.equals, that is by size, order and each element's equals; a null
     * list equals only another null list, and an empty list never equals null.
     */
    private List<Integer> flags;
    private long totalSteps;
    private double averageStepFrequency;
    private String workoutId;
    private String workoutName;
    private String squadId;
    private int squadDayIndex;
    private String squadTaskId;
    private List<KelotonCrossKmPoint> crossKmPoints;
    private List<KelotonSpecialDistancePoint> specialDistancePoints;
    /**
     * Nested objects like this one are compared and hashed through their own equals and hashCode;
     * if a type keeps Object's versions, the comparison becomes one of identity.
     */
    private KelotonModel kelotonData;
    private String playType;
    private boolean courseFinished;
    private String goalType;
    private int goalValue;
    private EntryInfo entryInfo;
    private String richText;
    private HeartRate heartRate;
    private OutdoorVendor vendor;
    private int status;
    private String playlistId;
    // 设备名字
    private String deviceName;

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getTotalSteps() {
        return totalSteps;
    }

    public String getTrainingLogId() {
        return trainingLogId;
    }

    public OutdoorUser getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public OutdoorVendor getVendor() {
        return vendor;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    public boolean isCourseFinished() {
        return courseFinished;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * Part of the canEqual pattern: equals calls other.canEqual(this), so a subclass that
     * overrides canEqual to require its own type is never equal to a plain instance in either
     * direction, which keeps equals symmetric.
     */
    public boolean canEqual(final Object other) {
        return other instanceof KelotonLogModel;
    }

    public double getAverageStepFrequency() {
        return this.averageStepFrequency;
    }

    public long getCalorie() {
        return this.calorie;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    public String getConstantVersion() {
        return this.constantVersion;
    }

    /**
     * Compares the 13 primitive fields first and then the 25 reference fields in declaration
     * order, returning false at the first mismatch. A pair that differs only in startTime
     * therefore stops before any String.equals call.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity short-cut: the same instance is equal without comparing all 38 fields.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(o instanceof KelotonLogModel)) {
            return false;
        }
        final KelotonLogModel other = (KelotonLogModel) o;
        // Calls canEqual on the other object, not on this one, so a subclass that narrows canEqual
        // can refuse an equality that this class alone would accept.
        if (!other.canEqual(this)) {
            return false;
        }
        // ints, booleans and longs are compared with !=; feel 2 against feel 3 returns false at
        // once.
        if (this.getFeel() != other.getFeel()) {
            return false;
        }
        // offline and courseFinished are booleans, so this test fails exactly when one side is
        // true and the other false.
        if (this.isOffline() != other.isOffline()) {
            return false;
        }
        if (this.getCalorie() != other.getCalorie()) {
            return false;
        }
        if (Double.compare(this.getDistance(), other.getDistance()) != 0) {
            return false;
        }
        if (Double.compare(this.getDuration(), other.getDuration()) != 0) {
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            return false;
        }
        if (this.getEndTime() != other.getEndTime()) {
            return false;
        }
        if (this.getTotalSteps() != other.getTotalSteps()) {
            return false;
        }
        if (Double.compare(this.getAverageStepFrequency(), other.getAverageStepFrequency()) != 0) {
            return false;
        }
        if (this.getSquadDayIndex() != other.getSquadDayIndex()) {
            return false;
        }
        if (this.isCourseFinished() != other.isCourseFinished()) {
            return false;
        }
        if (this.getGoalValue() != other.getGoalValue()) {
            return false;
        }
        if (this.getStatus() != other.getStatus()) {
            return false;
        }
        // Each reference field is checked in a labeled block. If both values are null, the block
        // breaks out and moves on; a non-null value here defers to its own equals; any other mix
        // falls through to return false. For example, subtype null here and "a" there reaches the
        // return.
        final Object this$subtype = this.getSubtype();
        final Object other$subtype = other.getSubtype();
        subtypeCheck:
        {
            if (this$subtype == null) {
                if (other$subtype == null) {
                    break subtypeCheck;
                }
            } else if (this$subtype.equals(other$subtype)) {
                break subtypeCheck;
            }
            // Reached when exactly one side is null or when equals returned false.
            return false;
        }
        final Object this$clientVersion = this.getClientVersion();
        final Object other$clientVersion = other.getClientVersion();
        clientVersionCheck:
        {
            if (this$clientVersion == null) {
                if (other$clientVersion == null) {
                    break clientVersionCheck;
                }
            } else if (this$clientVersion.equals(other$clientVersion)) {
                break clientVersionCheck;
            }
            return false;
        }
        final Object this$timezone = this.getTimezone();
        final Object other$timezone = other.getTimezone();
        timezoneCheck:
        {
            if (this$timezone == null) {
                if (other$timezone == null) {
                    break timezoneCheck;
                }
            } else if (this$timezone.equals(other$timezone)) {
                break timezoneCheck;
            }
            return false;
        }
        // id, trainingLogId and userId are checked independently, so two logs with the same id but
        // a different userId are unequal.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        idCheck:
        {
            if (this$id == null) {
                if (other$id == null) {
                    break idCheck;
                }
            } else if (this$id.equals(other$id)) {
                break idCheck;
            }
            return false;
        }
        final Object this$trainingLogId = this.getTrainingLogId();
        final Object other$trainingLogId = other.getTrainingLogId();
        trainingLogIdCheck:
        {
            if (this$trainingLogId == null) {
                if (other$trainingLogId == null) {
                    break trainingLogIdCheck;
                }
            } else if (this$trainingLogId.equals(other$trainingLogId)) {
                break trainingLogIdCheck;
            }
            return false;
        }
        final Object this$user = this.getUser();
        final Object other$user = other.getUser();
        userCheck:
        {
            if (this$user == null) {
                if (other$user == null) {
                    break userCheck;
                }
            } else if (this$user.equals(other$user)) {
                break userCheck;
            }
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        userIdCheck:
        {
            if (this$userId == null) {
                if (other$userId == null) {
                    break userIdCheck;
                }
            } else if (this$userId.equals(other$userId)) {
                break userIdCheck;
            }
            return false;
        }
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        deviceIdCheck:
        {
            if (this$deviceId == null) {
                if (other$deviceId == null) {
                    break deviceIdCheck;
                }
            } else if (this$deviceId.equals(other$deviceId)) {
                break deviceIdCheck;
            }
            return false;
        }
        final Object this$constantVersion = this.getConstantVersion();
        final Object other$constantVersion = other.getConstantVersion();
        constantVersionCheck:
        {
            if (this$constantVersion == null) {
                if (other$constantVersion == null) {
                    break constantVersionCheck;
                }
            } else if (this$constantVersion.equals(other$constantVersion)) {
                break constantVersionCheck;
            }
            return false;
        }
        // flags equality depends on order and on Integer.equals per element, so lists [1, 2] and
        // [2, 1] are unequal.
        final Object this$flags = this.getFlags();
        final Object other$flags = other.getFlags();
        flagsCheck:
        {
            if (this$flags == null) {
                if (other$flags == null) {
                    break flagsCheck;
                }
            } else if (this$flags.equals(other$flags)) {
                break flagsCheck;
            }
            return false;
        }
        final Object this$workoutId = this.getWorkoutId();
        final Object other$workoutId = other.getWorkoutId();
        workoutIdCheck:
        {
            if (this$workoutId == null) {
                if (other$workoutId == null) {
                    break workoutIdCheck;
                }
            } else if (this$workoutId.equals(other$workoutId)) {
                break workoutIdCheck;
            }
            return false;
        }
        // String fields use String.equals, which is case-sensitive, so names that differ only in
        // letter case are unequal.
        final Object this$workoutName = this.getWorkoutName();
        final Object other$workoutName = other.getWorkoutName();
        workoutNameCheck:
        {
            if (this$workoutName == null) {
                if (other$workoutName == null) {
                    break workoutNameCheck;
                }
            } else if (this$workoutName.equals(other$workoutName)) {
                break workoutNameCheck;
            }
            return false;
        }
        final Object this$squadId = this.getSquadId();
        final Object other$squadId = other.getSquadId();
        squadIdCheck:
        {
            if (this$squadId == null) {
                if (other$squadId == null) {
                    break squadIdCheck;
                }
            } else if (this$squadId.equals(other$squadId)) {
                break squadIdCheck;
            }
            return false;
        }
        final Object this$squadTaskId = this.getSquadTaskId();
        final Object other$squadTaskId = other.getSquadTaskId();
        squadTaskIdCheck:
        {
            if (this$squadTaskId == null) {
                if (other$squadTaskId == null) {
                    break squadTaskIdCheck;
                }
            } else if (this$squadTaskId.equals(other$squadTaskId)) {
                break squadTaskIdCheck;
            }
            return false;
        }
        // Point lists compare element by element through the point types' own equals, so the
        // points must also be in the same order.
        final Object this$crossKmPoints = this.getCrossKmPoints();
        final Object other$crossKmPoints = other.getCrossKmPoints();
        crossKmPointsCheck:
        {
            if (this$crossKmPoints == null) {
                if (other$crossKmPoints == null) {
                    break crossKmPointsCheck;
                }
            } else if (this$crossKmPoints.equals(other$crossKmPoints)) {
                break crossKmPointsCheck;
            }
            return false;
        }
        final Object this$specialDistancePoints = this.getSpecialDistancePoints();
        final Object other$specialDistancePoints = other.getSpecialDistancePoints();
        specialDistancePointsCheck:
        {
            if (this$specialDistancePoints == null) {
                if (other$specialDistancePoints == null) {
                    break specialDistancePointsCheck;
                }
            } else if (this$specialDistancePoints.equals(other$specialDistancePoints)) {
                break specialDistancePointsCheck;
            }
            return false;
        }
        final Object this$kelotonData = this.getKelotonData();
        final Object other$kelotonData = other.getKelotonData();
        kelotonDataCheck:
        {
            if (this$kelotonData == null) {
                if (other$kelotonData == null) {
                    break kelotonDataCheck;
                }
            } else if (this$kelotonData.equals(other$kelotonData)) {
                break kelotonDataCheck;
            }
            return false;
        }
        final Object this$playType = this.getPlayType();
        final Object other$playType = other.getPlayType();
        playTypeCheck:
        {
            if (this$playType == null) {
                if (other$playType == null) {
                    break playTypeCheck;
                }
            } else if (this$playType.equals(other$playType)) {
                break playTypeCheck;
            }
            return false;
        }
        final Object this$goalType = this.getGoalType();
        final Object other$goalType = other.getGoalType();
        goalTypeCheck:
        {
            if (this$goalType == null) {
                if (other$goalType == null) {
                    break goalTypeCheck;
                }
            } else if (this$goalType.equals(other$goalType)) {
                break goalTypeCheck;
            }
            return false;
        }
        final Object this$entryInfo = this.getEntryInfo();
        final Object other$entryInfo = other.getEntryInfo();
        entryInfoCheck:
        {
            if (this$entryInfo == null) {
                if (other$entryInfo == null) {
                    break entryInfoCheck;
                }
            } else if (this$entryInfo.equals(other$entryInfo)) {
                break entryInfoCheck;
            }
            return false;
        }
        final Object this$richText = this.getRichText();
        final Object other$richText = other.getRichText();
        richTextCheck:
        {
            if (this$richText == null) {
                if (other$richText == null) {
                    break richTextCheck;
                }
            } else if (this$richText.equals(other$richText)) {
                break richTextCheck;
            }
            return false;
        }
        // HeartRate and OutdoorVendor come from the persistence model package and, like any other
        // nested object, are compared with their own equals.
        final Object this$heartRate = this.getHeartRate();
        final Object other$heartRate = other.getHeartRate();
        heartRateCheck:
        {
            if (this$heartRate == null) {
                if (other$heartRate == null) {
                    break heartRateCheck;
                }
            } else if (this$heartRate.equals(other$heartRate)) {
                break heartRateCheck;
            }
            return false;
        }
        final Object this$vendor = this.getVendor();
        final Object other$vendor = other.getVendor();
        vendorCheck:
        {
            if (this$vendor == null) {
                if (other$vendor == null) {
                    break vendorCheck;
                }
            } else if (this$vendor.equals(other$vendor)) {
                break vendorCheck;
            }
            return false;
        }
        final Object this$playlistId = this.getPlaylistId();
        final Object other$playlistId = other.getPlaylistId();
        playlistIdCheck:
        {
            if (this$playlistId == null) {
                if (other$playlistId == null) {
                    break playlistIdCheck;
                }
            } else if (this$playlistId.equals(other$playlistId)) {
                break playlistIdCheck;
            }
            return false;
        }
        // As the final field, deviceName returns the overall result directly instead of breaking
        // out of a block. A field added later needs its own check placed before this one, or it is
        // never compared.
        final Object this$deviceName = this.getDeviceName();
        final Object other$deviceName = other.getDeviceName();
        if (this$deviceName == null) {
            if (other$deviceName == null) {
                // Both deviceName values are null and every earlier check passed, so the instances
                // are equal.
                return true;
            }
        } else if (this$deviceName.equals(other$deviceName)) {
            return true;
        }
        // Exactly one deviceName is null, or the two strings differ.
        return false;
    }

    /**
     * Like every getter here, this returns the field without copying or a null check, so a null
     * field comes back as null.
     */
    public List<KelotonCrossKmPoint> getCrossKmPoints() {
        return this.crossKmPoints;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    /**
     * Mixes the same 38 fields in the same order as equals, each step being result * 59 plus the
     * field's hash, so equal instances always get equal hashes; int overflow silently wraps.
     */
    @Override
    public int hashCode() {
        // Example: with feel 3 and offline true, the first steps give 1 * 59 + 3 = 62, then 62 *
        // 59 + 79 = 3737.
        int result = 1;
        result = result * 59 + this.getFeel();
        // Booleans add 79 for true and 97 for false, never 1 and 0.
        result = result * 59 + (this.isOffline() ? 79 : 97);
        final long $calorie = this.getCalorie();
        // >>> binds tighter than ^, so this is (v >>> 32) ^ v cut to its low 32 bits, folding both
        // halves of the long. A calorie of 5 gives 0 ^ 5 = 5, while 0x100000001 gives 0x100000000,
        // whose low 32 bits are 0.
        result = result * 59 + (int) ($calorie >>> 32 ^ $calorie);
        // Doubles are hashed from their raw bits, which matches the Double.compare test in equals,
        // and are then folded like a long.
        final long $distance = Double.doubleToLongBits(this.getDistance());
        result = result * 59 + (int) ($distance >>> 32 ^ $distance);
        final long $duration = Double.doubleToLongBits(this.getDuration());
        result = result * 59 + (int) ($duration >>> 32 ^ $duration);
        final long $startTime = this.getStartTime();
        result = result * 59 + (int) ($startTime >>> 32 ^ $startTime);
        final long $endTime = this.getEndTime();
        result = result * 59 + (int) ($endTime >>> 32 ^ $endTime);
        final long $totalSteps = this.getTotalSteps();
        result = result * 59 + (int) ($totalSteps >>> 32 ^ $totalSteps);
        final long $averageStepFrequency = Double.doubleToLongBits(this.getAverageStepFrequency());
        result = result * 59 + (int) ($averageStepFrequency >>> 32 ^ $averageStepFrequency);
        // int fields are added as they are, so a squadDayIndex of -1 subtracts one after the
        // multiply.
        result = result * 59 + this.getSquadDayIndex();
        result = result * 59 + (this.isCourseFinished() ? 79 : 97);
        result = result * 59 + this.getGoalValue();
        result = result * 59 + this.getStatus();
        final Object $subtype = this.getSubtype();
        // A null reference adds the constant 43; otherwise the value's own hashCode is added,
        // which for a String depends only on its characters.
        result = result * 59 + (($subtype == null) ? 43 : $subtype.hashCode());
        final Object $clientVersion = this.getClientVersion();
        result = result * 59 + (($clientVersion == null) ? 43 : $clientVersion.hashCode());
        final Object $timezone = this.getTimezone();
        result = result * 59 + (($timezone == null) ? 43 : $timezone.hashCode());
        final Object $id = this.getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $trainingLogId = this.getTrainingLogId();
        result = result * 59 + (($trainingLogId == null) ? 43 : $trainingLogId.hashCode());
        final Object $user = this.getUser();
        result = result * 59 + (($user == null) ? 43 : $user.hashCode());
        final Object $userId = this.getUserId();
        result = result * 59 + (($userId == null) ? 43 : $userId.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * 59 + (($deviceId == null) ? 43 : $deviceId.hashCode());
        final Object $constantVersion = this.getConstantVersion();
        result = result * 59 + (($constantVersion == null) ? 43 : $constantVersion.hashCode());
        final Object $flags = this.getFlags();
        // The list's hash comes from List.hashCode over its elements, so it changes whenever the
        // list is edited.
        result = result * 59 + (($flags == null) ? 43 : $flags.hashCode());
        final Object $workoutId = this.getWorkoutId();
        result = result * 59 + (($workoutId == null) ? 43 : $workoutId.hashCode());
        final Object $workoutName = this.getWorkoutName();
        result = result * 59 + (($workoutName == null) ? 43 : $workoutName.hashCode());
        final Object $squadId = this.getSquadId();
        result = result * 59 + (($squadId == null) ? 43 : $squadId.hashCode());
        final Object $squadTaskId = this.getSquadTaskId();
        result = result * 59 + (($squadTaskId == null) ? 43 : $squadTaskId.hashCode());
        final Object $crossKmPoints = this.getCrossKmPoints();
        result = result * 59 + (($crossKmPoints == null) ? 43 : $crossKmPoints.hashCode());
        final Object $specialDistancePoints = this.getSpecialDistancePoints();
        result = result * 59 + (($specialDistancePoints == null) ? 43 : $specialDistancePoints.hashCode());
        final Object $kelotonData = this.getKelotonData();
        result = result * 59 + (($kelotonData == null) ? 43 : $kelotonData.hashCode());
        final Object $playType = this.getPlayType();
        result = result * 59 + (($playType == null) ? 43 : $playType.hashCode());
        final Object $goalType = this.getGoalType();
        result = result * 59 + (($goalType == null) ? 43 : $goalType.hashCode());
        final Object $entryInfo = this.getEntryInfo();
        result = result * 59 + (($entryInfo == null) ? 43 : $entryInfo.hashCode());
        final Object $richText = this.getRichText();
        result = result * 59 + (($richText == null) ? 43 : $richText.hashCode());
        final Object $heartRate = this.getHeartRate();
        result = result * 59 + (($heartRate == null) ? 43 : $heartRate.hashCode());
        final Object $vendor = this.getVendor();
        result = result * 59 + (($vendor == null) ? 43 : $vendor.hashCode());
        final Object $playlistId = this.getPlaylistId();
        result = result * 59 + (($playlistId == null) ? 43 : $playlistId.hashCode());
        final Object $deviceName = this.getDeviceName();
        result = result * 59 + (($deviceName == null) ? 43 : $deviceName.hashCode());
        // The result has no range beyond int and may be negative after wrapping.
        return result;
    }

    public double getDistance() {
        return this.distance;
    }

    public double getDuration() {
        return this.duration;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public EntryInfo getEntryInfo() {
        return entryInfo;
    }

    public int getFeel() {
        return this.feel;
    }

    /**
     * Returns the stored list itself, not a copy. Editing it after this instance is used as a key
     * in a hash-based set or map changes hashCode and leaves the entry unreachable.
     */
    public List<Integer> getFlags() {
        return this.flags;
    }

    public String getGoalType() {
        return goalType;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public HeartRate getHeartRate() {
        return heartRate;
    }

    public String getId() {
        return this.id;
    }

    public KelotonModel getKelotonData() {
        return kelotonData;
    }

    public String getPlayType() {
        return playType;
    }

    /**
     * Prints the fields in declaration order through their getters. Nested objects and lists
     * appear through their own toString, null fields as the word null, and numbers through string
     * concatenation, so a double 2.0 prints as 2.0.
     */
    @Override
    public String toString() {
        return "KelotonLogModel(subtype=" + this.getSubtype() + ", clientVersion=" + this.getClientVersion() + ", timezone=" + this.getTimezone() + ", id=" + this.getId() + ", trainingLogId=" + this.getTrainingLogId() + ", user=" + this.getUser() + ", userId=" + this.getUserId() + ", feel=" + this.getFeel() + ", offline=" + this.isOffline() + ", deviceId=" + this.getDeviceId() + ", calorie=" + this.getCalorie() + ", distance=" + this.getDistance() + ", duration=" + this.getDuration() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", constantVersion=" + this.getConstantVersion() + ", flags=" + this.getFlags() + ", totalSteps=" + this.getTotalSteps() + ", averageStepFrequency=" + this.getAverageStepFrequency() + ", workoutId=" + this.getWorkoutId() + ", workoutName=" + this.getWorkoutName() + ", squadId=" + this.getSquadId() + ", squadDayIndex=" + this.getSquadDayIndex() + ", squadTaskId=" + this.getSquadTaskId() + ", crossKmPoints=" + this.getCrossKmPoints() + ", specialDistancePoints=" + this.getSpecialDistancePoints() + ", kelotonData=" + this.getKelotonData() + ", playType=" + this.getPlayType() + ", courseFinished=" + this.isCourseFinished() + ", goalType=" + this.getGoalType() + ", goalValue=" + this.getGoalValue() + ", entryInfo=" + this.getEntryInfo() + ", richText=" + this.getRichText() + ", heartRate=" + this.getHeartRate() + ", vendor=" + this.getVendor() + ", status=" + this.getStatus() + ", playlistId=" + this.getPlaylistId() + ", deviceName=" + this.getDeviceName() + ")";
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getRichText() {
        return richText;
    }

    public List<KelotonSpecialDistancePoint> getSpecialDistancePoints() {
        return this.specialDistancePoints;
    }

    public int getSquadDayIndex() {
        return this.squadDayIndex;
    }

    public String getSquadId() {
        return this.squadId;
    }

    public String getSquadTaskId() {
        return this.squadTaskId;
    }
}

/*
 * Holds one study_duration row, with a getter and setter per column, and orders rows by timestamp
 * through compareTo.
 */
package com.gartetro.keep.data.room.keepclass.data;

import androidx.annotation.Keep;

@Keep
public class StudyDurationEntry implements Comparable<StudyDurationEntry> {

    /**
     * id maps to the AUTOINCREMENT primary key; userId and key are the only fields whose columns
     * accept NULL.
     */
    private long id;
    private long kid;
    private long sid;
    private long duration;
    private String userId;
    private long timestamp;
    private String key;


    public StudyDurationEntry() {
    }

    /**
     * Leaves id and timestamp at 0 and userId and key null, so new StudyDurationEntry(1, 2, 60)
     * sorts before any entry with a positive timestamp.
     */
    public StudyDurationEntry(long kid, long sid, long duration) {
        this.kid = kid;
        this.sid = sid;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public long getKid() {
        return kid;
    }

    public long getSid() {
        return sid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKid(long kid) {
        this.kid = kid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int compareTo(StudyDurationEntry o) {
        // Orders by timestamp. 5 vs 3 gives 1, and 5 vs 0 gives 1, so
        // an entry without a timestamp sorts before every entry that has one.
        if (timestamp != 0 && o.timestamp != 0) {
            if (timestamp > o.timestamp) {
                return 1;
            }
            if (timestamp < o.timestamp) {
                return -1;
            }
            return 0;
        } else {
            return Long.compare(timestamp, o.timestamp);
        }
    }
}

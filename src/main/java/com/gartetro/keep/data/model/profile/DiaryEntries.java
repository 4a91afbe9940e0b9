/*
 * Groups the diary entries under one date string, and exposes only getters.
 */
package com.gartetro.keep.data.model.profile;

import java.util.List;

public class DiaryEntries {
    private String date;
    private List<ProfileDiaryEntry> entries;

    public String getDate() {
        return date;
    }

    public List<ProfileDiaryEntry> getEntries() {
        return entries;
    }
}

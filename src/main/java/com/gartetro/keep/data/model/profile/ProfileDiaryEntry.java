/*
 * Adds section, count and first/last flags to PostEntry. The Lombok constructor covers only these
 * four fields, and no no-argument constructor is declared.
 */
package com.gartetro.keep.data.model.profile;

import com.gartetro.keep.data.model.timeline.postentry.PostEntry;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class ProfileDiaryEntry extends PostEntry {

    private String sectionName;
    private int diaryCount;
    private boolean isFirst;
    private boolean isLast;
}

/*
 * Realm object that holds a list of step-frequency samples and has no primary key.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class DebugStepFrequency extends RealmObject {
    private RealmList<OutdoorStepFrequency> stepFrequencies;
}

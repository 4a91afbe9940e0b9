/*
 * Wraps one integer flag as a Realm object so that track points and heart-rate samples can store
 * lists of flags.
 */
package com.gartetro.keep.data.realm.outdoor;

import io.realm.RealmObject;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class OutdoorGEOPointFlag extends RealmObject {

    private int flag;
}

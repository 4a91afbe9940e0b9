/*
 * Field-free marker object; only its type can tell instances apart.
 */
package com.gartetro.keep.training.event;

public class GroupPlayFinishEvent {
    public GroupPlayFinishEvent() {
    }
}

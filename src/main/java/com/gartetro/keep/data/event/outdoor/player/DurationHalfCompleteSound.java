package com.gartetro.keep.data.event.outdoor.player;

import lombok.Data;

/**
 * Sound event: half of the target duration is done.
 */
@Data
public class DurationHalfCompleteSound {
}

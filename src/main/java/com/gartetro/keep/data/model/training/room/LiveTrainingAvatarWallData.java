package com.gartetro.keep.data.model.training.room;

import lombok.Data;

/**
 * The avatars of a live training room.
 */
@Data
public class LiveTrainingAvatarWallData {
}

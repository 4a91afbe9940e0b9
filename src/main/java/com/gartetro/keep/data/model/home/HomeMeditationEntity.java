package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * A meditation entry of the home page.
 */
@Data
public class HomeMeditationEntity {
}

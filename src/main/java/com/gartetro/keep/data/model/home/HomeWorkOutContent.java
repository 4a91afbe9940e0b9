package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * A workout entry of the home page.
 */
@Data
public class HomeWorkOutContent {
}

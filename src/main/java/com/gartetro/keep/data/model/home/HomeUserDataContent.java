package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * The user data block of the home page.
 */
@Data
public class HomeUserDataContent {
}

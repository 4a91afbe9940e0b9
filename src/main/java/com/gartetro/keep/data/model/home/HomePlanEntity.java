package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * A plan entry of the home page.
 */
@Data
public class HomePlanEntity {
}

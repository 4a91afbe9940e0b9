package com.gartetro.keep.data.model.home;

import lombok.Data;

/**
 * A recommended article of the home page.
 */
@Data
public class HomeRecommendArticleEntity {
}

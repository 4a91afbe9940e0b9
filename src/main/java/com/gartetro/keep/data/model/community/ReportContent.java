package com.gartetro.keep.data.model.community;

import lombok.Data;

/**
 * The result of reporting an entry.
 */
@Data
public class ReportContent {
}

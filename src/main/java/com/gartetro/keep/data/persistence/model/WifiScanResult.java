package com.gartetro.keep.data.persistence.model;

import lombok.Data;

/**
 * A Wi-Fi access point seen during an outdoor record.
 */
@Data
public class WifiScanResult {
}

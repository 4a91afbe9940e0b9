package com.gartetro.keep.data.model.outdoor;

import java.io.Serializable;

/**
 * The owner of an outdoor, treadmill or bike record, as the log upload carries it.
 */
public class OutdoorUser implements Serializable {
}

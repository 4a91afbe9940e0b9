package com.gartetro.keep.data.model.store;

import lombok.Data;

/**
 * A county of an address picker.
 */
@Data
public class AddressCounty {
}

package com.gartetro.keep.data.model.hook;

import java.io.Serializable;

/**
 * What a training started from a punch-card squad hands on to the training screen.
 */
public class HookTransferData implements Serializable {
}

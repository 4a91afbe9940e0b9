/*
 * Serializable record of a special voice packet: its id, name and an integer size.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

public class SpecialAudioPacket implements Serializable {
    /**
     * 语音ID
     */
    private String id;

    /**
     * 语音名称
     */
    private String name;

    private int size;

    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;
}

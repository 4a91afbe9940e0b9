/*
 * Response model whose data field holds a list of KeepMusic items.
 */
package com.gartetro.keep.data.model.community;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 音乐模型类
 */
public class KeepMusicEntity extends CommonResponse {

    private List<KeepMusic> data;

}

/*
 * Holds a resource package response built on CommonResponse: data lists entries, each pairing a
 * workoutId and userAudioPacketId with its own list of files, and each file is described by type,
 * size, lastModify, name, url and hash.
 */
package com.gartetro.keep.data.model.refactor.schedule;

import com.gartetro.keep.data.model.common.CommonResponse;

import java.util.List;

/**
 * 获取训练计划资源包
 */
public class DownloadResourcesEntity extends CommonResponse {

    private DownloadResourcesDataEntity data;

    public static class DownloadResourcesDataEntity {
        public static class ResourcesEntity {

            private String workoutId;
            private String userAudioPacketId;
            private List<ResourcesInnerEntity> resources;

            public static class ResourcesInnerEntity {
                private String type;
                private int size;
                private long lastModify;
                private String name;
                private String url;
                private String hash;
            }
        }

        private List<ResourcesEntity> resources;
    }

}

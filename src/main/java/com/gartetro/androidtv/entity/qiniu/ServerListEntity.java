/*
 * Response model for a server-list request: a success flag, an error code, time and version
 * strings, and a list of entries that each hold one host string.
 */
package com.gartetro.androidtv.entity.qiniu;

import java.util.List;

public class ServerListEntity {

    private boolean ok;
    private int errorCode;
    private String now;
    private String version;
    /**
     * Stays null until setData is called.
     */
    private List<DataEntity> data;

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public boolean getOk() {
        return ok;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getNow() {
        return now;
    }

    public String getVersion() {
        return version;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A static nested class, so entries can be created without a ServerListEntity instance, unlike
     * the inner classes of DebugEntity.
     */
    public static class DataEntity {

        private String host;

        public void setHost(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }
    }
}

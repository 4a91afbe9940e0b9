/*
 * Holds the server list set by update, and getServerList returns null before the first update.
 */
package com.gartetro.keep.domain.download;

import java.util.List;

public class ServerListProvider {

    private List<String> serverList;

    public List<String> getServerList() {
        return serverList;
    }

    public void update(List<String> serverList) {
        this.serverList = serverList;
    }
}

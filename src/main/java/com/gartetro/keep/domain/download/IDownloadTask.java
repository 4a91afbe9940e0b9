/*
 * Contract for a download that can start, pause and react to network changes.
 */
package com.gartetro.keep.domain.download;

public interface IDownloadTask {

    void start();

    void pause();

    void onNetworkChangedToMobile();
}

/*
 * A mutable bag of app-wide flags plus the latest notification counts. Lombok @Data generates the
 * accessors, and a boolean named isX keeps its name as the getter, for example isWechatShare()
 * with setWechatShare().
 */
package com.gartetro.keep.data.model.common;

import com.gartetro.keep.data.model.settings.NotificationCountContent;

import lombok.Data;

@Data
public class GlobalVariable {
    private boolean isWechatShare;
    private boolean isWechatBind;
    private boolean isWechatLogin;
    private boolean isSettingRequested;
    private NotificationCountContent notificationCountContent;
    private boolean hasMemoryLogin;
    private boolean captureRedPointClicked;
    private boolean isUninstallWatcherOpened;
    private boolean isUpdateChecked;
}

/*
 * Listens for system connectivity broadcasts and reports which kind of network is connected to
 * KPlayerCore as a NetworkType ordinal. getInstance(Context) registers the single shared receiver
 * the first time it gets a non-null context. After that, onReceive maps each connected change to
 * WiFi or MobileNet.
 */
package com.calnozo.player.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnozo.player.KPlayerCore;

import app.codec2.Logger;
import app.network2.NetworkType;
import app.util4.NetworkUtils;

public class NetworkMonitor extends BroadcastReceiver {
  /**
   * Set on the first getInstance call with a non-null context; once it is non-null, the receiver
   * is not registered again.
   */
  public static Context appContext;

  private NetworkMonitor() {
    NetworkType networkType = NetworkType.Unknown;
  }

  public static class Holder {
    public static NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
      return INSTANCE;
    }
  }

  /**
   * Returns null for a null context; otherwise it always returns the same Holder instance, which
   * is registered only on the first call.
   */
  public static NetworkMonitor getInstance(Context context) {
    if (context == null) {
      return null;
    }
    if (appContext == null) {
      appContext = context;
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      context.registerReceiver(Holder.getInstance(), filter);
    }
    return Holder.getInstance();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null || intent == null || intent.getAction() == null) {
      return;
    }
    if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
      Logger.route(4,"[DNSCache]Network changed");
      ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // 获取当前活动的网络
      NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
      // 检查网络连接状态
      if (activeNetwork != null && activeNetwork.isConnected()) {
        // Any connected type other than TYPE_WIFI, such as TYPE_MOBILE or TYPE_ETHERNET, falls to
        // the else branch and is reported as MobileNet.
        int netChangedTo = activeNetwork.getType();
        Logger.route(4,"[DNSCache]Network changed to " + netChangedTo);
        // 网络已连接
        if (netChangedTo == ConnectivityManager.TYPE_WIFI) {
          // 通知 KPlayerCore，WiFi
          KPlayerCore.setNetworkChanged(NetworkType.WiFi.ordinal());
        } else {
          // 通知 KPlayerCore，other
          KPlayerCore.setNetworkChanged(NetworkType.MobileNet.ordinal());
        }
      } else {
        // A missing or disconnected network is only logged; KPlayerCore is not notified in this
        // case.
        Logger.route(4,"[DNSCache]Network not connected");
        NetworkType networkType = NetworkType.None;
      }
    }
  }
}

/*
 * Logs the name of a hooked privacy-sensitive call and whether PermissionState currently reports a
 * stored permission.
 */
package analytics.aop.defines;

import analytics.aop.privacy.PermissionState;
import app.log.Logger;

public class AopHookDefines {
    public static String tag = "";

   public static void logPrivacyCall(String method) {
       Logger.defaultLogger.log("AopHookDefines", "call privacy method = " + method + ", isUserAgreePrivacy: " + PermissionState.hasStoredPermission() );
   }
}

/*
 * Stores device and sync settings in the preferences file "_keep_obvetor_pref". Every Settings
 * setter goes through put, which picks the typed editor call from the value's runtime type. put
 * then calls edit, which hands a fresh editor to the action and saves it with PrefUtils.
 * resetDefaults writes each setting's default value. deviceMac also keeps an in-memory copy and
 * mirrors the value onto the logged-in account.
 */
package app.obvetor.ble

import android.content.SharedPreferences
import app.tv.account.TvAccountManager
import app.util4.PrefUtils

object ObvetorPrefs {

   fun resetDefaults() {
      Settings.deviceMac = ""
      Settings.setDeviceSn("")
      Settings.setLastDataSyncTime(0L)
      Settings.setTrainDraft("")
      Settings.setCalorieRankTag("")
      Settings.setFirmwareVersion("0.0.0")
      Settings.setOtaTipVersion("0.0.0")
      Settings.setEverWatchGuide(false)
      Settings.setDfuOngoing(false)
      Settings.setHasSleepFixTipShown(false)
      Settings.setHasSetBackgroundAuthority(false)
      // Unlike the other flags, this reminder resets to on.
      Settings.setWearingOrLowPowerReminderIsOn(true)
      Settings.setHasStartSyncStatusSchedule(false)
      Settings.setObvetorMainDataCache("")
   }

   /**
    * Each call opens and saves its own editor, so resetDefaults saves once per setting rather than
    * in one batch.
    */
   fun edit(action: (SharedPreferences.Editor) -> Unit) {
      val editor = sharedPrefs.edit()
      action(editor)
      PrefUtils.save(editor)
   }

   val sharedPrefs: SharedPreferences
      get() {
         // Looked up through PrefUtils on every access rather than held here.
         return PrefUtils.getPrefs("_keep_obvetor_pref")
      }

   /**
    * A value of any other type matches no branch, and nothing is written.
    */
   private fun put(key: String, value: Any) {
      when (value) {
         is String -> edit { editor: SharedPreferences.Editor -> editor.putString(key, value) }
         is Int -> edit { editor: SharedPreferences.Editor -> editor.putInt(key, value) }
         is Float -> edit { editor: SharedPreferences.Editor -> editor.putFloat(key, value) }
         is Boolean -> edit { editor: SharedPreferences.Editor -> editor.putBoolean(key, value) }
         is Long -> edit { editor: SharedPreferences.Editor -> editor.putLong(key, value) }
      }
   }

   object Settings {
      /**
       * In-memory copy of the MAC; while it is empty, the getter reads the stored value instead.
       */
      private var cachedMac = ""

      /**
       * 连接的设备MAC
       */
      var deviceMac: String
         get() {
            return if (cachedMac.isEmpty()) sharedPrefs.getString("device_mac", "") as String else cachedMac
         }
         set(value) {
            // Skips all writes when value equals a non-empty in-memory cache.
            if (cachedMac == value && cachedMac.isNotEmpty()) {
               return
            }
            // An empty value is never skipped, so clearing the MAC also clears the account's band
            // address and the stored key.
            cachedMac = value
            val account = TvAccountManager.getLoggedInAccount()
            // The account is updated only when one is logged in.
            account?.bandMacAddress = cachedMac
            put("device_mac", value)
         }

      /**
       * 保存上次同步数据的时间
       */
      fun setLastDataSyncTime(value: Long) = put("last_data_sync_time", value)

      /**
       * 保存训练草稿
       */
      fun setTrainDraft(value: String) = put("train_draft", value)

      /**
       * 卡路里排行榜标签
       */
      fun setCalorieRankTag(value: String) = put("calorie_rank_tag", value)

      /**
       * 保存设备序列号
       */
      fun setDeviceSn(value: String) = put("device_sn", value)

      /**
       * 保存设备固件版本
       */
      fun setFirmwareVersion(value: String) = put("firmware_version", value)

      /**
       * 保存已经提示过的ota固件版本
       */
      fun setOtaTipVersion(value: String) = put("ota_tip_version", value)

      fun setEverWatchGuide(value: Boolean) = put("ever_watch_guide", value)

      fun setDfuOngoing(value: Boolean) = put("dfu_ongoing", value)

      fun setHasSleepFixTipShown(value: Boolean) = put("has_sleep_fix_tip_shown", value)

      fun setHasSetBackgroundAuthority(value: Boolean) = put("has_set_background_authority", value)

      fun setWearingOrLowPowerReminderIsOn(value: Boolean) = put("wearing_or_low_power_reminder_is_on", value)

      fun setHasStartSyncStatusSchedule(value: Boolean) = put("has_start_sync_status_schedule", value)

      fun setObvetorMainDataCache(value: String) = put("obvetor_main_data_cache", value)
   }
}

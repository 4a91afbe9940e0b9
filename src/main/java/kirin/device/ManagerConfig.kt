/*
 * Settings for DeviceManager. The context goes to the scanner, and the whole config goes to the
 * server controller.
 */
package kirin.device

import android.content.Context
import app.workout.model.ClientPlatform

class ManagerConfig(val context: Context, val type: ClientPlatform, val name: String)

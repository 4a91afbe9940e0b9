/*
 * Passed to each training or yoga log upload; its success handler ignores the response.
 */
package app.device.manager.kirin

import app.api.ApiCallback
import com.gartetro.keep.data.model.logdata.TrainingLogResponse

internal class TrainingLogCallback : ApiCallback<TrainingLogResponse>() {
  override fun onSuccess(response: TrainingLogResponse) {
  }
}

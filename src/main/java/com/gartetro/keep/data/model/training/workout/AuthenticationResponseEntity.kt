/*
 * Wraps an authentication response with a flag, false by default, for the workout download case.
 */
package com.gartetro.keep.data.model.training.workout

import com.gartetro.keep.data.model.training.AuthenticationResponse

class AuthenticationResponseEntity {
    var authenticationResponse: AuthenticationResponse? = null
    var fromWorkoutDownload = false
}

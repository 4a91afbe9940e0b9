package app.account.args

import app.tv.login.TvLoginViewModel

/**
 * Both the login state and the QR code URL default to null when omitted.
 */
class TvAccountArgs(val entryState: TvLoginViewModel.LoginState? = null, val qrCodeUrl: String? = null)

package app.account.args

import app.tv.login.TvLoginViewModel

/**
 * Both the login state and the user info default to null when omitted.
 */
class TvLoginArgs(val entryState: TvLoginViewModel.LoginState? = null, val userInfo: String? = null)

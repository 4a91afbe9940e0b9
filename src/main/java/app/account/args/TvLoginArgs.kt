package app.account.args

import app.tv.login.TvLoginViewModel

/**
 * Both the login state and the tag default to null when omitted.
 */
class TvLoginArgs(val provider: TvLoginViewModel.LoginState? = null, val tag: String? = null)

/*
 * Argument holder carrying an optional login state, null when omitted.
 */
package app.account.args

import app.tv.login.TvLoginViewModel

class ViewStoreArgs(val provider: TvLoginViewModel.LoginState? = null)

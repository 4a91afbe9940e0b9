/*
 * Field-less BaseModel type, and TvAddAccountPresenter's bind ignores it entirely.
 */
package app.account.model

import com.gartetro.keep.data.model.BaseModel

class TvAccountModel : BaseModel()

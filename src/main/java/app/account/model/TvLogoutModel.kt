/*
 * Field-less BaseModel type that TvLogoutPresenter accepts but never reads.
 */
package app.account.model

import com.gartetro.keep.data.model.BaseModel

class TvLogoutModel : BaseModel()

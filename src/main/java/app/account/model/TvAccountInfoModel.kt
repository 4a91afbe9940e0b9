/*
 * List model wrapping one TvAccountEntity so item presenters can bind it.
 */
package app.account.model

import com.gartetro.keep.data.model.BaseModel
import com.gartetro.keep.data.model.androidtv.TvAccountEntity

class TvAccountInfoModel(val accountEntity: TvAccountEntity) : BaseModel()

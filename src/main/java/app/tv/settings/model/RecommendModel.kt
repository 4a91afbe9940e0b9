/*
 * A model with no fields, passed to RecommendSettingsPresenter.bind, which ignores its contents.
 */
package app.tv.settings.model

import com.gartetro.keep.data.model.BaseModel

class RecommendModel : BaseModel()

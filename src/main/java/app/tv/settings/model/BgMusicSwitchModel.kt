/*
 * Carries the selected background music switch type to its presenter.
 */
package app.tv.settings.model

import com.gartetro.keep.data.model.androidtv.TvBgMusicSwitchType

class BgMusicSwitchModel(val switchType: TvBgMusicSwitchType)

/*
 * Drives the settings entry: a visitor label or a user avatar, minute and calorie stats, and a
 * click that opens TvSettingsActivity. init sets up the click and sets the avatar ring from
 * TvAccountManager.isPrimeUser. bind applies only non-null fields, in this order: visitor state,
 * stats, ring refresh. showStats shows the login container, and a later visitor update with false
 * hides it again.
 */
package h.l.a.b.f.c.presenter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.recycler.presenter.ItemPresenter
import app.util3.hide
import app.util3.setVisible
import app.util3.show
import app.util4.FormatUtils
import tv.account.manager.TvAccountManager
import h.l.a.b.f.c.model.SettingsEntryModel
import app.diagnose.bindUserAvatar
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.main.mvp.view.TvMainSettingsEntryView
import com.gartetro.androidtv.business.settings.activity.TvSettingsActivity
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import com.gartetro.keep.data.model.person.StatsDetailContent

class SettingsEntryPresenter(view: TvMainSettingsEntryView) :
    ItemPresenter<TvMainSettingsEntryView, SettingsEntryModel>(view) {

    init {
        bindClick()
    }

    override fun bind(model: SettingsEntryModel) {
        model.visitor?.let { updateVisitorState(it) }
        model.statsDetail?.let { showStats(it) }
        // The loggedIn value itself is never read. Any non-null value just recomputes the ring
        // from the account manager.
        model.loggedIn?.let { updateAvatarRing() }
    }

    private fun updateVisitorState(visitor: Boolean) {
        // The text and the avatar have opposite visibility. With visitor true, the avatar is shown
        // and bound; with false, the text is shown and the login container is hidden.
        view.findViewById<TextView>(R.id.textVisitor).setVisible(!visitor)
        view.findViewById<KeepUserAvatarView>(R.id.imgAvatar).setVisible(visitor)
        if (visitor) {
            bindUserAvatar(view.findViewById(R.id.imgAvatar))
        } else {
            view.findViewById<ConstraintLayout>(R.id.containerLoginUser).hide()
        }
    }

    private fun showStats(stats: StatsDetailContent) {
        // Showing the container here undoes a hide from an earlier updateVisitorState(false).
        view.findViewById<ConstraintLayout>(R.id.containerLoginUser).show()
        view.findViewById<TvKeepFontTextView>(R.id.textMinute)
            .setText(FormatUtils.formatThousands(stats.minutesDuration))
        view.findViewById<TvKeepFontTextView>(R.id.textCalorie)
            .setText(FormatUtils.formatThousands(stats.calorie))
    }

    private fun bindClick() {
        view.setOnClickListener(::onSettingsClick)
        // Setting the ring at construction means it reflects the account state before any model is
        // bound.
        updateAvatarRing()
    }

    private fun onSettingsClick(view: View) {
        val context = view.context
        TvSettingsActivity.start(context)
    }

    private fun updateAvatarRing() {
        view.findViewById<KeepUserAvatarView>(R.id.imgAvatar)
            .setShowOuterRing(TvAccountManager.isPrimeUser())
    }

}

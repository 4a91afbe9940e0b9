/*
 * Fills the data center summary card from stats detail content and adds extra styling for prime
 * accounts. bind writes the avatar, user name and the four totals only when content is present,
 * then runs the prime styling whether or not content was given. The user name and avatar come from
 * the stored profile and the avatar helper, not from the content itself.
 */
package tv.datacenter.brief.presenter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.util4.AppResources
import app.util4.FormatUtils
import app.util3.show
import app.recycler.presenter.ItemPresenter
import tv.account.manager.TvAccountManager
import tv.datacenter.brief.model.StatsDetailModel
import app.diagnose.bindUserAvatar
import app.prefs.provider.PreferenceProviders
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.datacenter.mvp.page.view.TvDataCenterBriefView
import com.gartetro.androidtv.widget.TvKeepFontTextView
import com.gartetro.keep.commonui.widget.avatar.KeepUserAvatarView
import com.gartetro.keep.data.model.person.StatsDetailContent

class BriefPresenter(view: TvDataCenterBriefView) : ItemPresenter<TvDataCenterBriefView, StatsDetailModel>(view) {

    override fun bind(model: StatsDetailModel) {
        model.content?.let {
            bindStats(it)
        }
        updateUserStyle()
    }

    /**
     * Acts only for prime users: it shows the avatar's outer ring, recolors the name and reveals
     * the prime badge. For other users nothing changes, so the view keeps whatever styling it
     * already had.
     */
    private fun updateUserStyle() {
        if (TvAccountManager.isPrimeUser()) {
            val avatar = view.getChildView<KeepUserAvatarView>(R.id.imgAvatar)
            avatar.setShowOuterRing(true)

            val name = view.getChildView<TextView>(R.id.textUsername)
            name.setTextColor(AppResources.getColor(2131100111))

            val vip = view.getChildView<AppCompatImageView>(R.id.imgPrime)
            vip.show()
        }
    }

    private fun bindStats(content: StatsDetailContent) {
        val avatar = view.getChildView<KeepUserAvatarView>(R.id.imgAvatar)
        bindUserAvatar(avatar)

        val name = view.getChildView<TextView>(R.id.textUsername)
        name.text = PreferenceProviders.instance.userName

        // Minutes, calories and days go through formatThousands, while the finish count below is
        // shown with plain toString.
        val minuteText = view.getChildView<TvKeepFontTextView>(R.id.textMinute)
        minuteText.text = FormatUtils.formatThousands(content.minutesDuration)

        val calorieText = view.getChildView<TvKeepFontTextView>(R.id.textCalorie)
        calorieText.text = FormatUtils.formatThousands(content.calorie)

        val dayText = view.getChildView<TvKeepFontTextView>(R.id.textDay)
        dayText.text = FormatUtils.formatThousands(content.days)

        val countText = view.getChildView<TvKeepFontTextView>(R.id.textFinishCount)
        countText.text = content.count.toString()
    }
}

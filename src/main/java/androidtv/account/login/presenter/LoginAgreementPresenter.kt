/*
 * Renders the login agreement notice, with links that open the terms of service and privacy policy
 * pages, and a check box that some devices get. The device check is made once in init and decides
 * whether the check box appears and which prefix text is used. Toggling the box flips a local flag
 * and copies it into the shared QrLoginViewModel's paused field. It also swaps the box image and,
 * when the box becomes checked, hides the tips text.
 */
package androidtv.account.login.presenter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.args.TvAccountEmpty
import app.diagnose.isHuawei
import app.tv.login.QrLoginViewModel
import app.util3.invisible
import app.util3.setVisible
import app.util3.show
import app.util3.viewModelLazy
import app.util4.ActivityUtils
import analytics.aop.privacy.AgreementPages
import app.recycler.presenter.ItemPresenter
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvLoginAgreementPrivacyView

class LoginAgreementPresenter(
    view: TvLoginAgreementPrivacyView
): ItemPresenter<TvLoginAgreementPrivacyView, TvAccountEmpty>(view) {

    /**
     * Starts unchecked and is flipped on every check-box click. The view model only receives a
     * copy of this flag.
     */
    private var checked = false

    /**
     * Scoped to the ViewModelStore of the activity found from the view, so presenters under the
     * same activity share one QrLoginViewModel. The cast throws if that activity is not a
     * FragmentActivity.
     */
    private val viewModel by viewModelLazy(
        from = view,
        viewModelClass = QrLoginViewModel::class,
        ownerProducer = { (ActivityUtils.findActivity(view) as FragmentActivity).viewModelStore }
    )

    init {
        initViews()
    }

    /**
     * The model carries nothing used here. All setup happens once in init.
     */
    override fun bind(model: TvAccountEmpty) {
    }

    private fun initViews() {
        view.findViewById<FrameLayout>(R.id.flViewCheck).setVisible(isHuawei())
        if (isHuawei()) {
            view.findViewById<TextView>(R.id.textPrivacyTipPrefix).setText(R.string.tv_login_privacy_prefix_check)
        } else {
            view.findViewById<TextView>(R.id.textPrivacyTipPrefix).setText(R.string.tv_login_privacy_prefix)
        }
        view.findViewById<TextView>(R.id.textAgreement).setOnClickListener { onAgreementClick(it) }
        view.findViewById<TextView>(R.id.textPrivacy).setOnClickListener { onPrivacyClick(it) }
        view.findViewById<FrameLayout>(R.id.flViewCheck).setOnClickListener { onCheckClick(it) }
    }

    private fun onAgreementClick(view: View) {
        AgreementPages.showTermsOfService(view.context)
    }

    private fun onPrivacyClick(view: View) {
        AgreementPages.showPrivacyPolicy(view.context)
    }

    private fun onCheckClick(view: View) {
        checked = !checked
        // paused follows the check state: true right after checking, false right after unchecking.
        viewModel.paused = checked
        if (checked) {
            this.view.findViewById<ImageView>(R.id.imageViewCheck).setBackgroundResource(R.drawable.tv_ic_check_box_checked)
            hideTips()
        } else {
            this.view.findViewById<ImageView>(R.id.imageViewCheck).setBackgroundResource(R.drawable.tv_ic_check_box)
        }
    }

    fun hideTips() {
        view.findViewById<TextView>(R.id.tvTips).invisible()
    }

    private fun showTips() {
        view.findViewById<TextView>(R.id.tvTips).show()
    }
}

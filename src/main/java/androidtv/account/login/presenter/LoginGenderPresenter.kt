/*
 * Shows the gender choice step of login and submits the chosen gender once the user confirms it in
 * a dialog. bind shows the view only when the model's provider equals GENDER_CHOOSE, and it moves
 * focus to the male option. A confirmed choice disables both options and turns the choice into a
 * gender code. The code is sent through TvLoginViewModel, and the choice is recorded with
 * TvLoginTracker.
 */
package androidtv.account.login.presenter

import android.view.View
import android.widget.TextView
import app.account.args.ViewStoreArgs
import app.recycler.presenter.ItemPresenter
import app.tv.login.TvLoginViewModel
import app.ui.dialog.CommonDialog
import app.util3.selectAndFocus
import app.util3.setVisible
import app.util4.AppResources
import com.gartetro.androidtv.R
import com.gartetro.androidtv.business.account.mvp.page.view.TvXiaomiLoginGenderView
import device.util.GenderUtils
import tv.login.track.TvLoginTracker

class LoginGenderPresenter(
    view: TvXiaomiLoginGenderView
): ItemPresenter<TvXiaomiLoginGenderView, ViewStoreArgs>(view) {

    /**
     * Resolved on first use, which is inside the dialog's positive listener.
     */
    private val viewModel by lazy {
        TvLoginViewModel[view]
    }

    init {
        bindClicks()
    }

    override fun bind(model: ViewStoreArgs) {
        // A null provider leaves visibility and focus untouched. Otherwise the male option is
        // selected and focused even when the view has just been hidden.
        model.provider?.apply {
            this@LoginGenderPresenter.view.setVisible(this == TvLoginViewModel.LoginState.GENDER_CHOOSE)
            view.findViewById<TextView>(R.id.textGenderMale).selectAndFocus()
        }
    }

    private fun bindClicks() {
        view.findViewById<TextView>(R.id.textGenderMale).setOnClickListener { onMaleClick(it) }
        view.findViewById<TextView>(R.id.textGenderFemale).setOnClickListener { onFemaleClick(it) }
    }

    private fun onMaleClick(view: View) {
        showGenderDialog(true)
    }

    private fun onFemaleClick(view: View) {
        showGenderDialog(false)
    }

    private fun showGenderDialog(isMale: Boolean) {
        // Nothing changes until the positive button is pressed. The options are then disabled
        // before submitting, and this presenter never re-enables them.
        CommonDialog.Builder(
            context = view.context,
            content = AppResources.getFormattedString(R.string.tv_gender_confirm, GenderUtils.getGenderText(isMale)),
            positiveListener = {
                view.findViewById<TextView>(R.id.textGenderMale).isEnabled = false
                view.findViewById<TextView>(R.id.textGenderFemale).isEnabled = false
                val genderCode = GenderUtils.toGenderCode(isMale)
                viewModel.submitGender(genderCode)
                TvLoginTracker.trackChooseGender(isMale)
            }
        ).show()
    }

}

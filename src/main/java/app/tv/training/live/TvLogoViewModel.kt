package app.tv.training.live

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.tv.training.prime.model.QrCodeModel
import app.tv.training.tracking.PrimeSellingConfig
import tv.login.track.QrCodeGenerator

/**
 * The member page's QR code: the phone opens the selling page from it and buys there.
 */
class TvLogoViewModel : ViewModel() {

    val logoLiveData = MutableLiveData<QrCodeModel>()

    fun loadLogo() {
        QrCodeGenerator.createQrBitmap(PrimeSellingConfig.getSellingUrl(), QR_CODE_SIZE)?.let {
            logoLiveData.value = QrCodeModel(it)
        }
    }

    companion object {
        private const val QR_CODE_SIZE = 400

        fun getViewModel(activity: FragmentActivity): TvLogoViewModel {
            return ViewModelProviders.of(activity)[TvLogoViewModel::class.java]
        }
    }
}

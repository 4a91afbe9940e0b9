/*
 * A full-screen, cancelable dialog that counts down five seconds and then dismisses itself. The
 * countdown text takes focus, and clicking it stops the timer and closes the dialog early.
 * onCreate builds the layout, starts the timer and registers a dismiss listener, so the timer is
 * cancelled however the dialog closes.
 */
package h.l.a.b.e.countdown

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.StringRes
import app.util3.selectAndFocus
import app.util4.AppResources
import com.gartetro.androidtv.R

class CountdownDialog(context: Context, @StringRes private val titleRes: Int? = null) :
    Dialog(context, R.style.DialogTheme) {


    /**
     * Created in onCreate. The click handler and the dismiss listener both cancel it, so it does
     * not keep ticking after the dialog closes.
     */
    private var countdownTimer: CountDownTimer? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tv_countdown)
        // The remaining setup, including starting the timer, runs only when the window is
        // non-null.
        window?.let {
            val layoutParams = it.attributes
            with(layoutParams) {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            titleRes?.let { title ->
                findViewById<TextView>(R.id.textTitle).text = AppResources.getString(title)
            }
            setCancelable(true)
            findViewById<TextView>(R.id.textCountdown).selectAndFocus()
            findViewById<TextView>(R.id.textCountdown).setOnClickListener(::onCancelClick)
            countdownTimer?.cancel()
            // Five-second timer that ticks once per second. Cancelling any earlier instance first
            // keeps a repeated onCreate from leaving two timers running.
            countdownTimer = object : CountDownTimer(5 * 1000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Dividing by 1000 and adding 1 rounds up, so 4999 ms shows 5 and 999 ms shows
                    // 1 rather than 0.
                    findViewById<TextView>(R.id.textCountdown).text =
                        AppResources.getFormattedString(
                            R.string.tv_cancel_format,
                            millisUntilFinished / 1000 + 1
                        )
                }

                override fun onFinish() {
                    dismiss()
                }

            }.also { it.start() }
            setOnDismissListener(::onDismissCleanup)
        }
    }

    private fun onCancelClick(view: View) {
        countdownTimer?.cancel()
        dismiss()
    }

    private fun onDismissCleanup(dialogInterface: DialogInterface) {
        countdownTimer?.cancel()
    }


}

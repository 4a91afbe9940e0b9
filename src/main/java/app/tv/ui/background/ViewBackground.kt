/*
 * Sets a view's background from app resources, and also its text color when the view is a
 * TextView. It does this according to login state and selection or focus flags. The higher-level
 * helpers need TvAccountManager.isLoggedIn together with a flag, and otherwise fall back to the
 * default gradient or the button style. The lower-level helpers apply either one fixed drawable or
 * a selected/unselected pair.
 */
package app.tv.ui.background

import android.view.View
import android.widget.TextView
import tv.account.manager.TvAccountManager
import app.util4.AppResources
import com.gartetro.androidtv.R

/**
 * Highlight appears only when logged in and the flag is set; for example, a logged-out user with
 * primaryColor true still gets the default gradient.
 */
fun View.setPrimaryBackground(primaryColor: Boolean) {
    if (TvAccountManager.isLoggedIn() && primaryColor) {
        setHighlightBackground()
    } else {
        setDefaultBackground()
    }
}

/**
 * Same rule as setPrimaryBackground, but the logged-in case uses the fallback drawable.
 */
fun View.setSecondaryBackground(secondaryColor: Boolean) {
    if (TvAccountManager.isLoggedIn() && secondaryColor) {
        setFallbackBackground()
    } else {
        setDefaultBackground()
    }
}

/**
 * For views that are not TextViews, the as? cast turns the color call into a no-op, so only the
 * background changes.
 */
fun View.setSelectableStyle(selected: Boolean) {
    if (selected) {
        (this as? TextView)?.setTextColor(AppResources.getColor(R.color.v2_color_brand_selected_text))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_kclass_bg_btn_selected_brand))
    } else {
        (this as? TextView)?.setTextColor(AppResources.getColor(R.color.v2_color_text_secondary))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_kclass_bg_btn_normal_white))
    }

}

/**
 * The selected text color is a color state list, so it can follow the view's state; the unselected
 * color is plain white.
 */
fun View.setButtonStyle(selected: Boolean) {
    if (selected) {
        (this as? TextView)?.setTextColor(AppResources.getColorStateList(R.color.v1_text_color_kclass_coach_detail_selector))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_bg_kclass_coach_detail_tag_selected))
    } else {
        (this as? TextView)?.setTextColor(AppResources.getColor(R.color.white))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_bg_kclass_coach_detail_tag_unselected))
    }
}

fun View.setDefaultBackground() {
    setBackground(AppResources.getDrawable(R.drawable.v1_drawable_gradient_night))
}

fun View.setHighlightBackground() {
    setBackground(AppResources.getDrawable(R.drawable.v1_drawable_kclass_setting_highlight))
}

fun View.setFallbackBackground() {
    setBackground(AppResources.getDrawable(R.drawable.v1_drawable_kclass_recommend_fallback))
}

fun View.setTabStyle(selected: Boolean) {
    if (selected) {
        (this as? TextView)?.setTextColor(AppResources.getColorStateList(R.color.v1_text_color_kclass_tab_selector))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_bg_kclass_tab_selected))
    } else {
        (this as? TextView)?.setTextColor(AppResources.getColorStateList(R.color.v1_text_color_kclass_tab_unselected))
        setBackground(AppResources.getDrawable(R.drawable.v1_drawable_bg_kclass_tab_unselected))
    }
}

/**
 * A logged-out user always gets the button style whatever focused is; selected is passed on to
 * whichever style is chosen.
 */
fun View.setStyledBackground(focused: Boolean, selected: Boolean) {
    if (TvAccountManager.isLoggedIn() && focused) {
        setSelectableStyle(selected)
    } else {
        setButtonStyle(selected)
    }
}

/**
 * Like setStyledBackground, but it uses the tab style; selected defaults to true, so calls that
 * leave it out get the selected look.
 */
fun View.setAltStyledBackground(focused: Boolean, selected: Boolean = true) {
    if (TvAccountManager.isLoggedIn() && focused) {
        setTabStyle(selected)
    } else {
        setButtonStyle(selected)
    }
}

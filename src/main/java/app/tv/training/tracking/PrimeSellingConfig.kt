/*
 * Holds fixed data for the prime selling screen: six privilege entries, each pairing a string
 * resource with an icon, and the selling page URL built from the current host. getPrimeItems
 * returns the same array instance on every call.
 */
package app.tv.training.tracking

import app.api.HostManager
import app.tv.training.prime.model.PrivilegeItemModel
import com.gartetro.androidtv.R

object PrimeSellingConfig {
    private val PRIME_ITEMS =
        arrayOf(
            PrivilegeItemModel(R.string.prime_name_privilege_1, R.drawable.icon_private_1),
            PrivilegeItemModel(R.string.prime_name_privilege_2, R.drawable.icon_private_2),
            PrivilegeItemModel(R.string.prime_name_privilege_3, R.drawable.icon_private_3),
            PrivilegeItemModel(R.string.prime_name_privilege_4, R.drawable.icon_private_4),
            PrivilegeItemModel(R.string.prime_name_privilege_5, R.drawable.icon_private_5),
            PrivilegeItemModel(R.string.prime_name_privilege_6, R.drawable.icon_private_6))

    fun getPrimeItems() = PRIME_ITEMS

    fun getSellingUrl(): String {
        // The path is appended directly after the host value, so that value must already end with
        // a separator.
        return "${HostManager.INSTANCE.getMHost()}krime-fe/prime/selling/complete?fullscreen=true&kpwebbtntitlecolor=584f60&kbiztype=krime&kmActivity=TV"
    }
}

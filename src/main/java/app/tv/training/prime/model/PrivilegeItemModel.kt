/*
 * Holds the string and drawable resource ids for one privilege cell.
 */
package app.tv.training.prime.model

import com.gartetro.keep.data.model.BaseModel

class PrivilegeItemModel(val nameRes: Int, val iconRes: Int) : BaseModel()

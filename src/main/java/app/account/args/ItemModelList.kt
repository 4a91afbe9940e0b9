/*
 * Carries a list of BaseModel entries, any of which may be null.
 */
package app.account.args

import com.gartetro.keep.data.model.BaseModel

class ItemModelList(itemModelList: List<BaseModel?>) {
  val items: List<BaseModel?> = itemModelList
}

/*
 * Optional menu models, pages and selected index. A null field is skipped when
 * MainContentPresenter binds.
 */
package h.l.a.b.f.c.model

import androidx.fragment.app.Fragment
import com.gartetro.keep.data.model.BaseModel

class MainContentModel(

    val models: List<BaseModel>? = null,

    val fragments: List<Fragment>? = null,

    val selectedIndex: Int? = null

)

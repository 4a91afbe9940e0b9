/*
 * Response type whose private data field holds a HookRecommend.
 */
package com.gartetro.keep.data.model.solution

import com.gartetro.keep.data.model.common.CommonResponse

class SolutionHookEntity : CommonResponse() {
    private var data: HookRecommend? = null

}

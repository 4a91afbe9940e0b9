/*
 * Response whose data field is parsed straight into a DailyQuestion object, with no extra wrapper
 * class.
 */
package com.gartetro.keep.data.model.suit.response;

import com.gartetro.keep.data.model.common.CommonResponse;
import com.gartetro.keep.data.model.suit.DailyQuestion;

public class DailyQuestionResponseEntity extends CommonResponse {
    private DailyQuestion data;
}

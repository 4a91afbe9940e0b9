/*
 * Lets Retrofit turn a response declared as EmptyBodyModel into null without reading its body. Any
 * other type gets whatever the base Converter.Factory returns.
 */
package app.http.converter

import com.gartetro.keep.data.model.EmptyBodyModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EmptyBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return if (EmptyBodyModel::class.java == type) {
            Converter<ResponseBody, EmptyBodyModel?> { null }
        } else super.responseBodyConverter(type, annotations, retrofit)
    }
}

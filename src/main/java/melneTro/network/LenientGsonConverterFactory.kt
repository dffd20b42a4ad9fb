/*
 * Converts every response body with the Gson adapter for the target type, reading it leniently.
 * Request bodies fall to the next factory, because this one does not override
 * requestBodyConverter.
 */
package melneTro.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 宽松解析的Gson转换器：响应体按 lenient 模式读取
 */
class LenientGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(gson: Gson) = LenientGsonConverterFactory(gson)
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the body after one value is read, even when parsing throws.
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val reader = gson.newJsonReader(it.charStream())
                reader.isLenient = true
                adapter.read(reader)
            }
        }
    }
}

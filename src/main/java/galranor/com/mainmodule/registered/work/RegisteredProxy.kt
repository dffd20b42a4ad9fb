/*
 * Uploads a batch of files through an ApiService built from the upload Retrofit, whose lenient
 * converter reads the reply.
 */
package galranor.com.mainmodule.registered.work

import galranor.com.mainmodule.ApiService
import java.io.File
import javax.inject.Inject
import javax.inject.Named
import melneTro.utils.parseBaseData
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit

/**
 * 文件上传：发出服务器保存的路径
 */
class RegisteredProxy @Inject constructor(@Named("retrofituploadfile") retrofit: Retrofit) {

    private val apiService = retrofit.create(ApiService::class.java)

    /**
     * Each file becomes one multipart part named files, carrying its own file name and its raw
     * bytes as octet-stream.
     */
    fun batchupload(files: List<File>) = apiService.batchupload(files.map {
        MultipartBody.Part.createFormData("files", it.name, RequestBody.create(MediaType.get("application/octet-stream"), it))
    }).parseBaseData()!!
}

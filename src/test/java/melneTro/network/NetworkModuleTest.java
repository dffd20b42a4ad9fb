/*
 * Builds the client and the two Retrofit instances from NetworkModule and RetrofitModule and
 * checks them under Robolectric. retrofit(upload) feeds one client from provideOkHttpClient, plus
 * the module's Gson converter and call adapter factories, to the upload or the plain provider. get
 * sends a bare request whose URL is resolved against that Retrofit's base URL.
 */
package melneTro.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.stream.MalformedJsonException;
import com.google.gson.reflect.TypeToken;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.*;

import melneTro.base.*;
import okhttp3.*;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class NetworkModuleTest {

    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public StandIn standIn = new StandIn();

    public static Retrofit retrofit(boolean upload) {
        NetworkModule networkModule = new NetworkModule();
        RetrofitModule retrofitModule = new RetrofitModule();
        okhttp3.OkHttpClient client = networkModule.provideOkHttpClient(new HttpLoggingInterceptor(), new NetworkMonitor(RuntimeEnvironment.getApplication()), new AddHead());
        return upload
                ? retrofitModule.provideRetrofitUploadFile(client, networkModule.provideGsonConverterFactory(), networkModule.provideCallAdapterFactory())
                : retrofitModule.provideRetrofit(client, networkModule.provideGsonConverterFactory(), networkModule.provideCallAdapterFactory());
    }

    private static Response get(Retrofit retrofit) throws IOException {
        return retrofit.callFactory().newCall(new Request.Builder().url(retrofit.baseUrl().resolve("no/such/endpoint")).build()).execute();
    }

    @Test
    public void withoutConnectionTheRequestFailsBeforeAnyIo() {
        // With no active network on the shadow ConnectivityManager, the call must throw an
        // IOException whose message is exactly "network unavailable", so changing that text breaks
        // this test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try {
            get(retrofit(false));
            fail("request sent without a connection");
        } catch (IOException e) {
            assertEquals("network unavailable", e.getMessage());
        }
    }

    @Test
    public void reachesTheStandInServerThroughTheBaseUrlSettingWithTheAppsHeaders() throws IOException {
        Retrofit retrofit = retrofit(false);
        // The base URL must equal the inspection.baseurl system property as a string, so even a
        // trailing slash present on only one side fails here.
        assertEquals(System.getProperty("inspection.baseurl"), retrofit.baseUrl().toString());
        // The path does not exist and only the headers matter; they are read from
        // response.request(), the request as sent after the client's interceptors ran.
        try (Response response = get(retrofit)) {
            assertEquals("application/json", response.request().header("Accept"));
            assertEquals("application/json;charset=UTF-8", response.request().header("Content-Type"));
        }
        // The client must write nothing to the log under the OkHttp tag for this request.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());
    }

    @Test
    public void theUploadRetrofitParsesALenientBodyThatStrictGsonRefuses() throws IOException {
        Type type = new TypeToken<BaseBean<List<String>>>() {}.getType();
        // Unquoted keys and single-quoted strings parse only with a lenient JSON reader.
        String lenient = "{code:200, message:'success', data:['/upload/a.jpg']}";
        MediaType json = MediaType.get("application/json");
        BaseBean<List<String>> bean = retrofit(true).<BaseBean<List<String>>>responseBodyConverter(type, new Annotation[0])
                .convert(ResponseBody.create(json, lenient));
        assertEquals(Collections.singletonList("/upload/a.jpg"), bean.getData());
        try {
            // The plain Retrofit's converter must throw MalformedJsonException on the same body,
            // which shows that its Gson reads strictly.
            retrofit(false).responseBodyConverter(type, new Annotation[0]).convert(ResponseBody.create(json, lenient));
            fail("strict Gson took a lenient body");
        } catch (MalformedJsonException expected) {
        }
    }
}

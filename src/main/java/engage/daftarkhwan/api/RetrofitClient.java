/*
 * Builds one OkHttp client with a header interceptor and a body logger, then a Retrofit proxy that
 * uses Gson for bodies and returns RxJava 2 types. getInstance runs the private constructor only
 * while the static proxy is null. The constructor assigns that field itself, so the RetrofitClient
 * object is discarded and only the proxy stays.
 */
package engage.daftarkhwan.api;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.BuildConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiEndpoints proxy once and keeps it in a static field.
 */
public class RetrofitClient {

    private static final String BASE_TAG = RetrofitClient.class.getSimpleName();
    private static ApiEndpoints mInstance;
    private Retrofit retrofit;
    private OkHttpClient.Builder mBuilder;
    private Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // header() replaces any value already present rather than adding a second one.
            builder.header("Content-Type", "application/json");

            builder.method(request.method(), request.body());

            return chain.proceed(builder.build());
        }
    };

    private RetrofitClient() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full bodies are logged only in debug builds; release builds log nothing.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        mBuilder = new OkHttpClient.Builder()
                .addInterceptor(mHeaderInterceptor);
        // Added after the header interceptor, so the logged request already carries the header
        // that interceptor set.
        mBuilder.interceptors().add(logging);

        // 30 seconds each for connecting and reading; the write timeout stays at OkHttp's default.
        mBuilder.connectTimeout(30, TimeUnit.SECONDS);
        mBuilder.readTimeout(30, TimeUnit.SECONDS);

        AppApplication.getInstance();
        // The base URL comes from the engage.api.url system property, with a fixed default when it
        // is unset; Retrofit needs the URL to end in a slash.
        mInstance = createService(ApiEndpoints.class, System.getProperty("engage.api.url", "https://api.coworking-app.example/"));
    }

    public static ApiEndpoints getInstance() {

        if (mInstance == null) {
            new RetrofitClient();
        }

        return mInstance;
    }

    public <S> S createService(Class<S> serviceClass, String baseUrl) {

        // Each createService call builds a new client from the shared builder.
        OkHttpClient client = mBuilder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}

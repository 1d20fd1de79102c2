/*
 * Holds a single Retrofit ApiService for the whole app and builds it lazily from
 * ServerConfig.baseUrl. Each getApi call compares the current base URL with the one used for the
 * last build and rebuilds on a change. Every request passes through an OkHttp interceptor that
 * adds the channel header, and also the token header when the user has one.
 */
package api;

import android.text.TextUtils;

import com.zenlenix.model.UserModel;

import io.reactivex.schedulers.Schedulers;
import o1.ServerConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit service on ServerConfig.baseUrl. The service is built on first use and again when
 * the base URL has changed; each request carries the user's token and the install channel.
 */
public class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();

    private ApiService api;
    private String apiBaseUrl;

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized so the null/URL check and the rebuild happen together. Two threads calling at
     * the same time cannot both build or see a half-set pair.
     */
    public synchronized ApiService getApi() {
        if (api == null || !ServerConfig.baseUrl.equals(apiBaseUrl)) {
            apiBaseUrl = ServerConfig.baseUrl;
            // The interceptor reads the token per request, so a login or logout after the build
            // takes effect without rebuilding the service.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder()
                        .header("channel", o1.AppConfig.channel);
                String token = UserModel.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }).build();
            api = new Retrofit.Builder()
                    .baseUrl(apiBaseUrl.endsWith("/") ? apiBaseUrl : apiBaseUrl + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
        }
        return api;
    }
}

/*
 * Supplies the app's networking objects to the dependency graph: an OkHttpClient with long
 * timeouts and two interceptors, a Retrofit built on that client, and one Retrofit service proxy
 * for each of the four API interfaces. Gson is taken from elsewhere in the graph and passed
 * through to Retrofit's converter. The public provide methods only delegate to the private
 * builders below. None of the providers carries a scope annotation, so Dagger builds a new object
 * for every request, and each Retrofit gets its own OkHttpClient.
 */
package app.dalvaren.data.core;

import app.dalvaren.data.BuildConfig;
import app.dalvaren.data.category.CategoryApi;
import app.dalvaren.data.event.EventsApi;
import app.dalvaren.data.home.HomeApi;
import app.dalvaren.data.notification.NotificationApi;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module()
public class ApiModule {

    /**
     * Each call builds a new client with its own connection pool and dispatcher, because the
     * builder is not shared and the provider is unscoped.
     */
    @Provides
    public OkHttpClient provideDefaultOkHttpClient() {
        return getOkHttpClient();
    }

    /**
     * No Gson provider exists in this module, so the component must bind Gson elsewhere or the
     * graph fails to compile.
     */
    @Provides
    public Retrofit provideDefaultRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return getRetrofitInstance(gson, okHttpClient);
    }

    private OkHttpClient getOkHttpClient() {
        // Connect, write and read each wait up to five minutes before failing. HeaderInterceptor
        // is an application interceptor and runs before the network logger, so logged requests
        // include the headers it adds. Only debug builds log, since bodies carry tokens and uuids.
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(BuildConfig.DEBUG
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .build();
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so BuildConfig.BASE_URL must
     * end with one; relative paths in the API interfaces resolve against it. The RxJava 2 adapter
     * lets interface methods return Rx types, and the Gson converter maps request and response
     * bodies with the injected Gson.
     */
    private Retrofit getRetrofitInstance(Gson gson, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
    }

    /**
     * retrofit.create returns a dynamic proxy whose method calls become HTTP requests through the
     * injected Retrofit, and it throws if given anything but an interface; the three providers
     * below follow the same pattern.
     */
    @Provides
    public CategoryApi provideCategoryApi(Retrofit retrofit) {
        return retrofit.create(CategoryApi.class);
    }

    @Provides
    public EventsApi provideEventApi(Retrofit retrofit) {
        return retrofit.create(EventsApi.class);
    }

    @Provides
    public HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @Provides
    public NotificationApi provideNotificationApi(Retrofit retrofit) {
        return retrofit.create(NotificationApi.class);
    }
}

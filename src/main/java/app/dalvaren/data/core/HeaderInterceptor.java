/*
 * An OkHttp interceptor that copies each request with the Constants.ACCEPT_LANGUAGE header set to
 * the default locale's language code, for example "sv", replacing any earlier value, and then
 * sends the request on.
 */
package app.dalvaren.data.core;

import app.dalvaren.domain.core.Constants;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the server the device's language on every request.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header(Constants.ACCEPT_LANGUAGE, Locale.getDefault().getLanguage())
                .build());
    }
}

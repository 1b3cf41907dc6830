/*
 * Wraps ApiModule.provideDefaultOkHttpClient in a Factory for OkHttpClient that needs no other
 * dependency. Each get call invokes the module anew, so each call yields a distinct client.
 */
package app.dalvaren.data.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideDefaultOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideDefaultOkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultOkHttpClient(module);
  }

  public static ApiModule_ProvideDefaultOkHttpClientFactory create(ApiModule module) {
    return new ApiModule_ProvideDefaultOkHttpClientFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module ever returns null.
   */
  public static OkHttpClient provideDefaultOkHttpClient(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDefaultOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

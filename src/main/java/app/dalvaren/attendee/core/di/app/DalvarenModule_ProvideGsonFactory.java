/*
 * Exposes DalvarenModule.provideGson() as a Dagger Factory; both get() and the static method call
 * the module and reject a null result with a NullPointerException.
 */
package app.dalvaren.attendee.core.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvarenModule_ProvideGsonFactory implements Factory<Gson> {
  private final DalvarenModule module;

  public DalvarenModule_ProvideGsonFactory(DalvarenModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static DalvarenModule_ProvideGsonFactory create(DalvarenModule module) {
    return new DalvarenModule_ProvideGsonFactory(module);
  }

  /**
   * The root graph calls this static method directly from getRetrofit rather than going through a
   * factory instance.
   */
  public static Gson provideGson(DalvarenModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

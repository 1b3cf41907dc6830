/*
 * Wraps DalvarenModule.provideApp() as a Dagger Factory, so a provider of DalvarenApplication can
 * be made with create(module) and read through get(), which delegates to the static method.
 */
package app.dalvaren.attendee.core.di.app;

import app.dalvaren.attendee.core.DalvarenApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvarenModule_ProvideAppFactory implements Factory<DalvarenApplication> {
  private final DalvarenModule module;

  public DalvarenModule_ProvideAppFactory(DalvarenModule module) {
    this.module = module;
  }

  @Override
  public DalvarenApplication get() {
    return provideApp(module);
  }

  /**
   * Returns a new factory on each call; the factory caches no result, so every get() asks the
   * module again.
   */
  public static DalvarenModule_ProvideAppFactory create(DalvarenModule module) {
    return new DalvarenModule_ProvideAppFactory(module);
  }

  public static DalvarenApplication provideApp(DalvarenModule instance) {
    // If provideApp() returns null, this throws NullPointerException, so dependents never receive
    // a null DalvarenApplication.
    return Preconditions.checkNotNull(instance.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

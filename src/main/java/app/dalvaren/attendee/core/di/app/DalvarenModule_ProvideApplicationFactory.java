/*
 * Wraps DalvarenModule.provideApplication() as a Dagger Factory whose get() delegates to the
 * static method, which calls the module and checks the result.
 */
package app.dalvaren.attendee.core.di.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvarenModule_ProvideApplicationFactory implements Factory<Application> {
  private final DalvarenModule module;

  public DalvarenModule_ProvideApplicationFactory(DalvarenModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static DalvarenModule_ProvideApplicationFactory create(DalvarenModule module) {
    return new DalvarenModule_ProvideApplicationFactory(module);
  }

  /**
   * A null from the module throws NullPointerException, so no dependent ever receives a null
   * Application.
   */
  public static Application provideApplication(DalvarenModule instance) {
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

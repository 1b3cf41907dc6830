/*
 * Adapts DalvarenModule.provideAppContext() to Dagger's Factory: both get() and the static
 * provideAppContext call the module method and reject a null result with a NullPointerException
 * instead of passing it on.
 */
package app.dalvaren.attendee.core.di.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvarenModule_ProvideAppContextFactory implements Factory<Context> {
  private final DalvarenModule module;

  public DalvarenModule_ProvideAppContextFactory(DalvarenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static DalvarenModule_ProvideAppContextFactory create(DalvarenModule module) {
    return new DalvarenModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(DalvarenModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

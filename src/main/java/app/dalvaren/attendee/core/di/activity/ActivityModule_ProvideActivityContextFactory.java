/*
 * Wraps ActivityModule.provideActivityContext as a Factory, so a component can hand out the
 * activity Context on demand.
 */
package app.dalvaren.attendee.core.di.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideActivityContext(module);
  }

  public static ActivityModule_ProvideActivityContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityContextFactory(module);
  }

  /**
   * This static form lets callers skip building a factory object; checkNotNull throws with the
   * given message if the module returns null, since that method is not marked Nullable.
   */
  public static Context provideActivityContext(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivityContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

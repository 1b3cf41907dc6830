/*
 * Factory that builds a LayoutInflater through ActivityModule from a Context it gets from a
 * Provider.
 */
package app.dalvaren.attendee.core.di.activity;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  /**
   * Gives the context passed to provideLayoutInflater; nothing in this class checks which Context
   * binding lies behind it.
   */
  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideLayoutInflaterFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    // The context is fetched first, then the module runs LayoutInflater.from on it, once for each
    // call.
    return provideLayoutInflater(module, contextProvider.get());
  }

  public static ActivityModule_ProvideLayoutInflaterFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideLayoutInflaterFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException and the message below if the module returns null.
   */
  public static LayoutInflater provideLayoutInflater(ActivityModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLayoutInflater(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

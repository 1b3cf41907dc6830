/*
 * Factory that yields the FragmentManager from ActivityModule. It resolves the activity argument
 * through a Provider on every get call and does not hold the activity directly.
 */
package app.dalvaren.attendee.core.di.activity;

import androidx.fragment.app.FragmentManager;

import app.dalvaren.attendee.core.AbstractBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  private final Provider<AbstractBaseActivity> activityProvider;

  public ActivityModule_ProvideFragmentManagerFactory(ActivityModule module,
      Provider<AbstractBaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // Each call asks the provider again and reruns the module method, so no FragmentManager is
    // cached here; any reuse depends on how the component wraps this factory.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static ActivityModule_ProvideFragmentManagerFactory create(ActivityModule module,
      Provider<AbstractBaseActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * Throws NullPointerException with the message below if the activity hands back no support
   * FragmentManager.
   */
  public static FragmentManager provideFragmentManager(ActivityModule instance,
      AbstractBaseActivity activity) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Factory that supplies the child FragmentManager from a FragmentModule. Instances return it
 * through get, and the static provideChildFragmentManager lets other code obtain it without
 * creating a factory.
 */
package app.dalvaren.attendee.core.di.fragment;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideChildFragmentManagerFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentModule_ProvideChildFragmentManagerFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideChildFragmentManager(module);
  }

  public static FragmentModule_ProvideChildFragmentManagerFactory create(FragmentModule module) {
    return new FragmentModule_ProvideChildFragmentManagerFactory(module);
  }

  public static FragmentManager provideChildFragmentManager(FragmentModule instance) {
    // The binding is not marked @Nullable, so a null from the module fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

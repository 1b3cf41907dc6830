/*
 * Dagger module holding one BaseFragment and exposing that fragment's child FragmentManager under
 * the name "fragment".
 */
package app.dalvaren.attendee.core.di.fragment;

import androidx.fragment.app.FragmentManager;

import app.dalvaren.attendee.core.BaseFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class FragmentModule {
    private BaseFragment baseFragment;

    public FragmentModule(final BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Provides
    @Named("fragment")
    public FragmentManager provideChildFragmentManager() {
        // Unscoped, so this runs on every request and returns whatever child manager the fragment
        // currently has.
        return baseFragment.getChildFragmentManager();
    }
}

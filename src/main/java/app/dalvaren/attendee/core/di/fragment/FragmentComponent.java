/*
 * Dagger subcomponent that fills the dependencies of the listed fragments, using FragmentModule to
 * supply each fragment's child FragmentManager. A caller builds it through Builder, passes a
 * module made for one fragment, then calls the matching inject method.
 */
package app.dalvaren.attendee.core.di.fragment;

import app.dalvaren.attendee.category.CategoriesFragment;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.explore.ExploreFragment;
import app.dalvaren.attendee.favorites.FavouritesFragment;
import app.dalvaren.attendee.home.HomeFragment;
import app.dalvaren.attendee.map.MapFragment;

import dagger.Subcomponent;

@Subcomponent(
        modules = {
                FragmentModule.class
        }
)
public interface FragmentComponent {
    // Fills only the members declared on BaseFragment and its supertypes, so a concrete fragment
    // that has its own injected fields needs its own overload below.
    void baseInject(BaseFragment baseFragment);
    void inject(CategoriesFragment fragment);
    void inject(FavouritesFragment fragment);
    void inject(ExploreFragment fragment);
    void inject(HomeFragment fragment);
    void inject(MapFragment fragment);

    @Subcomponent.Builder
    interface Builder {
        /**
         * Must be called before build, because FragmentModule has no no-argument constructor and
         * Dagger cannot create it itself.
         */
        FragmentComponent.Builder withFragmentModule(final FragmentModule module);
        FragmentComponent build();
    }
}

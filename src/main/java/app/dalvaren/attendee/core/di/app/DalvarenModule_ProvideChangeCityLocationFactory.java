/*
 * Exposes DalvarenModule.provideChangeCityLocation() as a Factory; the factory itself does not
 * cache, and the root graph wraps create(module) in DoubleCheck so only one ChangeCityLocation is
 * made per graph.
 */
package app.dalvaren.attendee.core.di.app;

import app.dalvaren.domain.location.ChangeCityLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DalvarenModule_ProvideChangeCityLocationFactory implements Factory<ChangeCityLocation> {
    private final DalvarenModule module;

    public DalvarenModule_ProvideChangeCityLocationFactory(DalvarenModule module) {
        this.module = module;
    }

    @Override
    public ChangeCityLocation get() {
        // Each direct call invokes the module method again, which returns a new
        // ChangeCityLocation.
        return provideChangeCityLocation(module);
    }

    public static DalvarenModule_ProvideChangeCityLocationFactory create(DalvarenModule module) {
        return new DalvarenModule_ProvideChangeCityLocationFactory(module);
    }

    public static ChangeCityLocation provideChangeCityLocation(DalvarenModule instance) {
        return Preconditions.checkNotNull(instance.provideChangeCityLocation(), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger module that adds no bindings of its own and only pulls in DataModule's.
 */
package app.dalvaren.attendee.core.di;

import app.dalvaren.data.core.DataModule;

import dagger.Module;

@Module(
    includes = {
        DataModule.class
    }
)
public class PresenterModule {
}

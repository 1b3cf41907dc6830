/*
 * Groups ApiModule and RepositoryModule so that a component can install both through this single
 * module.
 */
package app.dalvaren.data.core;

import dagger.Module;

@Module(includes = {ApiModule.class, RepositoryModule.class})
public class DataModule {

}

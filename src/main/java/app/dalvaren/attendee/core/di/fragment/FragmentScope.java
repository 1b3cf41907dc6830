/*
 * Dagger scope kept at runtime; each component carrying it caches one instance of each binding
 * marked with it.
 */
package app.dalvaren.attendee.core.di.fragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}

/*
 * Scope annotation, kept at runtime, for bindings that live as long as one ActivityComponent.
 */
package app.dalvaren.attendee.core.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}

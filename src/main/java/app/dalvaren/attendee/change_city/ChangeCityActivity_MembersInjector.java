/*
 * Sets the presenter field of a ChangeCityActivity for Dagger. injectMembers takes a presenter
 * from the provider on each call and assigns it through injectPresenter, which can also be called
 * directly with a presenter already built.
 */
package app.dalvaren.attendee.change_city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeCityActivity_MembersInjector implements MembersInjector<ChangeCityActivity> {
	private final Provider<ChangeCityPresenter> presenterProvider;

	public ChangeCityActivity_MembersInjector(Provider<ChangeCityPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ChangeCityActivity> create(
			Provider<ChangeCityPresenter> presenterProvider) {
		return new ChangeCityActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(ChangeCityActivity instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(ChangeCityActivity instance, ChangeCityPresenter presenter) {
		instance.presenter = presenter;
	}
}

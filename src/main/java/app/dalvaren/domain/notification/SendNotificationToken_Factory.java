/*
 * Dagger factory that builds SendNotificationToken from a repository provider on demand.
 */
package app.dalvaren.domain.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendNotificationToken_Factory implements Factory<SendNotificationToken> {
  private final Provider<NotificationRepository> repositoryProvider;

  public SendNotificationToken_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendNotificationToken get() {
    // Resolves the repository again on every call, so each call returns a fresh use-case instance.
    return newInstance(repositoryProvider.get());
  }

  public static SendNotificationToken_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new SendNotificationToken_Factory(repositoryProvider);
  }

  public static SendNotificationToken newInstance(NotificationRepository repository) {
    return new SendNotificationToken(repository);
  }
}

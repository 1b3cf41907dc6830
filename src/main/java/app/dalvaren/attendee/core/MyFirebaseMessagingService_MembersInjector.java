/*
 * Lets Dagger fill the injected fields of MyFirebaseMessagingService: injectMembers pulls one
 * value from each provider and stores it in the matching field. The static inject methods assign
 * the fields directly, which works because those fields are package-private and this class shares
 * their package.
 */
package app.dalvaren.attendee.core;

import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.domain.notification.SendNotificationToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SendNotificationToken> sendNotificationTokenProvider;

  private final Provider<UuidManager> uuidManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<SendNotificationToken> sendNotificationTokenProvider,
      Provider<UuidManager> uuidManagerProvider) {
    this.sendNotificationTokenProvider = sendNotificationTokenProvider;
    this.uuidManagerProvider = uuidManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SendNotificationToken> sendNotificationTokenProvider,
      Provider<UuidManager> uuidManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sendNotificationTokenProvider, uuidManagerProvider);
  }

  /**
   * Runs when the component injects the service, as in its onCreate; fresh values are fetched from
   * the providers on each call.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectSendNotificationToken(instance, sendNotificationTokenProvider.get());
    injectUuidManager(instance, uuidManagerProvider.get());
  }

  public static void injectSendNotificationToken(MyFirebaseMessagingService instance,
      SendNotificationToken sendNotificationToken) {
    instance.sendNotificationToken = sendNotificationToken;
  }

  public static void injectUuidManager(MyFirebaseMessagingService instance,
      UuidManager uuidManager) {
    instance.uuidManager = uuidManager;
  }
}

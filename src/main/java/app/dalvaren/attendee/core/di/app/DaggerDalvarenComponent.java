/*
 * Builds the app's object graph by calling module factory methods directly. The root graph holds
 * DalvarenModule and AndroidModule. Each activity graph gets a new ApiModule and RepositoryModule.
 * Fragment graphs borrow their enclosing activity graph's getters. Only ChangeCityLocation is
 * cached, once per root graph, and that one object reaches every presenter and use case that asks
 * for it. Every other dependency is rebuilt on each request by walking a chain such as Retrofit,
 * API, data source, repository, use case, presenter, which ends by writing a presenter into the
 * target's field.
 */
package app.dalvaren.attendee.core.di.app;

import app.dalvaren.attendee.category.CategoriesFragment;
import app.dalvaren.attendee.category.CategoriesFragment_MembersInjector;
import app.dalvaren.attendee.category.CategoriesPresenter;
import app.dalvaren.attendee.category.EventsActivity;
import app.dalvaren.attendee.category.EventsActivity_MembersInjector;
import app.dalvaren.attendee.category.EventsPresenter;
import app.dalvaren.attendee.change_city.ChangeCityActivity;
import app.dalvaren.attendee.change_city.ChangeCityActivity_MembersInjector;
import app.dalvaren.attendee.change_city.ChangeCityPresenter;
import app.dalvaren.attendee.core.AbstractBaseActivity;
import app.dalvaren.attendee.core.BaseFragment;
import app.dalvaren.attendee.core.DalvarenApplication;
import app.dalvaren.attendee.core.MyFirebaseMessagingService;
import app.dalvaren.attendee.core.MyFirebaseMessagingService_MembersInjector;
import app.dalvaren.attendee.core.di.activity.ActivityComponent;
import app.dalvaren.attendee.core.di.activity.ActivityModule;
import app.dalvaren.attendee.core.di.fragment.FragmentComponent;
import app.dalvaren.attendee.core.di.fragment.FragmentModule;
import app.dalvaren.attendee.event.EventDetailsActivity;
import app.dalvaren.attendee.event.EventDetailsActivity_MembersInjector;
import app.dalvaren.attendee.event.EventDetailsPresenter;
import app.dalvaren.attendee.explore.ExploreFragment;
import app.dalvaren.attendee.explore.ExploreFragment_MembersInjector;
import app.dalvaren.attendee.explore.ExplorePresenter;
import app.dalvaren.attendee.favorites.FavouritesFragment;
import app.dalvaren.attendee.favorites.FavouritesFragment_MembersInjector;
import app.dalvaren.attendee.favorites.FavouritesPresenter;
import app.dalvaren.attendee.home.HomeFragment;
import app.dalvaren.attendee.home.HomeFragment_MembersInjector;
import app.dalvaren.attendee.home.HomePresenter;
import app.dalvaren.attendee.main.MainActivity;
import app.dalvaren.attendee.main.MainActivity_MembersInjector;
import app.dalvaren.attendee.main.MainPresenter;
import app.dalvaren.attendee.map.MapFragment;
import app.dalvaren.attendee.map.MapFragment_MembersInjector;
import app.dalvaren.attendee.map.MapPresenter;
import app.dalvaren.attendee.utils.UuidManager;
import app.dalvaren.data.category.CategoryApi;
import app.dalvaren.data.core.ApiModule;
import app.dalvaren.data.core.ApiModule_ProvideCategoryApiFactory;
import app.dalvaren.data.core.ApiModule_ProvideDefaultOkHttpClientFactory;
import app.dalvaren.data.core.ApiModule_ProvideDefaultRetrofitFactory;
import app.dalvaren.data.core.ApiModule_ProvideEventApiFactory;
import app.dalvaren.data.core.ApiModule_ProvideHomeApiFactory;
import app.dalvaren.data.core.ApiModule_ProvideNotificationApiFactory;
import app.dalvaren.data.core.RepositoryModule;
import app.dalvaren.data.core.RepositoryModule_ProvideCategoryDataSourceFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideCategoryRepositoryFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideEventDataSourceFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideEventRepositoryFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideHomeDataSourceFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideHomeRepositoryFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideLocationDataSourceFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideLocationRepositoryFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideNotificationDataSourceFactory;
import app.dalvaren.data.core.RepositoryModule_ProvideNotificationRepositoryFactory;
import app.dalvaren.data.event.EventsApi;
import app.dalvaren.data.home.HomeApi;
import app.dalvaren.data.notification.NotificationApi;
import app.dalvaren.domain.category.CategoryDataSource;
import app.dalvaren.domain.category.CategoryRepository;
import app.dalvaren.domain.category.GetAllCategories;
import app.dalvaren.domain.event.EventDataSource;
import app.dalvaren.domain.event.EventRepository;
import app.dalvaren.domain.event.FavouriteEvent;
import app.dalvaren.domain.event.GetEventById;
import app.dalvaren.domain.event.GetEvents;
import app.dalvaren.domain.event.GetFavouriteEvents;
import app.dalvaren.domain.event.UnfavouriteEvent;
import app.dalvaren.domain.home.GetFeed;
import app.dalvaren.domain.home.HomeDataSource;
import app.dalvaren.domain.home.HomeRepository;
import app.dalvaren.domain.location.ChangeCityLocation;
import app.dalvaren.domain.location.GetLocation;
import app.dalvaren.domain.location.LocationDataSource;
import app.dalvaren.domain.location.LocationRepository;
import app.dalvaren.domain.notification.NotificationDataSource;
import app.dalvaren.domain.notification.NotificationRepository;
import app.dalvaren.domain.notification.SendNotificationToken;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root graph; the modules it keeps are read by the activity and fragment graphs, which, being
 * non-static inner classes, reach them directly.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerDalvarenComponent implements DalvarenComponent {
  // Set once in initialize and never replaced; the main, home and change-city presenters and every
  // GetLocation read the same instance through it, so state held in that object is visible to all
  // of them.
  private Provider<ChangeCityLocation> provideChangeCityLocationProvider;

  // Source of SharedPreferences, the UuidManager, the fused location client and the places client;
  // read again on every injection, with no caching here.
  private final AndroidModule androidModule;

  // Read by the activity graph's getRetrofit for Gson, and handed to the ChangeCityLocation
  // factory in initialize.
  private final DalvarenModule dalvarenModule;

  // Only the Builder calls this, after both modules have passed their null checks.
  private DaggerDalvarenComponent(
      DalvarenModule dalvarenModuleParam, AndroidModule androidModuleParam) {
    this.dalvarenModule = dalvarenModuleParam;
    this.androidModule = androidModuleParam;
    // Creating the provider here, once, is what makes ChangeCityLocation shared; a provider made
    // per request would hand out a new object each time.
    initialize(dalvarenModuleParam, androidModuleParam);

  }

  // Entry point; build() fails unless both modules were supplied.
  public static Builder builder() {
    return new Builder();
  }

  // Each call asks androidModule for SharedPreferences and then a UuidManager, with nothing cached
  // here; event details, favourites and the messaging service each trigger it separately.
  private UuidManager getUuidManager() {
    return AndroidModule_ProvideUuidManagerFactory.provideUuidManager(
        androidModule, AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(androidModule));
  }

  private void initialize(final DalvarenModule dalvarenModuleParam, final AndroidModule androidModuleParam) {
    // DoubleCheck runs the factory on the first get() and returns that same object on every later
    // get(), with locking so concurrent first calls still yield one instance.
    this.provideChangeCityLocationProvider = DoubleCheck.provider(DalvarenModule_ProvideChangeCityLocationFactory.create(dalvarenModuleParam));
  }

  @Override
  public ActivityComponent.Builder activityBuilder() {
    // A new builder each time; its build() ignores any module given and always starts a new
    // activity graph.
    return new ActivityComponentBuilder();
  }

  // Does nothing, because no members are injected into DalvarenApplication.
  @Override
  public void inject(DalvarenApplication application) {
  }

  // The service gets the same bindings as an activity graph, from a graph of its own.
  @Override
  public void inject(MyFirebaseMessagingService service) {
    // The temporary graph builds Retrofit, NotificationApi, data source, repository and
    // SendNotificationToken, and is then dropped.
    MyFirebaseMessagingService_MembersInjector.injectSendNotificationToken(
        service, new ActivityComponentImpl(new ApiModule(), new RepositoryModule()).getSendNotificationToken());
    // Taken from the root graph rather than the temporary one, since UuidManager comes from
    // androidModule.
    MyFirebaseMessagingService_MembersInjector.injectUuidManager(service, getUuidManager());
  }

  // Activity-level graph with no scoped bindings: each getter below rebuilds its chain on every
  // call, using this graph's ApiModule and RepositoryModule plus the root's modules.
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ApiModule apiModule;

    private final RepositoryModule repositoryModule;

    private ActivityComponentImpl(ApiModule apiModuleParam, RepositoryModule repositoryModuleParam
        ) {
      this.apiModule = apiModuleParam;
      this.repositoryModule = repositoryModuleParam;

    }

    /**
     * Gets the shared ChangeCityLocation directly from the root provider.
     */
    private MainPresenter getMainPresenter() {
      return new MainPresenter(provideChangeCityLocationProvider.get());
    }

    /**
     * Combines snake_case Gson from DalvarenModule with ApiModule's OkHttp client; every API
     * getter calls this anew, so injecting EventDetailsActivity reaches it four times, through
     * GetEventById, FavouriteEvent, UnfavouriteEvent and SendNotificationToken.
     */
    private Retrofit getRetrofit() {
      return ApiModule_ProvideDefaultRetrofitFactory.provideDefaultRetrofit(
          apiModule,
          DalvarenModule_ProvideGsonFactory.provideGson(dalvarenModule),
          ApiModule_ProvideDefaultOkHttpClientFactory.provideDefaultOkHttpClient(apiModule));
    }

    private EventsApi getEventsApi() {
      return ApiModule_ProvideEventApiFactory.provideEventApi(apiModule, getRetrofit());
    }

    private EventDataSource getEventDataSource() {
      return RepositoryModule_ProvideEventDataSourceFactory.provideEventDataSource(repositoryModule, getEventsApi());
    }

    /**
     * Called once per event use case, so each use case is handed the result of its own separate
     * repository chain.
     */
    private EventRepository getEventRepository() {
      return RepositoryModule_ProvideEventRepositoryFactory.provideEventRepository(repositoryModule, getEventDataSource());
    }

    private GetEvents getGetEvents() {
      return new GetEvents(getEventRepository());
    }

    /**
     * Location comes from the fused location client in androidModule, not from Retrofit.
     */
    private LocationDataSource getLocationDataSource() {
      return RepositoryModule_ProvideLocationDataSourceFactory.provideLocationDataSource(
          repositoryModule, AndroidModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(androidModule));
    }

    private LocationRepository getLocationRepository() {
      return RepositoryModule_ProvideLocationRepositoryFactory.provideLocationRepository(repositoryModule, getLocationDataSource());
    }

    private GetLocation getGetLocation() {
      // Pairs the location repository with the shared ChangeCityLocation.
      return new GetLocation(getLocationRepository(), provideChangeCityLocationProvider.get());
    }

    private EventsPresenter getEventsPresenter() {
      // Same two use cases as the explore and map presenters get in the fragment graph.
      return new EventsPresenter(getGetEvents(), getGetLocation());
    }

    private GetEventById getGetEventById() {
      return new GetEventById(getEventRepository());
    }

    private FavouriteEvent getFavouriteEvent() {
      return new FavouriteEvent(getEventRepository());
    }

    private UnfavouriteEvent getUnfavouriteEvent() {
      return new UnfavouriteEvent(getEventRepository());
    }

    private NotificationApi getNotificationApi() {
      return ApiModule_ProvideNotificationApiFactory.provideNotificationApi(apiModule, getRetrofit());
    }

    private NotificationDataSource getNotificationDataSource() {
      return RepositoryModule_ProvideNotificationDataSourceFactory.provideNotificationDataSource(
          repositoryModule, getNotificationApi());
    }

    private NotificationRepository getNotificationRepository() {
      return RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(
          repositoryModule, getNotificationDataSource());
    }

    /**
     * Used both by event details and by the messaging-service injection in the root graph.
     */
    private SendNotificationToken getSendNotificationToken() {
      return new SendNotificationToken(getNotificationRepository());
    }

    /**
     * Builds five collaborators in argument order; only the UuidManager comes from the root graph,
     * the rest from this graph's modules.
     */
    private EventDetailsPresenter getEventDetailsPresenter() {
      return new EventDetailsPresenter(
          getGetEventById(),
          getFavouriteEvent(),
          getUuidManager(),
          getUnfavouriteEvent(),
          getSendNotificationToken());
    }

    /**
     * The ChangeCityLocation passed here is the same object the GetLocation beside it holds, so
     * both work on one state.
     */
    private ChangeCityPresenter getChangeCityPresenter() {
      return new ChangeCityPresenter(
          provideChangeCityLocationProvider.get(),
          getGetLocation(),
          AndroidModule_ProvidePlacesClientFactory.providePlacesClient(androidModule));
    }

    /**
     * The home and category chains below are called only from the fragment graph.
     */
    private HomeApi getHomeApi() {
      return ApiModule_ProvideHomeApiFactory.provideHomeApi(apiModule, getRetrofit());
    }

    private HomeDataSource getHomeDataSource() {
      return RepositoryModule_ProvideHomeDataSourceFactory.provideHomeDataSource(repositoryModule, getHomeApi());
    }

    private HomeRepository getHomeRepository() {
      return RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(repositoryModule, getHomeDataSource());
    }

    private CategoryApi getCategoryApi() {
      return ApiModule_ProvideCategoryApiFactory.provideCategoryApi(apiModule, getRetrofit());
    }

    private CategoryDataSource getCategoryDataSource() {
      return RepositoryModule_ProvideCategoryDataSourceFactory.provideCategoryDataSource(repositoryModule, getCategoryApi());
    }

    private CategoryRepository getCategoryRepository() {
      return RepositoryModule_ProvideCategoryRepositoryFactory.provideCategoryRepository(repositoryModule, getCategoryDataSource());
    }

    /**
     * Each inject delegates to a helper that writes the presenter field through its
     * MembersInjector.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(EventsActivity activity) {
      injectEventsActivity(activity);
    }

    @Override
    public void inject(EventDetailsActivity activity) {
      injectEventDetailsActivity(activity);
    }

    @Override
    public void inject(ChangeCityActivity activity) {
      injectChangeCityActivity(activity);
    }

    /**
     * Fragment graphs are tied to this activity graph instance and reuse its modules.
     */
    @Override
    public FragmentComponent.Builder fragmentBuilder() {
      return new FragmentComponentBuilder();
    }

    /**
     * Empty: nothing is injected at the base activity type; subclasses go through their own inject
     * overloads.
     */
    @Override
    public void baseInject(AbstractBaseActivity activity) {
    }

    /**
     * The returned instance is not used by inject.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }

    private EventsActivity injectEventsActivity(EventsActivity instance) {
      EventsActivity_MembersInjector.injectPresenter(instance, getEventsPresenter());
      return instance;
    }

    private EventDetailsActivity injectEventDetailsActivity(EventDetailsActivity instance) {
      EventDetailsActivity_MembersInjector.injectPresenter(instance, getEventDetailsPresenter());
      return instance;
    }

    private ChangeCityActivity injectChangeCityActivity(ChangeCityActivity instance) {
      ChangeCityActivity_MembersInjector.injectPresenter(instance, getChangeCityPresenter());
      return instance;
    }

    /**
     * Holds no modules; every getter falls through to the enclosing activity graph, so a
     * fragment's network chain comes from that graph's ApiModule and RepositoryModule.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      private GetFeed getGetFeed() {
        return new GetFeed(getHomeRepository());
      }

      private HomePresenter getHomePresenter() {
        // Receives ChangeCityLocation both directly and inside GetLocation; both are the one
        // shared object.
        return new HomePresenter(getGetFeed(), getGetLocation(), provideChangeCityLocationProvider.get());
      }

      private ExplorePresenter getExplorePresenter() {
        return new ExplorePresenter(getGetEvents(), getGetLocation());
      }

      private MapPresenter getMapPresenter() {
        return new MapPresenter(getGetEvents(), getGetLocation());
      }

      private GetFavouriteEvents getGetFavouriteEvents() {
        return new GetFavouriteEvents(getEventRepository());
      }

      private FavouritesPresenter getFavouritesPresenter() {
        // UuidManager comes from the root graph; the two event use cases each build their own
        // repository chain.
        return new FavouritesPresenter(getGetFavouriteEvents(),
            getUnfavouriteEvent(),
            getUuidManager());
      }

      private GetAllCategories getGetAllCategories() {
        return new GetAllCategories(getCategoryRepository());
      }

      private CategoriesPresenter getCategoriesPresenter() {
        return new CategoriesPresenter(getGetAllCategories());
      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      @Override
      public void inject(ExploreFragment fragment) {
        injectExploreFragment(fragment);
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      @Override
      public void inject(FavouritesFragment fragment) {
        injectFavouritesFragment(fragment);
      }

      @Override
      public void inject(CategoriesFragment fragment) {
        injectCategoriesFragment(fragment);
      }

      /**
       * Empty: no members are injected at the BaseFragment type.
       */
      @Override
      public void baseInject(BaseFragment fragment) {
      }

      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectPresenter(instance, getHomePresenter());
        return instance;
      }

      private ExploreFragment injectExploreFragment(ExploreFragment instance) {
        ExploreFragment_MembersInjector.injectPresenter(instance, getExplorePresenter());
        return instance;
      }

      private MapFragment injectMapFragment(MapFragment instance) {
        MapFragment_MembersInjector.injectPresenter(instance, getMapPresenter());
        return instance;
      }

      private FavouritesFragment injectFavouritesFragment(FavouritesFragment instance) {
        FavouritesFragment_MembersInjector.injectPresenter(instance, getFavouritesPresenter());
        return instance;
      }

      private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
        CategoriesFragment_MembersInjector.injectPresenter(instance, getCategoriesPresenter());
        return instance;
      }
    }

    /**
     * The supplied FragmentModule is null-checked and then dropped; build() returns a graph with
     * no modules of its own.
     */
    private final class FragmentComponentBuilder implements FragmentComponent.Builder {
      @Override
      @Deprecated
      public FragmentComponentBuilder withFragmentModule(FragmentModule fragmentModule) {
        Preconditions.checkNotNull(fragmentModule);
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new FragmentComponentImpl();
      }
    }
  }

  // Like the fragment builder, it null-checks the ActivityModule and then discards it.
  private final class ActivityComponentBuilder implements ActivityComponent.Builder {
    @Override
    @Deprecated
    public ActivityComponentBuilder withActivityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // New modules on every build, so separate activity graphs share nothing from ApiModule or
      // RepositoryModule; only root-level state is common to them.
      return new ActivityComponentImpl(
          new ApiModule(),
          new RepositoryModule());
    }
  }

  // Both modules are required; setters reject null at once, and build() rejects a module that was
  // never set.
  public static final class Builder {
    private DalvarenModule dalvarenModule;

    private AndroidModule androidModule;

    private Builder() {
    }

    public Builder dalvarenModule(DalvarenModule dalvarenModule) {
      // Null fails here with NullPointerException, before build is reached.
      this.dalvarenModule = Preconditions.checkNotNull(dalvarenModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    public DalvarenComponent build() {
      // Throws IllegalStateException if the matching setter was never called.
      Preconditions.checkBuilderRequirement(dalvarenModule, DalvarenModule.class);
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      return new DaggerDalvarenComponent(dalvarenModule, androidModule);
    }
  }
}

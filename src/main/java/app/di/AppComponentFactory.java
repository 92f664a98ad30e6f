/*
 * Assembles the app's dependency graph from an Android Context and hands its objects to
 * activities, fragments, a receiver and a detector class. The builder takes the Context, and
 * build() creates one AppComponent whose constructor creates every binding as a Provider field in
 * dependency order, wrapping each interface-typed binding in DoubleCheck so that it yields one
 * cached instance per component. createViewModelFactory turns a component into a map of seven
 * freshly built view models. createAndroidInjector maps eighteen classes to injector providers
 * inside a dispatching injector, which inject(SoundApp) installs on the application. The
 * factory-and-injector pairs below cast the object they receive to their type and copy values from
 * the component's provider fields into its fields.
 */
package app.di;

import android.content.Context;

import ads2.AdController;
import app.analytics.Analytics;
import app.analytics.AnalyticsEventLogger;
import app.analytics.AppVersionProvider;
import analytics.AppVersionProviderFactory;
import analytics.ThreeProviderFactory;
import camera.CameraSupport;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import app.datastore.MainDataStore;
import app.datastore.MainDataStoreImpl;
import app.datastore.ContentDataStore;
import app.datastore.ContentDataStoreImpl;
import app.datastore.SettingsStore;
import app.datastore.SettingsDataStoreImpl;
import app.datastore.DefaultSessionManager;
import app.datastore.AppPrefs;
import app.datastore.SharedAppPrefs;
import app.datastore.SessionManager;
import app.datastore.ThemePreferences;
import app.datastore.ThemePreferencesImpl;
import find.my.phone.by.clapping.application.SoundApp;
import find.my.phone.by.clapping.view.DialogRatingFragment;
import find.my.phone.by.clapping.view.GameFragment;
import find.my.phone.by.clapping.view.InfoPSMFragment;
import find.my.phone.by.clapping.view.PrivacyPolicyFragment;
import find.my.phone.by.clapping.view.SettingsFragment;
import find.my.phone.by.clapping.view.SplashFragment;
import find.my.phone.by.clapping.view.StoreFragment;
import find.my.phone.by.clapping.view.ThemesFragment;
import find.my.phone.by.clapping.view.activity.MainActivity;
import find.my.phone.by.clapping.view.content.ContentChooseFragment;
import find.my.phone.by.clapping.view.sale.SaleRewardFragment;
import find.my.phone.by.clapping.view.sale.SaleVipFirstFragment;
import find.my.phone.by.clapping.view.service.ServiceDetector;
import find.my.phone.by.clapping.view.tutorial.TutorialMainFragment;
import item.generator.DeviceMusicGenerator;
import item.generator.DeviceMusicGeneratorImpl;
import item.generator.ItemListProvider;
import item.generator.ItemListGeneratorImpl;
import javax.inject.Provider;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.ads2.AdsViewModel;
import app.ads2.MainViewModel;
import app.sound.ContentIdMapper;
import mapping.ContentIdMapperFactory;
import app.sound.ResourceScreenNameResolver;
import app.sound.ScreenNameResolver;
import mapping.SingleProviderFactory;
import module.AppModule;
import module.CameraSupportFactory;
import module.PrefsStoreProvider;
import notification.NotificationGenerator;
import notification.NotificationGeneratorImpl;
import mg.PrefsStore;
import repository.MainRepository;
import repository.MainRepositoryImpl;
import repository.ContentItemRepository;
import repository.ContentItemRepositoryImpl;
import repository.SettingsRepository;
import repository.SettingsRepositoryImpl;
import repository.TwoProviderFactory;
import app.data.MusicResources;
import app.data.ContextSoundCatalog;
import dagger.internal.InstanceFactory;
import dagger.internal.DoubleCheck;
import service.ServiceActionReceiver;
import sound.Sound;
import sound.SoundImpl;
import app.migration.MigrationData;
import app.migration.MigrationDataImpl;
import status.FourProviderFactory;
import tutorial.SenseFragmentLogic;
import tutorial.TutorialMainPage0Fragment;
import tutorial.TutorialMainPage1Fragment;
import ui.ContentViewModel;
import ui.CounterViewModel;
import ui.EventViewModel;
import ui.PrivacyPolicyViewModel;
import ui.SettingsViewModel;

import java.util.Map;
import java.util.Objects;

/**
 * Holds the static entry point and, as nested classes, the builder, the component, and one
 * factory-and-injector pair for each injectable class; it keeps no state of its own.
 */
public final class AppComponentFactory {
    /**
     * Returns a new builder on every call, so two components built this way each create their own
     * cached instances and share nothing.
     */
    public static BaseAppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the one required input, the application Context, before any binding exists; nothing
     * is created until build() runs.
     */
    public static final class AppComponentBuilder implements BaseAppComponent.Builder {

        /**
         * Stays null until setContext is called; setContext(null) also leaves it null, which
         * build() then rejects.
         */
        public Context appContext;

        /**
         * Returns this builder so calls chain, as in builder().setContext(context).build(); a
         * second call replaces the stored context instead of failing.
         */
        @Override
        public BaseAppComponent.Builder setContext(Context context) {
            this.appContext = context;
            return this;
        }

        @Override
        public BaseAppComponent build() {
            // Fails before any provider is made: builder().build() without setContext throws
            // IllegalStateException with the message "android.content.Context must be set".
            if (this.appContext == null) {
                throw new IllegalStateException(
                        Context.class.getCanonicalName() + " must be set");
            }
            // Each build creates a new AppModule and a new component; the module reaches only the
            // ad controller binding, and calling build twice yields two independent graphs with
            // separate cached instances.
            return new AppComponent(
                    new AppModule(),
                    this.appContext);
        }
    }

    /**
     * Holds every binding of the graph as a Provider field and wires them together once, in the
     * constructor. Types reach their dependencies either through createViewModelFactory or
     * through the per-class injectors listed in createAndroidInjector.
     */
    public static final class AppComponent implements BaseAppComponent {

        public final AppComponent component = this;

        /**
         * Field initializers like this one run before the constructor body, so when these injector
         * providers receive this, every binding field declared below is still null; those fields
         * are filled only once the constructor body has finished.
         */
        public Provider<Object> contentChooseFragmentInjectorProvider =
                new ContentChooseInjectorProvider(this);

        /**
         * Each injector provider field is put into createAndroidInjector's map under one class,
         * and the same provider object is reused by every dispatching injector this component
         * builds.
         */
        public Provider<Object> mainActivityInjectorProvider = new MainActivityInjectorProvider(this);

        public Provider<Object> dialogRatingFragmentInjectorProvider =
                new DialogRatingInjectorProvider(this);

        public Provider<Object> splashFragmentInjectorProvider = new SplashInjectorProvider(this);

        public Provider<Object> saleVipFragmentInjectorProvider = new SaleVipInjectorProvider(this);

        public Provider<Object> saleRewardFragmentInjectorProvider =
                new SaleRewardInjectorProvider(this);

        public Provider<Object> gameFragmentInjectorProvider = new GameInjectorProvider(this);

        public Provider<Object> settingsFragmentInjectorProvider = new SettingsInjectorProvider(this);

        public Provider<Object> infoPsmFragmentInjectorProvider = new InfoPsmInjectorProvider(this);

        public Provider<Object> themesFragmentInjectorProvider = new ThemesInjectorProvider(this);

        public Provider<Object> storeFragmentInjectorProvider = new StoreInjectorProvider(this);

        public Provider<Object> privacyPolicyFragmentInjectorProvider =
                new PrivacyPolicyInjectorProvider(this);

        public Provider<Object> tutorialMainFragmentInjectorProvider =
                new TutorialMainInjectorProvider(this);

        public Provider<Object> tutorialPage0FragmentInjectorProvider =
                new TutorialPage0InjectorProvider(this);

        public Provider<Object> tutorialPage1FragmentInjectorProvider =
                new TutorialPage1InjectorProvider(this);

        public Provider<Object> senseLogicInjectorProvider = new SenseLogicInjectorProvider(this);

        public Provider<Object> receiverInjectorProvider = new ReceiverInjectorProvider(this);

        public Provider<Object> serviceDetectorInjectorProvider =
                new ServiceDetectorInjectorProvider(this);

        /**
         * Wraps the Context passed from the builder; every binding that needs a context reads this
         * field, so it is the first one assigned in the constructor.
         */
        public Provider<Context> appContext;

        /**
         * Assigned after the DoubleCheck wrap, so this field and the session manager factory both
         * see the same caching provider.
         */
        public Provider<PrefsStore> prefsStoreProvider;

        /**
         * Keeps the session manager factory before wrapping; the wrapped sessionManagerProvider
         * below is the one analytics, AdsViewModel and SettingsViewModel receive.
         */
        public Provider<DefaultSessionManager> defaultSessionManagerProvider;

        public Provider<SessionManager> sessionManagerProvider;

        /**
         * Only the wrapped form is stored; MainActivity and SplashFragment receive its value
         * through their injectors.
         */
        public Provider<AppVersionProvider> appVersionProvider;

        /**
         * Bare analytics factory; the wrapped analyticsProvider below is what sixteen of the
         * eighteen injectors read, all except SaleRewardFragment's and the receiver's.
         */
        public Provider<AnalyticsEventLogger> analyticsImplProvider;

        public Provider<Analytics> analyticsProvider;

        /**
         * The pattern for every Impl-and-interface pair that follows: the Impl-typed field holds
         * the provider before wrapping and the interface-typed field holds the DoubleCheck
         * wrapper, and every read inside this class goes through the interface-typed field.
         */
        public Provider<ContentDataStoreImpl> contentDataStoreImplProvider;

        public Provider<ContentDataStore> contentDataStoreProvider;

        public Provider<MainDataStoreImpl> mainDataStoreImplProvider;

        public Provider<MainDataStore> mainDataStoreProvider;

        public Provider<ContentItemRepositoryImpl> contentItemRepositoryImplProvider;

        public Provider<ContentItemRepository> contentItemRepositoryProvider;

        /**
         * Typed by the ContextSoundCatalog class while its wrapped twin below is typed
         * MusicResources; both come from the same factory object.
         */
        public Provider<ContextSoundCatalog> musicResourcesImplProvider;

        public Provider<MusicResources> musicResourcesProvider;

        public Provider<DeviceMusicGeneratorImpl> deviceMusicGeneratorImplProvider;

        public Provider<DeviceMusicGenerator> deviceMusicGeneratorProvider;

        public Provider<ItemListGeneratorImpl> itemListGeneratorImplProvider;

        /**
         * Read only by ContentViewModel in createViewModelFactory.
         */
        public Provider<ItemListProvider> itemListGeneratorProvider;

        public Provider<MainRepositoryImpl> mainRepositoryImplProvider;

        /**
         * The most shared repository here: MainViewModel, AdsViewModel, SettingsViewModel and
         * PrivacyPolicyViewModel each receive it.
         */
        public Provider<MainRepository> mainRepositoryProvider;

        public Provider<ThemePreferencesImpl> themePreferencesImplProvider;

        public Provider<ThemePreferences> themePreferencesProvider;

        public Provider<ResourceScreenNameResolver> resourceScreenNameResolverProvider;

        /**
         * Passed to MainViewModel and set as screenNameMapping on ContentChooseFragment and
         * MainActivity.
         */
        public Provider<ScreenNameResolver> screenNameResolverProvider;

        public Provider<SettingsDataStoreImpl> settingsDataStoreImplProvider;

        /**
         * Read by the migration, settings repository and notification generator bindings, all
         * created further down the constructor.
         */
        public Provider<SettingsStore> settingsStoreProvider;

        public Provider<MigrationDataImpl> migrationDataImplProvider;

        /**
         * Reaches only MainViewModel.
         */
        public Provider<MigrationData> migrationDataProvider;

        public Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

        /**
         * Shared by AdsViewModel, SettingsViewModel and the ServiceDetector injector.
         */
        public Provider<SettingsRepository> settingsRepositoryProvider;

        public Provider<SharedAppPrefs> servicePreferencesImplProvider;

        /**
         * Read by the MainActivity, receiver and ServiceDetector injectors and by
         * SettingsViewModel.
         */
        public Provider<AppPrefs> servicePreferencesProvider;

        public Provider<SoundImpl> soundImplProvider;

        /**
         * Set on ContentChooseFragment, MainActivity, SettingsFragment and ServiceDetector.
         */
        public Provider<Sound> soundProvider;

        public Provider<ContentIdMapper> contentIdMapperProvider;

        /**
         * Has no bare twin field; its consumers are MainActivity, SplashFragment, GameFragment and
         * SettingsFragment.
         */
        public Provider<AdController> adControllerProvider;

        public Provider<NotificationGeneratorImpl> notificationGeneratorImplProvider;

        /**
         * Read only by ServiceDetector's injector.
         */
        public Provider<NotificationGenerator> notificationGeneratorProvider;

        /**
         * Read only by ServiceDetector's injector.
         */
        public Provider<CameraSupport> cameraSupportProvider;

        /**
         * Each binding is created after every binding it reads, because a factory receives a
         * provider reference at construction time; a field that is still null at that moment is
         * passed as null. For example, moving the music resources block below the item list block
         * would hand ThreeProviderFactory a null musicResourcesProvider.
         */
        public AppComponent(AppModule appModuleParam, Context appContextParam) {
            // Repeats the builder's check for callers that invoke this public constructor
            // directly; there a null context throws NullPointerException with the message
            // "instance cannot be null".
            Objects.requireNonNull(appContextParam, "instance cannot be null");
            // InstanceFactory returns this same context object on every get, so all context-based
            // bindings share one Context.
            Provider<Context> contextFactory = InstanceFactory.create(appContextParam);
            this.appContext = contextFactory;
            // The raw Provider type lets one local hold first the factory and then its DoubleCheck
            // wrapper, and be stored into any typed field without a cast.
            Provider prefsStore = new PrefsStoreProvider(contextFactory);
            // DoubleCheck is final, so a freshly constructed factory is never one and this branch
            // always wraps it; the check matters only for providers obtained elsewhere.
            if (!(prefsStore instanceof DoubleCheck)) {
                prefsStore = DoubleCheck.provider(prefsStore);
            }
            this.prefsStoreProvider = prefsStore;
            // SingleProviderFactory is used for eight bindings in this constructor, each with a
            // different integer argument; this one takes the cached prefs store rather than the
            // context.
            Provider defaultSessionManager = new SingleProviderFactory(prefsStore, 3);
            this.defaultSessionManagerProvider = defaultSessionManager;
            // The same wrap as above, written as a ternary; the bare factory stays in
            // defaultSessionManagerProvider and the wrapper goes to sessionManagerProvider.
            this.sessionManagerProvider = !(defaultSessionManager instanceof DoubleCheck)
                    ? DoubleCheck.provider(defaultSessionManager) : defaultSessionManager;
            // A singleton-holder instance shared by every component; DoubleCheck.provider makes a
            // new wrapper on each call, so each component caches its own value from it.
            Provider appVersion = AppVersionProviderFactory.InstanceHolder.INSTANCE;
            if (!(appVersion instanceof DoubleCheck)) {
                appVersion = DoubleCheck.provider(appVersion);
            }
            this.appVersionProvider = appVersion;
            // All three inputs are already usable: appContext from the field,
            // sessionManagerProvider just assigned, and appVersion reassigned to its wrapper a few
            // lines up. ThreeProviderFactory is reused for two more bindings with other integers.
            Provider analyticsImpl = new ThreeProviderFactory(
                    appContext, sessionManagerProvider, appVersion, 0);
            this.analyticsImplProvider = analyticsImpl;
            this.analyticsProvider = !(analyticsImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(analyticsImpl) : analyticsImpl;
            // Needs only the context, so the content data store can be built this early and then
            // be read by four later bindings and by the ServiceDetector injector.
            Provider contentDataStoreImpl = new SingleProviderFactory(appContext, 4);
            this.contentDataStoreImplProvider = contentDataStoreImpl;
            this.contentDataStoreProvider = !(contentDataStoreImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(contentDataStoreImpl) : contentDataStoreImpl;
            // The local variable is reassigned to the wrapped provider after the bare one is
            // stored. The mainDataStore passed to the next factory is therefore the scoped one.
            Provider mainDataStore = new SingleProviderFactory(appContext, 5);
            // The bare factory is stored before the local is reassigned; if this assignment moved
            // below the wrap, this field would hold the wrapper as well.
            this.mainDataStoreImplProvider = mainDataStore;
            if (!(mainDataStore instanceof DoubleCheck)) {
                mainDataStore = DoubleCheck.provider(mainDataStore);
            }
            this.mainDataStoreProvider = mainDataStore;
            // Uses the wrapped content data store and the wrapped main data store, both assigned
            // just above.
            Provider contentItemRepositoryImpl = new TwoProviderFactory(
                    contentDataStoreProvider, mainDataStore, 0);
            this.contentItemRepositoryImplProvider = contentItemRepositoryImpl;
            // Later bindings read this field, so they get the caching wrapper rather than the bare
            // factory.
            this.contentItemRepositoryProvider = !(contentItemRepositoryImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(contentItemRepositoryImpl) : contentItemRepositoryImpl;
            // Built from the context alone; the local is reassigned to the wrapper so that the
            // next factory receives the cached one.
            Provider musicResources = new SingleProviderFactory(appContext, 2);
            this.musicResourcesImplProvider = musicResources;
            if (!(musicResources instanceof DoubleCheck)) {
                musicResources = DoubleCheck.provider(musicResources);
            }
            this.musicResourcesProvider = musicResources;
            // Receives the wrapped musicResources local, the wrapped content item repository and
            // the context; all three must be assigned before this line.
            Provider deviceMusicGenerator = new ThreeProviderFactory(
                    musicResources, contentItemRepositoryProvider, appContext, 1);
            this.deviceMusicGeneratorImplProvider = deviceMusicGenerator;
            if (!(deviceMusicGenerator instanceof DoubleCheck)) {
                deviceMusicGenerator = DoubleCheck.provider(deviceMusicGenerator);
            }
            this.deviceMusicGeneratorProvider = deviceMusicGenerator;
            // musicResourcesProvider and the reassigned musicResources local are the same object
            // here, so this binding and the device music generator share one cached music
            // resources instance.
            Provider itemListGeneratorImpl = new ThreeProviderFactory(
                    contentItemRepositoryProvider, musicResourcesProvider, deviceMusicGenerator, 2);
            this.itemListGeneratorImplProvider = itemListGeneratorImpl;
            this.itemListGeneratorProvider = !(itemListGeneratorImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(itemListGeneratorImpl) : itemListGeneratorImpl;
            // Reads only mainDataStoreProvider, which already holds the wrapper assigned in the
            // main data store block.
            Provider mainRepositoryImpl = new SingleProviderFactory(mainDataStoreProvider, 1);
            this.mainRepositoryImplProvider = mainRepositoryImpl;
            this.mainRepositoryProvider = !(mainRepositoryImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(mainRepositoryImpl) : mainRepositoryImpl;
            // Theme preferences come from the context alone and are shared by MainViewModel,
            // MainActivity, GameFragment and ThemesFragment.
            Provider themePreferencesImpl = new SingleProviderFactory(appContext, 7);
            this.themePreferencesImplProvider = themePreferencesImpl;
            this.themePreferencesProvider = !(themePreferencesImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(themePreferencesImpl) : themePreferencesImpl;
            // The screen name resolver also needs only the context.
            Provider resourceScreenNameResolver = new SingleProviderFactory(appContext, 0);
            this.resourceScreenNameResolverProvider = resourceScreenNameResolver;
            this.screenNameResolverProvider = !(resourceScreenNameResolver instanceof DoubleCheck)
                    ? DoubleCheck.provider(resourceScreenNameResolver) : resourceScreenNameResolver;
            // TwoProviderFactory appears in five bindings, four of them with a trailing integer;
            // this one combines the context and the wrapped main data store.
            Provider settingsDataStoreImpl = new TwoProviderFactory(
                    appContext, mainDataStoreProvider, 1);
            this.settingsDataStoreImplProvider = settingsDataStoreImpl;
            // Written as an if/else instead of the ternary used elsewhere, with the same result.
            // settingsStore ends up equal to settingsStoreProvider, and the next
            // binding relies on that.
            Provider settingsStore;
            if (settingsDataStoreImpl instanceof DoubleCheck) {
                settingsStore = settingsDataStoreImpl;
            } else {
                settingsStore = DoubleCheck.provider(settingsDataStoreImpl);
            }
            this.settingsStoreProvider = settingsStore;
            // Depends on the settings store and the content data store, so both must be
            // assigned first. The local settingsStore and the field
            // settingsStoreProvider refer to the same provider.
            Provider migrationDataImpl = new FourProviderFactory(
                    appContext, mainDataStoreProvider, settingsStore,
                    contentDataStoreProvider, 0);
            this.migrationDataImplProvider = migrationDataImpl;
            // Wrapped like the rest; since MainViewModel is rebuilt on each createViewModelFactory
            // call, this wrapper is what keeps every MainViewModel on the same migration data.
            this.migrationDataProvider = !(migrationDataImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(migrationDataImpl) : migrationDataImpl;
            // Needs four earlier bindings: the settings store, the data store, music resources and
            // content settings. All four must stay above this line.
            Provider settingsRepositoryImpl = new FourProviderFactory(
                    settingsStoreProvider, contentDataStoreProvider,
                    musicResourcesProvider, mainDataStoreProvider, 1);
            // The bare factory stays here; the wrapped field below feeds AdsViewModel,
            // SettingsViewModel and ServiceDetector.
            this.settingsRepositoryImplProvider = settingsRepositoryImpl;
            this.settingsRepositoryProvider = !(settingsRepositoryImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(settingsRepositoryImpl) : settingsRepositoryImpl;
            // Service preferences need only the context; through the wrapped field the receiver
            // and ServiceDetector get the same instance as MainActivity.
            Provider servicePreferencesImpl = new SingleProviderFactory(appContext, 6);
            this.servicePreferencesImplProvider = servicePreferencesImpl;
            this.servicePreferencesProvider = !(servicePreferencesImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(servicePreferencesImpl) : servicePreferencesImpl;
            // Sound is built from the context and the wrapped content data store.
            Provider soundImpl = new TwoProviderFactory(appContext, contentDataStoreProvider, 3);
            this.soundImplProvider = soundImpl;
            this.soundProvider = !(soundImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(soundImpl) : soundImpl;
            // Like the app version, a shared singleton-holder provider wrapped separately in each
            // component.
            Provider contentIdMapper = ContentIdMapperFactory.InstanceHolder.INSTANCE;
            this.contentIdMapperProvider = !(contentIdMapper instanceof DoubleCheck)
                    ? DoubleCheck.provider(contentIdMapper) : contentIdMapper;
            // The only binding made from the module: this form of TwoProviderFactory takes the
            // AppModule and the context with no integer, and only the wrapped result is kept.
            Provider adController = new TwoProviderFactory(appModuleParam, appContext);
            this.adControllerProvider = !(adController instanceof DoubleCheck)
                    ? DoubleCheck.provider(adController) : adController;
            // Reads settingsStoreProvider, so it must stay below that assignment.
            Provider notificationGeneratorImpl = new TwoProviderFactory(
                    appContext, settingsStoreProvider, 2);
            // The bare factory stays in notificationGeneratorImplProvider; ServiceDetector gets
            // the wrapper.
            this.notificationGeneratorImplProvider = notificationGeneratorImpl;
            this.notificationGeneratorProvider = !(notificationGeneratorImpl instanceof DoubleCheck)
                    ? DoubleCheck.provider(notificationGeneratorImpl) : notificationGeneratorImpl;
            // Another singleton-holder provider wrapped per component; it is the last binding and
            // nothing else in the constructor depends on it.
            Provider cameraSupport = CameraSupportFactory.InstanceHolder.INSTANCE;
            this.cameraSupportProvider = !(cameraSupport instanceof DoubleCheck)
                    ? DoubleCheck.provider(cameraSupport) : cameraSupport;
        }

        /**
         * Static and rebuilt on every call: each call constructs all seven view models anew, while
         * their arguments come from cached providers. For example, injecting MainActivity and then
         * GameFragment builds fourteen view models and calls mainRepositoryProvider.get() eight
         * times, four per call, and every call returns the same repository. A null component
         * throws NullPointerException before any provider is read.
         */
        public static ViewModelFactory createViewModelFactory(AppComponent component) {
            Objects.requireNonNull(component);
            // Keys must be distinct: a repeated put makes build() throw IllegalArgumentException,
            // and the expected size of seven only presizes the builder. CounterViewModel and
            // EventViewModel take no dependencies; the other five read cached providers, so they
            // share repositories with each other and with the injected classes.
            return new ViewModelFactory(
                    ImmutableMap.<Class<? extends ViewModel>, ViewModel>builderWithExpectedSize(7)
                            .put(ContentViewModel.class,
                                    new ContentViewModel(
                                            component.itemListGeneratorProvider.get(),
                                            component.contentItemRepositoryProvider.get()))
                            .put(MainViewModel.class,
                                    new MainViewModel(
                                            component.mainRepositoryProvider.get(),
                                            component.themePreferencesProvider.get(),
                                            component.screenNameResolverProvider.get(),
                                            component.migrationDataProvider.get()))
                            .put(AdsViewModel.class,
                                    new AdsViewModel(
                                            component.mainRepositoryProvider.get(),
                                            component.contentItemRepositoryProvider.get(),
                                            component.sessionManagerProvider.get(),
                                            component.settingsRepositoryProvider.get()))
                            .put(CounterViewModel.class, new CounterViewModel())
                            .put(EventViewModel.class, new EventViewModel())
                            .put(SettingsViewModel.class,
                                    new SettingsViewModel(
                                            component.settingsRepositoryProvider.get(),
                                            component.mainRepositoryProvider.get(),
                                            component.servicePreferencesProvider.get(),
                                            component.sessionManagerProvider.get()))
                            .put(PrivacyPolicyViewModel.class,
                                    new PrivacyPolicyViewModel(
                                            component.mainRepositoryProvider.get()))
                            .build());
        }

        /**
         * Entry point from the application; it delegates so that the application receives its
         * dispatching injector.
         */
        @Override
        public void inject(SoundApp instance) {
            injectSoundApp(instance);
        }

        /**
         * DaggerApplication_MembersInjector sets the application's androidInjector field to a
         * newly built dispatching injector; the instance is returned as given.
         */
        private SoundApp injectSoundApp(SoundApp instance) {
            DaggerApplication_MembersInjector.injectAndroidInjector(instance, createAndroidInjector());
            return instance;
        }

        /**
         * Builds a new map and dispatcher on every call, including once for each injected activity
         * or fragment, yet all of them hold the same injector provider fields, so routing is
         * identical whichever dispatcher an object uses.
         */
        public final DispatchingAndroidInjector<Object> createAndroidInjector() {
            // Eighteen classes are listed, matching the expected size; adding one means a new
            // provider field and a put here, and registering the same class twice makes build()
            // throw IllegalArgumentException.
            ImmutableMap<Class<?>, Provider<Object>> injectorFactories =
                    ImmutableMap.<Class<?>, Provider<Object>>builderWithExpectedSize(18)
                            .put(
                                    ContentChooseFragment.class,
                                    contentChooseFragmentInjectorProvider)
                            .put(MainActivity.class, mainActivityInjectorProvider)
                            .put(DialogRatingFragment.class,
                                    dialogRatingFragmentInjectorProvider)
                            .put(SplashFragment.class, splashFragmentInjectorProvider)
                            .put(SaleVipFirstFragment.class, saleVipFragmentInjectorProvider)
                            .put(SaleRewardFragment.class, saleRewardFragmentInjectorProvider)
                            .put(GameFragment.class, gameFragmentInjectorProvider)
                            .put(SettingsFragment.class, settingsFragmentInjectorProvider)
                            .put(InfoPSMFragment.class, infoPsmFragmentInjectorProvider)
                            .put(ThemesFragment.class, themesFragmentInjectorProvider)
                            .put(StoreFragment.class, storeFragmentInjectorProvider)
                            .put(PrivacyPolicyFragment.class, privacyPolicyFragmentInjectorProvider)
                            .put(TutorialMainFragment.class, tutorialMainFragmentInjectorProvider)
                            .put(TutorialMainPage0Fragment.class, tutorialPage0FragmentInjectorProvider)
                            .put(TutorialMainPage1Fragment.class, tutorialPage1FragmentInjectorProvider)
                            .put(SenseFragmentLogic.class, senseLogicInjectorProvider)
                            .put(ServiceActionReceiver.class, receiverInjectorProvider)
                            .put(ServiceDetector.class, serviceDetectorInjectorProvider)
                            .build();
            // The raw Map cast lets a map of Provider<Object> pass where the dispatcher's factory
            // map type is expected, and the empty second map adds no name-keyed entries. The
            // dispatcher matches an object by its exact runtime class, so an instance of a
            // subclass of a listed class is not found and inject throws IllegalArgumentException.
            return DispatchingAndroidInjector_Factory.newInstance((Map) injectorFactories, ImmutableMap.of());
        }
    }

    /**
     * Turns the object handed over by the dispatcher into an injector for ContentChooseFragment;
     * it keeps only the component.
     */
    public static final class ContentChooseFragmentInjectorFactory implements
            AndroidInjector.Factory {

        /**
         * The component whose provider fields the injector will read; being final, it is set once
         * here.
         */
        public final AppComponent appComponent;

        public ContentChooseFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The cast throws ClassCastException for any other type; a null passes the cast, so
         * requireNonNull is what rejects it with NullPointerException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            ContentChooseFragment contentChooseFragment = (ContentChooseFragment) instance;
            Objects.requireNonNull(contentChooseFragment);
            return new ContentChooseFragmentInjector(appComponent, contentChooseFragment);
        }
    }

    /**
     * Fills a ContentChooseFragment's fields from the component; it holds no fragment itself.
     */
    public static final class ContentChooseFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        /**
         * The fragment argument is accepted but not kept; the instance to fill arrives again
         * through inject.
         */
        public ContentChooseFragmentInjector(
                AppComponent appComponent, ContentChooseFragment contentChooseFragment) {
            this.appComponent = appComponent;
        }

        /**
         * Casts the incoming object, so a different type throws ClassCastException before any
         * field is written.
         */
        @Override
        public void inject(Object contentChooseFragment) {
            injectContentChooseFragment((ContentChooseFragment) contentChooseFragment);
        }

        /**
         * Writes six fields. The injector is a new dispatching injector and the view-model factory
         * builds seven new view models, while analytics, sound, the content id mapper and the
         * screen name resolver are this component's cached instances, the same ones MainActivity
         * receives.
         */
        private ContentChooseFragment injectContentChooseFragment(
                ContentChooseFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.sound = appComponent.soundProvider.get();
            instance.contentIdMapper = appComponent.contentIdMapperProvider.get();
            instance.screenNameMapping = appComponent.screenNameResolverProvider.get();
            return instance;
        }
    }

    /**
     * Same create contract as the other factories, here for MainActivity: a wrong type or null
     * fails before an injector exists.
     */
    public static final class MainActivityInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public MainActivityInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            Objects.requireNonNull(mainActivity);
            return new MainActivityInjector(appComponent, mainActivity);
        }
    }

    /**
     * Fills MainActivity, which receives more fields than any other injected class here.
     */
    public static final class MainActivityInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        /**
         * Keeps only the component; the activity argument is not kept.
         */
        public MainActivityInjector(
                AppComponent appComponent, MainActivity mainActivity) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object mainActivity) {
            injectMainActivity((MainActivity) mainActivity);
        }

        /**
         * Sets eleven fields, including the only direct hand-off of the main data store and both
         * the ad controller and the app version provider. Every provider field is assigned in the
         * constructor, so each get() returns the component's single cached instance; only
         * androidInjector and viewModelFactory are new objects on each injection.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            instance.androidInjector = appComponent.createAndroidInjector();
            instance.adManager = appComponent.adControllerProvider.get();
            instance.servicePreferences = appComponent.servicePreferencesProvider.get();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.contentIdMapper = appComponent.contentIdMapperProvider.get();
            instance.mainDataStore = appComponent.mainDataStoreProvider.get();
            instance.themePreferences = appComponent.themePreferencesProvider.get();
            instance.appVersionProvider = appComponent.appVersionProvider.get();
            instance.sound = appComponent.soundProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.screenNameMapping = appComponent.screenNameResolverProvider.get();
            return instance;
        }
    }

    /**
     * Factory for DialogRatingFragment; a wrong type or null fails in create, before an injector
     * exists.
     */
    public static final class DialogRatingFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public DialogRatingFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            DialogRatingFragment dialogRatingFragment = (DialogRatingFragment) instance;
            Objects.requireNonNull(dialogRatingFragment);
            return new DialogRatingFragmentInjector(appComponent, dialogRatingFragment);
        }
    }

    /**
     * Sets just two fields on the rating dialog.
     */
    public static final class DialogRatingFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public DialogRatingFragmentInjector(
                AppComponent appComponent, DialogRatingFragment dialogRatingFragment) {
            // Keeps only the component; the dialog to fill is passed again to inject.
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object dialogRatingFragment) {
            injectDialogRatingFragment((DialogRatingFragment) dialogRatingFragment);
        }

        /**
         * No view-model factory is built here, so injecting this dialog constructs no view models;
         * it gets a new dispatching injector and the shared analytics instance.
         */
        private DialogRatingFragment injectDialogRatingFragment(
                DialogRatingFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            return instance;
        }
    }

    /**
     * Factory for SplashFragment, with the same cast and null rules as the others.
     */
    public static final class SplashFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SplashFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SplashFragment splashFragment = (SplashFragment) instance;
            Objects.requireNonNull(splashFragment);
            return new SplashFragmentInjector(appComponent, splashFragment);
        }
    }

    /**
     * Fills the splash fragment from the component.
     */
    public static final class SplashFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public SplashFragmentInjector(
                AppComponent appComponent, SplashFragment splashFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object splashFragment) {
            injectSplashFragment((SplashFragment) splashFragment);
        }

        /**
         * Sets five fields: besides the injector, analytics and view-model factory, the splash
         * fragment gets the cached app version under the name version and the cached ad controller
         * as adManager, the same instances MainActivity receives.
         */
        private SplashFragment injectSplashFragment(SplashFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.version = appComponent.appVersionProvider.get();
            instance.adManager = appComponent.adControllerProvider.get();
            return instance;
        }
    }

    /**
     * Factory for SaleVipFirstFragment.
     */
    public static final class SaleVipFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SaleVipFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SaleVipFirstFragment saleVipFirstFragment = (SaleVipFirstFragment) instance;
            Objects.requireNonNull(saleVipFirstFragment);
            return new SaleVipFragmentInjector(appComponent, saleVipFirstFragment);
        }
    }

    /**
     * Fills SaleVipFirstFragment.
     */
    public static final class SaleVipFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public SaleVipFragmentInjector(
                AppComponent appComponent, SaleVipFirstFragment saleVipFirstFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object saleVipFirstFragment) {
            injectSaleVipFirstFragment((SaleVipFirstFragment) saleVipFirstFragment);
        }

        /**
         * Sets three fields, the injector, analytics and view-model factory; the same set is used
         * for InfoPSMFragment, StoreFragment, PrivacyPolicyFragment, the three tutorial classes
         * and SenseFragmentLogic.
         */
        private SaleVipFirstFragment injectSaleVipFirstFragment(
                SaleVipFirstFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for SaleRewardFragment.
     */
    public static final class SaleRewardFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SaleRewardFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SaleRewardFragment saleRewardFragment = (SaleRewardFragment) instance;
            Objects.requireNonNull(saleRewardFragment);
            return new SaleRewardFragmentInjector(appComponent, saleRewardFragment);
        }
    }

    /**
     * Fills SaleRewardFragment.
     */
    public static final class SaleRewardFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public SaleRewardFragmentInjector(
                AppComponent appComponent, SaleRewardFragment saleRewardFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object saleRewardFragment) {
            injectSaleRewardFragment((SaleRewardFragment) saleRewardFragment);
        }

        /**
         * Sets only two fields and no analytics, unlike the other fragment injectors; the
         * view-model factory it receives still builds all seven view models.
         */
        private SaleRewardFragment injectSaleRewardFragment(SaleRewardFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for GameFragment.
     */
    public static final class GameFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public GameFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            GameFragment gameFragment = (GameFragment) instance;
            Objects.requireNonNull(gameFragment);
            return new GameFragmentInjector(appComponent, gameFragment);
        }
    }

    /**
     * Fills GameFragment.
     */
    public static final class GameFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public GameFragmentInjector(
                AppComponent appComponent, GameFragment gameFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object gameFragment) {
            injectGameFragment((GameFragment) gameFragment);
        }

        /**
         * Adds the cached theme preferences and ad controller to the common three fields; the
         * theme preferences are the same object ThemesFragment gets and the ad controller the same
         * one SettingsFragment gets.
         */
        private GameFragment injectGameFragment(GameFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.themePreferences = appComponent.themePreferencesProvider.get();
            instance.adController = appComponent.adControllerProvider.get();
            return instance;
        }
    }

    /**
     * Factory for SettingsFragment.
     */
    public static final class SettingsFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SettingsFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SettingsFragment settingsFragment = (SettingsFragment) instance;
            Objects.requireNonNull(settingsFragment);
            return new SettingsFragmentInjector(appComponent, settingsFragment);
        }
    }

    /**
     * Fills SettingsFragment.
     */
    public static final class SettingsFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public SettingsFragmentInjector(
                AppComponent appComponent, SettingsFragment settingsFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object settingsFragment) {
            injectSettingsFragment((SettingsFragment) settingsFragment);
        }

        /**
         * Adds the cached sound and ad controller to the common three fields; this injector sets
         * no settings repository field, and SettingsViewModel inside the view-model factory
         * carries that repository instead.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.sound = appComponent.soundProvider.get();
            instance.adController = appComponent.adControllerProvider.get();
            return instance;
        }
    }

    /**
     * Factory for InfoPSMFragment.
     */
    public static final class InfoPsmFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public InfoPsmFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            InfoPSMFragment infoPsmFragment = (InfoPSMFragment) instance;
            Objects.requireNonNull(infoPsmFragment);
            return new InfoPsmFragmentInjector(appComponent, infoPsmFragment);
        }
    }

    /**
     * Fills InfoPSMFragment.
     */
    public static final class InfoPsmFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public InfoPsmFragmentInjector(
                AppComponent appComponent, InfoPSMFragment infoPsmFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object infoPsmFragment) {
            injectInfoPSMFragment((InfoPSMFragment) infoPsmFragment);
        }

        /**
         * Sets the common three fields; analytics here is the same cached instance every other
         * injector receives.
         */
        private InfoPSMFragment injectInfoPSMFragment(InfoPSMFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for ThemesFragment.
     */
    public static final class ThemesFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public ThemesFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ThemesFragment themesFragment = (ThemesFragment) instance;
            Objects.requireNonNull(themesFragment);
            return new ThemesFragmentInjector(appComponent, themesFragment);
        }
    }

    /**
     * Fills ThemesFragment.
     */
    public static final class ThemesFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public ThemesFragmentInjector(
                AppComponent appComponent, ThemesFragment themesFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object themesFragment) {
            injectThemesFragment((ThemesFragment) themesFragment);
        }

        /**
         * Adds theme preferences to the common three fields; because the provider caches, this is
         * the same object held by GameFragment, MainActivity and MainViewModel.
         */
        private ThemesFragment injectThemesFragment(ThemesFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            instance.themePreferences = appComponent.themePreferencesProvider.get();
            return instance;
        }
    }

    /**
     * Factory for StoreFragment.
     */
    public static final class StoreFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public StoreFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            StoreFragment storeFragment = (StoreFragment) instance;
            Objects.requireNonNull(storeFragment);
            return new StoreFragmentInjector(appComponent, storeFragment);
        }
    }

    /**
     * Fills StoreFragment.
     */
    public static final class StoreFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public StoreFragmentInjector(
                AppComponent appComponent, StoreFragment storeFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object storeFragment) {
            injectStoreFragment((StoreFragment) storeFragment);
        }

        /**
         * Sets the common three fields; the store fragment gets no ad controller from this
         * injector.
         */
        private StoreFragment injectStoreFragment(StoreFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for PrivacyPolicyFragment.
     */
    public static final class PrivacyPolicyFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public PrivacyPolicyFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            PrivacyPolicyFragment privacyPolicyFragment = (PrivacyPolicyFragment) instance;
            Objects.requireNonNull(privacyPolicyFragment);
            return new PrivacyPolicyFragmentInjector(appComponent, privacyPolicyFragment);
        }
    }

    /**
     * Fills PrivacyPolicyFragment.
     */
    public static final class PrivacyPolicyFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public PrivacyPolicyFragmentInjector(
                AppComponent appComponent, PrivacyPolicyFragment privacyPolicyFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object privacyPolicyFragment) {
            injectPrivacyPolicyFragment((PrivacyPolicyFragment) privacyPolicyFragment);
        }

        /**
         * Sets the common three fields; PrivacyPolicyViewModel inside the view-model factory is
         * built with the shared main repository.
         */
        private PrivacyPolicyFragment injectPrivacyPolicyFragment(
                PrivacyPolicyFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory that handles TutorialMainFragment.
     */
    public static final class TutorialFragmentInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public TutorialFragmentInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TutorialMainFragment tutorialMainFragment = (TutorialMainFragment) instance;
            Objects.requireNonNull(tutorialMainFragment);
            return new TutorialFragmentInjector(appComponent, tutorialMainFragment);
        }
    }

    /**
     * Fills TutorialMainFragment.
     */
    public static final class TutorialFragmentInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public TutorialFragmentInjector(
                AppComponent appComponent, TutorialMainFragment tutorialMainFragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object tutorialMainFragment) {
            injectTutorialMainFragment((TutorialMainFragment) tutorialMainFragment);
        }

        /**
         * Sets the common three fields, each injection building a fresh dispatching injector and
         * seven fresh view models.
         */
        private TutorialMainFragment injectTutorialMainFragment(
                TutorialMainFragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for TutorialMainPage0Fragment.
     */
    public static final class TutorialPage0InjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public TutorialPage0InjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TutorialMainPage0Fragment tutorialMainPage0Fragment = (TutorialMainPage0Fragment) instance;
            Objects.requireNonNull(tutorialMainPage0Fragment);
            return new TutorialPage0Injector(appComponent, tutorialMainPage0Fragment);
        }
    }

    /**
     * Fills TutorialMainPage0Fragment.
     */
    public static final class TutorialPage0Injector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public TutorialPage0Injector(
                AppComponent appComponent, TutorialMainPage0Fragment tutorialMainPage0Fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object tutorialMainPage0Fragment) {
            injectTutorialMainPage0Fragment(
                    (TutorialMainPage0Fragment) tutorialMainPage0Fragment);
        }

        /**
         * Sets the common three fields, the same as the other tutorial pages.
         */
        private TutorialMainPage0Fragment injectTutorialMainPage0Fragment(
                TutorialMainPage0Fragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for TutorialMainPage1Fragment.
     */
    public static final class TutorialPage1InjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public TutorialPage1InjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            TutorialMainPage1Fragment tutorialMainPage1Fragment = (TutorialMainPage1Fragment) instance;
            Objects.requireNonNull(tutorialMainPage1Fragment);
            return new TutorialPage1Injector(appComponent, tutorialMainPage1Fragment);
        }
    }

    /**
     * Fills TutorialMainPage1Fragment.
     */
    public static final class TutorialPage1Injector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public TutorialPage1Injector(
                AppComponent appComponent, TutorialMainPage1Fragment tutorialMainPage1Fragment) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object tutorialMainPage1Fragment) {
            injectTutorialMainPage1Fragment(
                    (TutorialMainPage1Fragment) tutorialMainPage1Fragment);
        }

        /**
         * Sets the common three fields, the same as page 0.
         */
        private TutorialMainPage1Fragment injectTutorialMainPage1Fragment(
                TutorialMainPage1Fragment instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for SenseFragmentLogic.
     */
    public static final class SenseLogicInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public SenseLogicInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SenseFragmentLogic senseFragmentLogic = (SenseFragmentLogic) instance;
            Objects.requireNonNull(senseFragmentLogic);
            return new SenseLogicInjector(appComponent, senseFragmentLogic);
        }
    }

    /**
     * Fills SenseFragmentLogic.
     */
    public static final class SenseLogicInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public SenseLogicInjector(
                AppComponent appComponent, SenseFragmentLogic senseFragmentLogic) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object senseFragmentLogic) {
            injectSenseFragmentLogic((SenseFragmentLogic) senseFragmentLogic);
        }

        /**
         * Sets the common three fields.
         */
        private SenseFragmentLogic injectSenseFragmentLogic(SenseFragmentLogic instance) {
            instance.injector = appComponent.createAndroidInjector();
            instance.analytics = appComponent.analyticsProvider.get();
            instance.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
            return instance;
        }
    }

    /**
     * Factory for ServiceActionReceiver.
     */
    public static final class ReceiverInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public ReceiverInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ServiceActionReceiver serviceActionReceiver = (ServiceActionReceiver) instance;
            Objects.requireNonNull(serviceActionReceiver);
            return new ReceiverInjector(appComponent, serviceActionReceiver);
        }
    }

    /**
     * Fills ServiceActionReceiver.
     */
    public static final class ReceiverInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public ReceiverInjector(
                AppComponent appComponent, ServiceActionReceiver serviceActionReceiver) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object serviceActionReceiver) {
            injectServiceActionReceiver((ServiceActionReceiver) serviceActionReceiver);
        }

        /**
         * The receiver gets only servicePreferences; no dispatching injector or view models are
         * built for it, so each injection performs a single cached get.
         */
        private ServiceActionReceiver injectServiceActionReceiver(
                ServiceActionReceiver instance) {
            instance.servicePreferences = appComponent.servicePreferencesProvider.get();
            return instance;
        }
    }

    /**
     * Factory for ServiceDetector.
     */
    public static final class ServiceDetectorInjectorFactory implements
            AndroidInjector.Factory {

        public final AppComponent appComponent;

        public ServiceDetectorInjectorFactory(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ServiceDetector serviceDetector = (ServiceDetector) instance;
            Objects.requireNonNull(serviceDetector);
            return new ServiceDetectorInjector(appComponent, serviceDetector);
        }
    }

    /**
     * Fills ServiceDetector.
     */
    public static final class ServiceDetectorInjector implements
            AndroidInjector {

        public final AppComponent appComponent;

        public ServiceDetectorInjector(
                AppComponent appComponent, ServiceDetector serviceDetector) {
            this.appComponent = appComponent;
        }

        @Override
        public void inject(Object serviceDetector) {
            injectServiceDetector((ServiceDetector) serviceDetector);
        }

        /**
         * Sets seven fields, all cached instances; this is the only injector that hands out the
         * notification generator and camera support, and it builds no dispatching injector or
         * view-model factory.
         */
        private ServiceDetector injectServiceDetector(ServiceDetector instance) {
            instance.sound = appComponent.soundProvider.get();
            instance.notificationGenerator = appComponent.notificationGeneratorProvider.get();
            instance.cameraSupport = appComponent.cameraSupportProvider.get();
            instance.settingsRepository = appComponent.settingsRepositoryProvider.get();
            instance.servicePreferences = appComponent.servicePreferencesProvider.get();
            instance.contentDataStore = appComponent.contentDataStoreProvider.get();
            instance.analytics = appComponent.analyticsProvider.get();
            return instance;
        }
    }
}

/*
 * Registers the app's dependency module with Dagger 1's object graph. It lists the types whose
 * @Inject fields the graph may fill in existing instances, then turns each provider method of the
 * module into a binding keyed by the type's binary name. getBindings contributes one adapter per
 * key. The linker then calls each adapter's attach to look up the bindings it needs, reads
 * getDependencies to validate the graph, and finally calls get, which passes the resolved values
 * to the matching module method. Dependencies requested under javax.inject.Provider keys are
 * handed over unresolved, so mutually dependent managers and the rest api can be built one at a
 * time.
 */
package pl.dalnevan.dagger;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link DalneVanModule}.
 */
public final class DalneVanModule$$ModuleAdapter extends ModuleAdapter<DalneVanModule> {
  private static final String[] INJECTS = {
    "members/pl.dalnevan.activities.DalneVanActivity",
    "members/pl.dalnevan.fragments.LoginFragment",
    "members/pl.dalnevan.fragments.ComplexBundlesFragment",
    "members/pl.dalnevan.fragments.DataBundlesFragment",
    "members/pl.dalnevan.fragments.MinutesBundlesFragment",
    "members/pl.dalnevan.fragments.ManageNumbersFragment",
    "members/pl.dalnevan.adapters.PhoneNumbersAdapter",
    "members/pl.dalnevan.api.DalneVanRequestInterceptor",
    "members/pl.dalnevan.fragments.OccasionDetailsFragment",
    "members/pl.dalnevan.fragments.NavigationDrawerFragment",
    "members/pl.dalnevan.fragments.TopUpFragment",
    "members/pl.dalnevan.adapters.BundleAdapter",
    "members/pl.dalnevan.fragments.SignUpFragment",
    "members/pl.dalnevan.fragments.ChangePasswordFragment",
    "members/pl.dalnevan.fragments.RemindPasswordFragment",
    "members/pl.dalnevan.dialogs.AddNumberDialogFragment",
    "members/pl.dalnevan.fragments.EditAccountFragment",
    "members/pl.dalnevan.fragments.DeleteNumberDialogFragment",
    "members/pl.dalnevan.dialogs.EditPhoneNameDF",
    "members/pl.dalnevan.api.VMEventCallback",
    "members/pl.dalnevan.fragments.NoNumberFragment",
    "members/pl.dalnevan.fragments.ReplaceSimFragment",
    "members/pl.dalnevan.fragments.ServicesFragment",
    "members/pl.dalnevan.fragments.CallHistoryFragment",
    "members/pl.dalnevan.dialogs.ServiceActivationDialogFragment",
    "members/pl.dalnevan.fragments.ActivateBundleFragment",
    "members/pl.dalnevan.fragments.NoPaypalSubscriptionFragment",
    "members/pl.dalnevan.DalneVanApplication",
    "members/pl.dalnevan.adapters.PhoneNumbersPaypalSubscriptionAdapter",
    "members/pl.dalnevan.fragments.SmsBundlesFragment",
    "members/pl.dalnevan.fragments.ActivateFreemiumFragment",
    "members/pl.dalnevan.fragments.DezactivateBundleFragment",
    "members/pl.dalnevan.api.ApiErrorHandler",
    "members/pl.dalnevan.dialogs.FBWarningDialogFragment",
    "members/pl.dalnevan.fragments.AllInBundlesFragment",
    "members/pl.dalnevan.fragments.OrdersHistoryFragment",
    "members/pl.dalnevan.fragments.SendInvoiceDataFragment",
    "members/pl.dalnevan.fragments.PrepaidDashboardFragment",
    "members/pl.dalnevan.fragments.FbAgreementsFragment",
    "members/pl.dalnevan.managers.accountproviders.AccountViewDelegate",
    "members/pl.dalnevan.fragments.NextRegistrationFragment",
    "members/pl.dalnevan.fragments.FirstRegistrationFragment",
    "members/pl.dalnevan.fragments.OccasionsListFragment",
    "members/pl.dalnevan.fragments.OccasionsListFragment",
    "members/pl.dalnevan.managers.OccasionsManager",
    "members/pl.dalnevan.fragments.GigaNetFragment",
    "members/pl.dalnevan.views.SlideMenuView",
    "members/pl.dalnevan.presenters.SlideMenuPresenter",
    "members/pl.dalnevan.presenters.PrepaidMenuPresenter",
    "members/pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter",
    "members/pl.dalnevan.views.SlideMenuView",
    "members/pl.dalnevan.views.menu.PrepaidMenuView",
    "members/pl.dalnevan.views.menu.PostpaidMenuView",
    "members/pl.dalnevan.presenters.PostpaidMenuPresenter",
    "members/pl.dalnevan.fragments.CreateConfigurationFragment",
    "members/pl.dalnevan.presenters.CreateConfigurationPresenter",
    "members/pl.dalnevan.fragments.OneOffBundlesFragment",
    "members/pl.dalnevan.presenters.OneOffBundlesPresenter",
    "members/pl.dalnevan.presenters.ActivateOneOffPresenter",
    "members/pl.dalnevan.fragments.ActivateOneOffFragment",
    "members/pl.dalnevan.fragments.PostpaidDashboardFragment",
    "members/pl.dalnevan.fragments.SettingsFragment",
    "members/pl.dalnevan.presenters.SettingsPresenter",
    "members/pl.dalnevan.oneSignal.OneSignalNotificationService",
    "members/pl.dalnevan.fragments.AddNumberFragment",
    "members/pl.dalnevan.presenters.AddNumberPresenter",
    "members/pl.dalnevan.presenters.VerifyAddByPukSimPresenter",
    "members/pl.dalnevan.fragments.VerifyAddByPukSimFragment",
    "members/pl.dalnevan.presenters.RebuildPostpaidBundlePresenter",
    "members/pl.dalnevan.fragments.RebuildPostpaidBundleFragment",
    "members/pl.dalnevan.oneSignal.OneSignalNotificationService",
    "members/pl.dalnevan.views.menu.NoNumbersMenuView",
    "members/pl.dalnevan.presenters.NoNumbersMenuPresenter",
    "members/pl.dalnevan.fragments.RegisterNumberFragment",
    "members/pl.dalnevan.presenters.RegisterNumberPresenter",
    "members/pl.dalnevan.fragments.RegisterSimPukFragment",
    "members/pl.dalnevan.presenters.RegisterSimPukPresenter",
    "members/pl.dalnevan.fragments.MyInvoicesFragment",
    "members/pl.dalnevan.presenters.MyInvoicesPresenter",
    "members/pl.dalnevan.presenters.RegisterSimPukPresenter",
    "members/pl.dalnevan.presenters.BillingsPresenter",
    "members/pl.dalnevan.fragments.BillingsFragment",
    "members/pl.dalnevan.fragments.BillingPaymentsHistoryFragment",
    "members/pl.dalnevan.presenters.PaymentsHistoryPresenter",
    "members/pl.dalnevan.presenters.BillingsAccountDetailsPresenter",
    "members/pl.dalnevan.fragments.BillingAccountDetailsFragment",
    "members/pl.dalnevan.dialogs.EditBillingAccountNameDialogFragment",
    "members/pl.dalnevan.presenters.EditBillingAccountNamePresenter",
    "members/pl.dalnevan.fragments.BillingsFragment",
    "members/pl.dalnevan.fragments.InvoiceDetailsFragment",
    "members/pl.dalnevan.presenters.InvoicesDetailsPresenter",
    "members/pl.dalnevan.fragments.AdditionalServicesFragment",
    "members/pl.dalnevan.fragments.LimitsAndBlockadesFragment",
    "members/pl.dalnevan.fragments.SupplementaryServiceFragment",
    "members/pl.dalnevan.fragments.LimitsOnPremiumFragment",
    "members/pl.dalnevan.presenters.LimitsOnPremiumPresenter",
    "members/pl.dalnevan.fragments.SupplementaryServiceFragment",
    "members/pl.dalnevan.presenters.SupplementaryServicePresenter",
    "members/pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment",
    "members/pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState",
    "members/pl.dalnevan.presenters.BillingsAgreementsPresenter",
    "members/pl.dalnevan.fragments.BillingsAgreementsFragment",
    "members/pl.dalnevan.presenters.AdditionalAgreementPresenter",
    "members/pl.dalnevan.dialogs.AdditionalAgreementDialog",
    "members/pl.dalnevan.presenters.EditPostpaidPresenter",
    "members/pl.dalnevan.presenters.BonusDetailsPresenter",
    "members/pl.dalnevan.fragments.BonusDetailsFragment",
    "members/pl.dalnevan.utils.AppRater",
    "members/pl.dalnevan.presenters.MigrationConfirmationPresenter",
    "members/pl.dalnevan.dialogs.MigrationConfirmationDialog",
    "members/pl.dalnevan.presenters.EmailContactPresenter",
    "members/pl.dalnevan.fragments.EmailContactFragment",
    "members/pl.dalnevan.utils.bundles.BundleActivationMarker",
    "members/pl.dalnevan.utils.bundles.BundlePrepaidActivationChecker",
    "members/pl.dalnevan.utils.bundles.BundlePostpaidOneOffActivationChecker",
    "members/pl.dalnevan.utils.bundles.BundlePostpaidPlanActivationChecker",
    "members/pl.dalnevan.utils.bundles.BundlePostpaidCyclicActivationChecker",
    "members/pl.dalnevan.fragments.ConfigureSubscriptionFragment",
  };

  /**
   * Empty, so injectStatics on a graph built from this module sets no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Empty, so building a graph from this module brings in no other module with it.
   */
  private static final Class<?>[] INCLUDES = {
  };

  /**
   * The three arrays are static constants handed straight to the superclass, so every adapter
   * instance reports the same lists.
   */
  public DalneVanModule$$ModuleAdapter() {
    // overrides false means these bindings may not replace same-key bindings from another module.
    // complete true means validation expects every key requested in the attach methods below to
    // resolve. library true means a binding no injected type uses is not reported as unused.
    super(DalneVanModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/, INCLUDES, true /*complete*/, true /*library*/);
  }

  /**
   * Called while the graph is built, with the module instance the graph was given. Each adapter
   * keeps that instance, so every module method runs on that one object. The key strings use
   * binary class names, with '$' for nested types. They must match the keys the adapters request
   * in attach character for character, or the linker finds no binding for the request.
   */
  @Override public void getBindings(BindingsGroup map, DalneVanModule module) {
    // The key spells the nested interface as ApiClient$DalneVanRestApi, which is the form every
    // adapter below uses when it asks for the rest api.
    map.contributeProvidesBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi",
        new ProvideRestApiProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.api.ApiClient$ContactRestWebApi",
        new ProvideContactRestApiProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.api.DalneVanRequestInterceptor",
        new ProvidesRequestInterceptorProvidesAdapter(module));
    // A platform type is bound like any app type. Its key is the plain class name, and any binding
    // that requests that exact string receives this adapter's result.
    map.contributeProvidesBinding("android.content.SharedPreferences",
        new ProvidesSharedPreferencesProvidesAdapter(module));
    // Nested listener type, so its key again uses '$' between the fragment class and the interface
    // name.
    map.contributeProvidesBinding("pl.dalnevan.fragments.PrepaidDashboardFragment$RefreshDashboardListener",
        new ProvidesRefreshDashboardListenerProvidesAdapter(module));
    // Event bus type from the eventcallback library. The CallbackConfig adapter two entries down
    // requests this same key, which is how the config and injected classes share one bus.
    map.contributeProvidesBinding("com.byoutline.eventcallback.IBus",
        new ProvidesBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.byoutline.eventcallback.CallbackConfig",
        new ProvidesCallbackConfigProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.NumbersManager",
        new ProvidesNumberManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.BundlesManager",
        new ProvidesBundlesManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.LoginManager",
        new ProvidesLoginManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.api.BundlesApiHelper",
        new ProvidesBundlesApiHelperProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.model.PhoneNumberFactory",
        new ProvidesPhoneNumberFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.LoginApiHelper",
        new ProvidesLoginApiHelperProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.AgreementsManager",
        new ProvidesAgreementsManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.OrdersHistoryManager",
        new ProvidesOrdersHistoryManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.RegisterPhoneNumberManager",
        new ProvidesRegisterPhoneNumbersManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.dialogs.AddNumberDialogModel",
        new ProvidesAddNumberDialogModelProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.fragments.RemindPasswordFragmentModel",
        new ProvidesRemindPasswordFragmentModelProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.ServicesManager",
        new ProvidesServicesManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.CallHistoryManager",
        new ProvidesCallHistoryManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.PaypalManager",
        new ProvidesPaypalManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.OccasionsManager",
        new ProvidesOccasionManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.views.menu.MenuSelectionHelper",
        new ProvidesMenuSelectionHelperProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.DownloadManager",
        new ProvidesDownloadManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.fragments.wait_model.VirginWaitDialogModel",
        new ProvidesVirginWaitDialogModelProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.bundles.BundleUnitFormatter",
        new ProvidesBundleUnitFormatterProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.oneSignal.OneSignalManager",
        new ProvidesOneSignalManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.PermissionsHelper",
        new ProvidesPermissionsHelperProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.AppRater",
        new ProvidesAppRaterProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.NumberFetchManager",
        new ProvidesNumbersFetchManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.NumbersHelper",
        new ProvidesNumbersHelperProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.HeadersHelper",
        new ProvidesHeadersHelperProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.UserManager",
        new ProvidesUserManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.managers.BannerManager",
        new ProvidesBanerManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.utils.PostpaidBonusCacheManager",
        new ProvidePostpaidBonusCacheManagerProvidesAdapter(module));
    map.contributeProvidesBinding("pl.dalnevan.oneSignal.VirginNotificationsHelper",
        new ProvidesVirginNotificationsHelperProvidesAdapter(module));
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvideRestApiProvidesAdapter extends ProvidesBinding<pl.dalnevan.api.ApiClient.DalneVanRestApi>
      implements Provider<pl.dalnevan.api.ApiClient.DalneVanRestApi> {
    /**
     * The module instance from getBindings. get() calls its method, so this adapter never
     * constructs the value itself.
     */
    private final DalneVanModule module;
    /**
     * Filled by attach and null until then, so calling get() before the graph is linked throws
     * NullPointerException.
     */
    private Binding<pl.dalnevan.api.DalneVanRequestInterceptor> requestInterceptor;
    /**
     * Bound to the built-in Provider binding rather than to LoginManager itself. Its get() returns
     * a provider, and no LoginManager is constructed while this api is built.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>> loginManagerProvider;

    public ProvideRestApiProvidesAdapter(DalneVanModule module) {
      // true makes Dagger cache the first result, so every injection point shares one rest api.
      // The last two strings name the module and method for diagnostics; the actual call is
      // written out in get().
      super("pl.dalnevan.api.ApiClient$DalneVanRestApi", true, "pl.dalnevan.dagger.DalneVanModule", "provideRestApi");
      this.module = module;
      // Marks this as a library binding, so graph validation does not flag it when no injected
      // type uses it.
      setLibrary(true);
    }

    /**
     * The key strings here must match the ones contributed in getBindings, including the '$' for
     * nested types and the exact "javax.inject.Provider<...>" wrapper text. Passing
     * DalneVanModule.class as the requester names this module in any missing-binding error.
     */
    @Override public void attach(Linker linker) {
      requestInterceptor = (Binding<pl.dalnevan.api.DalneVanRequestInterceptor>) linker.requestBinding("pl.dalnevan.api.DalneVanRequestInterceptor", DalneVanModule.class, getClass().getClassLoader());
      // The Provider key matters here. LoginManager takes LoginApiHelper directly, and
      // LoginApiHelper takes this api directly. A plain LoginManager dependency would make the
      // three wait on each other, and none of them could be built first.
      loginManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.LoginManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    /**
     * Reports every field filled in attach, so validation can check completeness and look for
     * cycles; a dependency requested in attach but missing here would escape those checks.
     * injectMembers stays empty because this binding injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(requestInterceptor);
      get.add(loginManagerProvider);
    }

    @Override public pl.dalnevan.api.ApiClient.DalneVanRestApi get() {
      // Arguments follow the module method's parameter order. On the first request this fetches
      // the cached interceptor (building it if needed), passes it with the LoginManager provider,
      // and Dagger stores the returned api. Later requests are answered from that cache without
      // calling this method.
      return module.provideDalneVanRestApi(requestInterceptor.get(), loginManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvideContactRestApiProvidesAdapter extends ProvidesBinding<pl.dalnevan.api.ApiClient.ContactRestWebApi>
      implements Provider<pl.dalnevan.api.ApiClient.ContactRestWebApi> {
    /**
     * Has the same dependencies as the main rest api adapter above, but produces a separate,
     * separately cached ContactRestWebApi.
     */
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.DalneVanRequestInterceptor> requestInterceptor;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>> loginManagerProvider;

    public ProvideContactRestApiProvidesAdapter(DalneVanModule module) {
      // singleton true, so one contact api is shared. Both api adapters request the same
      // interceptor key, so this api receives the same cached interceptor as the main one.
      super("pl.dalnevan.api.ApiClient$ContactRestWebApi", true, "pl.dalnevan.dagger.DalneVanModule", "provideContactRestApi");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      requestInterceptor = (Binding<pl.dalnevan.api.DalneVanRequestInterceptor>) linker.requestBinding("pl.dalnevan.api.DalneVanRequestInterceptor", DalneVanModule.class, getClass().getClassLoader());
      // Only the provider is taken. Building this api therefore does not force LoginManager and
      // its eleven dependencies to be built.
      loginManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.LoginManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(requestInterceptor);
      get.add(loginManagerProvider);
    }

    @Override public pl.dalnevan.api.ApiClient.ContactRestWebApi get() {
      // The provider passed in resolves LoginManager only when code inside the module method, or
      // the object it returns, calls get on it.
      return module.provideContactRestWebApi(requestInterceptor.get(), loginManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesRequestInterceptorProvidesAdapter extends ProvidesBinding<pl.dalnevan.api.DalneVanRequestInterceptor>
      implements Provider<pl.dalnevan.api.DalneVanRequestInterceptor> {
    private final DalneVanModule module;
    /**
     * Both collaborators come through Provider keys. LoginManager reaches this interceptor through
     * LoginApiHelper and the rest api, and NumbersManager reaches it through NumberFetchManager
     * and the rest api. Direct dependencies here would lead back to the interceptor itself.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>> loginManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>> numbersManagerProvider;

    public ProvidesRequestInterceptorProvidesAdapter(DalneVanModule module) {
      // singleton true, so both rest api adapters receive one shared interceptor.
      super("pl.dalnevan.api.DalneVanRequestInterceptor", true, "pl.dalnevan.dagger.DalneVanModule", "providesRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      loginManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.LoginManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.LoginManager>", DalneVanModule.class, getClass().getClassLoader());
      numbersManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.NumbersManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(loginManagerProvider);
      get.add(numbersManagerProvider);
    }

    @Override public pl.dalnevan.api.DalneVanRequestInterceptor get() {
      // Trace: the first rest api request lands here. This call hands over two providers and
      // returns, and it builds neither LoginManager nor NumbersManager; those are built when
      // something later calls get on them.
      return module.provideRequestInterceptor(loginManagerProvider.get(), numbersManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesSharedPreferencesProvidesAdapter extends ProvidesBinding<android.content.SharedPreferences>
      implements Provider<android.content.SharedPreferences> {
    /**
     * There is no attach or getDependencies override. The module method takes no arguments, so the
     * inherited versions are used and nothing is resolved.
     */
    private final DalneVanModule module;

    public ProvidesSharedPreferencesProvidesAdapter(DalneVanModule module) {
      // singleton true, so every adapter below that requests the SharedPreferences key receives
      // the same object: NumbersManager, LoginManager, NumbersHelper and two others.
      super("android.content.SharedPreferences", true, "pl.dalnevan.dagger.DalneVanModule", "providesSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public android.content.SharedPreferences get() {
      return module.provideSharedPreferences();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesRefreshDashboardListenerProvidesAdapter extends ProvidesBinding<pl.dalnevan.fragments.PrepaidDashboardFragment.RefreshDashboardListener>
      implements Provider<pl.dalnevan.fragments.PrepaidDashboardFragment.RefreshDashboardListener> {
    /**
     * Takes both managers directly, not as providers. The first listener request can therefore
     * trigger LoginManager's construction, including SharedPreferences, LoginApiHelper with the
     * rest api, and the bonus cache.
     */
    private final DalneVanModule module;
    private Binding<pl.dalnevan.managers.LoginManager> loginManager;
    private Binding<pl.dalnevan.managers.NumbersManager> numbersManager;

    public ProvidesRefreshDashboardListenerProvidesAdapter(DalneVanModule module) {
      // singleton false, so each request runs the module method again. Because both managers are
      // cached, every call receives the same two manager objects.
      super("pl.dalnevan.fragments.PrepaidDashboardFragment$RefreshDashboardListener", false, "pl.dalnevan.dagger.DalneVanModule", "providesRefreshDashboardListener");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      loginManager = (Binding<pl.dalnevan.managers.LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", DalneVanModule.class, getClass().getClassLoader());
      numbersManager = (Binding<pl.dalnevan.managers.NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(loginManager);
      get.add(numbersManager);
    }

    @Override public pl.dalnevan.fragments.PrepaidDashboardFragment.RefreshDashboardListener get() {
      // LoginManager is fetched before NumbersManager. After the first request both are cached, so
      // later listener requests cost only the module call.
      return module.provideRefreshDashboardListener(loginManager.get(), numbersManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesBusProvidesAdapter extends ProvidesBinding<com.byoutline.eventcallback.IBus>
      implements Provider<com.byoutline.eventcallback.IBus> {
    /**
     * No dependencies, so no attach or getDependencies override is needed.
     */
    private final DalneVanModule module;

    public ProvidesBusProvidesAdapter(DalneVanModule module) {
      // singleton true, so the CallbackConfig adapter and every injection point share one IBus.
      super("com.byoutline.eventcallback.IBus", true, "pl.dalnevan.dagger.DalneVanModule", "providesBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public com.byoutline.eventcallback.IBus get() {
      return module.provideBus();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesCallbackConfigProvidesAdapter extends ProvidesBinding<com.byoutline.eventcallback.CallbackConfig>
      implements Provider<com.byoutline.eventcallback.CallbackConfig> {
    private final DalneVanModule module;
    /**
     * Takes LoginManager directly, so the first CallbackConfig request also builds LoginManager
     * with its three direct dependencies.
     */
    private Binding<pl.dalnevan.managers.LoginManager> loginManager;
    private Binding<com.byoutline.eventcallback.IBus> bus;

    public ProvidesCallbackConfigProvidesAdapter(DalneVanModule module) {
      super("com.byoutline.eventcallback.CallbackConfig", true, "pl.dalnevan.dagger.DalneVanModule", "providesCallbackConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      loginManager = (Binding<pl.dalnevan.managers.LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", DalneVanModule.class, getClass().getClassLoader());
      // Requests the key the bus adapter contributes, so the config receives that cached bus
      // rather than a second one.
      bus = (Binding<com.byoutline.eventcallback.IBus>) linker.requestBinding("com.byoutline.eventcallback.IBus", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(loginManager);
      get.add(bus);
    }

    @Override public com.byoutline.eventcallback.CallbackConfig get() {
      // Arguments follow provideCallbackConfig's parameters: LoginManager first, then the bus.
      return module.provideCallbackConfig(loginManager.get(), bus.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesNumberManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.NumbersManager>
      implements Provider<pl.dalnevan.managers.NumbersManager> {
    /**
     * Five direct dependencies. Three come from cached bindings (PhoneNumberFactory,
     * SharedPreferences, NumberFetchManager); two come from non-singleton bindings, so their
     * values come from a fresh module call made for this construction.
     */
    private final DalneVanModule module;
    private Binding<pl.dalnevan.model.PhoneNumberFactory> phoneNumberFactory;
    private Binding<android.content.SharedPreferences> sharedPreferences;
    private Binding<pl.dalnevan.oneSignal.OneSignalManager> oneSignalManager;
    private Binding<pl.dalnevan.managers.NumberFetchManager> numberFetchManager;
    private Binding<pl.dalnevan.utils.NumbersHelper> numbersHelper;

    public ProvidesNumberManagerProvidesAdapter(DalneVanModule module) {
      // singleton true. The three adapters that take NumbersManager directly (occasions, user and
      // dashboard listener) share one instance, and so does every provider of it.
      super("pl.dalnevan.managers.NumbersManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesNumberManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // PhoneNumberFactory holds only a Provider of BundlesManager, which in turn holds only a
      // Provider of NumbersManager. Without those providers, NumbersManager would need itself
      // before it could be built.
      phoneNumberFactory = (Binding<pl.dalnevan.model.PhoneNumberFactory>) linker.requestBinding("pl.dalnevan.model.PhoneNumberFactory", DalneVanModule.class, getClass().getClassLoader());
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DalneVanModule.class, getClass().getClassLoader());
      oneSignalManager = (Binding<pl.dalnevan.oneSignal.OneSignalManager>) linker.requestBinding("pl.dalnevan.oneSignal.OneSignalManager", DalneVanModule.class, getClass().getClassLoader());
      numberFetchManager = (Binding<pl.dalnevan.managers.NumberFetchManager>) linker.requestBinding("pl.dalnevan.managers.NumberFetchManager", DalneVanModule.class, getClass().getClassLoader());
      numbersHelper = (Binding<pl.dalnevan.utils.NumbersHelper>) linker.requestBinding("pl.dalnevan.utils.NumbersHelper", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(phoneNumberFactory);
      get.add(sharedPreferences);
      get.add(oneSignalManager);
      get.add(numberFetchManager);
      get.add(numbersHelper);
    }

    @Override public pl.dalnevan.managers.NumbersManager get() {
      // Trace of the first request: the factory is built with just a BundlesManager provider,
      // SharedPreferences is created and cached, and the manager binding is called with those
      // preferences. NumberFetchManager builds the rest api and interceptor, which receive only
      // providers and so do not recurse into NumbersManager. NumbersHelper is then built from the
      // same preferences. The five values are passed in the order requested.
      return module.provideNumbersManager(phoneNumberFactory.get(), sharedPreferences.get(), oneSignalManager.get(), numberFetchManager.get(), numbersHelper.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesBundlesManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.BundlesManager>
      implements Provider<pl.dalnevan.managers.BundlesManager> {
    private final DalneVanModule module;
    /**
     * Both dependencies are providers. Building BundlesManager therefore builds neither
     * NumbersManager nor the rest api, and that lets NumbersManager's factory refer back to it.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>> numbersManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.api.ApiClient.DalneVanRestApi>> restApiProvider;

    public ProvidesBundlesManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, so every provider of BundlesManager handed out by the adapters returns
      // this one instance once it has been built.
      super("pl.dalnevan.managers.BundlesManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesBundlesManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      numbersManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.NumbersManager>", DalneVanModule.class, getClass().getClassLoader());
      // In a Provider key the nested name still uses '$', ApiClient$DalneVanRestApi, even though
      // the Java field type writes ApiClient.DalneVanRestApi.
      restApiProvider = (Binding<javax.inject.Provider<pl.dalnevan.api.ApiClient.DalneVanRestApi>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.api.ApiClient$DalneVanRestApi>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(numbersManagerProvider);
      get.add(restApiProvider);
    }

    @Override public pl.dalnevan.managers.BundlesManager get() {
      return module.provideBundlesManager(numbersManagerProvider.get(), restApiProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesLoginManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.LoginManager>
      implements Provider<pl.dalnevan.managers.LoginManager> {
    /**
     * Eleven dependencies. Eight are taken as providers; three are taken directly:
     * SharedPreferences, LoginApiHelper and PostpaidBonusCacheManager.
     */
    private final DalneVanModule module;
    private Binding<android.content.SharedPreferences> sharedPreferences;
    /**
     * Through the providers, building LoginManager constructs only the three direct dependencies
     * and whatever those need. The other eight collaborators are created the first time
     * LoginManager's code calls get on their providers, unless someone else built them earlier.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>> numbersManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>> bundlesManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>> agreementsManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.dialogs.AddNumberDialogModel>> addNumberDialogModelProvider;
    private Binding<pl.dalnevan.managers.LoginApiHelper> loginApiHelper;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.OccasionsManager>> occasionsManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.views.menu.MenuSelectionHelper>> menuSelectionHelperProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.oneSignal.OneSignalManager>> oneSignalManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.UserManager>> userManagerProvider;
    private Binding<pl.dalnevan.utils.PostpaidBonusCacheManager> postpaidBonusCacheManager;

    public ProvidesLoginManagerProvidesAdapter(DalneVanModule module) {
      // singleton true. The rest api providers, RegisterPhoneNumberManager, CallbackConfig and the
      // dashboard listener all see one LoginManager.
      super("pl.dalnevan.managers.LoginManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesLoginManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DalneVanModule.class, getClass().getClassLoader());
      numbersManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.NumbersManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.NumbersManager>", DalneVanModule.class, getClass().getClassLoader());
      bundlesManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.BundlesManager>", DalneVanModule.class, getClass().getClassLoader());
      agreementsManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>", DalneVanModule.class, getClass().getClassLoader());
      addNumberDialogModelProvider = (Binding<javax.inject.Provider<pl.dalnevan.dialogs.AddNumberDialogModel>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.dialogs.AddNumberDialogModel>", DalneVanModule.class, getClass().getClassLoader());
      // LoginApiHelper takes the rest api directly, and the rest api holds only a Provider of
      // LoginManager. This chain therefore ends without coming back to LoginManager.
      loginApiHelper = (Binding<pl.dalnevan.managers.LoginApiHelper>) linker.requestBinding("pl.dalnevan.managers.LoginApiHelper", DalneVanModule.class, getClass().getClassLoader());
      occasionsManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.OccasionsManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.OccasionsManager>", DalneVanModule.class, getClass().getClassLoader());
      menuSelectionHelperProvider = (Binding<javax.inject.Provider<pl.dalnevan.views.menu.MenuSelectionHelper>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.views.menu.MenuSelectionHelper>", DalneVanModule.class, getClass().getClassLoader());
      oneSignalManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.oneSignal.OneSignalManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.oneSignal.OneSignalManager>", DalneVanModule.class, getClass().getClassLoader());
      userManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.UserManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.UserManager>", DalneVanModule.class, getClass().getClassLoader());
      postpaidBonusCacheManager = (Binding<pl.dalnevan.utils.PostpaidBonusCacheManager>) linker.requestBinding("pl.dalnevan.utils.PostpaidBonusCacheManager", DalneVanModule.class, getClass().getClassLoader());
    }

    /**
     * All eleven fields must appear here for validation to see them; the order mirrors attach.
     */
    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(sharedPreferences);
      get.add(numbersManagerProvider);
      get.add(bundlesManagerProvider);
      get.add(agreementsManagerProvider);
      get.add(addNumberDialogModelProvider);
      get.add(loginApiHelper);
      get.add(occasionsManagerProvider);
      get.add(menuSelectionHelperProvider);
      get.add(oneSignalManagerProvider);
      get.add(userManagerProvider);
      get.add(postpaidBonusCacheManager);
    }

    @Override public pl.dalnevan.managers.LoginManager get() {
      // The eleven values are passed in the order they were requested in attach, and that order
      // must match provideLoginManager's parameter list.
      return module.provideLoginManager(sharedPreferences.get(), numbersManagerProvider.get(), bundlesManagerProvider.get(), agreementsManagerProvider.get(), addNumberDialogModelProvider.get(), loginApiHelper.get(), occasionsManagerProvider.get(), menuSelectionHelperProvider.get(), oneSignalManagerProvider.get(), userManagerProvider.get(), postpaidBonusCacheManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesBundlesApiHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.api.BundlesApiHelper>
      implements Provider<pl.dalnevan.api.BundlesApiHelper> {
    private final DalneVanModule module;
    /**
     * Both dependencies are providers, so this helper can be built before the rest api or
     * BundlesManager exist.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.api.ApiClient.DalneVanRestApi>> restApiProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>> bundlesManagerProvider;

    public ProvidesBundlesApiHelperProvidesAdapter(DalneVanModule module) {
      // singleton true, so all injection points share one helper and the two providers it was
      // given.
      super("pl.dalnevan.api.BundlesApiHelper", true, "pl.dalnevan.dagger.DalneVanModule", "providesBundlesApiHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApiProvider = (Binding<javax.inject.Provider<pl.dalnevan.api.ApiClient.DalneVanRestApi>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.api.ApiClient$DalneVanRestApi>", DalneVanModule.class, getClass().getClassLoader());
      bundlesManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.BundlesManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApiProvider);
      get.add(bundlesManagerProvider);
    }

    @Override public pl.dalnevan.api.BundlesApiHelper get() {
      return module.provideBundlesApiHelper(restApiProvider.get(), bundlesManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesPhoneNumberFactoryProvidesAdapter extends ProvidesBinding<pl.dalnevan.model.PhoneNumberFactory>
      implements Provider<pl.dalnevan.model.PhoneNumberFactory> {
    private final DalneVanModule module;
    /**
     * NumbersManager takes this factory directly, and BundlesManager holds a Provider of
     * NumbersManager. The provider here keeps the first NumbersManager construction from needing
     * BundlesManager.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>> bundlesManagerProvider;

    public ProvidesPhoneNumberFactoryProvidesAdapter(DalneVanModule module) {
      super("pl.dalnevan.model.PhoneNumberFactory", true, "pl.dalnevan.dagger.DalneVanModule", "providesPhoneNumberFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      bundlesManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.BundlesManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.BundlesManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(bundlesManagerProvider);
    }

    @Override public pl.dalnevan.model.PhoneNumberFactory get() {
      // The factory is cached, so the provider passed in on the first call is the only one it ever
      // receives.
      return module.providePhoneNumberFactory(bundlesManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesLoginApiHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.LoginApiHelper>
      implements Provider<pl.dalnevan.managers.LoginApiHelper> {
    private final DalneVanModule module;
    /**
     * The rest api is the only direct dependency. Building LoginApiHelper, and so LoginManager,
     * builds the api and interceptor but none of the four provider-backed collaborators.
     */
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>> agreementsManagerProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.managers.NumberFetchManager>> numberFetchManagerProvider;
    /**
     * HeadersHelper and NumbersHelper are non-singleton bindings, so each get on these providers
     * runs the module method again instead of returning a stored object.
     */
    private Binding<javax.inject.Provider<pl.dalnevan.utils.HeadersHelper>> headersHelperProvider;
    private Binding<javax.inject.Provider<pl.dalnevan.utils.NumbersHelper>> numbersHelperProvider;

    public ProvidesLoginApiHelperProvidesAdapter(DalneVanModule module) {
      super("pl.dalnevan.managers.LoginApiHelper", true, "pl.dalnevan.dagger.DalneVanModule", "providesLoginApiHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
      agreementsManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.AgreementsManager>", DalneVanModule.class, getClass().getClassLoader());
      numberFetchManagerProvider = (Binding<javax.inject.Provider<pl.dalnevan.managers.NumberFetchManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.NumberFetchManager>", DalneVanModule.class, getClass().getClassLoader());
      headersHelperProvider = (Binding<javax.inject.Provider<pl.dalnevan.utils.HeadersHelper>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.utils.HeadersHelper>", DalneVanModule.class, getClass().getClassLoader());
      numbersHelperProvider = (Binding<javax.inject.Provider<pl.dalnevan.utils.NumbersHelper>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.utils.NumbersHelper>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
      get.add(agreementsManagerProvider);
      get.add(numberFetchManagerProvider);
      get.add(headersHelperProvider);
      get.add(numbersHelperProvider);
    }

    @Override public pl.dalnevan.managers.LoginApiHelper get() {
      // The five values are passed in attach order, which must match provideLoginApiHelper's
      // parameters.
      return module.provideLoginApiHelper(restApi.get(), agreementsManagerProvider.get(), numberFetchManagerProvider.get(), headersHelperProvider.get(), numbersHelperProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesAgreementsManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.AgreementsManager>
      implements Provider<pl.dalnevan.managers.AgreementsManager> {
    private final DalneVanModule module;
    /**
     * Direct rest api dependency: the first AgreementsManager request builds the api and
     * interceptor if they are not cached yet.
     */
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesAgreementsManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, so the AgreementsManager providers held by LoginManager and LoginApiHelper
      // both resolve to this one instance.
      super("pl.dalnevan.managers.AgreementsManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesAgreementsManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.managers.AgreementsManager get() {
      return module.provideAgreementsManager(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesOrdersHistoryManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.OrdersHistoryManager>
      implements Provider<pl.dalnevan.managers.OrdersHistoryManager> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;
    /**
     * Taken directly. RegisterPhoneNumberManager in turn takes LoginManager directly, so the first
     * orders-history request can build the whole LoginManager chain.
     */
    private Binding<pl.dalnevan.managers.RegisterPhoneNumberManager> registerPhoneNumberManager;

    public ProvidesOrdersHistoryManagerProvidesAdapter(DalneVanModule module) {
      super("pl.dalnevan.managers.OrdersHistoryManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesOrdersHistoryManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
      registerPhoneNumberManager = (Binding<pl.dalnevan.managers.RegisterPhoneNumberManager>) linker.requestBinding("pl.dalnevan.managers.RegisterPhoneNumberManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
      get.add(registerPhoneNumberManager);
    }

    @Override public pl.dalnevan.managers.OrdersHistoryManager get() {
      // Rest api first, then the registration manager, matching provideOrdersHistoryManager's
      // parameters.
      return module.provideOrdersHistoryManager(restApi.get(), registerPhoneNumberManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesRegisterPhoneNumbersManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.RegisterPhoneNumberManager>
      implements Provider<pl.dalnevan.managers.RegisterPhoneNumberManager> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;
    /**
     * Direct LoginManager dependency. No binding in LoginManager's own chain asks for this
     * manager, so the two never wait on each other.
     */
    private Binding<pl.dalnevan.managers.LoginManager> loginManager;

    public ProvidesRegisterPhoneNumbersManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, so OrdersHistoryManager and every injection point receive the same
      // registration manager.
      super("pl.dalnevan.managers.RegisterPhoneNumberManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesRegisterPhoneNumbersManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
      loginManager = (Binding<pl.dalnevan.managers.LoginManager>) linker.requestBinding("pl.dalnevan.managers.LoginManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
      get.add(loginManager);
    }

    @Override public pl.dalnevan.managers.RegisterPhoneNumberManager get() {
      return module.provideRegisterPhoneNumberManager(restApi.get(), loginManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesAddNumberDialogModelProvidesAdapter extends ProvidesBinding<pl.dalnevan.dialogs.AddNumberDialogModel>
      implements Provider<pl.dalnevan.dialogs.AddNumberDialogModel> {
    private final DalneVanModule module;
    /**
     * LoginManager holds only a Provider of this model. The model is built the first time
     * LoginManager's code calls get on that provider, unless an injection point asked for it
     * earlier.
     */
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesAddNumberDialogModelProvidesAdapter(DalneVanModule module) {
      // singleton true, so every dialog injected from this graph receives the same model object,
      // along with any state it holds.
      super("pl.dalnevan.dialogs.AddNumberDialogModel", true, "pl.dalnevan.dagger.DalneVanModule", "providesAddNumberDialogModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.dialogs.AddNumberDialogModel get() {
      return module.provideAddNumberDialogModel(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesRemindPasswordFragmentModelProvidesAdapter extends ProvidesBinding<pl.dalnevan.fragments.RemindPasswordFragmentModel>
      implements Provider<pl.dalnevan.fragments.RemindPasswordFragmentModel> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesRemindPasswordFragmentModelProvidesAdapter(DalneVanModule module) {
      // singleton true, so one model is shared by every RemindPasswordFragment injected from the
      // graph, and whatever it stores carries over from one fragment instance to the next.
      super("pl.dalnevan.fragments.RemindPasswordFragmentModel", true, "pl.dalnevan.dagger.DalneVanModule", "providesRemindPasswordFragmentModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.fragments.RemindPasswordFragmentModel get() {
      // The only argument is the cached rest api, so building this model never triggers more than
      // the api and interceptor.
      return module.provideRemindPasswordModel(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesServicesManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.ServicesManager>
      implements Provider<pl.dalnevan.managers.ServicesManager> {
    private final DalneVanModule module;
    /**
     * Needs only the rest api; singleton true below means the first request builds it and later
     * requests reuse it.
     */
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesServicesManagerProvidesAdapter(DalneVanModule module) {
      super("pl.dalnevan.managers.ServicesManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesServicesManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.managers.ServicesManager get() {
      return module.provideServicesManager(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesCallHistoryManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.CallHistoryManager>
      implements Provider<pl.dalnevan.managers.CallHistoryManager> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesCallHistoryManagerProvidesAdapter(DalneVanModule module) {
      // singleton true: one call history manager, created on first request from the cached rest
      // api.
      super("pl.dalnevan.managers.CallHistoryManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesCallHistoryManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.managers.CallHistoryManager get() {
      return module.provideCallHistoryManager(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesPaypalManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.PaypalManager>
      implements Provider<pl.dalnevan.managers.PaypalManager> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;
    /**
     * Declared with the short Provider name, which the import resolves to javax.inject.Provider,
     * so it is the same type as the fully qualified fields elsewhere. The key string in attach
     * still has to spell the full name.
     */
    private Binding<Provider<pl.dalnevan.managers.NumbersManager>> numbersManagerProvider;

    public ProvidesPaypalManagerProvidesAdapter(DalneVanModule module) {
      super("pl.dalnevan.managers.PaypalManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesPaypalManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
      numbersManagerProvider = (Binding<Provider<pl.dalnevan.managers.NumbersManager>>) linker.requestBinding("javax.inject.Provider<pl.dalnevan.managers.NumbersManager>", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
      get.add(numbersManagerProvider);
    }

    @Override public pl.dalnevan.managers.PaypalManager get() {
      // The NumbersManager provider defers that manager until this manager's own code asks for it.
      return module.providePaypalManager(restApi.get(), numbersManagerProvider.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesOccasionManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.OccasionsManager>
      implements Provider<pl.dalnevan.managers.OccasionsManager> {
    private final DalneVanModule module;
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;
    /**
     * LoginManager reaches this manager only through a Provider. Building LoginManager therefore
     * does not build OccasionsManager, or the NumbersManager it takes directly.
     */
    private Binding<pl.dalnevan.managers.NumbersManager> numbersManager;

    public ProvidesOccasionManagerProvidesAdapter(DalneVanModule module) {
      // singleton true. OccasionsManager is also listed in INJECTS, but members injection and this
      // provides binding use separate keys, so injecting fields into another instance does not
      // replace the cached one.
      super("pl.dalnevan.managers.OccasionsManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesOccasionManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
      numbersManager = (Binding<pl.dalnevan.managers.NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
      get.add(numbersManager);
    }

    @Override public pl.dalnevan.managers.OccasionsManager get() {
      return module.provideOccasionsManager(restApi.get(), numbersManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesMenuSelectionHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.views.menu.MenuSelectionHelper>
      implements Provider<pl.dalnevan.views.menu.MenuSelectionHelper> {
    private final DalneVanModule module;

    public ProvidesMenuSelectionHelperProvidesAdapter(DalneVanModule module) {
      // singleton true, so LoginManager's provider and every injection point get the same helper
      // once it exists.
      super("pl.dalnevan.views.menu.MenuSelectionHelper", true, "pl.dalnevan.dagger.DalneVanModule", "providesMenuSelectionHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.views.menu.MenuSelectionHelper get() {
      return module.provideMenuSelectionHelper();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesDownloadManagerProvidesAdapter extends ProvidesBinding<android.app.DownloadManager>
      implements Provider<android.app.DownloadManager> {
    private final DalneVanModule module;

    public ProvidesDownloadManagerProvidesAdapter(DalneVanModule module) {
      // singleton false: each request calls provideDownloadManager again, so any reuse of one
      // instance has to happen inside that method.
      super("android.app.DownloadManager", false, "pl.dalnevan.dagger.DalneVanModule", "providesDownloadManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public android.app.DownloadManager get() {
      return module.provideDownloadManager();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesVirginWaitDialogModelProvidesAdapter extends ProvidesBinding<pl.dalnevan.fragments.wait_model.VirginWaitDialogModel>
      implements Provider<pl.dalnevan.fragments.wait_model.VirginWaitDialogModel> {
    private final DalneVanModule module;

    public ProvidesVirginWaitDialogModelProvidesAdapter(DalneVanModule module) {
      // singleton true, so all wait-dialog fragments injected from the graph share one model.
      super("pl.dalnevan.fragments.wait_model.VirginWaitDialogModel", true, "pl.dalnevan.dagger.DalneVanModule", "providesVirginWaitDialogModel");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.fragments.wait_model.VirginWaitDialogModel get() {
      return module.provideVirginWaitDialogModel();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesBundleUnitFormatterProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.bundles.BundleUnitFormatter>
      implements Provider<pl.dalnevan.utils.bundles.BundleUnitFormatter> {
    private final DalneVanModule module;

    public ProvidesBundleUnitFormatterProvidesAdapter(DalneVanModule module) {
      // singleton false: every injection point triggers its own call to
      // provideBundleUnitFormatter.
      super("pl.dalnevan.utils.bundles.BundleUnitFormatter", false, "pl.dalnevan.dagger.DalneVanModule", "providesBundleUnitFormatter");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.utils.bundles.BundleUnitFormatter get() {
      return module.provideBundleUnitFormatter();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesOneSignalManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.oneSignal.OneSignalManager>
      implements Provider<pl.dalnevan.oneSignal.OneSignalManager> {
    private final DalneVanModule module;
    /**
     * Direct SharedPreferences dependency. That binding is cached, so each manager built here
     * receives the same preferences object.
     */
    private Binding<android.content.SharedPreferences> sharedPreferences;

    public ProvidesOneSignalManagerProvidesAdapter(DalneVanModule module) {
      // singleton false. NumbersManager, HeadersHelper and every get on LoginManager's provider
      // each cause their own module call, so none of them is guaranteed a shared instance.
      super("pl.dalnevan.oneSignal.OneSignalManager", false, "pl.dalnevan.dagger.DalneVanModule", "providesOneSignalManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(sharedPreferences);
    }

    @Override public pl.dalnevan.oneSignal.OneSignalManager get() {
      return module.provideOneSignalManager(sharedPreferences.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesPermissionsHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.PermissionsHelper>
      implements Provider<pl.dalnevan.utils.PermissionsHelper> {
    private final DalneVanModule module;

    public ProvidesPermissionsHelperProvidesAdapter(DalneVanModule module) {
      // singleton false and no dependencies: each request is one plain module call.
      super("pl.dalnevan.utils.PermissionsHelper", false, "pl.dalnevan.dagger.DalneVanModule", "providesPermissionsHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.utils.PermissionsHelper get() {
      return module.providePermissionsHelper();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesAppRaterProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.AppRater>
      implements Provider<pl.dalnevan.utils.AppRater> {
    private final DalneVanModule module;

    public ProvidesAppRaterProvidesAdapter(DalneVanModule module) {
      // singleton true. AppRater is also in INJECTS, and that members key fills fields of
      // instances the graph did not build, separately from this cached instance.
      super("pl.dalnevan.utils.AppRater", true, "pl.dalnevan.dagger.DalneVanModule", "providesAppRater");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.utils.AppRater get() {
      return module.provideAppRater();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesNumbersFetchManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.NumberFetchManager>
      implements Provider<pl.dalnevan.managers.NumberFetchManager> {
    private final DalneVanModule module;
    /**
     * NumbersManager takes this manager directly, so the first NumbersManager build also builds
     * the rest api here, whose interceptor holds only providers.
     */
    private Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi> restApi;

    public ProvidesNumbersFetchManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, so NumbersManager and LoginApiHelper's provider share one fetch manager.
      super("pl.dalnevan.managers.NumberFetchManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesNumbersFetchManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      restApi = (Binding<pl.dalnevan.api.ApiClient.DalneVanRestApi>) linker.requestBinding("pl.dalnevan.api.ApiClient$DalneVanRestApi", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(restApi);
    }

    @Override public pl.dalnevan.managers.NumberFetchManager get() {
      return module.provideNumberFetchManager(restApi.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesNumbersHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.NumbersHelper>
      implements Provider<pl.dalnevan.utils.NumbersHelper> {
    private final DalneVanModule module;
    private Binding<android.content.SharedPreferences> sharedPreferences;

    public ProvidesNumbersHelperProvidesAdapter(DalneVanModule module) {
      // singleton false. NumbersManager gets one instance through its direct get, and
      // LoginApiHelper gets a new module call on each get of its provider.
      super("pl.dalnevan.utils.NumbersHelper", false, "pl.dalnevan.dagger.DalneVanModule", "providesNumbersHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      sharedPreferences = (Binding<android.content.SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(sharedPreferences);
    }

    @Override public pl.dalnevan.utils.NumbersHelper get() {
      return module.provideNumbersHelper(sharedPreferences.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesHeadersHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.HeadersHelper>
      implements Provider<pl.dalnevan.utils.HeadersHelper> {
    private final DalneVanModule module;
    /**
     * A direct dependency on a non-singleton binding. Each HeadersHelper built here also runs that
     * binding's module method, so one helper request makes two module calls.
     */
    private Binding<pl.dalnevan.oneSignal.OneSignalManager> oneSignalManager;

    public ProvidesHeadersHelperProvidesAdapter(DalneVanModule module) {
      // singleton false, so each get on LoginApiHelper's HeadersHelper provider repeats both
      // module calls.
      super("pl.dalnevan.utils.HeadersHelper", false, "pl.dalnevan.dagger.DalneVanModule", "providesHeadersHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      oneSignalManager = (Binding<pl.dalnevan.oneSignal.OneSignalManager>) linker.requestBinding("pl.dalnevan.oneSignal.OneSignalManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(oneSignalManager);
    }

    @Override public pl.dalnevan.utils.HeadersHelper get() {
      return module.provideHeadersHelper(oneSignalManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesUserManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.UserManager>
      implements Provider<pl.dalnevan.managers.UserManager> {
    private final DalneVanModule module;
    /**
     * LoginManager takes UserManager only as a provider. That keeps UserManager, and the
     * NumbersManager it needs, out of LoginManager's construction.
     */
    private Binding<pl.dalnevan.managers.NumbersManager> numbersManager;

    public ProvidesUserManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, so every get on LoginManager's provider returns the one UserManager built
      // on first use.
      super("pl.dalnevan.managers.UserManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesUserManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      numbersManager = (Binding<pl.dalnevan.managers.NumbersManager>) linker.requestBinding("pl.dalnevan.managers.NumbersManager", DalneVanModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> get, Set<Binding<?>> injectMembers) {
      get.add(numbersManager);
    }

    @Override public pl.dalnevan.managers.UserManager get() {
      return module.provideUserManager(numbersManager.get());
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesBanerManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.managers.BannerManager>
      implements Provider<pl.dalnevan.managers.BannerManager> {
    private final DalneVanModule module;

    public ProvidesBanerManagerProvidesAdapter(DalneVanModule module) {
      // singleton true, no dependencies: the first request runs provideBannerManager and later
      // ones reuse its result.
      super("pl.dalnevan.managers.BannerManager", true, "pl.dalnevan.dagger.DalneVanModule", "providesBanerManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.managers.BannerManager get() {
      return module.provideBannerManager();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidePostpaidBonusCacheManagerProvidesAdapter extends ProvidesBinding<pl.dalnevan.utils.PostpaidBonusCacheManager>
      implements Provider<pl.dalnevan.utils.PostpaidBonusCacheManager> {
    private final DalneVanModule module;

    public ProvidePostpaidBonusCacheManagerProvidesAdapter(DalneVanModule module) {
      // singleton true and taken directly by LoginManager, so this cache is created while
      // LoginManager is built and is shared with every other injection point.
      super("pl.dalnevan.utils.PostpaidBonusCacheManager", true, "pl.dalnevan.dagger.DalneVanModule", "providePostpaidBonusCacheManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.utils.PostpaidBonusCacheManager get() {
      return module.providePostpaidBonusCacheManager();
    }
  }

  /**
   * Corresponds to a method from {@link DalneVanModule}.
   */
  public static final class ProvidesVirginNotificationsHelperProvidesAdapter extends ProvidesBinding<pl.dalnevan.oneSignal.VirginNotificationsHelper>
      implements Provider<pl.dalnevan.oneSignal.VirginNotificationsHelper> {
    private final DalneVanModule module;

    public ProvidesVirginNotificationsHelperProvidesAdapter(DalneVanModule module) {
      // singleton false: each request runs provideVirginNotificationsHelper again.
      super("pl.dalnevan.oneSignal.VirginNotificationsHelper", false, "pl.dalnevan.dagger.DalneVanModule", "providesVirginNotificationsHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override public pl.dalnevan.oneSignal.VirginNotificationsHelper get() {
      return module.provideVirginNotificationsHelper();
    }
  }
}

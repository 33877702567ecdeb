/*
 * Builds the app's Dagger 1 object graph. It lists the classes that may receive field injection
 * and supplies the REST clients, the shared preferences, an event bus adapter, the callback
 * configuration, and the managers, helpers and models the screens use. The application and cookie
 * manager passed to the constructor are the module's only stored state, and the providers draw
 * Context, preferences and cookies from them. Singleton providers yield one instance per graph,
 * while unscoped ones build a new object on every injection. Many dependencies are taken as
 * Provider, so the object is created on first get; this lets the managers, request interceptor and
 * REST client refer to each other without a construction cycle.
 */
package pl.dalnevan.dagger;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.byoutline.eventcallback.CallbackConfig;
import com.byoutline.eventcallback.IBus;
import com.byoutline.eventcallback.SuccessHandler;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import java.net.CookieManager;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.inject.Singleton;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.adapters.BundleAdapter;
import pl.dalnevan.adapters.PhoneNumbersAdapter;
import pl.dalnevan.adapters.PhoneNumbersPaypalSubscriptionAdapter;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.ApiErrorHandler;
import pl.dalnevan.api.ApiMsgDisplayer;
import pl.dalnevan.api.BundlesApiHelper;
import pl.dalnevan.api.VMEventCallback;
import pl.dalnevan.api.DalneVanRequestInterceptor;
import pl.dalnevan.dialogs.AddNumberDialogFragment;
import pl.dalnevan.dialogs.AddNumberDialogModel;
import pl.dalnevan.dialogs.AdditionalAgreementDialog;
import pl.dalnevan.dialogs.EditBillingAccountNameDialogFragment;
import pl.dalnevan.dialogs.EditPhoneNameDF;
import pl.dalnevan.dialogs.FBWarningDialogFragment;
import pl.dalnevan.dialogs.MigrationConfirmationDialog;
import pl.dalnevan.dialogs.ServiceActivationDialogFragment;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.fragments.ActivateBundleFragment;
import pl.dalnevan.fragments.ActivateFreemiumFragment;
import pl.dalnevan.fragments.ActivateOneOffFragment;
import pl.dalnevan.fragments.AddNumberFragment;
import pl.dalnevan.fragments.AdditionalServicesFragment;
import pl.dalnevan.fragments.AllInBundlesFragment;
import pl.dalnevan.fragments.BillingAccountDetailsFragment;
import pl.dalnevan.fragments.BillingPaymentsHistoryFragment;
import pl.dalnevan.fragments.BillingsAgreementsFragment;
import pl.dalnevan.fragments.BillingsFragment;
import pl.dalnevan.fragments.BonusDetailsFragment;
import pl.dalnevan.fragments.CallHistoryFragment;
import pl.dalnevan.fragments.ChangePasswordFragment;
import pl.dalnevan.fragments.ComplexBundlesFragment;
import pl.dalnevan.fragments.ConfigureSubscriptionFragment;
import pl.dalnevan.fragments.CreateConfigurationFragment;
import pl.dalnevan.fragments.DataBundlesFragment;
import pl.dalnevan.fragments.DeleteNumberDialogFragment;
import pl.dalnevan.fragments.DezactivateBundleFragment;
import pl.dalnevan.fragments.EditAccountFragment;
import pl.dalnevan.fragments.EmailContactFragment;
import pl.dalnevan.fragments.FbAgreementsFragment;
import pl.dalnevan.fragments.FirstRegistrationFragment;
import pl.dalnevan.fragments.GigaNetFragment;
import pl.dalnevan.fragments.InvoiceDetailsFragment;
import pl.dalnevan.fragments.LimitsAndBlockadesFragment;
import pl.dalnevan.fragments.LimitsOnPremiumFragment;
import pl.dalnevan.fragments.LoginFragment;
import pl.dalnevan.fragments.ManageNumbersFragment;
import pl.dalnevan.fragments.MinutesBundlesFragment;
import pl.dalnevan.fragments.MyInvoicesFragment;
import pl.dalnevan.fragments.NavigationDrawerFragment;
import pl.dalnevan.fragments.NextRegistrationFragment;
import pl.dalnevan.fragments.NoNumberFragment;
import pl.dalnevan.fragments.NoPaypalSubscriptionFragment;
import pl.dalnevan.fragments.OccasionDetailsFragment;
import pl.dalnevan.fragments.OccasionsListFragment;
import pl.dalnevan.fragments.OneOffBundlesFragment;
import pl.dalnevan.fragments.OrdersHistoryFragment;
import pl.dalnevan.fragments.PostpaidDashboardFragment;
import pl.dalnevan.fragments.PrepaidDashboardFragment;
import pl.dalnevan.fragments.RebuildPostpaidBundleFragment;
import pl.dalnevan.fragments.RegisterNumberFragment;
import pl.dalnevan.fragments.RegisterSimPukFragment;
import pl.dalnevan.fragments.RemindPasswordFragment;
import pl.dalnevan.fragments.RemindPasswordFragmentModel;
import pl.dalnevan.fragments.ReplaceSimFragment;
import pl.dalnevan.fragments.ServicesFragment;
import pl.dalnevan.fragments.SendInvoiceDataFragment;
import pl.dalnevan.fragments.SettingsFragment;
import pl.dalnevan.fragments.SignUpFragment;
import pl.dalnevan.fragments.SmsBundlesFragment;
import pl.dalnevan.fragments.SupplementaryServiceFragment;
import pl.dalnevan.fragments.TopUpFragment;
import pl.dalnevan.fragments.VerifyAddByPukSimFragment;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogFragment;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogModel;
import pl.dalnevan.fragments.wait_model.VirginWaitDialogModelState;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.BannerManager;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.CallHistoryManager;
import pl.dalnevan.managers.LoginApiHelper;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumberFetchManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.OccasionsManager;
import pl.dalnevan.managers.OrdersHistoryManager;
import pl.dalnevan.managers.PaypalManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.managers.ServicesManager;
import pl.dalnevan.managers.UserManager;
import pl.dalnevan.managers.accountproviders.AccountViewDelegate;
import pl.dalnevan.model.PhoneNumberFactory;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.oneSignal.OneSignalNotificationService;
import pl.dalnevan.oneSignal.VirginNotificationsHelper;
import pl.dalnevan.presenters.ActivateOneOffPresenter;
import pl.dalnevan.presenters.AddNumberPresenter;
import pl.dalnevan.presenters.AdditionalAgreementPresenter;
import pl.dalnevan.presenters.BillingsAccountDetailsPresenter;
import pl.dalnevan.presenters.BillingsAgreementsPresenter;
import pl.dalnevan.presenters.BillingsPresenter;
import pl.dalnevan.presenters.BonusDetailsPresenter;
import pl.dalnevan.presenters.CreateConfigurationPresenter;
import pl.dalnevan.presenters.EditBillingAccountNamePresenter;
import pl.dalnevan.presenters.EditPostpaidPresenter;
import pl.dalnevan.presenters.EmailContactPresenter;
import pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter;
import pl.dalnevan.presenters.InvoicesDetailsPresenter;
import pl.dalnevan.presenters.LimitsOnPremiumPresenter;
import pl.dalnevan.presenters.MigrationConfirmationPresenter;
import pl.dalnevan.presenters.MyInvoicesPresenter;
import pl.dalnevan.presenters.NoNumbersMenuPresenter;
import pl.dalnevan.presenters.OneOffBundlesPresenter;
import pl.dalnevan.presenters.PaymentsHistoryPresenter;
import pl.dalnevan.presenters.PostpaidMenuPresenter;
import pl.dalnevan.presenters.PrepaidMenuPresenter;
import pl.dalnevan.presenters.RebuildPostpaidBundlePresenter;
import pl.dalnevan.presenters.RegisterNumberPresenter;
import pl.dalnevan.presenters.RegisterSimPukPresenter;
import pl.dalnevan.presenters.SettingsPresenter;
import pl.dalnevan.presenters.SlideMenuPresenter;
import pl.dalnevan.presenters.SupplementaryServicePresenter;
import pl.dalnevan.presenters.VerifyAddByPukSimPresenter;
import pl.dalnevan.utils.AppRater;
import pl.dalnevan.utils.HeadersHelper;
import pl.dalnevan.utils.NumbersHelper;
import pl.dalnevan.utils.PermissionsHelper;
import pl.dalnevan.utils.PostpaidBonusCacheManager;
import pl.dalnevan.utils.bundles.BundleActivationMarker;
import pl.dalnevan.utils.bundles.BundlePostpaidCyclicActivationChecker;
import pl.dalnevan.utils.bundles.BundlePostpaidOneOffActivationChecker;
import pl.dalnevan.utils.bundles.BundlePostpaidPlanActivationChecker;
import pl.dalnevan.utils.bundles.BundlePrepaidActivationChecker;
import pl.dalnevan.utils.bundles.BundleUnitFormatter;
import pl.dalnevan.views.SlideMenuView;
import pl.dalnevan.views.menu.MenuSelectionHelper;
import pl.dalnevan.views.menu.NoNumbersMenuView;
import pl.dalnevan.views.menu.PostpaidMenuView;
import pl.dalnevan.views.menu.PrepaidMenuView;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Dependency injection module for whole project
 */
@Module(injects = {

        DalneVanActivity.class, LoginFragment.class, ComplexBundlesFragment.class, DataBundlesFragment.class, MinutesBundlesFragment.class,
        ManageNumbersFragment.class, PhoneNumbersAdapter.class, DalneVanRequestInterceptor.class, OccasionDetailsFragment.class,
        NavigationDrawerFragment.class, TopUpFragment.class, BundleAdapter.class, SignUpFragment.class, ChangePasswordFragment.class,
        RemindPasswordFragment.class, AddNumberDialogFragment.class, EditAccountFragment.class, DeleteNumberDialogFragment.class,
        EditPhoneNameDF.class, VMEventCallback.class, NoNumberFragment.class, ReplaceSimFragment.class, ServicesFragment.class, CallHistoryFragment.class,
        ServiceActivationDialogFragment.class, ActivateBundleFragment.class, NoPaypalSubscriptionFragment.class,
        DalneVanApplication.class, PhoneNumbersPaypalSubscriptionAdapter.class, SmsBundlesFragment.class, ActivateFreemiumFragment.class,
        DezactivateBundleFragment.class, ApiErrorHandler.class, FBWarningDialogFragment.class, AllInBundlesFragment.class,
        OrdersHistoryFragment.class, SendInvoiceDataFragment.class, PrepaidDashboardFragment.class, FbAgreementsFragment.class,
        AccountViewDelegate.class, NextRegistrationFragment.class, FirstRegistrationFragment.class, OccasionsListFragment.class,
        OccasionsListFragment.class, OccasionsManager.class, GigaNetFragment.class, SlideMenuView.class, SlideMenuPresenter.class,
        PrepaidMenuPresenter.class, FragmentWithNumberSelectEventPresenter.class, SlideMenuView.class, PrepaidMenuView.class,
        PostpaidMenuView.class, PostpaidMenuPresenter.class, CreateConfigurationFragment.class, CreateConfigurationPresenter.class,
        OneOffBundlesFragment.class, OneOffBundlesPresenter.class, ActivateOneOffPresenter.class, ActivateOneOffFragment.class,
        PostpaidDashboardFragment.class, SettingsFragment.class, SettingsPresenter.class, OneSignalNotificationService.class,
        AddNumberFragment.class, AddNumberPresenter.class, VerifyAddByPukSimPresenter.class, VerifyAddByPukSimFragment.class,
        RebuildPostpaidBundlePresenter.class, RebuildPostpaidBundleFragment.class, OneSignalNotificationService.class, NoNumbersMenuView.class,
        NoNumbersMenuPresenter.class, RegisterNumberFragment.class, RegisterNumberPresenter.class, RegisterSimPukFragment.class,
        RegisterSimPukPresenter.class, MyInvoicesFragment.class, MyInvoicesPresenter.class, RegisterSimPukPresenter.class, BillingsPresenter.class,
        BillingsFragment.class, BillingPaymentsHistoryFragment.class, PaymentsHistoryPresenter.class, BillingsAccountDetailsPresenter.class,
        BillingAccountDetailsFragment.class, EditBillingAccountNameDialogFragment.class, EditBillingAccountNamePresenter.class, BillingsFragment.class,
        InvoiceDetailsFragment.class,InvoicesDetailsPresenter.class, AdditionalServicesFragment.class, LimitsAndBlockadesFragment.class,
        SupplementaryServiceFragment.class, LimitsOnPremiumFragment.class, LimitsOnPremiumPresenter.class, SupplementaryServiceFragment.class,
        SupplementaryServicePresenter.class, VirginWaitDialogFragment.class, VirginWaitDialogModelState.class, BillingsAgreementsPresenter.class,
        BillingsAgreementsFragment.class, AdditionalAgreementPresenter.class, AdditionalAgreementDialog.class, EditPostpaidPresenter.class,
        BonusDetailsPresenter.class, BonusDetailsFragment.class, AppRater.class, MigrationConfirmationPresenter.class,
        MigrationConfirmationDialog.class, EmailContactPresenter.class, EmailContactFragment.class, BundleActivationMarker.class,
        BundlePrepaidActivationChecker.class, BundlePostpaidOneOffActivationChecker.class, BundlePostpaidPlanActivationChecker.class,
        BundlePostpaidCyclicActivationChecker.class, ConfigureSubscriptionFragment.class

}, library = true)
public class DalneVanModule {

    // Used as the SharedPreferences file name, so every consumer of the provided preferences reads
    // and writes this one file. Changing the value would make values stored under the old name
    // unreachable.
    private final String packageName = "pl.dalnevan";
    // Context source for preferences, system services and the helpers built below; it is held for
    // as long as the module lives.
    private final DalneVanApplication application;
    // Stored here only so it can be handed to LoginApiHelper, which is the one provider in this
    // module that uses it.
    private final CookieManager cookieManager;

    // Both arguments are stored without checks. A null application fails only when a provider that
    // needs a Context first runs, not at construction.
    public DalneVanModule(DalneVanApplication dalneVanApplication,
                              CookieManager cookieManager) {
        this.application = dalneVanApplication;
        this.cookieManager = cookieManager;
    }

    // Static, so code outside the graph can build a Gson that matches the one both REST adapters
    // use. The pattern reads as a four-digit year, month and day, a literal T, then hours,
    // minutes, seconds, three millisecond digits and a zone offset. Gson applies it to Date fields
    // in both directions. Each call returns a new Gson instance.
    public static Gson createGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ").create();
    }

    // Main API client, built with the Retrofit 1 RestAdapter. As a singleton, one OkHttp client
    // serves every call made through it. LoginManager arrives as a Provider because the chain runs
    // LoginManager → LoginApiHelper → this API → DalneVanRequestInterceptor → LoginManager.
    // Injecting it directly would close that loop and the graph could not be built.
    @Provides
    @Singleton
    ApiClient.DalneVanRestApi provideDalneVanRestApi(DalneVanRequestInterceptor dalneVanRequestInterceptor,
                                                             final Provider<LoginManager> loginManagerProvider) {
        RestAdapter.Builder restBuilder = new RestAdapter.Builder();
        // The endpoint string is fixed when this singleton is built, so the base URL chosen here
        // applies to every call made through this client.
        restBuilder.setEndpoint(ApiClient.getDefaultApiType().urlFull);
        OkHttpClient httpClient = new OkHttpClient();
        // Restricting the list to HTTP_1_1 stops OkHttp from negotiating newer protocols on these
        // connections. OkHttp requires the list to include HTTP_1_1.
        httpClient.setProtocols(ImmutableList.of(Protocol.HTTP_1_1));
        // Together with the read timeout, this caps a stalled connect at 60 seconds and a silent
        // server at 60 seconds between reads. Each such failure then reaches the error handler set
        // below.
        httpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        httpClient.setReadTimeout(60, TimeUnit.SECONDS);
        OkClient okClient = new OkClient(httpClient);
        // Nothing is logged. The shared interceptor runs before each request, and every failure is
        // passed to a new ApiErrorHandler that owns its own LoginManager provider. Bodies are
        // converted with the Gson from createGson.
        restBuilder.setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(dalneVanRequestInterceptor)
                .setErrorHandler(new ApiErrorHandler(loginManagerProvider))
                .setClient(okClient)
                .setConverter(new GsonConverter(createGson()));
        // Retrofit returns a dynamic proxy that implements the interface, and each method call on
        // it issues one HTTP request.
        return restBuilder.build().create(ApiClient.DalneVanRestApi.class);
    }

    // Same setup as the main client, but it targets the contact API's base URL and creates
    // ContactRestWebApi. It shares the singleton interceptor, so both clients decorate requests
    // the same way, but it has its own OkHttpClient and error handler.
    @Provides
    @Singleton
    ApiClient.ContactRestWebApi provideContactRestWebApi(DalneVanRequestInterceptor dalneVanRequestInterceptor,
                                                         final Provider<LoginManager> loginManagerProvider) {
        RestAdapter.Builder restBuilder = new RestAdapter.Builder();
        restBuilder.setEndpoint(ApiClient.getContactApiType().urlBase);
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.setProtocols(ImmutableList.of(Protocol.HTTP_1_1));
        httpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        httpClient.setReadTimeout(60, TimeUnit.SECONDS);
        OkClient okClient = new OkClient(httpClient);
        restBuilder.setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(dalneVanRequestInterceptor)
                .setErrorHandler(new ApiErrorHandler(loginManagerProvider))
                .setClient(okClient)
                .setConverter(new GsonConverter(createGson()));
        return restBuilder.build().create(ApiClient.ContactRestWebApi.class);
    }

    // One interceptor per graph, shared by both REST clients. Both managers are Providers because
    // NumbersManager → NumberFetchManager → main API → this interceptor → NumbersManager would
    // otherwise be a cycle. The same holds for LoginManager through LoginApiHelper.
    @Provides
    @Singleton
    DalneVanRequestInterceptor provideRequestInterceptor(final Provider<LoginManager> loginManagerProvider,
                                                             final Provider<NumbersManager> numbersManagerProvider) {
       return new DalneVanRequestInterceptor(loginManagerProvider, numbersManagerProvider);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE restricts the file to this app. Android also returns the same object for
        // the same name, so injected preferences and any direct lookup by packageName share state.
        return application.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    // Unscoped, so each injection builds a new listener. All listeners share the singleton login
    // and numbers managers.
    @Provides
    PrepaidDashboardFragment.RefreshDashboardListener provideRefreshDashboardListener(LoginManager loginManager,
                                                                                      NumbersManager numbersManager) {
        return new PrepaidDashboardFragment.RefreshDashboardListener(loginManager, numbersManager);
    }

    // Adapts greenrobot's default EventBus to the IBus interface. Events posted through IBus land
    // on the same bus that the managers below register with, so those managers receive them.
    @Provides
    @Singleton
    IBus provideBus() {
        return new IBus() {
            @Override
            public void post(Object o) {
                EventBus.getDefault().post(o);
            }

            @Override
            public void postSticky(Object o) {
                // A sticky post keeps the latest event of its type on the bus, so subscribers that
                // register later still receive it.
                EventBus.getDefault().postSticky(o);
            }
        };
    }

    // Configuration for the eventcallback library, built once per graph. It bundles the bus, a
    // lazy session source and the success handlers. LoginManager is injected directly here, so
    // building this config builds the login graph.
    @Provides
    @Singleton
    CallbackConfig provideCallbackConfig(final LoginManager loginManager, IBus eventBus) {
        // Raw Provider whose get reads the session id on every call, so callers see the current
        // login rather than a value captured when the config was built.
        Provider sessionProvider = new Provider() {

            @Override
            public Object get() {
                return getSession();
            }

            public String getSession() {
                return loginManager.getSessionId();
            }
        };
        // Only SuccessDTO is registered, so no other response class has a handler in this map.
        Map<Class, SuccessHandler> handlers = new HashMap<Class, SuccessHandler>();
        handlers.put(SuccessDTO.class, new SuccessHandler<SuccessDTO>() {
            @Override
            public void onSuccess(SuccessDTO successDTO) {
                // A SuccessDTO response is handed to ApiMsgDisplayer to be shown as a success
                // message.
                ApiMsgDisplayer.showSuccess(successDTO);
            }
        });
        return new CallbackConfig(false, eventBus, sessionProvider, handlers);
    }

    // The manager is registered on the default EventBus right after construction, so it receives
    // events from its first use. @Singleton means this provider runs once per graph, so the
    // instance is registered only once.
    @Provides
    @Singleton
    NumbersManager provideNumbersManager(PhoneNumberFactory phoneNumberFactory,
                                         SharedPreferences preferences,
                                         OneSignalManager oneSignalManager,
                                         NumberFetchManager numberFetchManager,
                                         NumbersHelper numbersHelper) {
        NumbersManager numbersManager = new NumbersManager(phoneNumberFactory, preferences, oneSignalManager,
                numberFetchManager, numbersHelper);
        EventBus.getDefault().register(numbersManager);
        return numbersManager;
    }

    // Both collaborators are Providers, so the numbers manager and the main API are resolved only
    // when the bundles manager first asks for them.
    @Provides
    @Singleton
    BundlesManager provideBundlesManager(Provider<NumbersManager> numbersManagerProvider,
                                         Provider<ApiClient.DalneVanRestApi> restApi) {
        BundlesManager bundlesManager = new BundlesManager(numbersManagerProvider, restApi);
        // Registered on the default bus once, since the provider is singleton-scoped.
        EventBus.getDefault().register(bundlesManager);
        return bundlesManager;
    }

    // Most collaborators arrive as Providers and are created only on demand. Only the preferences,
    // LoginApiHelper and PostpaidBonusCacheManager are built eagerly, which in turn builds the
    // main API and its interceptor.
    @Provides
    @Singleton
    LoginManager provideLoginManager(SharedPreferences sharedPreferences,
                                     Provider<NumbersManager> numbersManagerProvider,
                                     Provider<BundlesManager> bundlesManagerProvider,
                                     Provider<AgreementsManager> agreementsManagerProvider,
                                     Provider<AddNumberDialogModel> addNumberModelProvider,
                                     LoginApiHelper loginApiHelper,
                                     Provider<OccasionsManager> occasionsManagerProvider,
                                     Provider<MenuSelectionHelper> menuSelectionHelperProvider,
                                     Provider<OneSignalManager> oneSignalManagerProvider,
                                     Provider<UserManager> userManagerProvider,
                                     PostpaidBonusCacheManager postpaidBonusCacheManager) {

        // The constructor takes loginApiHelper after menuSelectionHelperProvider, which is not the
        // order of this method's parameters. Match the constructor's order when editing the
        // argument list.
        return new LoginManager(sharedPreferences, numbersManagerProvider, bundlesManagerProvider,
                agreementsManagerProvider, addNumberModelProvider, occasionsManagerProvider,
                menuSelectionHelperProvider, loginApiHelper, oneSignalManagerProvider, userManagerProvider,
                postpaidBonusCacheManager);
    }

    // Singleton whose API and bundles manager are both obtained through Providers, so creating it
    // builds neither.
    @Provides
    @Singleton
    BundlesApiHelper provideBundlesApiHelper(Provider<ApiClient.DalneVanRestApi> restApiProvider,
                                             Provider<BundlesManager> bundlesManagerProvider) {
        return new BundlesApiHelper(restApiProvider, bundlesManagerProvider);
    }

    @Provides
    @Singleton
    PhoneNumberFactory providePhoneNumberFactory(Provider<BundlesManager> bundlesManagerProvider) {
        // Built with no arguments; every injection point in the graph shares this one instance.
        return new PhoneNumberFactory();
    }

    // Receives the module's cookie manager and the main API directly, and the rest through
    // Providers. HeadersHelper and NumbersHelper are unscoped, so each get on their providers can
    // return a new instance.
    @Provides
    @Singleton
    LoginApiHelper provideLoginApiHelper(ApiClient.DalneVanRestApi restApi,
                                         Provider<AgreementsManager> agreementsManagerProvider,
                                         Provider<NumberFetchManager> numberFetchManagerProvider,
                                         Provider<HeadersHelper> headersHelperProvider,
                                         Provider<NumbersHelper> numbersHelperProvider) {

        return new LoginApiHelper(cookieManager, restApi, agreementsManagerProvider, numberFetchManagerProvider,
                headersHelperProvider, numbersHelperProvider );
    }

    @Provides
    @Singleton
    AgreementsManager provideAgreementsManager(ApiClient.DalneVanRestApi restApi) {
        AgreementsManager agreementsManager = new AgreementsManager(restApi);
        // Registered on the default bus once, when the singleton is first created.
        EventBus.getDefault().register(agreementsManager);
        return agreementsManager;
    }

    // RegisterPhoneNumberManager is injected directly, and it needs LoginManager. Creating the
    // orders history manager therefore builds the login graph too.
    @Provides
    @Singleton
    OrdersHistoryManager provideOrdersHistoryManager(ApiClient.DalneVanRestApi restApi,
                                                     RegisterPhoneNumberManager registerPhoneNumberManager) {
        return new OrdersHistoryManager(restApi, registerPhoneNumberManager);
    }

    // Takes LoginManager directly; LoginManager does not depend on this manager, so no cycle
    // forms.
    @Provides
    @Singleton
    RegisterPhoneNumberManager provideRegisterPhoneNumberManager(ApiClient.DalneVanRestApi apiClient,
                                                                 LoginManager loginManager) {
        return new RegisterPhoneNumberManager(apiClient, loginManager);
    }

    // One model per graph, registered on the default bus. LoginManager reaches it through a
    // Provider, so the model is built only when first requested.
    @Provides
    @Singleton
    AddNumberDialogModel provideAddNumberDialogModel(ApiClient.DalneVanRestApi restApi) {
        AddNumberDialogModel addNumberModel = new AddNumberDialogModel(restApi);
        EventBus.getDefault().register(addNumberModel);
        return addNumberModel;
    }

    // Singleton, so every injection point shares one model, independent of fragment lifecycles.
    @Provides
    @Singleton
    RemindPasswordFragmentModel provideRemindPasswordModel(ApiClient.DalneVanRestApi restApi) {
        return new RemindPasswordFragmentModel(restApi);
    }

    // One shared wrapper around the main API client.
    @Provides
    @Singleton
    ServicesManager provideServicesManager(ApiClient.DalneVanRestApi restApi) {
        return new ServicesManager(restApi);
    }

    // One shared wrapper around the main API client.
    @Provides
    @Singleton
    CallHistoryManager provideCallHistoryManager(ApiClient.DalneVanRestApi restApi) {
        return new CallHistoryManager(restApi);
    }

    // Numbers manager via Provider, so it is only resolved on first use. The instance is
    // registered on the default bus once.
    @Provides
    @Singleton
    PaypalManager providePaypalManager(ApiClient.DalneVanRestApi restApi,
                                       Provider<NumbersManager> numbersManagerProvider) {
        PaypalManager paypalManager = new PaypalManager(restApi, numbersManagerProvider);
        EventBus.getDefault().register(paypalManager);
        return paypalManager;
    }

    // Takes NumbersManager directly, while LoginManager gets this manager through a Provider.
    @Provides
    @Singleton
    OccasionsManager provideOccasionsManager(ApiClient.DalneVanRestApi restApi,
                                             NumbersManager numbersManager) {
        return new OccasionsManager(restApi, numbersManager);
    }

    // Singleton, so every menu view and presenter injected from this graph receives the same
    // instance.
    @Provides
    @Singleton
    MenuSelectionHelper provideMenuSelectionHelper() {
        return new MenuSelectionHelper();
    }

    // Utility dependencies section

    @Provides
    DownloadManager provideDownloadManager() {
        // Unscoped, so the system service is looked up on every injection and cast to the type
        // that DOWNLOAD_SERVICE returns.
        return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    // One wait dialog model per graph, shared by every injection point.
    @Provides
    @Singleton
    VirginWaitDialogModel provideVirginWaitDialogModel() {
        return new VirginWaitDialogModel();
    }

    @Provides
    BundleUnitFormatter provideBundleUnitFormatter() {
        // Unscoped, so the static factory builds a new formatter for each injection point.
        return BundleUnitFormatter.create(application);
    }

    // Unscoped, so each injection gets a separate instance built from the application and the
    // shared preferences. NumbersManager and every HeadersHelper therefore hold their own copies.
    @Provides
    OneSignalManager provideOneSignalManager(SharedPreferences sharedPreferences) {
        return new OneSignalManager(application, sharedPreferences);
    }

    @Provides
    PermissionsHelper providePermissionsHelper() {
        // Unscoped, so a new helper is created for each injection.
        return new PermissionsHelper();
    }

    @Provides
    @Singleton
    AppRater provideAppRater() {
        // One instance per graph.
        return new AppRater();
    }

    // Singleton that needs the main API directly; NumbersManager and LoginApiHelper both depend on
    // it.
    @Provides
    @Singleton
    NumberFetchManager provideNumberFetchManager(ApiClient.DalneVanRestApi restApi) {
        return new NumberFetchManager(restApi);
    }

    @Provides
    NumbersHelper provideNumbersHelper(SharedPreferences sharedPreferences) {
        // Unscoped, so each injection gets a new helper, but every one reads the same preferences
        // file.
        return new NumbersHelper(sharedPreferences);
    }

    @Provides
    HeadersHelper provideHeadersHelper(OneSignalManager oneSignalManager) {
        // Each new HeadersHelper receives its own OneSignalManager, because that provider is
        // unscoped.
        return new HeadersHelper(oneSignalManager);
    }

    @Provides
    @Singleton
    UserManager provideUserManager(NumbersManager numbersManager) {
        // Takes NumbersManager directly; LoginManager reaches it through a Provider.
        return new UserManager(numbersManager);
    }

    @Provides
    @Singleton
    BannerManager provideBannerManager() {
        // One instance per graph, built with no arguments.
        return new BannerManager();
    }

    @Provides
    @Singleton
    PostpaidBonusCacheManager providePostpaidBonusCacheManager() {
        // Singleton built from the application; LoginManager receives it eagerly.
        return new PostpaidBonusCacheManager(application);
    }

    @Provides
    VirginNotificationsHelper provideVirginNotificationsHelper() {
        // Unscoped, so each injection builds a new notifications helper from the application.
        return new VirginNotificationsHelper(application);
    }
}

/*
 * Fragment that lists one-off postpaid bundles of one type, with a radio group to pick the type
 * and pull-to-refresh, driven by OneOffBundlesPresenter. onCreateView injects and binds views,
 * attaches the presenter, wires the listeners and checks the start type's button, and a change of
 * checked button asks the presenter to load that type. The OneOffBundlesView callbacks implemented
 * here update the spinner, the list, the type selector and the dialogs. A tapped bundle goes to a
 * BundlePostpaidOneOffActivationChecker, and a confirmed repeat purchase that arrives while the
 * fragment is resumed opens the activation confirmation dialog. The presenter is detached in
 * onDestroyView, and the checked type is saved for recreation.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.OneOffBundlesAdapter;
import pl.dalnevan.adapters.decorators.VerticalSpaceItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.OneOffActivateConfirmationDialog;
import pl.dalnevan.events.ConfirmBuyBundleDuringTimestampEvent;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.oneSignal.OneSignalManager;
import pl.dalnevan.presenters.OneOffBundlesPresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.utils.bundles.BundleActivationChecker;
import pl.dalnevan.utils.bundles.BundlePostpaidOneOffActivationChecker;
import pl.dalnevan.views.interfaces.OneOffBundlesView;

public class OneOffBundlesFragment extends DalneVanFragment implements OneOffBundlesAdapter.BundleClickListener, OneOffBundlesView {
    RecyclerView bundlesRecyclerView;
    RadioGroup typeRadioGroup;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh;
    @Inject
    OneOffBundlesPresenter presenter;
    @Inject
    OneSignalManager oneSignalManager;
    private OneOffBundlesAdapter adapter;
    private BundleActivationChecker<BundleModel> activationChecker;
    private Map<Integer, BundleType> typeIdToBundleType = new HashMap<>();
    /**
     * VOICE is the default when neither an argument nor saved state gives a type.
     */
    private BundleType selectedBundleType = BundleType.POSTPAID_ONE_OFF_VOICE;

    /**
     * A non-null type here takes precedence over saved state in initView, so the fragment reopens
     * on this type after recreation. showMenu false makes isTitleOptionEnabled return true.
     */
    public static OneOffBundlesFragment newInstance(BundleType type, boolean showMenu) {
        OneOffBundlesFragment fragment = new OneOffBundlesFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("arg_show_menu", showMenu);
        arguments.putSerializable("arg_start_tab", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_one_off_bundles, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, view);
        initView(savedInstanceState);
        return view;
    }

    private void initView(Bundle savedInstanceState) {
        // The presenter is attached before anything can make it load, since the check below can
        // trigger loadBundles through the listener.
        getPresenter().attachView(this);
        setupRecyclerView();
        setupRefreshListener();
        // The listener is registered before the map is filled, but it reads the map only when a
        // button gets checked, and that first happens after fillTypeMap.
        setupTypeListener();
        fillTypeMap();
        // A non-null start-tab argument wins, then the saved tab, then POSTPAID_ONE_OFF_VOICE. For
        // example, with no arguments and a saved SMS tab, the result is SMS and type_sms gets
        // checked.
        selectedBundleType = getStartTab() == null ? savedInstanceState == null ? BundleType.POSTPAID_ONE_OFF_VOICE : (BundleType) savedInstanceState.getSerializable("arg_saved_tab") : getStartTab();
        // When this changes the checked button, it fires the listener, which clears the adapter
        // and loads this type.
        typeRadioGroup.check(getRadioIdForType(selectedBundleType));
        activationChecker = new BundlePostpaidOneOffActivationChecker(getActivity(), this);
    }

    private BundleType getStartTab() {
        Bundle args = getArguments();
        if (args != null) {
            return (BundleType) args.getSerializable("arg_start_tab");
        }
        return null;
    }

    private void setupRecyclerView() {
        adapter = new OneOffBundlesAdapter(getActivity(), this);
        bundlesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts 12 dp between items, converted to pixels for this screen.
        bundlesRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(ViewUtils.dpToPx(12.0F, getActivity())));
        bundlesRecyclerView.setAdapter(adapter);
    }

    private void setupTypeListener() {
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Old bundles are cleared at once, so the previous type's list is not shown while
                // the new one loads.
                adapter.clearBundles();
                getPresenter().loadBundles(typeIdToBundleType.get(checkedId));
            }
        });
    }

    private void setupRefreshListener() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped here, and showLoading can start it again.
                swipeRefresh.setRefreshing(false);
                // Reloads the type of the currently checked button. With no button checked, the
                // map lookup gives null.
                getPresenter().loadBundles(typeIdToBundleType.get(typeRadioGroup.getCheckedRadioButtonId()));
            }
        });
    }

    private void fillTypeMap() {
        typeIdToBundleType.put(R.id.type_internet, BundleType.POSTPAID_ONE_OFF_DATA);
        typeIdToBundleType.put(R.id.type_minutes, BundleType.POSTPAID_ONE_OFF_VOICE);
        typeIdToBundleType.put(R.id.type_sms, BundleType.POSTPAID_ONE_OFF_SMS);
        typeIdToBundleType.put(R.id.type_apps, BundleType.POSTPAID_APPLICATIONS_ONE_OFF);
    }

    private int getRadioIdForType(BundleType selectedBundleType) {
        switch (selectedBundleType) {
            case POSTPAID_APPLICATIONS_ONE_OFF:
                return R.id.type_apps;
            case POSTPAID_ONE_OFF_DATA:
                return R.id.type_internet;
            case POSTPAID_ONE_OFF_VOICE:
                return R.id.type_minutes;
            case POSTPAID_ONE_OFF_SMS:
                return R.id.type_sms;
        }
        // Types not listed above fall back to the internet button.
        return R.id.type_internet;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching with the view matches the attach in onCreateView, so the presenter holds this
        // fragment only between the two.
        getPresenter().detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the checked button's bundle type under arg_saved_tab. initView reads it only when
        // there is no start-tab argument.
        outState.putSerializable("arg_saved_tab", typeIdToBundleType.get(typeRadioGroup.getCheckedRadioButtonId()));
    }

    @Override
    public String getTitle() {
        return getString(R.string.one_off_bundles_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        // True only when arguments exist and arg_show_menu is false. A fragment without arguments
        // returns false.
        return getArguments() != null && !getArguments().getBoolean("arg_show_menu");
    }

    public OneOffBundlesPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        // The spinner is posted, because setRefreshing can be ignored before the layout is done.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void showBundles(List<BundleModel> bundles) {
        // Stops the spinner directly here, unlike hideLoading, which posts it.
        swipeRefresh.setRefreshing(false);
        adapter.setBundles(bundles);
    }

    @Override
    public void hideBundleTypes() {
        // Hides the whole type selector, and nothing here shows it again.
        typeRadioGroup.setVisibility(View.GONE);
    }

    @Override
    public void onBundleClick(BundleModel bundle) {
        // The checker decides what the click leads to. It was given this fragment, whose view
        // callbacks include showBuyOneOffBundleDialog and showDialog.
        activationChecker.checkActivation(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only while resumed, so a ConfirmBuyBundleDuringTimestampEvent
        // posted while it is paused is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        Utility.stopRefreshing(swipeRefresh);
    }

    /**
     * A repeat purchase confirmed in ConfirmBuyPostpaidBundleOnTimestampDialog goes on to the
     * purchase.
     */
    public void onEventMainThread(ConfirmBuyBundleDuringTimestampEvent event) {
        // The cast requires the event's bundle to be a BundleModel.
        showBuyOneOffBundleDialog((BundleModel) event.getBundle());
    }

    @Override
    public void showBuyOneOffBundleDialog(BundleModel model) {
        DialogFragment fragment = OneOffActivateConfirmationDialog.newInstance(model);
        hostActivity.showDialog(fragment, "TAG");
    }

    @Override
    public void showDialog(DialogFragment dialogFragment) {
        hostActivity.showDialog(dialogFragment, "TAG");
    }
}

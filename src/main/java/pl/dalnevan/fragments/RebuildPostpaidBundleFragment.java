/*
 * Shows the cyclic postpaid bundles for one bundle type and lets the user pick one and continue
 * through an activation check. newInstance packs the type, position and amount into arguments.
 * onCreateView injects the presenter and views, copies those arguments into the presenter and
 * builds the list, the refresh and the checker. onViewCreated attaches this view and triggers the
 * first load, and the presenter answers through showBundles and setSaveEnabled. The view stays
 * attached until onDestroyView, and the EventBus subscription lasts from onResume to onPause.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.CyclicBundlesAdapter;
import pl.dalnevan.adapters.decorators.VerticalSpaceItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.ConfirmBuyBundleDuringTimestampEvent;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.presenters.RebuildPostpaidBundlePresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.utils.bundles.BundleActivationChecker;
import pl.dalnevan.utils.bundles.BundlePostpaidCyclicActivationChecker;
import pl.dalnevan.views.interfaces.RebuildPostpaidBundleView;

/**
 * Fragment that is responsible for rebuilding of Postpaid bundles.
 */

public class RebuildPostpaidBundleFragment extends DalneVanFragment implements CyclicBundlesAdapter.BundleClickListener, RebuildPostpaidBundleView {

    @Inject
    RebuildPostpaidBundlePresenter presenter;
    SwipeRefreshLayout swipeContainer;
    RecyclerView bundlesListRv;

    private CyclicBundlesAdapter adapter;

    /**
     * Position is stored under arg_bundle_id and amount under arg_bundle_price; initArguments
     * reads them back under the same keys, so a key change must be made in both places.
     */
    public static RebuildPostpaidBundleFragment newInstance(BundleType bundleType, int position, float amount) {
        RebuildPostpaidBundleFragment fragment = new RebuildPostpaidBundleFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_bundle_type", bundleType);
        bundle.putInt("arg_bundle_id", position);
        bundle.putFloat("arg_bundle_price", amount);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rebuild_postpaid_bundle, container, false);
        // Both injections must precede setupViews, which calls the presenter and touches
        // bundlesListRv and swipeContainer.
        Injector.inject(this);
        ButterKnife.inject(this, rootView);

        setupViews();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.reload();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass handles view destruction pairs with the attach in
        // onViewCreated, one detach per created view.
        presenter.detachView();
        super.onDestroyView();
    }

    private void setupViews() {
        // Arguments must reach the presenter before setupRecyclerView reads its position and
        // amount for the adapter.
        initArguments();
        setupRecyclerView();
        setupSwipeRefresh();
        activationChecker = new BundlePostpaidCyclicActivationChecker(getActivity(), this);
    }

    private void initArguments() {
        Bundle extras = getArguments();
        // Without arguments the three setters are skipped and the presenter keeps whatever values
        // it already holds.
        if (extras != null) {
            presenter.setBundleType((BundleType) extras.getSerializable("arg_bundle_type"));
            presenter.setPosition(extras.getInt("arg_bundle_id"));
            presenter.setAmount(extras.getFloat("arg_bundle_price"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The menu is requested only while resumed, and the EventBus registration is undone in
        // onPause, so the confirmation event is handled only in that window.
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        setHasOptionsMenu(false);
        EventBus.getDefault().unregister(this);
        // Stops a running refresh spinner so that it does not keep spinning after the pause.
        Utility.stopRefreshing(swipeContainer);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        // The presenter's bundle type must be non-null, since switching on a null enum throws
        // NullPointerException. A type outside the four cyclic cases falls through to the data
        // title; for example, POSTPAID_SMS_CYCLIC yields rebuild_postpaid_bundle_title_3.
        switch (presenter.getBundleType()) {
            case POSTPAID_DATA_CYCLIC:
                return getString(R.string.rebuild_postpaid_bundle_title);
            case POSTPAID_VOICE_CYCLIC:
                return getString(R.string.rebuild_postpaid_bundle_title_2);
            case POSTPAID_SMS_CYCLIC:
                return getString(R.string.rebuild_postpaid_bundle_title_3);
            case POSTPAID_APPLICATIONS_CYCLIC:
                return getString(R.string.rebuild_postpaid_bundle_title_4);
        }
        return getString(R.string.rebuild_postpaid_bundle_title);
    }

    /***************************************************************
     * elements rendering to Postpaid Bundle available Bundles List *
     ***************************************************************/

    private void setupRecyclerView() {
        // The adapter takes the position and amount that initArguments has just set on the
        // presenter, and it reports selection changes back through onBundleSelected.
        adapter = new CyclicBundlesAdapter(presenter.getPosition(), presenter.getAmount(), getActivity(), this);
        bundlesListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        bundlesListRv.addItemDecoration(new VerticalSpaceItemDecoration(ViewUtils.dpToPx(12.0F, getActivity())));
        bundlesListRv.setAdapter(adapter);
    }

    @Override
    public void onBundleSelected(boolean b) {
        // The action item is visible only when the flag is false, and nothing happens while the
        // menu does not exist yet.
        setMenuItemVisible(!b);
    }

    @Override
    public void showBundles(List<BundleModel> bundles) {
        // A new list starts with the action item hidden until onBundleSelected changes it.
        setMenuItemVisible(false);
        adapter.setBundles(bundles);
    }

    private BundleActivationChecker<BundleModel> activationChecker;

    /*********************************************************************
     * responsible displaying/hiding progress bar about reload available Bundles call *
     *********************************************************************/

    @Override
    public void setSaveEnabled(boolean enabled) {
        // Despite the name, this only drives the refresh spinner: true shows it and false hides
        // it.
        swipeContainer.setRefreshing(enabled);
    }

    /**
     * Set in onCreateOptionsMenu; it is null before the menu is first created, which
     * setMenuItemVisible tolerates.
     */
    MenuItem menuItem;

    /*************************************************************************
     * elements rendering to Details Bundle menu in top bar and it's behavior *
     *************************************************************************/

    /**
     * responsible for showing/hiding the action button in the top bar
     */
    public void setMenuItemVisible(boolean show) {
        if (menuItem != null)
            menuItem.setVisible(show);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items already in the menu from being duplicated when the menu is
        // rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_base_action, menu);
        menuItem = menu.findItem(R.id.baseMenuItem);
        // setupActionView needs menuItem, so it must come after findItem; the item then starts
        // hidden.
        setupActionView();
        setMenuItemVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void showBuyPostpaidBundleDialog(BundleModel bundleDetails, boolean extendOnly) {
        hostActivity.showBundle(bundleDetails, false);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        hostActivity.showDialog(dialog, "TAG");
    }

    /**
     * A repeat purchase confirmed in ConfirmBuyPostpaidBundleOnTimestampDialog goes on to the
     * purchase.
     */
    public void onEventMainThread(ConfirmBuyBundleDuringTimestampEvent event) {
        // Runs on the main thread by the greenrobot EventBus method-name convention, and only
        // while registered. The bundle is cast to BundleModel, so any other type throws
        // ClassCastException.
        showBuyPostpaidBundleDialog((BundleModel) event.getBundle(), false);
    }

    private void setupActionView() {
        // Uses the fragment's context, so this must run while the fragment is attached, as it is
        // during onCreateOptionsMenu.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CustomFontTextView nextView = (CustomFontTextView) inflater.inflate(
                R.layout.menu_action_text_view, null);
        nextView.setText(R.string.rebuild_postpaid_bundle_next_view);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever the adapter reports as checked to the checker created in
                // setupViews.
                activationChecker.checkActivation(adapter.getCheckedBundle());
            }
        });
        menuItem.setActionView(nextView);
    }


    /****************************************************************************************************
     * organize pull to refresh flow - determine colors on SwipeRefresh, re-load POST-PAID Bundles list *
     ***************************************************************************************************/

    private void setupSwipeRefresh() {
        swipeContainer.setColorSchemeResources(
                R.color.refresh_color_1,
                R.color.refresh_color_2,
                R.color.refresh_color_3,
                R.color.refresh_color_4);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same list as the first load in onViewCreated.
                presenter.reload();
            }
        });
    }
}

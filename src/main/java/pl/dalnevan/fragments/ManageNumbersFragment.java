/*
 * Screen that lists the user's phone numbers and routes delete, edit, register and add actions to
 * hostActivity or to new fragments. onCreate injects the managers, and onCreateView binds views,
 * builds the adapter and loads the list. While the fragment is resumed, three EventBus refresh
 * events each repeat that load. During a load the progress bar replaces the list only while
 * loginManager reports user details as not loaded. onStop clears the add-number agreements and
 * onDestroy clears the registration request held by their managers.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.AdapterNormalItem;
import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.adapters.PhoneNumbersAdapter;
import pl.dalnevan.adapters.RegisterVerifier;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.RegisterPhoneNumberManager;
import pl.dalnevan.model.PhoneNumber;

public class ManageNumbersFragment extends DalneVanFragment implements
        PhoneNumbersAdapter.PhoneNumberDeleteListener, RegisterVerifier {

    public static final String TAG = "ManageNumbersFragment";

    @Inject
    NumbersManager numbersManager;
    @Inject
    AgreementsManager agreementsManager;
    @Inject
    RegisterPhoneNumberManager registerPhoneNumberManager;
    @Inject
    LoginManager loginManager;

    /**
     * Set by ManageNumbersFragment$$ViewInjector during ButterKnife.inject, so they are null
     * before onCreateView.
     */
    RecyclerView phoneNumbersRv;
    ProgressBar loading;

    private View rootView;
    private PhoneNumbersAdapter adapter;


    public static ManageNumbersFragment newInstance() {
        ManageNumbersFragment fragment = new ManageNumbersFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_loader", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here, before onCreateView, ensures agreementsManager and loginManager are set
        // when the view is built and the first load runs.
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_manage_numbers, container, false);
        // Must precede setupRecyclerView, which uses phoneNumbersRv and, through loadNumbers, the
        // loading bar.
        ButterKnife.inject(this, rootView);
        setupRecyclerView();
        agreementsManager.loadAddNumberAgreementsIfNeeded();
        return rootView;
    }

    private void setupRecyclerView() {
        // This fragment serves as both the adapter's delete listener and its register verifier, so
        // its item callbacks below receive the adapter's row actions.
        adapter = new PhoneNumbersAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        phoneNumbersRv.setLayoutManager(layoutManager);
        phoneNumbersRv.setAdapter(adapter);
        loadNumbers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The onEventMainThread handlers below receive events only between this register call and
        // the unregister call in onPause().
        EventBus.getDefault().register(this);
        // The options menu is turned on at each resume; onCreateOptionsMenu then supplies its
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerPhoneNumberManager.clearRegistrationRequest();
    }

    @Override
    public void onPause() {
        // Unregistering comes before super.onPause(), so no refresh event reaches this fragment from
        // that point on.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        agreementsManager.clearAddNumberAgreements();
    }

    @Override
    public String getTitle() {
        return getString(R.string.manage_numbers_title);
    }

    @Override
    public void onDeleteItem(int position) {
        // Only AdapterNormalItem rows act; any other ListItem at the position is ignored, and the
        // payload is cast to PhoneNumber.
        ListItem adapterItem = adapter.getItem(position);
        if (adapterItem instanceof AdapterNormalItem) {
            PhoneNumber numberToDelete = (PhoneNumber) ((AdapterNormalItem) adapterItem).getItem();
            hostActivity.deletePhoneNumber(numberToDelete.getMsisdn());
            ViewUtils.showDebugToast("Usuń" + numberToDelete.getMsisdn());
            // The adapter is told to redraw 400 ms later, not at once; nothing here waits for the
            // host's deletion itself to finish.
            refreshAdapterDelayed();
        }
    }

    private void refreshAdapterDelayed() {
        // new Handler() binds to the calling thread's Looper, so the redraw runs on the same
        // thread that handled the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 400);
    }

    @Override
    public void onEditItem(int position) {
        ListItem adapterItem = adapter.getItem(position);
        if (adapterItem instanceof AdapterNormalItem) {
            PhoneNumber numberToEdit = (PhoneNumber) ((AdapterNormalItem) adapterItem).getItem();
            hostActivity.editPhoneNumber(numberToEdit.getMsisdn(), numberToEdit.getName());

            refreshAdapterDelayed();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes any items already in the menu, so only the menu_manage_numbers
        // items show.
        menu.clear();
        inflater.inflate(R.menu.menu_manage_numbers, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.add_new_number_menu_item:
                DalneVanFragment fragment = new AddNumberFragment();
                hostActivity.replaceFragment(fragment, true, false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRegisterClick(final String msisdn) {
        RegisterNumberFragment fragment = RegisterNumberFragment.newInstance(msisdn);
        hostActivity.replaceFragment(fragment, true, false);
    }

    private void loadNumbers() {
        // Example: if user details are not yet loaded, the progress bar shows and the list is
        // hidden; once they are loaded, the list shows at once. reloadItems runs in both cases.
        final boolean shouldShowProgressBar = !loginManager.isUserDetailsLoaded();
        setLoading(shouldShowProgressBar);
        adapter.reloadItems();
    }

    private void setLoading(boolean loading) {
        // The two views are kept mutually exclusive: exactly one of them is visible.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.phoneNumbersRv.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * greenrobot EventBus delivers these on the main thread because of the onEventMainThread name;
     * all three event types trigger the same reload.
     */
    public void onEventMainThread(RefreshVmaUiEvents.RefreshNumbersEvent event) {
        loadNumbers();
    }

    public void onEventMainThread(RefreshVmaUiEvents.RefreshNumberAfterAddEvent event) {
        loadNumbers();
    }

    public void onEventMainThread(RefreshVmaUiEvents.RefreshNumberAfterInitialsEvent event) {
        loadNumbers();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    public boolean isProgressLocked() {
        return false;
    }


}

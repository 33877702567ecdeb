/*
 * Lists billing accounts with their arrears in a RecyclerView and shows a total arrears bar above
 * them, as the view of BillingsPresenter. onCreateView injects, binds views, attaches the
 * presenter and records whether an account id was passed in the arguments. onResume, pull to
 * refresh and the empty-state refresh each call loadBillingAccounts. Results come back through the
 * BillingsView methods: showAccounts either shows the ghosts view or fills the adapter, and on the
 * first non-empty list it may open one account's details once, as steered by the flags given to
 * newInstance.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.adapters.BillingsAdapter;
import pl.dalnevan.adapters.decorators.SimpleDividerItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.oneSignal.PushConsumptionModel;
import pl.dalnevan.presenters.BillingsPresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.utils.transformers.BillingAccountWithArrears;
import pl.dalnevan.views.GhostsView;
import pl.dalnevan.views.interfaces.BillingsView;

public class BillingsFragment extends AbstractTopArrearsFragment implements
        BillingsAdapter.OnBillingClickListener, BillingsView {

    @Inject
    BillingsPresenter presenter;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView billingsRv;
    ProgressBar progressBar;
    CustomFontTextView arrearsValue;
    View topArrearsLayout;
    View separator;
    GhostsView ghostsView;

    BillingsAdapter adapter;
    /**
     * Tracks the one-time auto-open: it becomes pending when arg_account_id is present and
     * consumed once the first non-empty list has been checked.
     */
    PushConsumptionModel pushConsumptionModel = new PushConsumptionModel();
    /**
     * -1 means no account to open; autoOpenAccount acts only on ids above zero.
     */
    private int accountId = -1;

    /**
     * Creates new instance of fragment
     * @param accountId id of the billing account to open
     * @param invoiceId id of an invoice to be displayed by account details fragment
     * @param invoices should invoices be displayed
     * @param paymentsHistory should payments history be displayed
     * @param withAgreements should agreements be displayed
     * @return new instance of fragment
     */
    public static BillingsFragment newInstance(int accountId, int invoiceId, boolean invoices, boolean paymentsHistory,
                                               boolean withAgreements) {
        BillingsFragment fragment = new BillingsFragment();

        Bundle bundle = new Bundle();
        // openAccountDetails reads the invoice id and the three flags back from this bundle when
        // an account is auto-opened.
        bundle.putInt("arg_account_id", accountId);
        bundle.putInt("arg_invoice_id", invoiceId);
        bundle.putBoolean("arg_invoices", invoices);
        bundle.putBoolean("arg_payments_history", paymentsHistory);
        bundle.putBoolean("arg_with_agreements", withAgreements);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // create view
        View view = inflater.inflate(R.layout.fragment_billings, container, false);

        // inject
        Injector.inject(this);
        ButterKnife.inject(this, view);

        // presenter is set by Injector.inject just above, in onCreateView rather than onCreate, so
        // it is usable only from here on. The views are bound before attach.
        presenter.attachView(this);

        // bind views to functional elements
        setupViews();

        // Only the presence of the key marks the open as pending. For example, newInstance(-1,
        // ...) still sets pending, but accountId stays -1, so autoOpenAccount opens nothing.
        if (getArguments() != null) {
            if (getArguments().containsKey("arg_account_id")) {
                pushConsumptionModel.setPending(true);
                accountId = getArguments().getInt("arg_account_id", -1);
            }
        }
        return view;
    }

    private void setupViews() {
        setupRecyclerView();
        setupSwipeRefresh();
        setupGhostsView();
    }

    private void setupGhostsView() {
        ghostsView.setLabel(R.string.billings_empty_label);
        ghostsView.setOnRefreshListener(new GhostsView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBillingAccounts();
            }
        });
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        billingsRv.setLayoutManager(layoutManager);
        billingsRv.addItemDecoration(
                new SimpleDividerItemDecoration(getContext()));
        // The fragment is passed as the click listener, so row taps arrive at onBillingClick.
        adapter = new BillingsAdapter(getActivity(), BillingsFragment.this);
        billingsRv.setAdapter(adapter);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // showProgress clears the adapter before the load. The refresh spinner is stopped
                // as soon as loadBillingAccounts returns, not when the results arrive.
                showProgress();

                presenter.loadBillingAccounts();

                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    // Reloads the billing accounts
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadBillingAccounts();
    }

    // Stops the pull to refresh animation
    @Override
    public void onPause() {
        super.onPause();
        Utility.stopRefreshing(swipeRefreshLayout);
    }

    @Override
    public String getTitle() {
        return getString(R.string.billings_title);
    }

    // Detaches the view from the presenter
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onBillingClick(BillingAccountDTO billingAccount, float arrearsValue) {
        // Row taps go straight to the host activity with the row's account and arrears value; the
        // presenter is not involved.
        hostActivity.showBillingAccount(billingAccount, arrearsValue);
    }

    @Override
    public void showAccounts(List<BillingAccountWithArrears> billingAccounts) {
        // An empty list shows the ghosts view, whose refresh listener calls loadBillingAccounts
        // again.
        if (billingAccounts.isEmpty()) {
            showEmptyState2();
        } else {
            displayAccounts(billingAccounts);
        }
    }

    private void showEmptyState2() {
        ghostsView.show();
    }

    private void displayAccounts(List<BillingAccountWithArrears> billingAccounts) {
        ghostsView.hide();
        adapter.setBillings(billingAccounts);
        // Nothing in this class hides the separator again, so it stays visible after the first
        // non-empty list.
        separator.setVisibility(View.VISIBLE);
        autoOpenAccount(billingAccounts);
    }

    // Opens the account passed in the arguments once, after the accounts are loaded
    private void autoOpenAccount(List<BillingAccountWithArrears> billingAccounts) {
        // All three conditions must hold. consumed is set even when no account matches; for
        // example, if accountId 42 is absent from the first non-empty list, it is not opened from
        // any later list.
        if (pushConsumptionModel.isPending() &&
                !pushConsumptionModel.isConsumed() &&
                accountId > 0) {
            for (BillingAccountWithArrears account : billingAccounts) {
                if (account.getBillingAccount().getBillingAccountId() == accountId) {
                    openAccountDetails(account);
                    break;
                }
            }
            pushConsumptionModel.setConsumed(true);
        }
    }

    private void openAccountDetails(BillingAccountWithArrears account) {
        BillingAccountDTO billingAccount = account.getBillingAccount();
        float arrearsValue = account.getArrears();
        // The flags are checked in the order invoices, payments history, agreements, and only the
        // first true one opens a screen. With all three false, nothing is opened, although the
        // open still counts as consumed.
        if (getArguments().getBoolean("arg_invoices")) {
            BillingAccountDetailsFragment fragment = BillingAccountDetailsFragment
                    .newInvoicesInstance(billingAccount, arrearsValue, getArguments().getInt("arg_invoice_id"));
            hostActivity.replaceFragment(fragment, true, false);
        } else if (getArguments().getBoolean("arg_payments_history")) {
            BillingAccountDetailsFragment fragment = BillingAccountDetailsFragment
                    .newPaymentsHistoryInstance(billingAccount, arrearsValue);
            hostActivity.replaceFragment(fragment, true, false);
        } else if (getArguments().getBoolean("arg_with_agreements")) {
            BillingAccountDetailsFragment fragment = BillingAccountDetailsFragment
                    .newAgreementsInstance(billingAccount, arrearsValue);
            hostActivity.replaceFragment(fragment, true, false);
        }
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        adapter.clearBillings();
    }

    @Override
    public void showTotalArrears(float value) {
        // Zero or negative totals hide the arrears bar: 0 hides it, while 12.5 shows it with the
        // value passed to the string resource.
        if(value <= 0){
            topArrearsLayout.setVisibility(View.GONE);
        } else {
            topArrearsLayout.setVisibility(View.VISIBLE);
            arrearsValue.setText(getString(R.string.my_invoices_arrears_value_2, value));
        }
    }

    @Override
    public boolean isTitleOptionEnabled() {
        // Returns false here, while BillingsAgreementsFragment returns true.
        return false;
    }
}

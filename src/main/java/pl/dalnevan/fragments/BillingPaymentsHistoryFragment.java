/*
 * Lists the payments of one billing account whose id comes from the fragment arguments.
 * onCreateView injects the presenter and views, attaches to the presenter, and sets up the list,
 * pull-to-refresh and empty-state view. Loading starts in onResume and runs again from either
 * refresh gesture, and every path calls the same presenter method with the stored id. The
 * presenter reports back through setLoading, showPayments and showPaymentError, and is detached in
 * onDestroyView.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.adapters.PaymentsHistoryAdapter;
import pl.dalnevan.adapters.decorators.SimpleDividerItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.presenters.PaymentsHistoryPresenter;
import pl.dalnevan.views.GhostsView;
import pl.dalnevan.views.interfaces.PaymentsHistoryView;

public class BillingPaymentsHistoryFragment extends DalneVanFragment implements PaymentsHistoryView {

    private static final String ARG_ID = "arg_id";

    @Inject
    PaymentsHistoryPresenter presenter;

    RecyclerView paymentsRv;

    SwipeRefreshLayout swipeRefreshLayout;

    GhostsView ghostsView;

    private PaymentsHistoryAdapter adapter;
    /**
     * Stays 0 when there are no arguments and becomes -1 when the arguments lack the id; either
     * value is passed to the presenter unchanged.
     */
    private int accountId;

    public static BillingPaymentsHistoryFragment newInstance(int accountId) {
        BillingPaymentsHistoryFragment fragment = new BillingPaymentsHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, accountId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payments_history, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, view);
        // Attached here, before the first load, because onResume runs after onCreateView.
        presenter.attachView(this);
        if (getArguments() != null) {
            accountId = getArguments().getInt(ARG_ID, -1);
        }

        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning to the screen fetches the list
        // again.
        presenter.loadPaymentsHistory(accountId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void initViews() {
        setupRecyclerView();
        setupRefresh();
        setupGhostsView();
    }

    private void setupRecyclerView() {
        paymentsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        paymentsRv.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        adapter = new PaymentsHistoryAdapter(getActivity());
        paymentsRv.setAdapter(adapter);
    }

    private void setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPaymentsHistory(accountId);
            }
        });
    }

    private void setupGhostsView() {
        ghostsView.setLabel(R.string.billing_payments_history_empty_label);
        ghostsView.setOnRefreshListener(new GhostsView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPaymentsHistory(accountId);
            }
        });
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.billing_payments_history_title);
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posting queues the change on this view's UI thread message queue, so it runs after
        // pending layout work and can be requested from any thread.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(loading);
            }
        });
    }

    @Override
    public void showPayments(List<ListItem> paymentList) {
        // An empty list shows the empty-state view, which offers its own refresh; the adapter
        // still receives the list in both cases.
        ghostsView.setVisibility(paymentList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(paymentList);
    }

    @Override
    public void showPaymentError(String errorMessage) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Invoice list screen whose data comes from MyInvoicesPresenter through the MyInvoicesView
 * callbacks showInvoices, showTotal and setRefreshing. The fragment wires the list,
 * swipe-to-refresh and an empty-state GhostsView, and each refresh path calls presenter.reload.
 * Arguments carry a billing id and an arrears value, plus an optional invoice id that makes the
 * first showInvoices open that invoice's details once. Order matters: injection precedes
 * initViews, the view is attached in onViewCreated and detached in onDestroyView, and a reload
 * runs at every resume.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.adapters.AdapterNormalItem;
import pl.dalnevan.adapters.InvoicesAdapter;
import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.adapters.decorators.SimpleDividerItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.JscInvoiceDTO;
import pl.dalnevan.oneSignal.PushConsumptionModel;
import pl.dalnevan.presenters.MyInvoicesPresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.views.GhostsView;
import pl.dalnevan.views.interfaces.MyInvoicesView;

public class MyInvoicesFragment extends DalneVanFragment implements InvoicesAdapter.InvoiceClickListener, MyInvoicesView {

    TextView arrearsTitle;
    TextView arrearsValue;
    SwipeRefreshLayout swipeContainer;
    RecyclerView invoicesRv;
    View topArrearsLayout;
    @Inject
    MyInvoicesPresenter presenter;

    GhostsView ghostsView;
    InvoicesAdapter adapter;
    /**
     * -1 means no invoice to open; showInvoices acts only on ids above zero.
     */
    private int selectedInvoiceId = -1;
    /**
     * Records whether the screen was opened with an invoice id and whether that automatic opening
     * has already happened.
     */
    private PushConsumptionModel pushConsumptionModel = new PushConsumptionModel();

    public static MyInvoicesFragment newInstance(int billingId, float arrears) {
        MyInvoicesFragment fragment = new MyInvoicesFragment();
        Bundle args = new Bundle();
        args.putInt("arg_billing_id", billingId);
        args.putFloat("arg_billing_arrears", arrears);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The extra arg_invoice_id key is what readArguments checks to treat the screen as opened from
     * a push.
     */
    public static MyInvoicesFragment newInstanceWithInvoice(int billingId, float arrears, int invoiceId) {
        MyInvoicesFragment myInvoicesFragment = newInstance(billingId, arrears);
        myInvoicesFragment.getArguments().putInt("arg_invoice_id", invoiceId);
        return myInvoicesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invoices, container, false);
        // Injected here rather than in onCreate; it must come before initViews, whose
        // readArguments calls the presenter.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        initViews();
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.my_invoices_title);
    }

    private void setupInvoicesList() {
        this.adapter = new InvoicesAdapter(getContext(), this);
        invoicesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(getContext());
        invoicesRv.addItemDecoration(itemDecoration);
        invoicesRv.setAdapter(adapter);


    }

    private void initViews() {
        // Arguments are read first so the presenter has its page before the list is built and
        // before onResume reloads.
        readArguments();


        setArrearsLabels();

        setupInvoicesList();
        setupRefresh();
        setupGhostsView();
    }


    private void setArrearsLabels() {
        arrearsTitle.setText(R.string.my_invoices_arrears_title);
        // These texts stand until showTotal replaces the value with a formatted total above zero.
        arrearsValue.setText(R.string.my_invoices_arrears_value);


    }

    private void setupRefresh() {
        swipeContainer.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2,
                R.color.refresh_color_3, R.color.refresh_color_4);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload();
            }
        });

    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The billing id goes to setPage and the arrears to setScrollPosition; getPage later
            // passes the page on to InvoiceDetailsFragment.
            presenter.setPage(args.getInt("arg_billing_id"));
            presenter.setScrollPosition(args.getFloat("arg_billing_arrears"));

            if (args.containsKey("arg_invoice_id")) {
                // Presence of the key alone marks the opening as from a push, whatever id it
                // holds.
                selectedInvoiceId = args.getInt("arg_invoice_id", 0);
                pushConsumptionModel.setOpenedFromPush(true);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A reload is requested on every onResume() call, not only the first.
        presenter.reload();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the refresh spinner so it is not left showing while paused.
        Utility.stopRefreshing(swipeContainer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached once the views exist and detached in onDestroyView() before super.onDestroyView().
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showInvoices(List<ListItem> results) {
        // The empty-state view appears only for an empty list; the RecyclerView's visibility is
        // not changed here.
        ghostsView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(results);

        // Example: opened with invoice id 42, the first results containing invoice 42 open its
        // details. consumed is then set even with no match, so reloads on later resumes never
        // reopen it.
        if (pushConsumptionModel.isOpenedFromPush() && !pushConsumptionModel.isConsumed() && selectedInvoiceId > 0) {
            for (ListItem listItem : results) {
                if (listItem instanceof AdapterNormalItem) {
                    AdapterNormalItem adapterNormalItem = (AdapterNormalItem) listItem;
                    // Each normal item's payload is cast to JscInvoiceDTO, so the adapter's items
                    // must carry that type.
                    if (adapterNormalItem.getItem() != null && ((JscInvoiceDTO) adapterNormalItem.getItem()).invoiceId == selectedInvoiceId) {
                        onInvoiceClicked((JscInvoiceDTO) adapterNormalItem.getItem());
                        break;
                    }
                }


            }
            pushConsumptionModel.setConsumed(true);
        }
    }

    @Override
    public void setRefreshing(final boolean refreshing) {
        // Posting runs the change on the swipe container's UI thread after its queued work, so the
        // presenter may call this from any thread.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void showTotal(float total) {
        // Example: a total of 0 or less hides the arrears block, while 12.5 shows it with the
        // value formatted by my_invoices_arrears_value_2.
        if (total <= 0) {
            topArrearsLayout.setVisibility(View.GONE);
        } else {
            topArrearsLayout.setVisibility(View.VISIBLE);
            arrearsValue.setText(getString(R.string.my_invoices_arrears_value_2, Float.valueOf(total)));
        }

    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public void onInvoiceClicked(JscInvoiceDTO invoiceDto) {
        InvoiceDetailsFragment invoiceDetailsFragment = InvoiceDetailsFragment.newInstance(invoiceDto, presenter.getPage());
        hostActivity.replaceFragment(invoiceDetailsFragment, true, false);
    }

    private void setupGhostsView() {
        ghostsView.setLabel(R.string.my_invoices_empty_label);
        ghostsView.setOnRefreshListener(new GhostsView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reload();
            }
        });
    }
}

/*
 * Shows one billing account: its name as the screen title, its phone numbers, its arrears, and
 * three option rows that open invoices, payments history or agreements for that account. The
 * factory methods store the account and arrears in the argument bundle, and the push variants add
 * a push flag and a target. onCreateView injects dependencies and views and attaches to the
 * presenter. It then reads those arguments to fill the screen and, for a push, opens the target
 * once. The presenter can later supply new account data through showAccountDetails, and
 * onDestroyView detaches it. The options menu adds a text action that opens a dialog for editing
 * the account name.
 */
package pl.dalnevan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.EditBillingAccountNameDialogFragment;
import pl.dalnevan.dto.BillingAccountDTO;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.oneSignal.PushConsumptionModel;
import pl.dalnevan.presenters.BillingsAccountDetailsPresenter;
import pl.dalnevan.views.interfaces.BillingsAccountDetailsView;

public class BillingAccountDetailsFragment extends AbstractTopArrearsFragment implements BillingsAccountDetailsView {

    /**
     * The first two keys are set for every instance; the rest are set only by the push factories.
     */
    private static final String ARG_BILLING_ACCOUNT = "arg_billing_account";
    private static final String ARG_BILLING_ARREARS = "arg_billing_arrears";
    private static final String ARG_FROM_PUSH = "arg_from_push";
    private static final String ARG_INVOICES = "arg_invoices";
    private static final String ARG_PAYMENTS_HISTORY = "arg_payments_history";
    private static final String ARG_AGREEMENTS = "arg_agreements";
    private static final String ARG_INVOICE_ID = "arg_invoice_id";

    @Inject
    BillingsAccountDetailsPresenter presenter;

    private BillingAccountDTO billingAccount;
    private String billingAccountName = "";
    private float arrears = 0f;
    /**
     * Created together with the fragment instance, so its consumed state lives as long as this
     * object and is not kept in the arguments bundle.
     */
    private PushConsumptionModel pushConsumptionModel = new PushConsumptionModel();

    /**
     * These four view fields are set by ButterKnife.inject in onCreateView and are only valid
     * while the view exists.
     */
    LinearLayout optionsContainer;

    LinearLayout numberGroupLayout;

    LinearLayout mainNumberGroupLayout;

    View topArrearsLayout;

    /**
     * Maps each option row id to its label text; it is refilled from string resources on every
     * label refresh.
     */
    private Map<Integer, String> itemLabels = new HashMap<>();

    /**
     * The arrears value is stored as given; zero or negative values later hide the arrears banner.
     */
    public static BillingAccountDetailsFragment newInstance(BillingAccountDTO billingAccount, float arrears) {
        BillingAccountDetailsFragment fragment = new BillingAccountDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BILLING_ACCOUNT, billingAccount);
        args.putFloat(ARG_BILLING_ARREARS, arrears);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the bundle created by newInstance and adds to it, so the account and arrears are set
     * as well; the invoice id is read only when the invoices flag is set.
     */
    public static BillingAccountDetailsFragment newInvoicesInstance(BillingAccountDTO billingAccount, float arrears, int invoiceId) {
        BillingAccountDetailsFragment result = newInstance(billingAccount, arrears);
        Bundle args = result.getArguments();
        args.putBoolean(ARG_FROM_PUSH, true);
        args.putBoolean(ARG_INVOICES, true);
        args.putInt(ARG_INVOICE_ID, invoiceId);
        return result;
    }

    public static BillingAccountDetailsFragment newPaymentsHistoryInstance(BillingAccountDTO billingAccount, float arrears) {
        BillingAccountDetailsFragment result = newInstance(billingAccount, arrears);
        Bundle args = result.getArguments();
        args.putBoolean(ARG_FROM_PUSH, true);
        args.putBoolean(ARG_PAYMENTS_HISTORY, true);
        return result;
    }

    public static BillingAccountDetailsFragment newAgreementsInstance(BillingAccountDTO billingAccount, float arrears) {
        BillingAccountDetailsFragment result = newInstance(billingAccount, arrears);
        Bundle args = result.getArguments();
        args.putBoolean(ARG_FROM_PUSH, true);
        args.putBoolean(ARG_AGREEMENTS, true);
        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing_account_details, container, false);
        // Injection must come before presenter.attachView, and view binding before
        // initFromArguments, which reads optionsContainer, numberGroupLayout,
        // mainNumberGroupLayout and topArrearsLayout.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        presenter.attachView(this);

        // Runs on every view creation, for example when the fragment comes back from the back
        // stack, so labels, numbers and arrears are rebuilt each time from the same arguments.
        initFromArguments();
        return view;
    }

    private void initFromArguments() {
        refreshItemLabels();
        Bundle args = getArguments();
        if (args != null) {
            // A missing account still works: showAccountDetails treats null as no account, which
            // gives an empty title and a hidden number group.
            showAccountDetails((BillingAccountDTO) args.getSerializable(ARG_BILLING_ACCOUNT));
            // getFloat returns 0 when the key is absent, which hides the arrears banner.
            arrears = args.getFloat(ARG_BILLING_ARREARS);
            updateArrears(arrears);
            // the push target is opened only once per push
            if (args.getBoolean(ARG_FROM_PUSH, false) && !pushConsumptionModel.isConsumed()) {
                // Runs after showAccountDetails, so billingAccount is already set when the target
                // is opened with its id.
                handlePushAction(args);
                pushConsumptionModel.setConsumed(true);
            }
        }
    }

    private void handlePushAction(Bundle args) {
        // The flags are checked in this order and only the first one set is acted on; each push
        // factory sets exactly one of them.
        if (args.getBoolean(ARG_INVOICES, false)) {
            openInvoice(args.getInt(ARG_INVOICE_ID));
        }
        else if (args.getBoolean(ARG_PAYMENTS_HISTORY, false)) {
            hostActivity.openPaymentsHistory(billingAccount.getBillingAccountId() );
        }
        else if (args.getBoolean(ARG_AGREEMENTS, false)) {
            hostActivity.replaceFragment(BillingsAgreementsFragment.newInstance(billingAccount.getBillingAccountId()), true,false);
        }
    }

    /**
     * Example: an arrears value of 0 or -5 hides topArrearsLayout, while 12.5 shows it with that
     * value formatted into the arrears value string. The title text is set in both cases; titleTv
     * and valueTv are inherited from the superclass.
     */
    private void updateArrears(float arrears) {
        titleTv.setText(R.string.my_invoices_arrears_title);
        if(arrears <= 0)
        {
            topArrearsLayout.setVisibility(View.GONE);
        }
        else{
            topArrearsLayout.setVisibility(View.VISIBLE);
            valueTv.setText(getString(R.string.my_invoices_arrears_value_2, arrears));
        }
    }

    private void refreshItemLabels() {
        fillItemLabels();
        // Only RelativeLayout children count as option rows. Each row's label gets the text mapped
        // to the row's id, or null when that id has no entry.
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View child = optionsContainer.getChildAt(i);
            if (child instanceof RelativeLayout) {
                CustomFontTextView label = (CustomFontTextView) child.findViewById(R.id.billing_item_name);
                label.setText(itemLabels.get(child.getId()));
            }
        }
    }

    private void fillItemLabels() {
        itemLabels.put(R.id.billings_my_invoices, getString(R.string.billing_account_details_fill_item_labels));
        itemLabels.put(R.id.billings_payments_history, getString(R.string.billing_account_details_fill_item_labels_2));
        itemLabels.put(R.id.billings_agreements, getString(R.string.billing_account_details_fill_item_labels_3));
    }

    /**
     * Handles clicks on the billing option items.
     */
    public void onItemClick(View view) {
        // Ids other than the three option rows fall through and do nothing.
        switch (view.getId()) {
            case R.id.billings_my_invoices:
                openMyInvoices();
                break;
            case R.id.billings_payments_history:
                hostActivity.openPaymentsHistory(billingAccount.getBillingAccountId() );
                break;
            case R.id.billings_agreements:
                hostActivity.replaceFragment(BillingsAgreementsFragment.newInstance(billingAccount.getBillingAccountId()), true,false);
                break;
        }
    }

    private void openMyInvoices() {
        // Passes the arrears last read from the arguments; nothing else in this class updates that
        // field.
        MyInvoicesFragment fragment = MyInvoicesFragment.newInstance(billingAccount.getBillingAccountId(), arrears);
        hostActivity.replaceFragment(fragment, true,false);
    }

    private void openInvoice(int invoiceId) {
        MyInvoicesFragment fragment = MyInvoicesFragment.newInstanceWithInvoice(billingAccount.getBillingAccountId(), arrears, invoiceId);
        hostActivity.replaceFragment(fragment, true,false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_account_details, menu);
        // The edit item's action view is replaced before the superclass receives the menu.
        addEditNameActionView(menu.findItem(R.id.edit_billing_account_name));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addEditNameActionView(MenuItem item) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because setActionView makes the menu item its holder.
        CustomFontTextView view = (CustomFontTextView) mInflater.inflate(R.layout.menu_action_text_view, null);
        view.setText(R.string.billing_account_details_view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads billingAccount at click time, so the dialog gets whatever account
                // showAccountDetails set most recently.
                EditBillingAccountNameDialogFragment dialog = EditBillingAccountNameDialogFragment.newInstance(billingAccount);
                hostActivity.showDialog(dialog, "TAG");
            }
        });
        item.setActionView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so each created view attaches once and each
        // destroyed view detaches once.
        presenter.detachView();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return billingAccountName;
    }

    @Override
    public void showAccountDetails(BillingAccountDTO billingAccount) {
        this.billingAccount = billingAccount;
        // A null account gives an empty name, which getTitle then returns.
        billingAccountName = this.billingAccount != null ? this.billingAccount.getBillingAccountName() : "";
        populateMsisdns();

        // Runs after the name field changes because getTitle reads billingAccountName.
        refreshTitle();
    }

    /**
     * Replaces the number views with one per number, so the account shown again lists each once.
     * An empty list hides the whole number group.
     */
    private void populateMsisdns() {
        // A null account is handled as an empty list, so the number group is hidden.
        final List<String> msisdns = billingAccount != null ?
                billingAccount.getMsisdns() :
                Collections.<String>emptyList();

        // Cleared before the empty check, so numbers from an earlier account never remain, even
        // when the group is hidden.
        numberGroupLayout.removeAllViews();
        if (msisdns.isEmpty()) {
            mainNumberGroupLayout.setVisibility(View.GONE);
        } else {
            mainNumberGroupLayout.setVisibility(View.VISIBLE);
            for (String number : msisdns) {
                addMsisdnView(number);
            }
        }
    }

    private void addMsisdnView(String msisdn) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; addView then attaches it exactly once.
        CustomFontTextView view = (CustomFontTextView) LayoutInflater.from(getContext()).
                inflate(R.layout.item_msisdn, numberGroupLayout, false);
        view.setText(PhoneNumber.formatMsisdn(msisdn));
        numberGroupLayout.addView(view);
    }
}

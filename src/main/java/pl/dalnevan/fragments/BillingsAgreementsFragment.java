/*
 * Shows the customer agreements of one of two types, chosen with a radio group, and lets them be
 * saved, as the view side of BillingsAgreementsPresenter. A radio change or onResume clears the
 * AgreementsLayout and asks the presenter for the selected type with the argId taken from the
 * arguments. showAgreements puts a delivered list into the layout, each checkbox change goes to
 * addAgreement, and the send menu item calls saveAgreements. agreementType is the state these
 * paths share: it starts as MARKETING and only the radio listener changes it.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.presenters.BillingsAgreementsPresenter;
import pl.dalnevan.views.AgreementsLayout;
import pl.dalnevan.views.interfaces.BillingAgreementsView;

/**
 * Fragment displaying list of {@link CustomerAgreementDTO} of the selected {@link AgreementType}
 */
public class BillingsAgreementsFragment extends DalneVanFragment implements
        AgreementsLayout.AgreementCheckChangedListener, BillingAgreementsView {

    @Inject
    BillingsAgreementsPresenter presenter;

    RadioGroup radioGroup;
    TextView topLabelTxt;
    TextView topLabelValue;
    AgreementsLayout agreementsLayout;

    /**
     * Read from the "arg_id" argument in setupViews and sent with every load and save request.
     */
    private int argId;
    public enum AgreementType { MARKETING, E_INVOICE };
    /**
     * Maps radio button view ids to agreement types. It is filled in setupViews before the radio
     * listener that reads it is installed.
     */
    private HashMap<Integer, AgreementType> agreementTypesByViewId = new HashMap<Integer, AgreementType>();

    private AgreementType agreementType = AgreementType.MARKETING;

    /**
     * Creates new instance of fragment
     * @param argId id passed to the presenter when loading and saving agreements
     * @return new instance of fragment
     */
    public static BillingsAgreementsFragment newInstance(int argId) {
        BillingsAgreementsFragment fragment = new BillingsAgreementsFragment();

        // setupViews reads the id back from this bundle, so the fragment needs these arguments,
        // that is, it must be created through newInstance.
        Bundle bundle = new Bundle();
        bundle.putInt("arg_id", argId);
        fragment.setArguments(bundle);

        return fragment;
    }

    // Injects dependencies and enables the options menu
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onCreateView, because setupViews calls attachView on the
        // injected presenter.
        Injector.inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billings_agreements, container, false);
        // The views must be bound before setupViews uses radioGroup, topLabelTxt and
        // agreementsLayout.
        ButterKnife.inject(this, view);

        // Bind views to functional elements
        setupViews();

        return view;
    }

    private void setupViews() {
        // Must come before setupRadioGroup, since the listener looks the checked id up in this
        // map.
        fillAgreementTypes();
        setupRadioGroup();
        agreementsLayout.setListener(this);
        // The presenter is attached here and detached in onDestroyView(), so view callbacks only arrive while
        // the view exists.
        getPresenter().attachView(this);

        argId = getArguments().getInt("arg_id");
        // Only sets the label for the initial type; the first load happens in onResume, which runs
        // after the view exists.
        updateLabel(agreementType);
    }

    private void setupRadioGroup() {
        //listen for radio button changes
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is expected to be one of the two ids put into the map. The stored type
                // is then used by later reloads, by onResume and by onAgreementChanged.
                agreementType = agreementTypesByViewId.get(checkedId);

                updateLabel(agreementType);

                reloadAgreements(agreementType);

            }
        });
    }

    private void fillAgreementTypes() {
        agreementTypesByViewId.put(R.id.agreements_marketing, AgreementType.MARKETING);
        agreementTypesByViewId.put(R.id.agreements_e_invoice, AgreementType.E_INVOICE);
    }

    /**
     * Changes only topLabelTxt; topLabelValue is bound but never set in this class.
     */
    private void updateLabel(AgreementType agreementType) {
        switch (agreementType) {
            case MARKETING:
                topLabelTxt.setText(getString(R.string.billings_agreements_top_label_txt));
                break;
            case E_INVOICE:
                topLabelTxt.setText(getString(R.string.billings_agreements_top_label_txt_2));
                break;
        }
    }

    private void reloadAgreements(AgreementType agreementType){
        // The layout is emptied before the new request, so rows of the previously selected type do
        // not stay on screen.
        agreementsLayout.clearAgreements();
        getPresenter().setAgreementType(agreementType, argId);
    }

    // Reloads the agreements of the selected type
    @Override
    public void onResume() {
        super.onResume();
        reloadAgreements(agreementType);
    }

    @Override
    public String getTitle() {
        return getString(R.string.billings_agreements_title);
    }

    // Detaches the view from the presenter
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().detachView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_agreements, menu);
        // Replaces the send item's default look with a custom text view. The menu must contain
        // billing_agreements_send, or findItem returns null.
        addSendActionView(menu.findItem(R.id.billing_agreements_send));
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void addSendActionView(MenuItem save){

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because it becomes the menu item's action view rather than part
        // of a view hierarchy.
        View view = inflater.inflate(R.layout.menu_action_text_view, null);

        CustomFontTextView tv = (CustomFontTextView) view;
        tv.setText(R.string.billings_agreements_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves with the same argId that the loads use.
                getPresenter().saveAgreements(argId);
            }
        });
        save.setActionView(tv);

    }

    public BillingsAgreementsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showAgreements(List<CustomerAgreementDTO> agreements) {
        agreementsLayout.setAgreements(agreements);
    }

    @Override
    public void onAgreementChanged(CustomerAgreementDTO agreement) {
        // Each change is passed with the currently selected type, so the radio selection at the
        // time of the change decides which type it is recorded under.
        getPresenter().addAgreement(agreement, agreementType);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}

/*
 * Collects a phone number, PUK and SIM number plus agreement choices, and passes them to
 * VerifyAddByPukSimPresenter. The presenter answers through the VerifyPukSimView methods by
 * showing agreements, a field error or completion. onCreateView binds views, injects the presenter
 * and attaches this view; onResume starts the presenter and onDestroyView stops it. On completion
 * it asks the presenter to finish and replaces itself with ManageNumbersFragment.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.VerifyInfoDialog;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.presenters.VerifyAddByPukSimPresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.views.AgreementsLayout;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.interfaces.VerifyPukSimView;

public class VerifyAddByPukSimFragment extends DalneVanFragment implements VerifyPukSimView{

	HintLabelEditText phoneNumberEt;

	HintLabelEditText pukNumberEt;

	HintLabelEditText simNumberEt;

	AgreementsLayout agreementsLayout;

	@Inject
	VerifyAddByPukSimPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.fragment_verify_add_by_puk_sim, container, false);
		ButterKnife.inject(this, root);
		// The presenter is null until injection, so this call must come before attachView.
		Injector.inject(this);
		presenter.attachView(this);
		setupInputTypes();
		return root;
	}

	private void setupInputTypes() {
		// All three fields take digits only.
		phoneNumberEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		pukNumberEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
		simNumberEt.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stopping the presenter here pairs with start in onResume, so it only works while the screen is
		// active.
		presenter.stop();
	}

	@Override
	public String getTitle() {
		return getString(R.string.verify_add_by_puk_sim_title);
	}

	@Override
	public boolean isTitleOptionEnabled() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.start();
	}

	public VerifyAddByPukSimPresenter getPresenter() {
		return presenter;
	}

	public void handleClick(View view) {
		switch (view.getId()) {
			case R.id.number_popup_info:
				// Each info button opens the same dialog with a different index, 1 to 3, all shown
				// under the tag "TAG".
				hostActivity.showDialog(VerifyInfoDialog.newInstance(1), "TAG");
				break;
			case R.id.puk_popup_info:
				hostActivity.showDialog(VerifyInfoDialog.newInstance(2), "TAG");
				break;
			case R.id.sim_popup_info:
				hostActivity.showDialog(VerifyInfoDialog.newInstance(3), "TAG");
				break;
			case R.id.accept_button:
				// The three values are trimmed before the presenter gets them. The agreements are
				// converted into CustomerAgreementDTO objects.
				getPresenter().verify(phoneNumberEt.getTextString().trim(), pukNumberEt.getTextString().trim(),
						simNumberEt.getTextString().trim(), Utility.convertAgreements(agreementsLayout.getAgreements())
								.getCustomerAgreementDTOs());
				break;
		}
	}

	@Override
	public void showAgreements(List<CustomerAgreementDTO> agreements) {
		agreementsLayout.setAgreements(agreements);
	}

	@Override
	public void showNumberError() {
		phoneNumberEt.setError(getString(R.string.email_contact_field_error));
	}

	@Override
	public void showPukError() {
		pukNumberEt.setError(getString(R.string.first_registration_validate_form_2));
	}

	@Override
	public void showSimError() {
		simNumberEt.setError(getString(R.string.first_registration_validate_form));
	}

	@Override
	public void showVerifyDone() {
		// The presenter is told to finish before this screen is replaced by the numbers list.
		getPresenter().finishVerification();
		hostActivity.showFragment(new ManageNumbersFragment(), false);
	}
}

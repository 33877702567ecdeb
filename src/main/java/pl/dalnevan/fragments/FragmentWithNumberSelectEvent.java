package pl.dalnevan.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter;
import pl.dalnevan.views.interfaces.FragmentWithNumberSelectEventView;

/**
 * Base for screens that show the currently selected phone number. The presenter pushes selections
 * into onNumberSelected while it is attached.
 */
public abstract class FragmentWithNumberSelectEvent extends DalneVanFragment implements FragmentWithNumberSelectEventView {
	CustomFontTextView numberTv;
	CustomFontTextView numberDescTv;
	RelativeLayout topNumberContainer;
	@Inject FragmentWithNumberSelectEventPresenter presenter;

	public FragmentWithNumberSelectEvent() {

	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Injection runs after the superclass call, so the presenter is not yet set while super.onViewCreated
		// runs.
		super.onViewCreated(view, savedInstanceState);
		Injector.inject(this);
	}

	@Override
	public void onResume() {
		// The view attaches only after the superclass step, and it detaches again in onDestroyView(). A number
		// selection can therefore reach this view only between those two calls.
		super.onResume();
		presenter.attachView(this);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		presenter.detachView();
	}

	@Override
	public void onNumberSelected(PhoneNumber phoneNumber) {
		updateNumber(phoneNumber);
	}

	/**
	 * A null number hides the whole number block. A non-null number fills in the text and the
	 * description, and shows the container again.
	 */
	public void updateNumber(PhoneNumber phoneNumber) {
		if (phoneNumber == null) {
			topNumberContainer.setVisibility(View.GONE);
		} else {
			topNumberContainer.setVisibility(View.VISIBLE);
			numberTv.setText(PhoneNumber.formatMsisdn(phoneNumber.getMsisdn()));
			showDescription(phoneNumber.getName());
		}
	}

	/**
	 * Both null and "" count as empty. In either case the description line is hidden rather than
	 * shown blank.
	 */
	private void showDescription(String desc) {
		if (!TextUtils.isEmpty(desc)) {
			numberDescTv.setVisibility(View.VISIBLE);
			numberDescTv.setText(desc);
		} else {
			numberDescTv.setVisibility(View.GONE);
		}
	}
}

/*
 * Wires the attach-PayPal button in a NoPaypalSubscriptionFragment layout so that a click calls
 * the fragment's requestPaypalAgreement. No field holds the view, so reset has nothing to clear.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class NoPaypalSubscriptionFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.NoPaypalSubscriptionFragment target, Object source) {
		View view;
		view = finder.findById(source, pl.dalnevan.R.id.attach_paypal_btn);
		// The button is required, so a layout without it makes inject throw.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296333' for method 'onAttachPaypalClicked' was not found. If this view is optional add '@Optional' annotation.");
		}
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				@Override
				public void onClick(
					android.view.View clickedView
				) {
					target.requestPaypalAgreement();
				}
			}
		);
	}

	public static void reset(pl.dalnevan.fragments.NoPaypalSubscriptionFragment target) {
	}
}

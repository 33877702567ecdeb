/*
 * Adds an animated account balance and a tariff label to the selected-number block. On selection,
 * the balance is animated from 0 toward the number's general balance quantity while its alpha
 * rises, the tariff label is set, and the base class then updates the number views.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.AnimationRunnable;
import pl.dalnevan.views.interfaces.FragmentWithNumberSelectEventAndAccountBalanceView;

public abstract class FragmentWithNumberSelectEventAndAccountBalance extends FragmentWithNumberSelectEvent implements FragmentWithNumberSelectEventAndAccountBalanceView{
	TextView accountBalanceTv;

	TextView tariffNameTv;
	RelativeLayout accountBalanceContainer;
	private String balanceFormat;
	private AnimationRunnable balanceAnimation;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// format string resource for the balance amount
		balanceFormat = getString(R.string.account_balance_format);
		super.onViewCreated(view, savedInstanceState);
	}
	public void updateBalance(PhoneNumber phoneNumber) {
        if (phoneNumber != null) {
            if (accountBalanceTv != null) {
                animateBalance(phoneNumber.getGeneralBalanceQuantity());
            }
            if (tariffNameTv != null) {
                tariffNameTv.setText(phoneNumber.getPlanLabel());
            }
        }
    }

	@Override
	public void onNumberSelected(PhoneNumber phoneNumber) {
		// A null number leaves balance and tariff untouched, while the base call hides the whole
		// number block.
		updateBalance(phoneNumber);
		super.onNumberSelected(phoneNumber);
	}

	private void animateBalance(float updateBalance) {
		if (balanceAnimation != null) {
			// A later selection restarts the existing runnable from 0 toward the new value instead
			// of creating another one.
			balanceAnimation.reset(0, updateBalance);
		} else {
			balanceAnimation = new TextUpdateRunnable(updateBalance);
		}
		balanceAnimation.start();
	}

	/**
	 * Animates balance TextView from 0 to given value
	 */
	private class TextUpdateRunnable extends AnimationRunnable {
		public TextUpdateRunnable(float _endValue) {
			super(DalneVanApplication.getInstance().getApplicationContext(), 0, _endValue);
		}

		@Override
		public void onUpdate(float value) {
			// Alpha follows progress: if getTargetValue() is 200 and value is 50, alpha is 0.25. A
			// target of 0 skips the division and shows the text fully opaque.
			updateText(value, getTargetValue() == 0 ? 1f : value / getTargetValue());
		}

		@Override
		public void onComplete(float finalValue) {
			updateText(finalValue, 1f);
		}

		private void updateText(float value, float alpha) {
			accountBalanceTv.setText(String.format(DalneVanApplication.polishLocale, balanceFormat, value));
			accountBalanceTv.setAlpha(alpha);
		}
	}
}

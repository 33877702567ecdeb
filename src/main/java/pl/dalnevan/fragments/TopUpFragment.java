/*
 * Shows a top-up screen where the user picks an amount on a seek bar or types it, then starts a
 * PayPal or PayU payment with an optional promo code. The seek bar and the text field feed each
 * other: seek bar moves write a rounded amount into the text, and every text change pushes the
 * parsed value back into the seek bar. An AnimationRunnable counts the shown amount toward a
 * target, and getAmount uses that target while the count is still running. The arguments may carry
 * a back-button flag and a pushed amount, which is applied once after the seek bar is laid out.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.apache.commons.lang3.ArrayUtils;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.api.ApiClient;
import pl.dalnevan.api.WaitingCallback;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.PaymentProvider;
import pl.dalnevan.dto.PaymentResponseDTO;
import pl.dalnevan.dto.TopUpDTO;
import pl.dalnevan.events.ChangeActivityEvents;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.oneSignal.PushConsumptionModel;
import pl.dalnevan.utils.AnimationRunnable;
import pl.dalnevan.utils.ForceComaSeparatorInputFilter;
import pl.dalnevan.utils.LimitValueInputFilter;
import pl.dalnevan.views.CustomFontEditText;
import pl.dalnevan.views.TopUpSeekBar;

import retrofit.client.Response;

public class TopUpFragment extends FragmentWithNumberSelectEventAndAccountBalance implements
		View.OnClickListener {

	/**
	 * All view fields are null until ButterKnife.inject runs in onCreateView.
	 */
	CustomFontEditText amountEditText;

	TopUpSeekBar amountSeekBar;

	CustomFontEditText promoCodeEditText;

	CustomFontTextView gotCodeButton;

	RelativeLayout gotCodeContainer;

	ScrollView mainScrollView;

	TextView paypalButton;

	TextView payUButton;

	/**
	 * Filled by Injector.inject after the views are bound, and used only to post the top-up
	 * request.
	 */
	@Inject
	ApiClient.DalneVanRestApi apiService;

	@Inject
	NumbersManager numbersManager;

	private ScrollView rootScrollView;

	private AnimationRunnable animationRunnable;

	/**
	 * A user move on the seek bar sets this flag; afterTextChanged clears it on the next text
	 * change.
	 */
	boolean userChangedAmount = false;

	private LimitValueInputFilter amountFilter;

	/**
	 * Read from the arguments and returned by isTitleOptionEnabled.
	 */
	private boolean showBackButton = false;

	/**
	 * pushAmountApplied keeps the layout listener from applying the pushed amount again, because
	 * layout changes fire on every relayout.
	 */
	private int pushAmount = 0;
	private boolean pushAmountApplied = false;

	/**
	 * While this model is pending, the layout listener drives the animation and onResume skips its
	 * own animation once.
	 */
	private PushConsumptionModel pushConsumptionModel = new PushConsumptionModel();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootScrollView = (ScrollView) inflater.inflate(R.layout.fragment_top_up, container, false);

		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can still
		// reach the fields. STATE_VISIBLE opens the keyboard when the screen appears.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Views must be bound before setupViews, which dereferences them.
		ButterKnife.inject(this, rootScrollView);
		Injector.inject(this);
		setupViews();
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey("arg_show_back_btn")) {
				showBackButton = bundle.getBoolean("arg_show_back_btn");
			}
			if (bundle.containsKey("arg_amonut_from_psh")) {
				pushAmount = bundle.getInt("arg_amonut_from_psh");
				// A pushed value of -8, or a model that is already consumed, leaves nothing
				// pending, so no layout listener is added.
				if(pushAmount != -8 && !pushConsumptionModel.isConsumed()) {
					pushConsumptionModel.setPending(true);
				}
				if (pushConsumptionModel.isPending()) {
					// apply the pushed amount once, after the seek bar has been laid out
					amountSeekBar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
						@Override
						public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
							if (!pushAmountApplied) {
								amountSeekBar.setProgressFromPush(pushAmount);
								refreshAmountText();
								animateToCurrentAmount();
								pushAmountApplied = true;
							}
						}
					});
				}
			}
		}
		return rootScrollView;
	}

	/**
	 * Wires the listeners, appends the amount filter and shows the seek bar's starting price in
	 * the text field.
	 */
	private void setupViews() {
		amountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					LogUtils.debug(LOG_TAG, "onProgress:" + progress);
					// While the thumb is pressed, the text jumps straight to the snapped price.
					// For other user moves, the text animates from the typed amount to that price.
					amountSeekBar.setSnapProgress(progress);
					userChangedAmount = true;
					if (seekBar.isPressed()) {
						refreshAmountText();
					} else {
						animateBalance(amountSeekBar.getSelectedPrice());
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
		gotCodeContainer.setOnClickListener(this);
		paypalButton.setOnClickListener(this);
		payUButton.setOnClickListener(this);

		// The layout's own filters are kept and the 5 to 300 limit filter is appended, so all of
		// them run on each edit.
		final InputFilter[] paramFilters = amountEditText.getFilters();
		amountFilter = new LimitValueInputFilter(5f, 300f);
		final InputFilter[] filters = ArrayUtils.addAll(paramFilters, amountFilter);

		// Sets an array of filters
		amountEditText.setFilters(filters);
		amountEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (userChangedAmount) {
					userChangedAmount = false;
				}
				try {
					// Text written by refreshAmountText and by the animation also lands here and
					// moves the seek bar. Text that cannot be parsed is only logged and leaves the
					// seek bar where it is.
					float amount = ForceComaSeparatorInputFilter.parseCommaFloat(s.toString());
					amountSeekBar.setPrice(amount);
				} catch (NumberFormatException exception) {
					Log.d(LOG_TAG, "Wrong topup string:", exception);
				}
			}
		});
		refreshAmountText();
	}

	private void refreshAmountText() {
		// For example, a selected price of 12.5 is shown as "13" and 12.4 as "12".
		amountEditText.setText(formatAmount(amountSeekBar.getSelectedPrice()));
	}

	/**
	 * Writes each intermediate value and the final value as rounded text. Each write runs
	 * afterTextChanged, which moves the seek bar along with the text.
	 */
	private class TextUpdateRunnable extends AnimationRunnable {

		public TextUpdateRunnable(float startValue, float targetValue) {
			super(DalneVanApplication.getInstance().getApplicationContext(), startValue, targetValue);
		}

		private void setAmountText(float amount) {
			String newValue = formatAmount(amount);
			amountEditText.setText(newValue);
		}

		@Override
		public void onUpdate(float value) {
			setAmountText(value);
		}

		@Override
		public void onComplete(float endValue) {
			setAmountText(endValue);
		}
	}

	private void animateBalance(final float newValue) {
		// Starts from whatever is typed, which is 0 when the field is empty or cannot be parsed.
		animateAmount(getInputAmount(), newValue);
	}

	private void animateAmount(float startValue, float targetValue) {
		// never animate below the minimum amount of 5
		if (targetValue < 5F) {
			targetValue = 5F;
		}
		// One runnable is reused for all animations. Calling reset on the running one retargets it
		// instead of starting a second one. For example, animateAmount(0, 3) runs from 0 to 5.
		if (animationRunnable != null) {
			animationRunnable.reset(startValue, targetValue);
		} else {
			animationRunnable = new TopUpFragment.TextUpdateRunnable(startValue, targetValue);
		}
		animationRunnable.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When a pushed amount is pending, the layout listener animates instead. Clearing the
		// pending flag here lets later resumes animate normally.
		if(!pushConsumptionModel.isPending()) {
			animateToCurrentAmount();
		} else {
			pushConsumptionModel.setPending(false);
		}
	}

	private void animateToCurrentAmount() {
		// The animation always counts up from 5, so a typed "50" is shown counting from 5 to 50.
		final float currentAmount = 5F;
		animateAmount(currentAmount, getInputAmount());
	}

	private String formatAmount(float val) {
		// Math.round on a float returns an int and rounds halves up.
		final int intGrade = Math.round(val);
		return Integer.toString(intGrade);
	}

	@Override
	public String getTitle() {
		return getString(R.string.top_up_title);
	}

	@Override
	public boolean isTitleOptionEnabled() {
		return showBackButton;
	}

	@Override
	public void onClick(View view) {
		// These are the three views given this listener in setupViews.
		switch (view.getId()) {
			case R.id.recharge_with_paypal_tv:
				startPayment(PaymentProvider.PAYPAL);
				break;
			case R.id.recharge_with_payu_tv:
				startPayment(PaymentProvider.PAYU);
				break;
			case R.id.top_up_got_code_btn_rl_container:
				showPromoCode(true);
				break;
		}
	}

	private void showPromoCode(final boolean show) {
		Animation animation = AnimationUtils
				.loadAnimation(getActivity().getApplicationContext(),
						R.anim.top_up_anim);
		gotCodeButton.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Showing the field also opens the keyboard and focuses it. Hiding it clears the
				// code and closes the keyboard.
				promoCodeEditText.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
				if (show) {
					showKeyboard();
					promoCodeEditText.requestFocus();
				}else{
					promoCodeEditText.setText("");
					dismissKeyboard();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Once the animation ends, an open promo field hides the button and makes its
				// container unclickable, so it cannot be opened twice.
				gotCodeButton.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
				gotCodeContainer.setClickable(!show);
			}
		});
	}

	private void startPayment(PaymentProvider provider) {
		showPromoCode(false);
		// While an animation runs, this is its target, so a tap mid-count pays the amount being
		// animated to.
		float amount = getAmount();
		// Amounts below 5, including the 0 returned for an empty field, show an error and send no
		// request.
		if (amount < 5F) {
			amountEditText.setError(getString(R.string.top_up_amount_edit_text_error));
		} else {
			String promoCode = promoCodeEditText.getText().toString();
			TopUpDTO topUpDTO = new TopUpDTO(amount, promoCode, provider);
			// Only success is handled here. The response is posted on the default EventBus to
			// start the payment activity.
			apiService.postTopup(topUpDTO, new WaitingCallback<PaymentResponseDTO>() {
				@Override
				public void handleSuccess(PaymentResponseDTO dto, Response response) {
					EventBus.getDefault().post(new ChangeActivityEvents.StartPaymentActivity(true, dto));
				}
			});
		}
	}

	private float getInputAmount() {
		String amountString = amountEditText.getText().toString();
		LogUtils.debug("TAG",amountString);
		// An empty or unparsable field counts as 0, so a payment gets the minimum-amount error.
		try {
			return ForceComaSeparatorInputFilter.parseCommaFloat(amountString);
		} catch (NumberFormatException exception) {
			Log.d(LOG_TAG, "Wrong topup string:", exception);
			return 0;
		}
	}

	float getAmount() {
		// With no runnable, or a finished one, the typed text is the amount.
		if (animationRunnable == null || animationRunnable.isFinished()) {
			return getInputAmount();
		} else {
			return animationRunnable.getTargetValue();
		}
	}

	@Override public void onDetach(){
		super.onDetach();
		// Dropping the runnable means the next animateAmount creates a new one instead of
		// resetting this one.
		animationRunnable = null;
	}

}

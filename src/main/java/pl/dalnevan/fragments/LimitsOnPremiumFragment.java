/*
 * Shows the user's premium spending limits as two radio groups, one of monthly levels and one of
 * per-call levels, and saves a new pair of levels when either choice changes. The presenter drives
 * the screen through the LimitsOnPremiumView callbacks: it is attached in onViewCreated, detached
 * in onDestroyView, asked to load on each resume and on pull-to-refresh, and answers with
 * showLoading, showLimits and hideLoading. showLimits rebuilds the whole list from the given
 * PremiumLimitsDTO, sorting each level list by ascending value and checking the active level of
 * each group. Each save sends the checked level of both groups together.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.CallPremiumLimitDTO;
import pl.dalnevan.dto.MonthlyPremiumLimitDTO;
import pl.dalnevan.dto.PremiumLimitLevelDTO;
import pl.dalnevan.dto.PremiumLimitsDTO;
import pl.dalnevan.presenters.LimitsOnPremiumPresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.views.RadioButtonFont;
import pl.dalnevan.views.interfaces.LimitsOnPremiumView;

/**
 * Screen listing the monthly and per-call premium limit levels as two radio groups; choosing a
 * level saves the checked level of both groups.
 */
public class LimitsOnPremiumFragment extends FragmentWithNumberSelectEvent implements LimitsOnPremiumView {

    /**
     * Filled by Injector.inject in onCreateView, so it is only usable from then on, which holds
     * for the lifecycle callbacks below.
     */
    @Inject
    LimitsOnPremiumPresenter presenter2;

    /**
     * Set by ButterKnife.inject in onCreateView; null before that.
     */
    LinearLayout itemsContainer;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;

    private Toast toast;
    /**
     * Orders levels by limitLevelValue ascending, e.g. values 100, 0, 50 sort to 0, 50, 100; equal
     * values compare as 0, so the stable Collections.sort keeps their given order.
     */
    private Comparator<PremiumLimitLevelDTO> comparator = new Comparator<PremiumLimitLevelDTO>() {
        public int compare(PremiumLimitLevelDTO first, PremiumLimitLevelDTO second) {
            return compareLevels(first, second);
        }

        public int compareLevels(PremiumLimitLevelDTO first, PremiumLimitLevelDTO second) {
            if (first.limitLevelValue == second.limitLevelValue) {
                return 0;
            }

            return (first.limitLevelValue > second.limitLevelValue) ? 1 : -1;
        }
    };

    public static LimitsOnPremiumFragment newInstance(){
        return new LimitsOnPremiumFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.limits_on_premium_fragment_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned view is added to the container by the
        // fragment machinery.
        View v = inflater.inflate(R.layout.fragment_limits_on_premium , container, false);

        // Injection and view binding both happen before the listeners are set, since those
        // listeners dereference the bound views and later call presenter2.
        Injector.inject(this);
        ButterKnife.inject(this, v);

        initSwipeRefresh();
        initItemsClickListener();

        return v;
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads through the presenter; the spinner is stopped again in
                // hideLoading and in onPause.
                presenter2.pushNumberToView();
            }
        });
    }

    private void initItemsClickListener() {
        // Only a tap that reaches the container itself shows the toast.
        itemsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoToast();
            }
        });
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Attached only once the view exists, so presenter callbacks can reach the bound views.
        presenter2.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach in onViewCreated, so the presenter stops calling into a view that
        // has been destroyed.
        presenter2.detachView();
    }

    @Override
    public void showLimits(PremiumLimitsDTO limits) {
        populateLimits(limits);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        // Posted to the layout, so setRefreshing runs on the UI thread after the work already
        // queued there, such as a pending layout.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    private void populateLimits(final PremiumLimitsDTO limits) {
        // Clearing first lets showLimits run again, e.g. after each refresh, without stacking
        // duplicate groups.
        itemsContainer.removeAllViews();

        itemsContainer.addView(showDescription(getString(R.string.limits_on_premium_monthly_level_description)));

        final RadioGroup radioGroupMonthly = new RadioGroup(getContext());
        radioGroupMonthly.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundColor));
        radioGroupMonthly.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
            ));
        // Sorts the DTO's own list in place, so buttons appear lowest value first and the
        // reordered list is the one findLevel searches later.
        Collections.sort(limits.availableMonthlyLimitLevels, comparator);
        for (MonthlyPremiumLimitDTO item : limits.availableMonthlyLimitLevels) {
            // A divider precedes each button, so n levels give n dividers and n buttons in the
            // group.
            radioGroupMonthly.addView(createDivider());

            // The group is passed only so the inflater can build layout params; the button is
            // attached by the addView call below.
            RadioButtonFont radioButton = (RadioButtonFont) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_with_sub_text, radioGroupMonthly, false);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            ));
            // The limit value doubles as the button id, so the active level can be checked by it
            radioButton.setId((int) item.limitLevelValue);
            radioButton.setText(item.limitLevel.toString());

            radioGroupMonthly.addView(radioButton);

            radioButton.setText(getMonthlyLevelText(item));
            // Relies on the DTO's equals, so the active level must equal one entry of the list; if
            // none does, the group starts with nothing checked.
            if (areLevelsEqual(item, limits.activeMonthlyLimit)) {
                radioGroupMonthly.check(radioButton.getId());
            }
        }

        // Each group is followed by its own divider, closing off its last button.
        itemsContainer.addView(radioGroupMonthly);
        itemsContainer.addView(createDivider());
        itemsContainer.addView(showDescription(getString(R.string.limits_on_premium_call_level_description)));

        final RadioGroup radioGroupCall = new RadioGroup(getContext());
        radioGroupCall.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.backgroundColor));
        radioGroupCall.setLayoutParams(new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        Collections.sort(limits.availableCallLimitLevels, comparator);
        for (CallPremiumLimitDTO item : limits.availableCallLimitLevels) {
            radioGroupCall.addView(createDivider());

            RadioButtonFont radioButton = (RadioButtonFont) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_with_sub_text, radioGroupCall, false);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            ));
            radioButton.setId((int) item.limitLevelValue);
            radioButton.setText(item.limitLevel.toString());

            radioGroupCall.addView(radioButton);

            radioButton.setText(getCallLevelText(item));
            if (areLevelsEqual(item, limits.activeCallLimit)) {
                radioGroupCall.check(radioButton.getId());
            }
        }

        itemsContainer.addView(radioGroupCall);
        itemsContainer.addView(createDivider());

        // Set after the active levels are checked, so only the user's choice saves the limits.
        RadioGroup.OnCheckedChangeListener saveListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either lookup can yield null when its group's checked id matches no level.
                presenter2.saveLimits(findLevel(limits.availableMonthlyLimitLevels, radioGroupMonthly.getCheckedRadioButtonId()),
                        findLevel(limits.availableCallLimitLevels, radioGroupCall.getCheckedRadioButtonId()));
            }
        };
        radioGroupMonthly.setOnCheckedChangeListener(saveListener);
        radioGroupCall.setOnCheckedChangeListener(saveListener);
    }

    /**
     * The level whose button has this id (its value, as the buttons are built above).
     */
    private static <T extends PremiumLimitLevelDTO> T findLevel(List<T> levels, int buttonId) {
        // Compares through the same int cast used for the button ids, so a level with value 150
        // matches the button with id 150.
        for (T level : levels) {
            if ((int) level.limitLevelValue == buttonId) {
                return level;
            }
        }
        // No level's value matches the given id.
        return null;
    }

    private boolean areLevelsEqual(PremiumLimitLevelDTO item1, PremiumLimitLevelDTO item2) {
        // Delegates to the DTO's equals, so item1 must not be null.
        return item1.equals(item2);
    }

    private void showInfoToast() {
        // Keeps repeated taps from stacking a second toast while the first is still on screen.
        if (isInfoToastShown()) {
            return;
        }

        toast = Toast.makeText(getContext(), R.string.limits_on_premium_toast_message, Toast.LENGTH_LONG);
        toast.show();
    }

    private boolean isInfoToastShown(){
        // Before the first toast, toast is null and this is false; afterwards it is true only
        // while that toast's view is still shown.
        return toast != null && toast.getView() != null && toast.getView().isShown();
    }


    private View createDivider() {
        // Inflated with no parent, so whichever container adds the divider supplies its layout
        // params.
        return LayoutInflater.from(getContext()).inflate(R.layout.divider_full_width, null, false);
    }

    private View showDescription(String description) {
        CustomFontTextView item = (CustomFontTextView) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_font_header, null, false);
        item.setText(description);
        return item;
    }

    private String getMonthlyLevelText(MonthlyPremiumLimitDTO item) {
        // Zero or negative values show the no-limit text; otherwise the value, cast to int, fills
        // the format, e.g. 200 gives the monthly text with 200.
        if(item.limitLevelValue <= 0){
            return getString(R.string.no_limits_on_premium);
        }
        else{
            return getString(R.string.limits_on_premium_monthly_level, (int) item.limitLevelValue);
        }
    }

    private String getCallLevelText(CallPremiumLimitDTO item) {
        // Same rule as the monthly text, using the per-call format.
        if(item.limitLevelValue <= 0){
            return getString(R.string.no_limits_on_premium);
        }
        else{
            return getString(R.string.limits_on_premium_call_level, (int) item.limitLevelValue);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the limits are fetched again whenever the screen returns to
        // the foreground.
        presenter2.pushNumberToView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopRefreshing(swipeRefreshLayout);
    }
}

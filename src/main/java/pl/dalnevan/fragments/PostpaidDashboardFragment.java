/*
 * Shows the postpaid dashboard for the selected phone number and acts as the view half of a
 * presenter pair. onCreateView inflates the layout, binds views with ButterKnife, injects the
 * presenter and NumbersManager, then builds the text helper, the swipe refresh and the package
 * listener; that order matters because setup reads bound views. The presenter is attached in
 * onViewCreated and detached in onDestroyView, and in between it calls the PostpaidDashboardView
 * methods to fill counters, bonus boxes, bundle data and balances. updateNumber reacts only to
 * postpaid numbers: it refreshes contract dates, plan name and labels and asks the presenter to
 * push fresh data.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.Date;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.PostpaidDashboardPresenter;
import pl.dalnevan.utils.DashboardTextHelper;
import pl.dalnevan.utils.DateUtils;
import pl.dalnevan.utils.LabelsUtils;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.utils.bundles.PostpaidBundleDataConverted;
import pl.dalnevan.views.PostpaidChoosePackageView;
import pl.dalnevan.views.interfaces.PostpaidDashboardView;

/**
 * Serves as both the package view's change listener and the presenter's view, so package changes
 * and presenter updates meet here.
 */
public class PostpaidDashboardFragment extends FragmentWithNumberSelectEvent implements PostpaidChoosePackageView.PackageChangeListener, PostpaidDashboardView {

    // View fields are bound by PostpaidDashboardFragment$$ViewInjector.
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shown by showDueDate and hidden by showErrorRes; bonusInformationContainer is its opposite,
     * and showEmptyDashboard hides both.
     */
    View bonusActiveInformationContainer;

    TextView dashboardActiveBonusMessage;

    TextView dashboardActiveBonusSecondMessage;

    View bonusActiveDetailsButton;

    View bonusInformationContainer;

    TextView dashboardBonusMessage;

    View bonusActiveButton;

    View bonusDetailsButton;

    /**
     * Filled by Injector.inject in onCreateView, so it is null in any code that runs before that
     * call.
     */
    @Inject
    PostpaidDashboardPresenter presenter;
    @Inject
    NumbersManager numbersManager;
    /**
     * Created in setupDashboard; every formatting callback from the presenter reads it, so those
     * callbacks rely on onCreateView having run.
     */
    private DashboardTextHelper.PostpaidHelper textHelper;

    TextView numberTv;
    TextView numberDescTv;

    TextView internetBundleFromPriceTv;

    TextView smsBundleFromPriceTv;

    TextView voiceBundleFromPriceTv;

    View bundleExtraMinutes;

    View bundleExtraSms;

    CustomFontTextView buyMoreBundleInternet;

    CustomFontTextView buyMoreBundleMinutes;

    CustomFontTextView buyMoreBundleSms;

    View termDateContainer;

    CustomFontTextView dateOfSigningPlan;

    CustomFontTextView dateOfEndPlan;

    CustomFontTextView packageName;

    CustomFontTextView packagePrice;

    CustomFontTextView minutesLabel;

    CustomFontTextView minutesValue;

    CustomFontTextView smsMmsLabel;

    CustomFontTextView smsMmsValue;

    CustomFontTextView internetLabel;

    CustomFontTextView internetValue;

    PostpaidChoosePackageView choosePackageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_postpaid_dashboard, container, false);
        // Must come before setupDashboard, which uses swipeRefreshLayout and choosePackageView.
        ButterKnife.inject(this, view);
        Injector.inject(this);
        setupDashboard();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaches before asking for the package, so the presenter has a view to call back into.
        presenter.attachView(this);
        // The first package shown is whatever type the package view currently has chosen.
        presenter.showPackage(choosePackageView.getChosenType());
    }

    @Override
    public void onDestroyView() {
        // Detaches before the views go away, so later presenter results do not reach released
        // views.
        presenter.detachView();
        super.onDestroyView();
    }

    private void setupDashboard() {
        textHelper = DashboardTextHelper.createPostpaidHelper(getContext());
        setupSwipeRefresh();
        choosePackageView.setPackageChangeListener(this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.postpaid_dashboard_title);
    }

    private void setupSwipeRefresh() {
        // Four color resources cycle in the refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2, R.color.refresh_color_3, R.color.refresh_color_4);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh fetches the user and the numbers again.
                presenter.refreshUserData();
            }
        });
    }

    @Override
    public void showEmptyDashboard() {
        bonusInformationContainer.setVisibility(View.GONE);
        bonusActiveInformationContainer.setVisibility(View.GONE);
    }

    @Override
    public void showErrorRes(final int bonusId) {
        bonusInformationContainer.setVisibility(View.VISIBLE);
        bonusActiveInformationContainer.setVisibility(View.GONE);

        // The text is built from the bonus id as HTML by LabelsUtils.
        dashboardBonusMessage.setText(LabelsUtils.Bonus.getBonusHtml(getContext(), bonusId));

        // The listener is replaced on each call, so a click uses the bonusId of the latest call.
        bonusDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false here and true from the active-bonus box in showDueDate, with the
                // same bonus id.
                hostActivity.showBonusDetails(false, bonusId);
            }
        });
    }

    @Override
    public void showDueDate(Date dueDate, final int bonusId) {
        bonusInformationContainer.setVisibility(View.GONE);
        bonusActiveInformationContainer.setVisibility(View.VISIBLE);

        dashboardActiveBonusMessage.setText(LabelsUtils.Bonus.getBonusDescription(numbersManager.getSelectedNumber(), getContext(), bonusId));

        // With no due date the second line is hidden instead of showing a day count.
        if (dueDate != null) {
            dashboardActiveBonusSecondMessage.setVisibility(View.VISIBLE);
            // daysUntil is called twice, once to pick the plural form and once as the format
            // argument; a due date three days away gives the plural form for 3 with 3 inserted,
            // then parsed as HTML.
            dashboardActiveBonusSecondMessage.setText(Html.fromHtml(getResources().getQuantityString(R.plurals.days_left, DateUtils.daysUntil(dueDate), DateUtils.daysUntil(dueDate))));
        } else {
            dashboardActiveBonusSecondMessage.setVisibility(View.GONE);
        }

        bonusActiveDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostActivity.showBonusDetails(true, bonusId);
            }
        });
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posting queues setRefreshing on the view's message queue, so it runs on the UI thread
        // after any pending layout rather than at once.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(loading);
            }
        });
    }

    @Override
    public void showCounters(int actual, int max, int adjusted) {
        // actual goes to the internet row, adjusted to the SMS row and max to the voice row.
        internetBundleFromPriceTv.setText(textHelper.formatBundlePrice(actual));
        smsBundleFromPriceTv.setText(textHelper.formatBundlePrice(adjusted));
        voiceBundleFromPriceTv.setText(textHelper.formatBundlePrice(max));
    }

    @Override
    public void showBalance(float balance) {
        // The cast truncates the fraction, so a balance of 12.7 is shown as 12 minutes.
        minutesValue.setText(textHelper.formatMinutes((int) balance));
    }

    @Override
    public void showUsageBars(float smsInitial, float smsQuantity, float oneOffSmsInitial, float oneOffSmsQuantity) {
        // When smsInitial is zero or negative, the fixed string resource is shown in place of a
        // count. smsQuantity is truncated to an int. The one-off quantities are not read.
        if (smsInitial > 0) {
            // Example: smsInitial 100 and smsQuantity 42.9 show "42".
            smsMmsValue.setText(String.valueOf((int) smsQuantity));
        } else {
            smsMmsValue.setText(getString(R.string.postpaid_choose_package_cyclic_value_2));
        }
    }

    @Override
    public void showDataSection(boolean nonEmpty) {
        // When false, the previous text stays as it was.
        if (nonEmpty) {
            internetValue.setText(textHelper.getUnlimitedText());
        }
    }

    @Override
    public void showBillSection(boolean nonEmpty) {
        if (nonEmpty) {
            // Writes the same field as showUsageBars, so whichever of the two runs last decides
            // the SMS/MMS value.
            smsMmsValue.setText(textHelper.getUnlimitedText());
        }
    }

    @Override
    public void setSwipeEnabled(boolean loading) {
        // When true, the minutes value becomes the unlimited text; when false, nothing changes.
        if (loading) {
            minutesValue.setText(textHelper.getUnlimitedText());
        }
    }

    /**
     * Shared click handler for the three buy-more buttons; any other view id falls back to the
     * data bundle list, and every branch passes false as the second argument.
     */
    void buyMoreBundle(View v) {
        OneOffBundlesFragment fragment;
        switch (v.getId()) {
            case R.id.buyMoreBundleInternet:
                fragment = OneOffBundlesFragment.newInstance(BundleType.POSTPAID_ONE_OFF_DATA, false);
                break;
            case R.id.buyMoreBundleMinutes:
                fragment = OneOffBundlesFragment.newInstance(BundleType.POSTPAID_ONE_OFF_VOICE, false);
                break;
            case R.id.buyMoreBundleSms:
                fragment = OneOffBundlesFragment.newInstance(BundleType.POSTPAID_ONE_OFF_SMS, false);
                break;
            default:
                fragment = OneOffBundlesFragment.newInstance(BundleType.POSTPAID_ONE_OFF_DATA, false);
                break;
        }
        // The new screen is opened through the host activity with true as the second argument.
        hostActivity.showFragment(fragment, true);
    }

    void rebuildPostpaid() {
        // Opens the subscription configuration screen built by the Kotlin companion factory.
        hostActivity.showFragment(ConfigureSubscriptionFragment.Companion.newInstance(), true);
    }

    void onActiveBonusClick() {
        presenter.activateBonus();
    }

    @Override
    public void updateNumber(PhoneNumber number) {
        // Null and non-postpaid numbers are ignored completely, including the superclass update.
        if (number != null && number.isPostpaid()) {
            super.updateNumber(number);

            // Dates are filled only when the number has a contract end; otherwise the whole date
            // container is hidden.
            if (number.hasContractEnd()) {
                dateOfSigningPlan.setText(number.getFormattedContractStart());
                dateOfEndPlan.setText(number.getFormattedContractEnd());
                termDateContainer.setVisibility(View.VISIBLE);
            } else {
                termDateContainer.setVisibility(View.GONE);
            }

            packageName.setText(getPlanText(number));
            // The presenter pushes the number data first, then the package for the current choice,
            // and the row labels are refreshed last.
            presenter.pushNumberToView();
            presenter.showPackage(choosePackageView.getChosenType());
            updateBundleInfo(number);
        }
    }

    /**
     * Returns with nothing changed on null; the caller in this class already passes only non-null
     * numbers.
     */
    private void updateBundleInfo(PhoneNumber number) {
        if (number == null) {
            return;
        }
        smsMmsLabel.setText(textHelper.getSmsMmsLabel(number));
        // LabelsUtils returns a string resource id, whose text is placed into the minutes label
        // format string.
        minutesLabel.setText(getString(R.string.postpaid_dashboard_minutes_label, getString(LabelsUtils.Plan.getMinutesLabel(number))));
        internetLabel.setText(textHelper.getInternetLabel(number));
    }

    /**
     * PLAN shows the bundle name, or empty if there is none; ABONAMENT and EMPTY_PLAN show a fixed
     * string; any other type gives an empty string.
     */
    private String getPlanText(PhoneNumber number) {
        if (number == null) {
            return "";
        }
        switch (number.getAbonamentType()) {
            case PLAN:
                return number.getComplexBundleNameOrEmpty();
            case ABONAMENT:
            case EMPTY_PLAN:
                return getContext().getString(R.string.postpaid_dashboard_plan_text);
            default:
                return "";
        }
    }

    @Override
    public void showBundleData(PhoneNumber number, PostpaidBundleDataConverted convertedData) {
        // The internet value combines the initial amount and the amount after it, each with its
        // own unit name, through the text helper.
        internetValue.setText(textHelper.formatBundleData(convertedData.getInitialText(), convertedData.getInitialValue().getUnitName(),
                convertedData.getPostInitialText(), convertedData.getPostInitialValue().getUnitName()));
    }

    @Override
    public void showSplitBalances(SplitBalanceDTO callsBalance, SplitBalanceDTO callsAdditionalBalance,
                                  SplitBalanceDTO dataBalance, SplitBalanceDTO dataAdditionalBalance, SplitBalanceDTO smsBalance) {
        // The balances go to the package view unchanged; this fragment does not read them.
        choosePackageView.bindBalances(callsBalance, callsAdditionalBalance, dataBalance, dataAdditionalBalance, smsBalance);
    }

    @Override
    public void showAutoPayment(Boolean active) {
        // Both extra views are shown when auto payment is off and hidden when it is on.
        bundleExtraSms.setVisibility(active ? View.GONE : View.VISIBLE);
        bundleExtraMinutes.setVisibility(!active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The swipe spinner is stopped whenever onPause runs, so an interrupted load does not leave it
        // spinning.
        Utility.stopRefreshing(swipeRefreshLayout);
    }

    @Override
    public void onPackageTypeChanged(PostpaidChoosePackageView.PackageType type) {
        // Called by the package view once setupDashboard has registered this fragment; the
        // presenter then shows the newly chosen type.
        presenter.showPackage(type);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        // A top screen: the title bar shows the drawer, not the way back.
        return false;
    }
}

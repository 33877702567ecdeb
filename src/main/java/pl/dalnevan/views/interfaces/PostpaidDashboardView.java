/*
 * Number-select dashboard contract for postpaid lines: balance, usage bars, counters, auto-payment
 * state, five split balances, bundle data, due date, section visibility, errors by resource id, an
 * empty state and swipe control.
 */
package pl.dalnevan.views.interfaces;

import java.util.Date;

import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.bundles.PostpaidBundleDataConverted;

public interface PostpaidDashboardView extends FragmentWithNumberSelectEventView {
    void showBalance(float balance);

    /**
     * Takes the initial and the remaining quantity of the cyclic SMS split, then of the one-off SMS
     * split.
     */
    void showUsageBars(float smsInitial, float smsQuantity, float oneOffSmsInitial, float oneOffSmsQuantity);

    void showCounters(int day, int hour, int minute);

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    void showAutoPayment(Boolean enabled);

    void showSplitBalances(SplitBalanceDTO activeBalance, SplitBalanceDTO roamingBalance, SplitBalanceDTO securityCushionBalance, SplitBalanceDTO loyaltyDiscountBalance, SplitBalanceDTO packBalance);

    void showBundleData(PhoneNumber phoneNumber, PostpaidBundleDataConverted bundle);

    void showDueDate(Date dueDate, int daysLeft);

    void setLoading(boolean loading);

    void showDataSection(boolean visible);

    void showBillSection(boolean visible);

    void showErrorRes(int messageRes);

    void showEmptyDashboard();

    void setSwipeEnabled(boolean enabled);
}

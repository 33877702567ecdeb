/*
 * Binds the balance views of FragmentWithNumberSelectEventAndAccountBalance on top of the number
 * block. inject and reset first call the FragmentWithNumberSelectEvent versions on the same
 * target, then handle the balance text, the tariff name and the balance container.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import pl.dalnevan.R;

public class FragmentWithNumberSelectEventAndAccountBalance$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FragmentWithNumberSelectEventAndAccountBalance target, Object source) {
        // Because the base binding runs first, a missing number-block view throws before any
        // balance view is looked up.
        FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findById(source, R.id.bundle_account_balance_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296378' for field 'mAccountBalanceTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.accountBalanceTv = (TextView) view;
        view = finder.findById(source, R.id.number_tariff_name_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296764' for field 'mTariffNameTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.tariffNameTv = (TextView) view;
        // This lookup has no null check, so a layout without account_balance_rl leaves
        // accountBalanceContainer null instead of throwing.
        view = finder.findById(source, R.id.account_balance_rl);
        target.accountBalanceContainer = (RelativeLayout) view;
    }

    public static void reset(FragmentWithNumberSelectEventAndAccountBalance target) {
        FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
        target.accountBalanceTv = null;
        target.tariffNameTv = null;
        target.accountBalanceContainer = null;
    }
}

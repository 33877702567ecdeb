package pl.dalnevan.fragments;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import pl.dalnevan.JobTests;
import pl.dalnevan.R;
import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.adapters.AdapterNormalItem;
import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.adapters.PhoneNumbersAdapter;
import pl.dalnevan.model.PhoneNumber;

/** What the number-list job tests share: the numbers screen and the row of one number on it. */
final class NumbersListRows {

    private NumbersListRows() {
    }

    /** Opens the numbers screen as its drawer item does (the drawer closed at once) and waits for it. */
    static ManageNumbersFragment open(final DalneVanActivity main) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        main.resolveFragmentClass(ManageNumbersFragment.class, ManageNumbersFragment.class, false);
        JobTests.waitFor(() -> JobTests.screen(main) instanceof ManageNumbersFragment);
        return (ManageNumbersFragment) JobTests.screen(main);
    }

    /** The shown row of the number, or null. */
    static PhoneNumbersAdapter.NumberViewHolder row(ManageNumbersFragment screen, String msisdn) {
        PhoneNumbersAdapter adapter = (PhoneNumbersAdapter) screen.phoneNumbersRv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItem item = adapter.getItem(i);
            if (item instanceof AdapterNormalItem
                    && msisdn.equals(((PhoneNumber) ((AdapterNormalItem) item).getItem()).getMsisdn())) {
                return (PhoneNumbersAdapter.NumberViewHolder) screen.phoneNumbersRv.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }
}

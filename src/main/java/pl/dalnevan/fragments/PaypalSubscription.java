/*
 * Screen listing the user's phone numbers for PayPal subscription; the inflated layout root is
 * itself the list. A tap on a row is routed by that number's complex bundle state. The fragment is
 * registered with EventBus only between onResume and onPause, and a PaypalBundleFundChangedEvent
 * received in that window redraws the list.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import pl.dalnevan.adapters.PhoneNumbersPaypalSubscriptionAdapter;
import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.events.RefreshVmaUiEvents;

public class PaypalSubscription extends AbstractPaypalSubscription {

    ListView phoneNumbersList;

    PhoneNumbersPaypalSubscriptionAdapter phoneNumbersAdapter;

    @Override
    public String getTitle() {
        return getString(R.string.no_paypal_subscription_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The adapter is created in onCreateView, which runs before onResume. A non-empty list is
        // redrawn in place, and an empty one is marked invalid.
        if (phoneNumbersAdapter.getCount() > 0) {
            phoneNumbersAdapter.notifyDataSetChanged();
        } else {
            phoneNumbersAdapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super pairs with the register call in onResume, so no events are
        // delivered while the fragment is paused.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_paypal_subscription, container, false);
        ButterKnife.inject(this, fragmentView);
        // The cast requires the root of fragment_paypal_subscription to be a ListView.
        phoneNumbersList = (ListView) fragmentView;
        phoneNumbersAdapter = new PhoneNumbersPaypalSubscriptionAdapter(getBaseActivity());
        phoneNumbersList.setAdapter(phoneNumbersAdapter);
        setupItemClickListener();

        return fragmentView;
    }

    private void setupItemClickListener() {
        phoneNumbersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only ACTIVATED opens PayPal activation; every other state shows the subscription
                // message as a toast.
                if (phoneNumbersAdapter.getPhoneNumber(position).getComplexBundleStateOrDefault() == ComplexBundleState.ACTIVATED) {
                    hostActivity.openPaypalActivation();
                } else {
                    ViewUtils.showToast(R.string.paypal_subscription_message);
                }
            }
        });
    }

    public void onEventMainThread(RefreshVmaUiEvents.PaypalBundleFundChangedEvent paypalBundleFundChangedEvent) {
        // A fund change only redraws the rows from the adapter's current data.
        phoneNumbersAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}

/*
 * Backs a ListView of phone numbers and their PayPal bundle subscriptions, reading the count and
 * each row from NumbersManager on every call instead of keeping its own list. getView reuses
 * convert views through a ViewHolder kept in the view tag and shows the subscription views only
 * when a number has a bundle fund. It recolors the text views in groups, depending on whether the
 * complex bundle state is ACTIVATED. lastPosition decides which rows play the slide-up animation.
 */
package pl.dalnevan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.BundleFund;
import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.ViewUtilsEx;

public class PhoneNumbersPaypalSubscriptionAdapter extends BaseAdapter {

    @Inject NumbersManager numbersManager;
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Position of the last row returned by getView; it starts at 0, so the first row at position 0
     * also animates.
     */
    private int lastPosition;

    public PhoneNumbersPaypalSubscriptionAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        Injector.inject(this);
    }

    @Override
    public int getCount() {
        return numbersManager.getCount();
    }

    public PhoneNumber getPhoneNumber(int position) {
        return numbersManager.getNumberAt(position);
    }

    @Override
    public Object getItem(int position) {
        return getPhoneNumber(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id matches a number only while the manager keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder h;

        // A recycled view already carries its ViewHolder in the tag; only a new view is inflated
        // and tagged.
        if (view != null) {
            h = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_paypal_subscription_number, parent, false);

            h = new ViewHolder(view);
            view.setTag(h);
        }

        PhoneNumber number = getPhoneNumber(position);
        // When getNumberAt yields null, nothing is rebound, so a recycled view keeps the contents
        // of the row it last showed.
        if(number != null) {
            h.numberNameTv.setText(number.getName());
            h.numberTv.setText(number.getFormattedMsisdn());
            BundleFund bundleFund = number.getBundleFund();
            boolean hasBundleSubscription =  bundleFund != null;
            // Both subscription views are shown or hidden on every bind, so recycled rows do not
            // keep a previous number's state.
            ViewUtils.setVisible(h.subscriptionTypeLabelTv, hasBundleSubscription);
            ViewUtils.setVisible(h.subscriptionTypeValueTv, hasBundleSubscription);

            if (bundleFund != null) {
                h.subscriptionTypeValueTv.setText(bundleFund.toString());
            }

            // Activated bundles color three groups separately: number, name and labels. Any other
            // state, including the default from getComplexBundleStateOrDefault, gives all four
            // text views one color, which also resets colors left by an activated row.
            if (number.getComplexBundleStateOrDefault() == ComplexBundleState.ACTIVATED) {
                ViewUtilsEx.setTextColorFromRes(context, R.color.color_accent_text, h.numberViews);
                ViewUtilsEx.setTextColorFromRes(context, R.color.text_unfocused, h.nameViews);
                ViewUtilsEx.setTextColorFromRes(context, R.color.color_status_due, h.labelViews);
            } else {
                ViewUtilsEx.setTextColorFromRes(context, R.color.text_paypal_row, h.allTextViews);
            }
        }

        // For example, scrolling down binds positions 5, 6 and 7, and each animates because it is
        // at least the previous position. Going back to 4 after 7 does not animate. Rebinding the
        // same position animates again.
        if (position >= lastPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.list_item_up_from_bottom));
        }
        lastPosition = position;
        return view;
    }

    public class ViewHolder {
        public final CustomFontTextView numberNameTv;
        public final CustomFontTextView subscriptionTypeLabelTv;
        public final CustomFontTextView numberTv;
        public final CustomFontTextView subscriptionTypeValueTv;
        /**
         * Color groups passed to ViewUtilsEx.setTextColorFromRes; allTextViews holds all four
         * views so the non-activated branch resets every color set by the activated branch.
         */
        public final TextView[] numberViews, labelViews, nameViews, allTextViews;
        public final View itemView;

        public ViewHolder(View itemView) {
            numberNameTv = (CustomFontTextView) itemView.findViewById(R.id.paypal_subscription_item_number_name_tv);
            subscriptionTypeLabelTv = (CustomFontTextView) itemView.findViewById(R.id.paypal_subscription_item_subscription_type_label_tv);
            numberTv = (CustomFontTextView) itemView.findViewById(R.id.paypal_subscription_item_number_tv);
            subscriptionTypeValueTv = (CustomFontTextView) itemView.findViewById(R.id.paypal_subscription_item_subscription_type_value_tv);
            labelViews = new TextView[] {subscriptionTypeLabelTv, subscriptionTypeValueTv};
            numberViews = new TextView[] {numberTv};
            nameViews = new TextView[] {numberNameTv};
            allTextViews = new TextView[] {numberTv, numberNameTv, subscriptionTypeLabelTv, subscriptionTypeValueTv};

            this.itemView = itemView;
        }
    }

}

/*
 * Lists prepaid bundles using two row layouts: one for complex and all-in bundles and one for the
 * rest. Tapping a row starts purchase or activation. getView picks or reuses a row, and bindItem
 * fills in price, label and action text. For complex and all-in bundles, bindActionState also sets
 * rows, colours, backgrounds and the button label from BundlesManager's button state. The injected
 * NumbersManager and BundlesManager supply prices, availability and the selected number. Each
 * row's BuyOnClickListener sends a tap to the restricted dialog, a top-up event or the activation
 * checker, reading the restricted flag at tap time.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.byoutline.secretsauce.utils.ViewUtils;

import de.greenrobot.event.EventBus;

import java.util.Date;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.Bundle;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.utils.DateUtils;
import pl.dalnevan.utils.PriceFormatter;
import pl.dalnevan.utils.TextSetter;
import pl.dalnevan.utils.bundles.BundleActivationChecker;
import pl.dalnevan.utils.bundles.BundlePrepaidActivationChecker;
import pl.dalnevan.views.ViewUtilsEx;

public class BundleAdapter extends ArrayAdapter<Bundle> {

    /**
     * Filled by Injector.inject in the constructor, together with bundlesManager.
     */
    @Inject NumbersManager numbersManager;
    @Inject BundlesManager bundlesManager;
    /**
     * Set through setRestricted and read both while binding and when a row is tapped.
     */
    private boolean restricted = false;
    private final LayoutInflater inflater;
    private final Context context;
    private final DialogDisplayer dialogDisplayer;
    private BundleActivationChecker<Bundle> activationChecker;
    /**
     * Position of the row last returned by getView, used to decide the entry animation. It starts
     * at 0.
     */
    private int lastPosition;

    public BundleAdapter(Context context, DialogDisplayer dialogDisplayer) {
        super(context, android.R.layout.simple_list_item_1);
        // Injection has to run before the checker is built because the checker receives
        // bundlesManager, which would still be null before this call.
        Injector.inject(this);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.dialogDisplayer = dialogDisplayer;
        this.activationChecker = new BundlePrepaidActivationChecker(this.context, this.dialogDisplayer, bundlesManager);
    }

    /**
     * One view type per BundleType constant. ListView needs every getItemViewType result to lie
     * between 0 and this count minus one, so each typeValue must fall in that range.
     */
    @Override
    public int getViewTypeCount() {
        return BundleType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        Bundle bundle = getItem(position);
        return bundle.getType().getTypeValue();
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        BundleViewHolder holder;
        // Complex and all-in bundles use the complex layout. ListView only passes back a
        // convertView of the same view type, so its tag holds a holder built for the matching
        // layout.
        if (viewType == BundleType.PREPAID_COMPLEX.getTypeValue()
                || viewType == BundleType.PREPAID_ALL_IN.getTypeValue()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bundle_complex, parent, false);
                holder = new BundleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BundleViewHolder) convertView.getTag();
            }
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_bundle, parent, false);
                holder = new BundleViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BundleViewHolder) convertView.getTag();
            }
        }
        bindItem(position, holder);
        // Rows animate when their position is at or past the previous one. For example, after row
        // 5, row 6 animates but row 4 does not. The first row animates because lastPosition starts
        // at 0.
        if (position >= lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, pl.dalnevan.R.anim.list_item_up_from_bottom);
            convertView.startAnimation(animation);
        }
        lastPosition = position;
        return convertView;
    }

    private void bindItem(int position, BundleViewHolder holder) {
        Bundle bundle = getItem(position);
        if (position + 1 == getCount()) {
            Log.d("", "");
        }
        if (bundle != null) {
            bindDetails(holder, bundle);
            holder.priceTv.setText(PriceFormatter.formatPrice(numbersManager.getBundlePrice(bundle)));
            // Default label is the balance-button text for an available bundle and the generic
            // action otherwise. For complex and all-in bundles, bindActionState recomputes it.
            int actionText = bundlesManager.isAvailable(bundle) ? R.string.payment_buttons_balance_button_2 : R.string.bundle_action;
            if (bundle.getType() == BundleType.PREPAID_COMPLEX || bundle.getType() == BundleType.PREPAID_ALL_IN) {
                actionText = bindActionState(holder, bundle, actionText);
            } else {
                if (restricted) {
                    holder.selectedFrame.setBackgroundResource(R.drawable.bg_frame_selected);
                }
            }
            // This runs after bindActionState, so when a number is selected it overrides the frame
            // background chosen there.
            if (bundlesManager.hasSelectedNumber()) {
                holder.selectedFrame.setBackgroundResource(R.drawable.bg_frame_selected);
            }

            holder.actionTv.setText(context.getString(actionText));
            ViewUtils.setTextAndShowIfNotEmpty(holder.msgTv, bundle.getLabel());
            // A fresh listener on each bind ties a recycled row to the bundle it now shows.
            BuyOnClickListener listener = new BuyOnClickListener(bundle);
            holder.selectedFrame.setOnClickListener(listener);
        }
    }

    /**
     * Chooses the validity text by summary, ignoring case. "independent" formats the bundle's
     * details, and "complexbundle" formats the selected number's complex bundle valid date.
     * Anything else, including a null summary, hides the validity text and the offer message. The
     * offer message is shown only for complex and all-in bundles.
     */
    private void bindDetails(BundleViewHolder holder, Bundle bundle) {
        String summary = bundle.getSummary() == null ? "" : bundle.getSummary();
        String details = bundle.getDetails() == null ? "" : bundle.getDetails();

        boolean isAllIn = bundle.getType() == BundleType.PREPAID_ALL_IN;
        boolean isPrepaidComplex = bundle.getType() == BundleType.PREPAID_COMPLEX;
        boolean showOffers = isAllIn | isPrepaidComplex;

        holder.validTv.setVisibility(View.VISIBLE);
        if (summary.equalsIgnoreCase("independent")) {
            holder.validTv.setText(formatAmount(details, context.getString(R.string.bundle_details)));
            bindOffer(showOffers, details, holder, true);
        } else if (summary.equalsIgnoreCase("complexbundle")) {
            String date = formatDate(numbersManager.getSelectedNumber().getComplexBundleValidDate());
            holder.validTv.setText(formatAmount(date, context.getString(R.string.bundle_details_2)));
            bindOffer(showOffers, details, holder, false);
        } else {
            // INVISIBLE keeps the validity text's space in the row, unlike GONE.
            holder.validTv.setVisibility(View.INVISIBLE);
            bindOffer(false, "", holder, false);
        }
    }

    /**
     * A null date gives an empty string, which formatAmount turns into the bundle_format_amount
     * text.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return String.valueOf(DateUtils.toDisplayValue(date));
    }

    /**
     * Returns the bundle_format_amount text for "0" or an empty value; otherwise it fills the
     * template with the value. For example, details "30" are inserted into the bundle_details
     * template. The value must not be null, which bindDetails ensures.
     */
    private String formatAmount(String formatted, String fommatExtendedBenefits) {
        if (formatted.equals("0") || formatted.isEmpty()) {
            return context.getString(R.string.bundle_format_amount);
        }
        return String.format(fommatExtendedBenefits, formatted);
    }

    /**
     * When shown, a null or empty description falls back to the selected number's complex bundle
     * valid date. A description of "0" gives the bundle_format_amount text. Otherwise independent
     * selects the bundle_details template and false selects bundle_details_2.
     */
    private void bindOffer(boolean typeOfOffer, String description, BundleViewHolder holder, boolean independent) {
        if (typeOfOffer) {
            holder.offerMsgTv.setVisibility(View.VISIBLE);
            if (description == null) {
                description = formatDate(numbersManager.getSelectedNumber().getComplexBundleValidDate());
            } else if (description.isEmpty()) {
                description = formatDate(numbersManager.getSelectedNumber().getComplexBundleValidDate());
            }

            holder.offerMsgTv.setText(description.equals("0") ? context.getString(R.string.bundle_format_amount) : independent ? String
                    .format(context.getString(R.string.bundle_details), description) : String.format(context.getString(R.string.bundle_details_2), description));

        } else {
            // The holder field is null when the inflated layout has no offer message view, hence
            // the check before hiding it.
            if (holder.offerMsgTv != null) {
                holder.offerMsgTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles a complex or all-in row and returns its action label. Colours, quantity texts and row
     * visibility are set first. The label and frame background then follow BundlesManager's button
     * state, and an all-in type forces the default background. A subtitle overrides colours,
     * background, price visibility and label last.
     */
    private int bindActionState(BundleViewHolder holder, Bundle bundle, int actionText) {
        ViewUtilsEx.setTextColorFromRes(context, R.color.color_status_due, holder.secondaryTexts);
        ViewUtilsEx.setTextColorFromRes(context, R.color.color_accent_text, holder.primaryTexts);

        TextSetter
                .setAllTexts(context, bundle.getMinutes(), holder.minutesTv, bundle.getSms(), holder.smsTv, bundle.getDataSize(), holder.dataTv, bundle.getDataDescription(), holder.dataUeTv);

        // Each quantity row is hidden when its value is absent: a null data description or data
        // size, or zero minutes or SMS.
        holder.internetUeRow.setVisibility(bundle.getDataDescription() == null ? View.GONE : View.VISIBLE);
        holder.minutesToAllRow.setVisibility(bundle.getMinutes() == 0 ? View.GONE : View.VISIBLE);
        holder.internetRow.setVisibility(bundle.getDataSize() == null ? View.GONE : View.VISIBLE);
        holder.smsRow.setVisibility(bundle.getSms() == 0 ? View.GONE : View.VISIBLE);

        // Minutes inside the network (voice on net) of -1 show the extra inside-network text; 0
        // hides that row; any other value shows the row with the default texts.
        holder.minutesInsideVirginTv.setText("");
        if (bundle.getVoice() == -1) {
            holder.minutesInsideVirginTv.setText(R.string.activate_bundle_m_circle_bundle_minutes_inside);
            holder.minutesInsideRow.setVisibility(View.VISIBLE);
            holder.minutesInsideLeftTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_left_tv));
            holder.minutesInsideRightTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_right_tv));
        } else if (bundle.getVoice() == 0) {
            holder.minutesInsideRow.setVisibility(View.GONE);
            holder.minutesInsideLeftTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_left_tv));
            holder.minutesInsideRightTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_right_tv));
        } else {
            holder.minutesInsideRow.setVisibility(View.VISIBLE);
            holder.minutesInsideLeftTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_left_tv));
            holder.minutesInsideRightTv.setText(context.getResources().getString(R.string.bundle_minutes_inside_right_tv));
        }

        // Sets the base label from renewability; the state switch or the subtitle branch may still
        // replace it.
        if (bundlesManager.isRenewable(bundle)) {
            actionText = R.string.payment_buttons_balance_button_2;
        } else {
            actionText = R.string.bundle_action;
        }

        BundlesManager.ComplexBundleButtonState state = bundlesManager.getComplexBundleButtonState(bundle);
        // Reset to white first so a recycled row drops any earlier selected background before the
        // state decides it.
        holder.selectedBg.setBackgroundColor(Color.WHITE);

        // Active and expiring states keep this active-button background.
        int background = R.drawable.bg_button_active;

        switch (state) {
            case IS_ACTIVE:
                actionText = R.string.abstract_bundles_bundle_no_longer_exist_btn;
                holder.selectedBg.setBackgroundResource(R.drawable.bg_bundle_selected);
                // For an active bundle, a non-renewable selected number switches to the _2 label,
                // the same one an expiring bundle shows.
                if (numbersManager.getSelectedNumber().isNonRenewable()) {
                    actionText = R.string.abstract_bundles_bundle_no_longer_exist_btn_2;
                }
                break;
            case IS_EXPIRING:
                holder.selectedBg.setBackgroundResource(R.drawable.bg_bundle_selected);
                actionText = R.string.abstract_bundles_bundle_no_longer_exist_btn_2;
                break;
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_ACTIVE:
            case CANNOT_BE_ACTIVATED_BECAUSE_OTHER_IS_EXPIRING:
                background = R.drawable.bg_frame_selected;
                break;
            default:
                background = R.drawable.bg_button_default;
        }

        // All-in bundles take the default button background whatever the state chose, unless a
        // subtitle overrides it below.
        if (bundle.getType() == BundleType.PREPAID_ALL_IN) {
            background = getDefaultBackground(holder);
        }

        // In subtitle bundles, both text groups take the selected colour, and the price is hidden
        // but keeps its space. The label depends on hasCzySubtitle.
        if (bundle.hasSubtitle()) {
            ViewUtilsEx.setTextColorAll(ContextCompat.getColor(context, R.color.color_selected), holder.secondaryTexts);
            ViewUtilsEx.setTextColorAll(ContextCompat.getColor(context, R.color.color_selected), holder.primaryTexts);
            holder.selectedBg.setBackgroundResource(R.drawable.bg_bundle_subtitle);
            holder.contentLayout.setBackgroundResource(android.R.color.transparent);
            holder.priceTv.setVisibility(View.INVISIBLE);
            background = R.drawable.bg_frame_subtitle;
            actionText = bundle.hasCzySubtitle() ? R.string.bundle_action_2 : R.string.bundle_action_3;
        } else {
            // Restores price visibility and the white content background, undoing subtitle styling
            // left on a recycled row.
            holder.priceTv.setVisibility(View.VISIBLE);
            holder.contentLayout.setBackgroundResource(android.R.color.white);
        }
        holder.selectedFrame.setBackgroundResource(background);
        return actionText;
    }

    /**
     * Returns the default button background without reading the holder.
     */
    private int getDefaultBackground(BundleViewHolder holder) {
        return R.drawable.bg_button_default;
    }

    /**
     * Created on each bind with that row's bundle, and decides what a tap does using the adapter's
     * current restricted flag.
     */
    class BuyOnClickListener implements View.OnClickListener {

        private Bundle bundle;

        public BuyOnClickListener(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void onClick(View v) {
            // Restricted mode blocks every type except PREPAID_COMPLEX. Subtitle bundles without
            // hasCzySubtitle post ShowTopUpFragment on the default EventBus. Everything else goes
            // to the activation checker.
            if (restricted && bundle.getType() != BundleType.PREPAID_COMPLEX) {
                dialogDisplayer.showRestrictedDialog();
            } else if (bundle.hasSubtitle() && !bundle.hasCzySubtitle()) {
                EventBus.getDefault().post(new RefreshVmaUiEvents.ShowTopUpFragment());
            } else {
                activationChecker.checkActivation(bundle);
            }
        }
    }
}

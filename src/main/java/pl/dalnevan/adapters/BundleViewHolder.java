/*
 * Caches the views of a bundle row, looked up once by id from the inflated root, so BundleAdapter
 * can rebind recycled rows without searching again. It serves both the complex and the plain
 * bundle layouts. An id missing from the inflated layout leaves its field null, which is why
 * BundleAdapter checks offerMsgTv before hiding it. The two TextView arrays group views whose
 * colours BundleAdapter changes together.
 */
package pl.dalnevan.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class BundleViewHolder {
    /**
     * Validity and message texts, coloured together as the primary group.
     */
    public final TextView[] primaryTexts;
    /**
     * Data, SMS, minutes and price texts, coloured together as the secondary group.
     */
    public final TextView[] secondaryTexts;

    public final TableRow internetRow;
    public final TableRow internetUeRow;
    public final TableRow smsRow;
    public final TableRow minutesToAllRow;
    public final TableRow minutesInsideRow;

    public final CustomFontTextView validTv;
    public final CustomFontTextView priceTv;

    public final FrameLayout selectedFrame;
    public final CustomFontTextView dataTv;
    public final CustomFontTextView dataUeTv;
    public final CustomFontTextView smsTv;
    public final CustomFontTextView minutesTv;

    public final CustomFontTextView smsLabelTv;
    public final CustomFontTextView minutesLabelTv;
    public final CustomFontTextView msgTv;
    public final CustomFontTextView offerMsgTv;
    final public TextView actionTv;

    public final CustomFontTextView minutesInsideRightTv;
    public final CustomFontTextView minutesInsideLeftTv;

    public final View selectedBg;
    public final View contentLayout;
    public final CustomFontTextView minutesInsideVirginTv;
    public final View root;

    public BundleViewHolder(View root) {
        // Each cast assumes the view with that id has the named type; a mismatch throws
        // ClassCastException when the holder is built.
        internetRow = (TableRow) root.findViewById(R.id.internet_list_row);
        internetUeRow = (TableRow) root.findViewById(R.id.internet_ue_list_row);
        smsRow = (TableRow) root.findViewById(R.id.sms_list_row);
        minutesToAllRow = (TableRow) root.findViewById(R.id.minutes_to_all_list_row);
        minutesInsideRow = (TableRow) root.findViewById(R.id.minutes_inside_list_row);

        validTv = (CustomFontTextView) root.findViewById(R.id.bundle_valid_tv);
        priceTv = (CustomFontTextView) root.findViewById(R.id.bundle_price_tv);
        selectedFrame = (FrameLayout) root.findViewById(R.id.selected_frame);
        dataTv = (CustomFontTextView) root.findViewById(R.id.bundle_data_tv);
        dataUeTv = (CustomFontTextView) root.findViewById(R.id.bundle_data_ue_tv);
        smsTv = (CustomFontTextView) root.findViewById(R.id.bundle_sms_tv);
        minutesTv = (CustomFontTextView) root.findViewById(R.id.bundle_minutes_tv);

        smsLabelTv = (CustomFontTextView) root.findViewById(R.id.bundle_sms_label_tv);
        minutesLabelTv = (CustomFontTextView) root.findViewById(R.id.bundle_minutes_label_tv);
        msgTv = (CustomFontTextView) root.findViewById(R.id.bundle_msg_tv);
        offerMsgTv = (CustomFontTextView) root.findViewById(R.id.bundle_offer_msg_tv);
        actionTv = (TextView) root.findViewById(R.id.bundle_action_tv);

        minutesInsideRightTv = (CustomFontTextView) root.findViewById(R.id.minutes_inside_right_text);
        minutesInsideLeftTv = (CustomFontTextView) root.findViewById(R.id.minutes_inside_text_left);

        selectedBg = root.findViewById(R.id.selected_bundle_bg);
        contentLayout = root.findViewById(R.id.bundle_content_tl);
        minutesInsideVirginTv = (CustomFontTextView) root.findViewById(R.id.bundle_minutes_inside_virgin_tv);

        // Built after all lookups so the arrays hold the found views. An element is null if its
        // view is absent from the inflated layout.
        primaryTexts = new TextView[]{validTv, msgTv};
        secondaryTexts = new TextView[]{dataTv, smsTv, minutesTv, priceTv};
        this.root = root;
    }
}

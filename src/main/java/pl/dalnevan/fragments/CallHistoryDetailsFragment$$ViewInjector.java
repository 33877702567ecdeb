/*
 * Binds the views of the call history details layout to the fields of CallHistoryDetailsFragment,
 * and clears them again. inject looks up each id through the finder in the source, which is the
 * inflated root that CallHistoryDetailsFragment.onCreateView hands to ButterKnife.inject. It casts
 * each result to a text view or table row and assigns it. reset sets the same nine fields back to
 * null. inject must run before anything reads those fields, and after reset they must not be used.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.TableRow;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class CallHistoryDetailsFragment$$ViewInjector {
  /**
   * All nine views are required. The first id the finder cannot resolve aborts with
   * IllegalStateException, so earlier fields are already assigned and later ones stay untouched.
   * Each cast assumes the layout declares that id with the matching widget type; if not, a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final CallHistoryDetailsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.call_history_details_date_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296412' for field 'mCallHistoryDetailsDateTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.call_history_details_type_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296418' for field 'mCallHistoryDetailsTypeTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.typeTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.call_history_details_usage_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296419' for field 'mCallHistoryDetailsUsageTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.usageTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.call_history_details_price_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296417' for field 'mCallHistoryDetailsPriceTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.priceTv = (CustomFontTextView) view;
    // Rows are bound separately from the text views inside them because the fragment toggles the
    // visibility of the whole direction and number rows while writing text into the inner views.
    view = finder.findById(source, R.id.call_history_details_date_tr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296411' for field 'mCallHistoryDetailsDateTr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.dateRow = (TableRow) view;
    view = finder.findById(source, R.id.call_history_details_number_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296416' for field 'mCallHistoryDetailsNumberTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.numberTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.call_history_details_number_tr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296415' for field 'mCallHistoryDetailsNumberTr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.numberRow = (TableRow) view;
    view = finder.findById(source, R.id.call_history_details_direction_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296414' for field 'mCallHistoryDetailsDirectionTv' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.directionTv = (CustomFontTextView) view;
    view = finder.findById(source, R.id.call_history_details_direction_tr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296413' for field 'mCallHistoryDetailsDirectionTr' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.directionRow = (TableRow) view;
  }

  /**
   * Clears exactly the fields inject assigned, dropping the fragment's references into the view
   * hierarchy. It does no lookups, so it also runs after an inject that failed partway.
   */
  public static void reset(CallHistoryDetailsFragment target) {
    target.dateTv = null;
    target.typeTv = null;
    target.usageTv = null;
    target.priceTv = null;
    target.dateRow = null;
    target.numberTv = null;
    target.numberRow = null;
    target.directionTv = null;
    target.directionRow = null;
  }
}

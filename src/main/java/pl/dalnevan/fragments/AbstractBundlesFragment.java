/*
 * Lists the bundles of one BundleType, chosen by the subclass through getBundleType, for the
 * currently selected phone number, and opens buy or cancel screens from them. Data comes from
 * BundlesManager: onResume shows it at once if present, while updateNumber hides the list and asks
 * BundlesApiHelper to reload, and the resulting BundlesLoadedEvent shows it via showContent.
 * EventBus main-thread handlers toggle click restriction, hide the no-longer-exists banner and pop
 * back. The resumed, blockedOnActivation, savedStateRestored and debounce flags coordinate these
 * paths, and adapter exists only after onViewCreated.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import pl.dalnevan.activities.DalneVanActivity;
import pl.dalnevan.adapters.BundleAdapter;
import pl.dalnevan.api.BundlesApiHelper;
import pl.dalnevan.dialogs.DialogDisplayer;
import pl.dalnevan.dto.ComplexBundleState;
import pl.dalnevan.events.BlockBundlesOnActivationSubmittedFlag;
import pl.dalnevan.events.ConfirmBuyBundleDuringTimestampEvent;
import pl.dalnevan.events.PopBackBundlesListFragmentEvent;
import pl.dalnevan.events.RefreshVmaUiEvents;
import pl.dalnevan.events.ShowHideDialogsUiEvents;
import pl.dalnevan.managers.AgreementsManager;
import pl.dalnevan.managers.BundlesManager;
import pl.dalnevan.managers.LoginManager;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.views.GhostsView;

/**
 * Displays bundles of the type returned by {@link #getBundleType()}.
 *
 * If {@link pl.dalnevan.managers.BundlesManager} already contains the data,
 * contents are shown immediately.
 */
public abstract class AbstractBundlesFragment extends FragmentWithNumberSelectEventAndAccountBalanceWithoutPresenter implements DialogDisplayer {

   private static final String LOG_TAG = LogUtils.makeLogTag(MinutesBundlesFragment.class);
   @Inject
   BundlesApiHelper apiHelper;
   @Inject
   LoginManager loginManager;
   @Inject
   AgreementsManager agreementsManager;
   private BundleAdapter adapter;
   private View rootView;
   ListView complexBundleListView;
   LinearLayout bundleListContent;
   View bundleNoLongerExistLL;
   CustomFontTextView bundleNoLongerExistMsgTv;

   CustomFontTextView bundleNoLongerExistBtn;
   GhostsView ghostsView;
   @Inject
   BundlesManager bundlesManager;
   @Inject
   NumbersManager numbersManager;
   /**
    * Should back arrow on ActionBar be visible.
    */
   private boolean showBackButton = false;
   private boolean savedStateRestored = false;
   /**
    * -1 means no pushed product; populateBundles only searches for it when the value is above
    * zero.
    */
   private int productIdPush = -1;
   private boolean showProductBundleOnLoad = false;
   /**
    * Stays true for the life of this instance, so recreating the view with the same arguments does
    * not reopen the pushed product's dialog.
    */
   private boolean productPushHandled = false;
   private boolean fromFreemium = false;
   /**
    * Set in onResume; while true, populateBundles skips rebinding the adapter to the list, and the
    * BlockBundlesOnActivationSubmittedFlag handler clears it.
    */
   private boolean resumed = false;
   /**
    * Should prevent clicking on bundles.
    */
   private boolean blockedOnActivation = false;
   /**
    * BundlesLoadedEvent can be caught many times.
    * After the first one, others are ignored for a short time.
    */
   private boolean bundlesLoadedDebounce = false;
   /**
    * Resource id of string that should be used as title for fragment.
    */
   protected int titleRes;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.fragment_bundles, container, false);
      ButterKnife.inject(this, rootView);

      // Arguments may be absent, so each key is checked before reading; without arguments the
      // defaults above remain.
      Bundle args = getArguments();
      if (args != null) {
         if (args.containsKey("arg_show_back_btn")) {
            showBackButton = args.getBoolean("arg_show_back_btn");
         }
         if (args.containsKey("args_product_id_push")) {
            // getInt returns -1 if the value is missing or not an int, which keeps the product
            // search off.
            productIdPush = args.getInt("args_product_id_push", -1);
            if (!productPushHandled) {
               showProductBundleOnLoad = true;
               productPushHandled = true;
            }
         }

         if (args.containsKey("from_freemium") && !fromFreemium) {
            fromFreemium = true;
         }
      }
      return rootView;
   }

   /**
    * Subclasses pass the title string resource; getTitle resolves it with getString, which needs
    * the fragment attached.
    */
   public AbstractBundlesFragment(int titleRes) {
      this.titleRes = titleRes;
   }

   /**
    * Order matters: the list container is made visible, the complex-bundle banner is decided, then
    * the adapter is filled.
    */
   private void showContent(boolean silent) {
      bundleListContent.setVisibility(View.VISIBLE);
      updateComplexBundleState();
      populateBundles(silent);
   }

   private void updateComplexBundleState() {
      String bundle = numbersManager.getSelectedName();
      ComplexBundleState state = numbersManager.getSelectedComplexBundleState();

      // Example: selected name "X", type PREPAID_COMPLEX, BundlesManager has no complex bundle
      // "X", state ACTIVATED, so the banner shows with the first button text. state is only
      // dereferenced after the first three checks pass and must then be non-null.
      if (!TextUtils.isEmpty(bundle) && getBundleType() == BundleType.PREPAID_COMPLEX && !bundlesManager.hasComplexBundle(bundle)
         && (state.equals(ComplexBundleState.ACTIVATED) || state.equals(ComplexBundleState.NON_RENEWABLE) || state.equals(ComplexBundleState.ACTIVE_NOT_RECURRENT))) {
         if (state.equals(ComplexBundleState.ACTIVATED)) {
            bundleNoLongerExistBtn.setText(R.string.abstract_bundles_bundle_no_longer_exist_btn);
         } else {
            bundleNoLongerExistBtn.setText(R.string.abstract_bundles_bundle_no_longer_exist_btn_2);
         }
         ViewUtils.setVisible(bundleNoLongerExistLL, true);
         String message;
         // The special "#freemium" name gets a generic message without the name, and the message
         // view is vertically centred.
         if (bundle.equalsIgnoreCase("#freemium")){
            message = getString(R.string.abstract_bundles_complex_bundle_state);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bundleNoLongerExistMsgTv.getLayoutParams();
            lp.gravity = Gravity.CENTER_VERTICAL;
            bundleNoLongerExistMsgTv.setLayoutParams(lp);
            bundleNoLongerExistMsgTv.requestLayout();
         } else {
            message = getString(R.string.abstract_bundles_complex_bundle_state_2, bundle);
         }
         // The styled text is built from the message and the bundle name, using the accent text
         // colour resource.
         SpannableStringBuilder spannableMessage = ActivateBundleFragment.buildSpannableText(getActivity(), R.color.color_accent_text, message, bundle);
         bundleNoLongerExistMsgTv.setText(spannableMessage);
      } else {
         ViewUtils.setVisible(bundleNoLongerExistLL, false);
      }
   }

   private void hideContent() {
      bundleListContent.setVisibility(View.GONE);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      adapter = new BundleAdapter(getActivity(), this);
      // True only when the saved bundle carries the marker written in onSaveInstanceState;
      // updateNumber uses it to skip one reload.
      savedStateRestored = savedInstanceState != null && savedInstanceState.containsKey("Saved instance state called");
   }

   private void populateBundles(boolean silent) {
      // If the manager returns null, the adapter keeps its old items and no empty state is shown.
      if (getBundles() != null) {
         adapter.clear();
         ArrayList<pl.dalnevan.model.Bundle> bundleModelList = new ArrayList<>();

         // Each bundle goes both into the adapter and into a local list, which is used for the
         // product search and the emptiness check.
         for (pl.dalnevan.model.Bundle bundle : getBundles()) {
            adapter.add(bundle);
            bundleModelList.add(bundle);
         }

         // Example: productIdPush 42 and a bundle whose id is 42.0 compare equal, so it is found;
         // the loop does not break, so the last match wins. The flag is cleared whether or not a
         // match is found, so the search happens once.
         if (showProductBundleOnLoad && productIdPush > 0) {
            pl.dalnevan.model.Bundle found = null;
            for (pl.dalnevan.model.Bundle bundle : bundleModelList) {
               if (Double.compare(bundle.getBundleId(), productIdPush) == 0) {
                  found = bundle;
               }
            }

            if (found != null) {
               // A label containing "freemium" in any letter case opens the freemium dialog; every
               // other label opens the normal buy dialog.
               if (found.getLabel().toLowerCase().contains("freemium")) {
                  showBuyFreemiumBundleDialog(found, true);
               } else {
                  showBuyBundleDialog(found);
               }
            }
            showProductBundleOnLoad = false;
         }

         // The empty label appears only for a non-silent call; onResume calls silently, so the
         // ghost view comes only from a BundlesLoadedEvent.
         if (!hasBundlesToShow(bundleModelList) && !silent) {
            showNoBundles();
         }
      }

      // Rebinding happens only while resumed is false, that is before the first onResume or after
      // a block-flag event; otherwise the list keeps the adapter it already has.
      if (!resumed) {
         if (blockedOnActivation) {
            adapter.setRestricted(true);
         } else {
            adapter.setRestricted(false);
         }
         complexBundleListView.setAdapter(adapter);
      }
   }

   private boolean hasBundlesToShow(ArrayList<pl.dalnevan.model.Bundle> bundleModelList) {
      // True for every type except PREPAID_ALL_IN, which counts as showable only when its list is
      // non-empty.
      return getBundleType() != BundleType.PREPAID_ALL_IN || !bundleModelList.isEmpty();
   }

   @Override
   public void showConfirmBuyOnTimestampDialog(long bundleId, pl.dalnevan.model.Bundle model) {
      // A fresh random tag per dialog gives each shown dialog a distinct fragment tag.
      String tag = UUID.randomUUID().toString();
      Fragment dialog = bundlesManager.createConfirmBuyFragment(bundleId, model);
      hostActivity.showDialog((DialogFragment) dialog, tag);
   }

   @Override
   public void showRestrictedDialog() {
      String tag = UUID.randomUUID().toString();
      Fragment dialog = bundlesManager.createMessageFragment(tag);
      hostActivity.showDialog((DialogFragment) dialog, tag);
   }

   /**
    * Bundle list is empty
    */
   private void showNoBundles() {
      ghostsView.show();
      ghostsView.setLabel(R.string.abstract_bundles_empty_label);
   }

   @Override
   public String getTitle() {
      return getString(titleRes);
   }

   @Override
   public boolean isTitleOptionEnabled() {
      return showBackButton;
   }

   /**
    * Choose proper list of bundles taken from model layer - BundlesManager.
    * @return available bundles filtered by bundle type
    */
   private Iterable<? extends pl.dalnevan.model.Bundle> getBundles() {
      return bundlesManager.getBundlesByType(getBundleType());
   }

   @Override
   public void showBuyBundleDialog(pl.dalnevan.model.Bundle bundle) {
      String tag = UUID.randomUUID().toString();
      Fragment dialog = bundlesManager.createFragmentForBundle(bundle, tag, false);
      // The manager may return a plain Fragment instead of a dialog, which is then shown by
      // replacing the current fragment.
      if (dialog instanceof DialogFragment) {
         hostActivity.showDialog((DialogFragment) dialog, tag);
      } else {
         hostActivity.replaceFragment(dialog, true, false);
      }
   }

   @Override
   public void showBuyFreemiumBundleDialog(pl.dalnevan.model.Bundle bundle, boolean fromFreemiumFlag) {
      String tag = UUID.randomUUID().toString();
      // Freemium bundles use createBundleFragment, unlike the normal and complex paths, which use
      // createFragmentForBundle.
      Fragment dialog = bundlesManager.createBundleFragment(bundle, tag, false);
      if (dialog instanceof DialogFragment) {
         hostActivity.showDialog((DialogFragment) dialog, tag);
      } else {
         hostActivity.replaceFragment(dialog, true, false);
      }
   }

   @Override
   public void showBuyComplexBundleDialog(pl.dalnevan.model.Bundle bundle, boolean fromFreemiumFlag) {
      String tag = UUID.randomUUID().toString();
      // Unlike showBuyBundleDialog, which always passes false, this passes the caller's freemium
      // flag through.
      Fragment dialog = bundlesManager.createFragmentForBundle(bundle, tag, fromFreemiumFlag);
      if (dialog instanceof DialogFragment) {
         hostActivity.showDialog((DialogFragment) dialog, tag);
      } else {
         hostActivity.replaceFragment(dialog, true, false);
      }
   }

   /**
    * Overriden to get notified when selected number has changed.
    * @param phoneNumber selected number model
    */
   @Override
   public void updateNumber(PhoneNumber phoneNumber) {
      super.updateNumber(phoneNumber);
      // The first update after a state restore with items still in the adapter keeps the list and
      // clears the flag, so every later number change reloads.
      if (savedStateRestored && !adapter.isEmpty()) {
         savedStateRestored = false;
      } else {
         adapter.clear();
         hideContent();
         // The content stays hidden until BundlesLoadedEvent arrives and showContent makes it
         // visible, so the load asked for here is shown even within an earlier load's 4 s.
         bundlesLoadedDebounce = false;
         // The true argument is passed to loadBundles unchanged; the list stays hidden until the
         // load event calls showContent.
         apiHelper.loadBundles(true);
      }
   }

   public void onCancelCurrentBundleClicked() {
      ComplexBundleState state = numbersManager.getSelectedComplexBundleState();

      String tag = UUID.randomUUID().toString();
      // ACTIVATED opens the disable-bundle screen as a fragment; any other state opens the
      // cancel-renewing dialog. state must be non-null.
      if (state.equals(ComplexBundleState.ACTIVATED)) {
         hostActivity.showFragment(bundlesManager.createDisableActiveBundleFragment(tag), true);
      } else {
         hostActivity.showDialog(bundlesManager.createCancelRenewingDialog(tag), tag);
      }
   }

   @Override
   public void showBuyOneOffBundleDialog(BundleModel bundleModel) {
      super.showBuyOneOffBundleDialog(bundleModel);
   }

   private void refreshAdapter() {
      if (blockedOnActivation) {
         adapter.setRestricted(true);
      } else {
         adapter.setRestricted(false);
      }
      complexBundleListView.setAdapter(adapter);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Headers are requested before the stored data is shown.
      loginManager.askForHeaders();
      resumed = true;
      // Content is shown silently from stored data only when the manager already has bundles;
      // otherwise the view waits for the load event.
      if (bundlesManager.hasDataBundles()) {
         showContent(true);
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // This marker is what onViewCreated checks to set savedStateRestored.
      outState.putBoolean("Saved instance state called", true);
   }

   public void onEventMainThread(RefreshVmaUiEvents.BundlesLoadedEvent event) {
      // Example: events at 0 ms and 1500 ms show content only once; an event at 4500 ms shows it
      // again, after the main-thread Handler has reset the flag at 4000 ms. updateNumber also
      // resets the flag early.
      if (!bundlesLoadedDebounce) {
         bundlesLoadedDebounce = true;
         showContent(false);
         new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
               bundlesLoadedDebounce = false;
            }
         }, 4000L);
      }
   }

   public void onEventMainThread(ConfirmBuyBundleDuringTimestampEvent event) {
      showBuyBundleDialog(event.getBundle());
   }

   /**
    * Restrict/allow clicking on bundles
    */
   public void onEventMainThread(BlockBundlesOnActivationSubmittedFlag flag) {
      // The sticky event is removed so it is not delivered again when the fragment re-registers.
      EventBus.getDefault().removeStickyEvent(flag);

      blockedOnActivation = flag.isSubmitted();
      refreshAdapter();

      // Clearing resumed makes the next populateBundles rebind the adapter with the current
      // restriction.
      resumed = false;
   }

   public void onEventMainThread(ShowHideDialogsUiEvents.CancelRenewingBundleClickedEvent cancelRenewingBundleClickedEvent) {
      EventBus.getDefault().removeStickyEvent(cancelRenewingBundleClickedEvent);
      // The state is changed locally to ACTIVE_NOT_RECURRENT, so after the banner hides, a later
      // updateComplexBundleState still shows it with the second button text.
      numbersManager.getSelectedNumber().setComplexBundleState(ComplexBundleState.ACTIVE_NOT_RECURRENT);
      ViewUtils.setVisible(bundleNoLongerExistLL, false);
      adapter.notifyDataSetChanged();
   }

   public void onEventMainThread(PopBackBundlesListFragmentEvent event) {
      EventBus.getDefault().removeStickyEvent(event);
      ((DalneVanActivity) getActivity()).popBackFragment();
   }

   /**
    * @return type of bundle displayed in particular case.
    */
   protected abstract BundleType getBundleType();


}

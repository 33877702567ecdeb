/*
 * Lists the user's current postpaid bundles and opens a rebuild screen for the bundle that is
 * tapped. The injected presenter drives the screen through the CreateConfigurationView interface.
 * onResume attaches this view and asks for data, showBundles rebuilds the list, and onDestroyView
 * detaches. An optional "arg_category" argument, read when the view is created, makes the next
 * bundle list that arrives open the matching bundle by itself. This is guarded by the pending and
 * consumed flags of a PushConsumptionModel owned by this instance.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.model.BundleType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.model.PostpaidCurrentBundle;
import pl.dalnevan.oneSignal.PushConsumptionModel;
import pl.dalnevan.presenters.CreateConfigurationPresenter;
import pl.dalnevan.views.PostpaidCurrentBundleView;
import pl.dalnevan.views.interfaces.CreateConfigurationView;

public class CreateConfigurationFragment extends DalneVanFragment implements PostpaidCurrentBundleView.CurrentBundleClickListener, CreateConfigurationView {

    @Inject
    CreateConfigurationPresenter presenter;

    LinearLayout currentBundlesContainer;

    private PushConsumptionModel consumptionModel = new PushConsumptionModel();
    private BundleType category;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_configuration, container, false);
        // Injection happens here because onResume, which runs after onCreateView, uses presenter
        // straight away.
        Injector.inject(this);
        ButterKnife.inject(this, view);
        setUpPushNotifications();
        return view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.create_configuration_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before pushNumberToView so the presenter has somewhere to deliver
        // its data.
        presenter.attachView(this);
        presenter.pushNumberToView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void setUpPushNotifications() {
        // The consumed check stops a recreated view from re-arming the automatic opening once it
        // has already happened in this instance.
        if (getArguments() != null && getArguments().containsKey("arg_category")
                && !consumptionModel.isConsumed()) {
            consumptionModel.setPending(true);
            category = (BundleType) getArguments().getSerializable(
                    "arg_category");
        }
    }

    @Override
    public void showBundles(List<PostpaidCurrentBundle> bundles) {
        // Clearing first keeps repeated calls from stacking duplicate rows. Each bundle gets a
        // fresh view with this fragment as its click listener.
        currentBundlesContainer.removeAllViews();
        for (PostpaidCurrentBundle postpaidCurrentBundle : bundles) {
            PostpaidCurrentBundleView postpaidCurrentBundleView = new PostpaidCurrentBundleView(getContext());
            postpaidCurrentBundleView.setBundle(postpaidCurrentBundle);
            postpaidCurrentBundleView.setClickListener(this);
            currentBundlesContainer.addView(postpaidCurrentBundleView);
        }
        selectCurrentBundle(bundles);
    }

    // Opens the bundle of the category passed in the arguments, only once.
    private void selectCurrentBundle(List<PostpaidCurrentBundle> bundles) {
        // Nothing happens unless setUpPushNotifications marked the request pending and it has not
        // yet been consumed.
        if (consumptionModel.isPending() && !consumptionModel.isConsumed()) {
            if (category != null) {
                for (PostpaidCurrentBundle bundle : bundles) {
                    // If the second bundle's type equals category, that bundle opens exactly as if
                    // tapped and the loop stops. Later bundles are not checked.
                    if (bundle.getBundleType().equals(category)) {
                        onBundleClicked(bundle);
                        break;
                    }
                }
                // The request is marked consumed even when no bundle matched, so later lists do
                // not try again.
                consumptionModel.setConsumed(true);
            }
        }
    }

    @Override
    public void onBundleClicked(PostpaidCurrentBundle bundle) {
        // The bundle's type, current option and price are passed so the rebuild screen starts from
        // the current configuration.
        RebuildPostpaidBundleFragment newFragment = RebuildPostpaidBundleFragment.newInstance(bundle.getBundleType(), bundle.getCurrentOption(), bundle.getPrice());
        hostActivity.replaceFragment(newFragment, true, false);
    }

    @Override
    public void onNumberSelected(PhoneNumber number) {
        // A new number selection asks the presenter to push data again; the selected number itself
        // is not used here.
        presenter.pushNumberToView();
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }
}

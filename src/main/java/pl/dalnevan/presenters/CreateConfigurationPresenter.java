/*
 * Fills the configuration screen with the bundles of the currently selected phone number. The view
 * is accessed through a cast to CreateConfigurationView.
 */
package pl.dalnevan.presenters;

import javax.inject.Inject;

import pl.dalnevan.api.ApiClient;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.transformers.PostpaidTransformer;
import pl.dalnevan.views.interfaces.BaseView;
import pl.dalnevan.views.interfaces.CreateConfigurationView;

public class CreateConfigurationPresenter extends FragmentWithNumberSelectEventPresenter {

    @Inject
    ApiClient.DalneVanRestApi apiClient;

    /**
     * Returns the view with this screen's narrower type.
     */
    @Override
    protected CreateConfigurationView getView() {
        // This delegates to castView, which calls super.getView(). Calling getView there instead
        // would recurse without end.
        return castView();
    }

    public void pushNumberToView() {
        // A number must be selected, because its pairs are read without a null check.
        PhoneNumber phoneNumber = numbersManager.getSelectedNumber();
        castView().showBundles(PostpaidTransformer.buildCurrentBundles(
                phoneNumber.getSmsPair(),
                phoneNumber.getDataPair(),
                phoneNumber.getVoicePair(),
                phoneNumber.getApplicationPair()));
    }

    protected CreateConfigurationView castView() {
        return (CreateConfigurationView) super.getView();
    }
}

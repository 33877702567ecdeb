package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.model.BundleModel;
import pl.dalnevan.presenters.OneOffBundlesPresenter;

/**
 * Bundle list contract: the bundles, the loading spinner and the type selector.
 */
public interface OneOffBundlesView extends BaseView<OneOffBundlesPresenter> {
    void showBundles(List<BundleModel> bundles);

    void showLoading();

    void hideBundleTypes();

    void hideLoading();
}

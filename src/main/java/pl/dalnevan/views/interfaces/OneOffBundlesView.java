package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.model.BundleModel;
import pl.dalnevan.presenters.OneOffBundlesPresenter;

/**
 * Bundle list contract; errors and an empty list are reported separately.
 */
public interface OneOffBundlesView extends BaseView<OneOffBundlesPresenter> {
    void showBundles(List<BundleModel> bundles);

    void showBundlesError();

    void showEmptyBundles();

    void showBundleSelected();
}

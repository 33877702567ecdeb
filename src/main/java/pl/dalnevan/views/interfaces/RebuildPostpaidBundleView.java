/*
 * Screen contract for RebuildPostpaidBundlePresenter: a BundleModel list and a flag that enables
 * or disables saving.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.model.BundleModel;
import pl.dalnevan.presenters.RebuildPostpaidBundlePresenter;

public interface RebuildPostpaidBundleView extends BaseView<RebuildPostpaidBundlePresenter> {
    void showBundles(List<BundleModel> bundles);

    void setSaveEnabled(boolean enabled);
}

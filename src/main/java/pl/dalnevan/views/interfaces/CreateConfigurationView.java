/*
 * Number-select screen contract that also receives the PostpaidCurrentBundle list to display.
 */
package pl.dalnevan.views.interfaces;

import java.util.List;

import pl.dalnevan.model.PostpaidCurrentBundle;

public interface CreateConfigurationView extends FragmentWithNumberSelectEventView {
    void showBundles(List<PostpaidCurrentBundle> bundles);
}

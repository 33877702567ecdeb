/*
 * Number-select screen contract that shows PremiumLimitsDTO data, with separate calls to show and
 * hide loading.
 */
package pl.dalnevan.views.interfaces;

import pl.dalnevan.dto.PremiumLimitsDTO;

public interface LimitsOnPremiumView extends FragmentWithNumberSelectEventView {
    void showLimits(PremiumLimitsDTO data);

    void showLoading();

    void hideLoading();
}

/*
 * Adds no members; it only inherits the number-selection callback from
 * FragmentWithNumberSelectEventView.
 */
package pl.dalnevan.views.interfaces;

public interface FragmentWithNumberSelectEventAndAccountBalanceView extends FragmentWithNumberSelectEventView {
}

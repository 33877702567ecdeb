/*
 * Payment sources for a bundle. Each label is resolved once, when the enum loads, so if no
 * application instance exists at that moment the raw name stays in use.
 */
package pl.dalnevan.dto;

import pl.dalnevan.R;

public enum BundleFund {
  BALANCE(R.string.payment_method_balance),
  PAYPAL(R.string.payment_method_paypal);

  private final String dispName;

  BundleFund(int dispNameResId) {
    this.dispName = EnumDtoHelper.getDisplayName(dispNameResId, name());
  }

  @Override
  public String toString() {
    return dispName;
  }
}

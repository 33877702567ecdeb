/*
 * Holds one chosen BundleFund in a final field fixed at construction.
 */
package pl.dalnevan.dto;

public class BundleFundSelectionDTO {
  public final BundleFund bundleFund;

  public BundleFundSelectionDTO(BundleFund bundleFund) {
    this.bundleFund = bundleFund;
  }

}

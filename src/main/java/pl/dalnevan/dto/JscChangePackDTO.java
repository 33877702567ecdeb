/*
 * Change pack entry with sku id, float price, name, string id and state.
 */
package pl.dalnevan.dto;

public class JscChangePackDTO {
  public int skuId;
  public float price;
  public String name;
  public String changePackId;
  public JscChangePackState state;
}

/*
 * Describes one line of an order: the item, its price and quantity, the number to assign and the
 * number to display, and the SIM that goes with it.
 */
package pl.dalnevan.dto;

public class OrderItemDTO {
    public int id;
    public String itemName;
    public float price;
    public int quantity;
    public String msisdnToAssign;
    public String msisdnToDisplay;
    public SimDTO sim;
}

/*
 * Wraps the customer balances in a single public field.
 */
package pl.dalnevan.dto;

public class SelfCareMsisdnDetailsDTO {
    public CustomerBalancesDto customerBalancesDto;
}

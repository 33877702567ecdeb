/*
 * Holds a number of SIMs to order and a reason, in package-private fields with no constructor or
 * accessors.
 */
package pl.dalnevan.dto;

public class SimParseDTO {
    int simsToOrder;
    String reason;
}

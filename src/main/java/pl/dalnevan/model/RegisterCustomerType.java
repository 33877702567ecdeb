package pl.dalnevan.model;

/**
 * Who registers a number: a Polish citizen identified by PESEL, or an EU citizen identified by a
 * document.
 */
public enum RegisterCustomerType {
    PL_CITIZEN, EU_CITIZEN
}

/*
 * Lists the kinds an order can have, with TYPE_ALL as an extra constant beside the specific ones.
 */
package pl.dalnevan.dto;

public enum P4OrderType {
    COMPONENT_ORDER,
    MIGRATE_TARIFF,
    PACKAGE_ORDER,
    SERVICE_ORDER,
    SIM_SWAP,
    TOPUP_ORDER,
    ACTIVATE_CUSTOMER,
    CHANGE_STATUS_ORDER,
    TYPE_ALL
}

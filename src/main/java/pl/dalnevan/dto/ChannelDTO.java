/*
 * Flat list of channel identifiers, including UNKNOWN, with no attached data or labels.
 */
package pl.dalnevan.dto;

public enum ChannelDTO {
  WEB_V1, MOBILE_V1, WEB_V2, USSD, CC, SPITFIRE, UNKNOWN, PAYU, P4SMS, P4ORDER, ESHOP, ALLEGRO, BLUEMEDIA, BLUEPAY, CELR, AUTOPROMO,
  TOPUPGW_PEKAO_SA, TOPUPGW_PEKAO_BP, TOPUPGW_CAMOCODE, TOPUPGW_SKYCASH
}

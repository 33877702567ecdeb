/*
 * Holds the data of one SIM card: its identifiers, PUK and PIN codes, size, dispatch date as text
 * and status.
 */
package pl.dalnevan.dto;

public class SimDTO {
    public String iccid;
    public String imsi;
    public String imei;
    public String puk;
    public String puk2;
    public String pin;
    public String pin2;
    public SimSize size;
    public String dispatchDate;
    public SimStatusDTO status;
}

/*
 * Describes one service: its id, its state as text, its name, and its activation and validity
 * dates.
 */
package pl.dalnevan.dto;

import java.util.Date;

public class ServiceDTO {
    public String serviceId;
    public String state;
    public String serviceName;
    public Date activationDate;
    public Date validDate;
}

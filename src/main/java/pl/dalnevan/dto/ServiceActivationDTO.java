/*
 * Names a service together with an active flag; the flag is a Boolean, so it may be null.
 */
package pl.dalnevan.dto;

public class ServiceActivationDTO {
    public String serviceId;
    public Boolean active;
}

/*
 * Holds one public url field, assigned and read directly.
 */
package pl.dalnevan.model;

public class JscInvoiceLinksResponseDTO {
    public String url;
}

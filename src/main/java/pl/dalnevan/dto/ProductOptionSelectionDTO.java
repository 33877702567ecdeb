/*
 * Records the value chosen for one product option. It is Serializable, as is ProductSkusDTO, which
 * holds a list of these.
 */
package pl.dalnevan.dto;

import java.io.Serializable;

public class ProductOptionSelectionDTO implements Serializable {

    public String optionName;
    public String value;

}

/*
 * Maps a category key to the supplementary services grouped under it.
 */
package pl.dalnevan.dto;

import java.util.List;
import java.util.Map;

public class SupplementaryServicesDTO {
    public Map<String, List<SupplementaryServiceDTO>> supplementaryServicesByCategory;
}

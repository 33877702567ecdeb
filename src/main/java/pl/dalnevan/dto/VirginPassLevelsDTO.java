/*
 * Groups the customer-wide level with a list of per-msisdn levels.
 */
package pl.dalnevan.dto;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class VirginPassLevelsDTO {
	public VirginPassLevelDTO customerLevel;
	public List<VirginPassLevelDTO> msisdnLevels;
}

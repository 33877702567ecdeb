/*
 * Asks for a new SIM of the given size and says whether the current SIM should be blocked.
 */
package pl.dalnevan.dto;

public class SimReplacementDTO {
    public boolean blockCurrentSim;
    public SimSize size;

    public SimReplacementDTO(boolean blockCurrentSim, SimSize size) {
        this.blockCurrentSim = blockCurrentSim;
        this.size = size;
    }
}

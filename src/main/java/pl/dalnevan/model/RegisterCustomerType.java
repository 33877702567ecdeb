package pl.dalnevan.model;

/**
 * Who registers a number: a Polish citizen identified by PESEL, or an EU citizen identified by a
 * document. toString() gives the label the registration form's spinner shows.
 */
public enum RegisterCustomerType {
    PL_CITIZEN("Obywatel Polski"), EU_CITIZEN("Obywatel innego kraju UE");

    private final String label;

    RegisterCustomerType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}

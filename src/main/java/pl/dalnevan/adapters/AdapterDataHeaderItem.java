/*
 * List row model for a section header that holds one header string and reports view type 0.
 */
package pl.dalnevan.adapters;

public class AdapterDataHeaderItem extends ListItem {
    private final String header;

    public AdapterDataHeaderItem(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getType() {
        return 0;
    }
}

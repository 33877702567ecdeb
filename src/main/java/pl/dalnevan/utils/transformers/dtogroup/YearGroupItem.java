/*
 * Keys a dated DTO by its year, formatted with pattern yyyy in the default locale; that key also
 * serves as the group header.
 */
package pl.dalnevan.utils.transformers.dtogroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class YearGroupItem<T extends DtoWithDate> extends DtoGroupListItem<T>{

    YearGroupItem(T item) {
        super(item);
    }

    @Override
    public String getGroupKey() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return dateFormat.format(getItem().getDate());
    }
}

/*
 * Keys a dated DTO by its full standalone month name in the default locale, so the same month of
 * different years shares one key.
 */
package pl.dalnevan.utils.transformers.dtogroup;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MonthGroupItem<T extends DtoWithDate> extends DtoGroupListItem<T>{

    MonthGroupItem(T item) {
        super(item);
    }

    @Override
    public String getGroupKey() {
        return (new SimpleDateFormat("LLLL", Locale.getDefault())).format(getItem().getDate());
    }
}

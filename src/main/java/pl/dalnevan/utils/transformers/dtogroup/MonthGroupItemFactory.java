/*
 * Wraps each dated DTO in a MonthGroupItem so grouping is by month name.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public class MonthGroupItemFactory<T extends DtoWithDate> extends DtoGroupListItemFactory<T> {

    @Override
    public DtoGroupListItem<T> createItem(T item) {
        return new MonthGroupItem<T>(item);
    }
}

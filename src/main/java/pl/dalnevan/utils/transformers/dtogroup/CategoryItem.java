/*
 * Groups a DTO by its getCategory() value, which also becomes the header text.
 */
package pl.dalnevan.utils.transformers.dtogroup;

public class CategoryItem<T extends DtoWithCategory> extends DtoGroupListItem<T>{

    CategoryItem(T item) {
        super(item);
    }

    @Override
    public String getGroupKey() {
        return getItem().getCategory();
    }
}

package pl.dalnevan.utils.transformers.dtogroup;

/**
 * Implement compare to with natural order, FOR SUBCATEGORIES IN DESCENDING ORDER!!!
 *
 * @param <T> Type to compare
 */
public interface DtoWithCategory<T> extends Dto<T> {
    /**
     * Implement this method to return String on which dto should be grouped.
     * @return Group key
     */
    String getCategory();
}

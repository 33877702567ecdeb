package pl.dalnevan.utils.transformers.dtogroup;

import java.util.Date;

/**
 * Grouping by month or year formats this date, so a null would throw.
 */
public interface DtoWithDate extends Dto {
    /** Method cannot return null. */
    Date getDate();
}

package pl.dalnevan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The whole-zloty price shown in a bundle's circle. */
public class PriceFormatterTest {

    @Test
    public void wholePriceHasNoDecimalsOrGrouping() {
        assertEquals("20", PriceFormatter.format((int) 20.99f));
        assertEquals("1500", PriceFormatter.format(1500));
    }
}

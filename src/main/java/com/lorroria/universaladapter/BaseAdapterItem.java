/*
 * Adapter items carry a long id and can be compared by the change detector against other
 * BaseAdapterItems.
 */
package com.lorroria.universaladapter;

import com.lorroria.changesdetector.SimpleDetector;

public interface BaseAdapterItem extends SimpleDetector.Detectable<BaseAdapterItem> {
    long getItemId();
}

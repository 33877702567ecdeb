/*
 * Abstract DalneVanFragment base that holds title and value text views, which its view injector
 * fills and clears.
 */
package pl.dalnevan.fragments;

import com.byoutline.secretsauce.views.CustomFontTextView;

public abstract class AbstractTopArrearsFragment extends DalneVanFragment {
   CustomFontTextView titleTv;
   CustomFontTextView valueTv;
}

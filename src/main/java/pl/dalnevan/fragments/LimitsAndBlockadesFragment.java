/*
 * Lists the limits and blockades options and opens the matching screen when a row is tapped.
 * onCreateView injects dependencies, binds views, then writes a title into each row by looking up
 * the row's view id in itemTitles. onItemClick sends the blockades row to
 * SupplementaryServiceFragment for the limits-and-blockades category and the premium row to
 * LimitsOnPremiumFragment. Both screens open through the host activity.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.HashMap;
import java.util.Map;

import pl.dalnevan.R;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SupplementaryCategory;

public class LimitsAndBlockadesFragment extends FragmentWithNumberSelectEvent {

    LinearLayout optionsContainer;

    // Titles of the rows shown, keyed by the row's view id
    private Map<Integer, String> itemTitles = new HashMap<>();

    public static LimitsAndBlockadesFragment newInstance() {
        return new LimitsAndBlockadesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_limits_and_blockades, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, view);
        setupItems();
        return view;
    }

    private void setupItems() {
        fillItemTitles();
        updateItemNames();
    }

    private void fillItemTitles() {
        itemTitles.put(R.id.antybillshockItem, getString(R.string.limits_and_blockades_fill_item_titles));
        itemTitles.put(R.id.limitsPremiumItem, getString(R.string.limits_and_blockades_fill_item_titles_2));
    }

    // Update texts on any items we have on the container
    private void updateItemNames() {
        // Calling fillItemTitles again only overwrites the same two keys, so the map never holds
        // more than two entries.
        fillItemTitles();
        for (int i = 0; i < optionsContainer.getChildCount(); i++) {
            View view = optionsContainer.getChildAt(i);
            // Only RelativeLayout children are treated as rows. Each must contain a
            // billing_item_name view, and a row whose id has no entry gets null from the map.
            if (view instanceof RelativeLayout) {
                CustomFontTextView tv = (CustomFontTextView) view.findViewById(R.id.billing_item_name);
                tv.setText(itemTitles.get(view.getId()));
            }
        }
    }

    public void onItemClick(View view) {
        // Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.antybillshockItem:
                openBlockades();
                break;
            case R.id.limitsPremiumItem:
                openPremiumLimits();
                break;
        }
    }

    private void openPremiumLimits() {
        LimitsOnPremiumFragment fragment = LimitsOnPremiumFragment.newInstance();
        hostActivity.replaceFragment(fragment, true, false);
    }

    private void openBlockades() {
        SupplementaryServiceFragment fragment = SupplementaryServiceFragment.newInstance(SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY,
                getString(R.string.limits_and_blockades_fill_item_titles));
        hostActivity.replaceFragment(fragment, true, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.additional_services_fill_labels_2);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

}

/*
 * Menu of additional services with two entries, yourPhoneItem and limitsItem, each of which opens
 * another screen. onCreateView inflates the layout and injects dependencies and views. It then
 * writes a label into each item from the labels map, keyed by view id. A click on limitsItem asks
 * the presenter whether the selected number is enabled and opens either LimitsAndBlockadesFragment
 * or a supplementary service list. yourPhoneItem always opens its supplementary list.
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
import pl.dalnevan.presenters.FragmentWithNumberSelectEventPresenter;

public class AdditionalServicesFragment extends FragmentWithNumberSelectEvent {
    LinearLayout optionsContainer;
    /**
     * Maps an item's view id to its label text; it is filled from string resources, so it needs an
     * attached context.
     */
    private Map<Integer, String> labels = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_additional_services, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        fillLabels();
        updateLabels();
    }

    private void fillLabels() {
        labels.put(R.id.yourPhoneItem, getString(R.string.additional_services_fill_labels));
        labels.put(R.id.limitsItem, getString(R.string.additional_services_fill_labels_2));
    }

    /**
     * Only RelativeLayout children count as items, and each must hold a CustomFontTextView with id
     * billing_item_name. A child whose id has no entry in labels gets null text.
     */
    private void updateLabels() {
        fillLabels();
        for (int i = 0; i < optionsContainer.getChildCount(); ++i) {
            View child = optionsContainer.getChildAt(i);
            if (child instanceof RelativeLayout) {
                CustomFontTextView label = (CustomFontTextView) child.findViewById(R.id.billing_item_name);
                label.setText(labels.get(child.getId()));
            }
        }
    }

    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.limitsItem:
                openLimitsOrBlockades();
                break;
            case R.id.yourPhoneItem:
                openYourPhoneSupplementary();
                break;
        }
    }

    private void openLimitsOrBlockades() {
        // true opens LimitsAndBlockadesFragment; false opens the supplementary list for
        // CATEGORY_LIMITY_I_BLOKADY.
        if (getPresenter().isSelectedNumberEnabled()) {
            openLimitsAndBlockades();
        } else {
            openLimitsSupplementary();
        }
    }

    private void openLimitsAndBlockades() {
        final LimitsAndBlockadesFragment nextFragment = LimitsAndBlockadesFragment.newInstance();
        hostActivity.replaceFragment(nextFragment, true, false);
    }

    private void openLimitsSupplementary() {
        // Passes the same string that labels the limits item.
        final SupplementaryServiceFragment nextFragment = SupplementaryServiceFragment.newInstance(SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY,
                getString(R.string.additional_services_fill_labels_2));
        hostActivity.replaceFragment(nextFragment, true, false);
    }

    private void openYourPhoneSupplementary() {
        // Passes the same string that labels the yourPhoneItem entry.
        final SupplementaryServiceFragment nextFragment = SupplementaryServiceFragment.newInstance(SupplementaryCategory.CATEGORY_TWOJ_TELEFON,
                getString(R.string.additional_services_fill_labels));
        hostActivity.replaceFragment(nextFragment, true, false);
    }

    @Override
    public String getTitle() {
        return getString(R.string.additional_services_title);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }

    /**
     * presenter is an inherited field; this getter exposes it with the superclass presenter type.
     */
    public FragmentWithNumberSelectEventPresenter getPresenter() {
        return presenter;
    }
}

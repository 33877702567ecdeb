/*
 * Shows a screen for a user with no number, offering to skip, to add a number, or to open a web
 * page. onCreateView inflates the layout, binds the views, injects dependencies, wires the clicks
 * and asks the agreements manager to load add-number agreements. That order matters because the
 * click wiring needs the bound views and the manager call needs the injected field. onClick routes
 * the three buttons by view id, and onResume replays the entry animations.
 */
package pl.dalnevan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.activities.WebviewActivity;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.AgreementsManager;

public class NoNumberFragment extends DalneVanFragment implements View.OnClickListener {

    ImageView backgroundIv;
    CustomFontTextView skipButton;
    TextView mainText;
    FrameLayout addNumberButton;
    CustomFontTextView freemiumButton;

    @Inject
    AgreementsManager agreementsManager;
    /**
     * Holds the inflated root, assigned once in onCreateView.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle instateState) {

        view = inflater.inflate(R.layout.fragment_no_number,
                container, false);
        // The views must be bound before bindClickListeners, which would otherwise hit null
        // fields.
        ButterKnife.inject(NoNumberFragment.this, view);

        // Injection must come before loadAddNumberAgreementsIfNeeded, which dereferences
        // agreementsManager.
        Injector.inject(this);

        bindClickListeners();

        agreementsManager.loadAddNumberAgreementsIfNeeded();

        return view;
    }

    /**
     * The fragment is the single listener for all three buttons, and onClick tells them apart by
     * id. mainText and backgroundIv get no listener.
     */
    private void bindClickListeners() {
        skipButton.setOnClickListener(this);
        addNumberButton.setOnClickListener(this);
        freemiumButton.setOnClickListener(this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.prepaid_dashboard_title);
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through with no action.
        switch (v.getId()) {
            case R.id.no_number_skip_btn_tv:
                hostActivity.showMainScreen();
                break;
            case R.id.no_number_add_number_btn_fl:
                hostActivity.replaceFragment(new AddNumberFragment(), true, false);
                break;
            case R.id.no_numbers_freemium_tv:
                // WebviewActivity receives the page address under the "bundle_url" extra.
                final Intent intent = new Intent(getActivity(),
                        WebviewActivity.class);
                intent.putExtra("bundle_url",
                        "https://mobile-operator.example/oferty/nowy-numer#");
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        // The animations start before super.onResume and run on every resume, not only the first.
        // backgroundIv and freemiumButton are never animated.
        startEntryAnimations();
        super.onResume();
    }

    private void startEntryAnimations() {
        mainText.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                R.anim.no_number_anim_1));
        skipButton.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                R.anim.slide_in_left));
        addNumberButton.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(),
                R.anim.slide_in_right));
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}

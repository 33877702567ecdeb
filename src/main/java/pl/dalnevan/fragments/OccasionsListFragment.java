/*
 * Fragment that shows occasions for a chosen pass level in a staggered grid, with radio buttons to
 * switch level and pull-to-refresh. onCreateView injects dependencies and views, wires the
 * listeners and may start a fetch through OccasionsManager. OccasionsDataPreparedEvent then takes
 * the user's pass level, checks its radio button and fills the adapter through refreshOccasions.
 * On a number change the fragment either reuses the loaded occasions, restoring the scroll
 * position after a details visit, or reloads them. The flags viewRestored, pendingScrollToItem and
 * pendingDetailsOpen carry state between these callbacks, and an occasion_id argument opens that
 * occasion's details from refreshOccasions.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.etsy.android.grid.StaggeredGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.adapters.OccasionsAdapter;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dialogs.AdditionalAgreementDialog;
import pl.dalnevan.dto.DTOPassLevel;
import pl.dalnevan.events.OccasionBtnClickedEvent;
import pl.dalnevan.events.OccasionsDataPreparedEvent;
import pl.dalnevan.events.RefreshOccasionsAfterAdditionalAgreementApproval;
import pl.dalnevan.events.ShowAdditionalOccasionDialog;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.managers.OccasionsManager;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.OccasionBundleListWrapper;
import pl.dalnevan.model.OccasionDetailsWrapper;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.Utility;

public class OccasionsListFragment extends FragmentWithNumberSelectEventWithoutPresenter {
    RadioGroup zoneRadioGroup;
    RadioButton silverButton, megaButton, gigaButton;
    StaggeredGridView occasionsGrid;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh;
    @Inject
    NumbersManager numbersManager;
    @Inject
    OccasionsManager occasionsManager;
    private OccasionsAdapter adapter;
    /**
     * Starts at SILVER until the data event replaces it with the user's level.
     */
    private DTOPassLevel selectedPassLevel = DTOPassLevel.SILVER;
    /**
     * Keys are radio button ids; fillTypeMap fills it during initViews.
     */
    private Map<Integer, DTOPassLevel> typeIdToPassLevel = new HashMap<>();
    private boolean viewRestored = false;
    private boolean pendingScrollToItem = false;
    private int savedScrollPosition = 0;
    private boolean pendingDetailsOpen = false;
    private boolean initialized = false;
    /**
     * -1 means there is no occasion to open, because openSelectedOccasion acts only on ids above
     * 0.
     */
    private int occasionId = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_occasions_list, container, false);
        // Dependencies and views are injected before initViews, which reads the view fields and
        // registers listeners that use occasionsManager. loadInitialData needs the managers too.
        Injector.inject(this);
        ButterKnife.inject(this, parentView);
        initViews();
        // Only state saved by this fragment's onSaveInstanceState carries view_restored as true. A
        // recreated view can then reuse the loaded occasions in handleNumberChange instead of
        // reloading them.
        viewRestored = savedInstanceState != null && savedInstanceState.getBoolean("view_restored");
        loadInitialData();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialized is an instance field, so the details-open request is armed only for this
        // instance's first view. A view recreated later on the same instance keeps the earlier
        // pendingDetailsOpen value.
        if (!initialized) {
            pendingDetailsOpen = true;
            initialized = true;
        }
        restoreOccasionId();
    }

    private void restoreOccasionId() {
        // The id is read only while a details open is still pending. A missing argument leaves -1.
        if (getArguments() != null && pendingDetailsOpen) {
            occasionId = getArguments().getInt("occasion_id", -1);
        }
    }

    private void initViews() {
        fillTypeMap();
        setupAdapter();
        setupRadioListener();
        setupRefresh();
    }

    private void setupRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is stopped at once, and reloadOccasions shows progressBar
                // instead.
                swipeRefresh.setRefreshing(false);
                reloadOccasions();
            }
        });
    }

    private void fillTypeMap() {
        typeIdToPassLevel.put(R.id.type_super, DTOPassLevel.SILVER);
        typeIdToPassLevel.put(R.id.type_mega, DTOPassLevel.GOLD);
        typeIdToPassLevel.put(R.id.type_giga, DTOPassLevel.PLATINUM);
    }

    private void setupRadioListener() {
        zoneRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                selectedPassLevel = typeIdToPassLevel.get(checkedId);
                // Before any occasions exist, a level change only records the level. The data
                // event later replaces it with the user's level.
                if (occasionsManager.hasOccasions()) {
                    refreshOccasions();
                }
            }
        });
    }

    private void setupAdapter() {
        adapter = new OccasionsAdapter(getActivity());
        occasionsGrid.setAdapter(adapter);
    }

    private void refreshOccasions() {
        // Both the pass data and the occasions must be loaded, otherwise the grid is left
        // unchanged.
        if (!occasionsManager.isPassDataLoaded() || !occasionsManager.hasOccasions()) return;
        OccasionBundleListWrapper wrapper = buildWrapper(occasionsManager.getOccasionsForLevel(getEffectivePassLevel()));
        adapter.setBundleList(wrapper);
        openSelectedOccasion();
    }

    private DTOPassLevel getEffectivePassLevel() {
        // NONE has no tab of its own, so it shows SILVER occasions.
        return selectedPassLevel == DTOPassLevel.NONE ? DTOPassLevel.SILVER : selectedPassLevel;
    }

    private OccasionBundleListWrapper buildWrapper(List<OccasionBundle> bundles) {
        // The third argument is true when the shown tab is not the user's level; for example, a
        // GOLD user viewing PLATINUM gives true. The fourth argument is true when the user has no
        // pass.
        return new OccasionBundleListWrapper(
                bundles,
                getEffectivePassLevel(),
                !isCurrentLevel(selectedPassLevel),
                occasionsManager.getPassLevel() == DTOPassLevel.NONE
        );
    }

    public boolean isCurrentLevel(DTOPassLevel selected) {
        // Without pass data no level counts as current, so buildWrapper marks every tab as not the
        // user's.
        if (!occasionsManager.isPassDataLoaded()) return false;

        DTOPassLevel current = occasionsManager.getPassLevel();
        // Each of the three levels matches only itself. NONE never matches, so a user without a
        // pass gets false for every tab.
        if (current == DTOPassLevel.PLATINUM && selected == DTOPassLevel.PLATINUM) return true;
        if (current == DTOPassLevel.GOLD && selected == DTOPassLevel.GOLD) return true;
        if (current == DTOPassLevel.SILVER && selected == DTOPassLevel.SILVER) return true;
        return false;
    }

    /**
     * Reverse lookup of the type map. Iteration order does not matter because the three values are
     * distinct. A level with no button, such as NONE, falls back to the type_super button.
     */
    private int findTypeId(DTOPassLevel level) {
        for (Map.Entry<Integer, DTOPassLevel> entry : typeIdToPassLevel.entrySet()) {
            if (entry.getValue() == level) {
                return entry.getKey();
            }
        }
        return R.id.type_super;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tells the next onCreateView that it is being built from saved state.
        outState.putBoolean("view_restored", true);
    }

    private void reloadOccasions() {
        // The grid is emptied and the progress bar stays visible until the data event hides it.
        adapter.clear();
        setLoading(true);
        occasionsManager.fetchOccasions(true);
    }

    private void loadInitialData() {
        // A fetch starts here only when numbersManager has no numbers; otherwise nothing is
        // fetched here.
        if (!numbersManager.hasNumbers()) {
            occasionsManager.fetchOccasions(true);
            setLoading(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from loaded data when the fragment resumes, which also lets a pending details
        // open run.
        if (occasionsManager.hasOccasions()) {
            refreshOccasions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopRefreshing(swipeRefresh);
    }

    private void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateNumber(PhoneNumber number) {
        super.updateNumber(number);
        handleNumberChange(number);
    }

    // Reuses already loaded occasions after a restore or a return from details; otherwise reloads them.
    public void handleNumberChange(PhoneNumber number) {
        if ((viewRestored || pendingScrollToItem) && occasionsManager.hasOccasions()) {
            refreshOccasions();
            // Scroll is restored only for a position above 0. Posting waits until the grid has
            // taken the new adapter data. For example, details opened at first visible position 7
            // scroll back to 7.
            if (pendingScrollToItem && savedScrollPosition > 0) {
                occasionsGrid.post(new Runnable() {
                    @Override
                    public void run() {
                        occasionsGrid.setSelection(savedScrollPosition);
                    }
                });
            }
            // Both flags are one-shot, so the next number change reloads unless a restore or a
            // details click sets them again.
            viewRestored = false;
            pendingScrollToItem = false;
        } else {
            reloadOccasions();
        }
    }

    private void openSelectedOccasion() {
        // The flag is cleared after any attempt with a positive id, whether or not the adapter
        // knows that id, so a missing occasion is not tried again.
        if (pendingDetailsOpen && occasionId > 0) {
            OccasionDetailsWrapper itemWrapper = adapter.getDetails(occasionId);
            if (itemWrapper != null) {
                hostActivity.showOccasionDetails(itemWrapper);
            }
            pendingDetailsOpen = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitle() {
        return getString(R.string.occasions_list_title);
    }

    private void checkRadioById(int id) {
        // Checks the child whose id matches. Checking a different button fires the radio listener,
        // which sets selectedPassLevel again from the map.
        for (int i = 0; i < zoneRadioGroup.getChildCount(); i++) {
            View v = zoneRadioGroup.getChildAt(i);
            if (v instanceof RadioButton && v.getId() == id) {
                ((RadioButton) v).setChecked(true);
            }
        }
    }

    public void onEventMainThread(OccasionsDataPreparedEvent event) {
        setLoading(false);
        // The user's pass level replaces the tab choice, and its button is checked before
        // refreshOccasions, so the grid shows the user's level.
        selectedPassLevel = occasionsManager.getPassLevel();
        checkRadioById(findTypeId(selectedPassLevel));
        refreshOccasions();
    }

    public void onEventMainThread(final OccasionBtnClickedEvent event) {
        pendingScrollToItem = true;
        // The first visible position is kept so that the next handleNumberChange can reuse the
        // data and scroll back to it.
        savedScrollPosition = occasionsGrid.getFirstVisiblePosition();
        hostActivity.showOccasionDetails(event.getItemWrapper());
    }

    public void onEventMainThread(ShowAdditionalOccasionDialog bundle) {
        AdditionalAgreementDialog fragment = new AdditionalAgreementDialog();
        hostActivity.showDialog(fragment, "TAG");
    }

    public void onEventMainThread(RefreshOccasionsAfterAdditionalAgreementApproval event) {
        occasionsManager.fetchUserOccasions(true);
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return false;
    }
}

/*
 * Shows the supplementary services of one category in a pull-to-refresh list and hands user
 * actions to an injected presenter, which calls back through the view interface. newInstance
 * stores the category and a top label in the arguments. onViewCreated passes them to the
 * presenter, attaches this view and starts loading, and onDestroyView detaches it. The presenter
 * drives setLoading, showServices, showErrorRes and showDescription, while switch toggles and
 * swipe refreshes go back to it.
 */
package pl.dalnevan.fragments;

import pl.dalnevan.R;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.adapters.ListItem;
import pl.dalnevan.adapters.SupplementaryServiceAdapter;
import pl.dalnevan.adapters.decorators.SimpleDividerItemDecoration;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.SupplementaryCategory;
import pl.dalnevan.dto.SupplementaryServiceDTO;
import pl.dalnevan.presenters.SupplementaryServicePresenter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.views.interfaces.SupplementaryServiceView;

/**
 * Fragment listing the supplementary services of a category.
 */
public class SupplementaryServiceFragment extends FragmentWithNumberSelectEvent implements SupplementaryServiceAdapter.SupplementaryServiceClickListener, SupplementaryServiceView {
    @Inject SupplementaryServicePresenter presenter;
    SwipeRefreshLayout swipeRefresh;
    View topSpaceView;
    RecyclerView itemsRecycler;
    View topSeparatorView;
    SupplementaryServiceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_supplementary_service, container, false);
        Injector.inject(this);
        ButterKnife.inject(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        setupSwipeRefresh();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter gets the support action bar's themed context, so the host must be an
        // AppCompatActivity with an action bar; otherwise this cast or call fails.
        adapter = new SupplementaryServiceAdapter(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext(), this);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemsRecycler.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        itemsRecycler.setAdapter(adapter);
    }

    @Override
    public String getTitle() {
        return presenter.getTitle();
    }

    /**
     * These argument keys must match the ones read in loadArguments. Arguments stay with the
     * fragment when the system recreates it, so the category survives.
     */
    public static SupplementaryServiceFragment newInstance(SupplementaryCategory category, String parentCategory) {
        SupplementaryServiceFragment fragment = new SupplementaryServiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg_category", category);
        args.putString("arg_top_label", parentCategory);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadArguments() {
        Bundle args = getArguments();
        // Without arguments the presenter keeps whatever category and label it already had, and
        // the title is not refreshed.
        if (args != null) {
            SupplementaryCategory category = (SupplementaryCategory) args.getSerializable("arg_category");
            presenter.setCategory(category);
            presenter.setTopLabel(args.getString("arg_top_label"));
            // This runs after the presenter has the category and label, because getTitle asks the
            // presenter for the title.
            refreshTitle();
        }
    }

    @Override
    public void showServices(List<ListItem> items) {
        adapter.setItems(items);
        SupplementaryCategory currentCategory = presenter.getCategory();
        updateSeparatorVisibility(currentCategory);
    }

    // separator should not be displayed for 'Blokady i Limity'
    private void updateSeparatorVisibility(SupplementaryCategory currentCategory) {
        // A null category takes the else branch, so both views become visible.
        if (currentCategory != null && currentCategory == SupplementaryCategory.CATEGORY_LIMITY_I_BLOKADY) {
            topSeparatorView.setVisibility(View.GONE);
            topSpaceView.setVisibility(View.GONE);
        } else {
            topSeparatorView.setVisibility(View.VISIBLE);
            topSpaceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isTitleOptionEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments reach the presenter before attachView and loadServices, so the presenter
        // already holds its category and label when loading starts.
        loadArguments();
        presenter.attachView(this);
        presenter.loadServices();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onViewCreated, so the presenter is attached only while this
        // fragment has a view.
        presenter.detachView();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.refresh_color_1, R.color.refresh_color_2,
                R.color.refresh_color_3, R.color.refresh_color_4);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads through the same presenter call used when the list is
                // first shown.
                presenter.loadServices();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.stopRefreshing(swipeRefresh);
    }

    @Override
    public void setLoading(final boolean loading) {
        // The change is posted to the view's message queue, so it runs on the main thread after
        // pending work, even when the presenter calls from elsewhere or before layout.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(loading);
            }
        });
    }

    @Override
    public void showErrorRes(final int position) {
        // After 700 ms the switch at the position is flipped back and enabled again; the view
        // holder is looked up once and nothing is done if no holder exists for the position.
        itemsRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder holder = itemsRecycler.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    ((SupplementaryServiceAdapter.SupplementaryServiceViewHolder) holder).toggleSwitch();
                    ((SupplementaryServiceAdapter.SupplementaryServiceViewHolder) holder).setSwitchEnabled(true);
                }
            }
        }, 700);
    }

    @Override
    public void showDescription(String description) {
        Toast.makeText(getContext(), description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServiceToggled(SupplementaryServiceDTO service, int position) {
        // Passes the row's adapter position along with the service; showErrorRes takes the same
        // kind of position to reset that row's switch.
        presenter.toggleService(service, position);
    }
}

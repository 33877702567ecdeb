/*
 * Shows cyclic bundles in a RecyclerView as a single-choice list, one row per BundleModel. The
 * bundle whose id equals activeBundleId is labelled active and starts checked until the user picks
 * another row. Checking a row unchecks the previous one through the shared checkedHolder and
 * checkedPosition fields. A checked row shows a description that compares its price with
 * referencePrice, and each change of choice is reported to the BundleClickListener with whether
 * the picked bundle is the active one. setBundles replaces the list and resets the choice.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.model.BundleModel;
import pl.dalnevan.views.CheckableLinearLayout;

public class CyclicBundlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Id of the bundle the user currently has. It is matched by id, not by position.
     */
    private final int activeBundleId;
    /**
     * Price that a checked, non-active bundle is compared with to choose its description text.
     */
    private final float referencePrice;
    private final Context context;
    private final LayoutInflater inflater;
    private final BundleClickListener clickListener;
    private final List<BundleModel> bundles;
    /**
     * There is at most one checked holder. checkedPosition is what getCheckedBundle reads, and it
     * is NO_POSITION until a bundle is checked.
     */
    private BundleViewHolder checkedHolder = null;
    private int checkedPosition = RecyclerView.NO_POSITION;

    public CyclicBundlesAdapter(int activeBundleId, float referencePrice, Context context, BundleClickListener clickListener) {
        this.activeBundleId = activeBundleId;
        this.referencePrice = referencePrice;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.bundles = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BundleViewHolder(inflater.inflate(R.layout.item_cyclic_bundle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BundleViewHolder) {
            ((BundleViewHolder)holder).bind(getBundle(position));
        }
    }

    @Override
    public int getItemCount() {
        return bundles.size();
    }

    private BundleModel getBundle(int position) {
        return bundles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Returns the bundle at checkedPosition. Before any row is checked, it returns the bundle with
     * activeBundleId, and failing that the first bundle, so that fallback needs a non-empty list.
     * Binding the active row checks it and sets checkedPosition, so the loop runs only until that
     * row has been bound.
     */
    public BundleModel getCheckedBundle() {
        if (checkedPosition < 0) {
            for (BundleModel bundle : bundles) {
                if (bundle.getBundleId() == activeBundleId) {
                    return bundle;
                }
            }
            return bundles.get(0);
        }
        return bundles.get(checkedPosition);

    }

    public void setBundles(List<BundleModel> bundles) {
        // Clearing first drops the checked holder and position, so the active bundle becomes
        // checked again when the new rows are bound.
        clearBundles();
        this.bundles.addAll(bundles);
        notifyDataSetChanged();
    }

    public void clearBundles() {
        // The old holder is unchecked so its visible row loses the checked look before the list
        // contents change.
        if (null != checkedHolder) {
            checkedHolder.setChecked(false);
            checkedHolder = null;
        }
        checkedPosition = RecyclerView.NO_POSITION;
        bundles.clear();
    }

    class BundleViewHolder extends RecyclerView.ViewHolder {

        TextView activeLabel;

        TextView nameText;

        TextView priceText;

        TextView descriptionText;

        RadioButton radio;

        ImageView appsIcon;

        CheckableLinearLayout group;

        boolean checked = false;

        BundleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * Hides the description first. setChecked, called from updateActive, shows it again only
         * for a checked row.
         */
        void bind(final BundleModel model) {
            descriptionText.setVisibility(View.GONE);
            nameText.setText(model.getCode());
            priceText.setText(context.getString(R.string.one_off_bundles_price_tv, model.getPrice()));
            updateApps(model);
            updateActive(model);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the row that is already checked does nothing, so the listener
                    // hears only about changes of choice.
                    if (!checked) {
                        select();
                        clickListener.onBundleSelected(isActive(model));
                    }
                }
            });
        }

        private void updateActive(final BundleModel model) {
            if (activeBundleId == model.getBundleId()) {
                activeLabel.setVisibility(View.VISIBLE);
            } else {
                activeLabel.setVisibility(View.GONE);
            }
            // If no bundle was checked yet then the active bundle is initially checked
            setChecked(checkedPosition < 0 ? isActive(model) : checkedPosition == getAdapterPosition());
        }

        private void updateApps(final BundleModel model) {
            // Only the apps icon for bundle id 561 is shown. It is hidden for other bundles.
            if (561 == model.getBundleId()) {
                appsIcon.setVisibility(View.VISIBLE);
            } else {
                appsIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Unchecks the previously checked row, if any, before checking this one, so at most one
         * row is checked.
         */
        void select() {
            if (null != checkedHolder) {
                checkedHolder.setChecked(false);
            }
            setChecked(true);
        }

        void setChecked(boolean checked) {
            if (checked) {
                // Reads the holder's current adapter position, so the holder must be bound to a
                // row in the list. For example, with referencePrice 20, a non-active price of 0
                // shows cyclic_bundles_description_text, 15 shows _text_2 and 25 shows _text_3. A
                // price of exactly 20 matches no branch and leaves the description as it was.
                final BundleModel model = getBundle(getAdapterPosition());
                if (isActive(model)) {
                    descriptionText.setVisibility(View.GONE);
                } else if (model.getPrice() == 0) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(context.getString(R.string.cyclic_bundles_description_text));
                } else if (model.getPrice() < referencePrice) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(R.string.cyclic_bundles_description_text_2);
                } else if (model.getPrice() > referencePrice) {
                    descriptionText.setVisibility(View.VISIBLE);
                    descriptionText.setText(R.string.cyclic_bundles_description_text_3);
                }
            } else {
                descriptionText.setVisibility(View.GONE);
            }
            group.setChecked(checked);
            this.checked = checked;
            // Checking makes this holder the checked holder and updates checkedPosition.
            // Unchecking only releases this holder; select unchecks the old holder and then
            // checks this one.
            if (checked) {
                checkedHolder = this;
                checkedPosition = getAdapterPosition();
            } else if (checkedHolder == this) {
                checkedHolder = null;
            }
            radio.setChecked(checked);
        }

        private boolean isActive(BundleModel model) {
            return model.getBundleId() == activeBundleId;
        }

    }

    /**
     * Receives the user's choice. isActive is true when the chosen bundle is the one the user
     * already has.
     */
    public interface BundleClickListener {
        void onBundleSelected(boolean isActive);
    }
}

/*
 * Shows a list of one-off bundles in a RecyclerView, followed by a single footer row once at least
 * one bundle is present. setBundles replaces the list and refreshes the view, and getItemCount and
 * getItemViewType together put the footer at the position just past the last bundle.
 * onCreateViewHolder inflates one layout per view type. onBindViewHolder fills only bundle rows,
 * whose buy button hands the bound BundleModel to the BundleClickListener given to the
 * constructor.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.model.BundleModel;
import pl.dalnevan.model.BundleType;

public class OneOffBundlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    private List<BundleModel> bundles = new ArrayList<>();
    private BundleClickListener listener;

    public interface BundleClickListener {
        void onBundleClick(BundleModel bundle);
    }

    public OneOffBundlesAdapter(Context context, BundleClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so clearBundles later empties that same list
     * object. The list must not be null, since getItemCount calls isEmpty on it.
     */
    public void setBundles(List<BundleModel> bundles) {
        this.bundles = bundles;
        notifyDataSetChanged();
    }

    public void clearBundles() {
        bundles.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 bundles getItemCount is 4; position 3 exceeds size minus one (2), so it is the
        // footer, while positions 0 to 2 are bundles.
        return position > bundles.size() - 1 ? TYPE_FOOTER : TYPE_BUNDLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BUNDLE) {
            return new BundleViewHolder(inflater.inflate(R.layout.item_one_off_bundle, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FooterHolder(inflater.inflate(R.layout.item_one_off_bundles_footer, parent, false));
        }

        throw new IllegalArgumentException("Unknown view type");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no data, so only bundle holders are bound, which keeps getBundle
        // from being asked for the footer position.
        if (holder instanceof BundleViewHolder) {
            ((BundleViewHolder) holder).bind(getBundle(position));
        }
    }

    @Override
    public int getItemCount() {
        // one extra position for the footer when there are bundles
        return bundles.isEmpty() ? 0 : bundles.size() + 1;
    }

    private BundleModel getBundle(int position) {
        return bundles.get(position);
    }

    static final int TYPE_BUNDLE = 1;
    static final int TYPE_FOOTER = 2;

    class BundleViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView validityTv;
        TextView priceTv;
        FrameLayout buyButton;
        ImageView appsImage;

        BundleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        void bind(final BundleModel bundle) {
            nameTv.setText(bundle.getCode());
            validityTv.setText(context.getString(R.string.one_off_bundles_validity_tv, bundle.getHint()));
            priceTv.setText(context.getString(R.string.one_off_bundles_price_tv, bundle.getPrice()));
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBundleClick(bundle);
                }
            });
            // Visibility is set in both branches because holders are recycled across bundles;
            // calling equals on the constant also makes a null type hide the image.
            if (BundleType.POSTPAID_APPLICATIONS_ONE_OFF.equals(bundle.getType())) {
                appsImage.setVisibility(View.VISIBLE);
            } else {
                appsImage.setVisibility(View.GONE);
            }
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}

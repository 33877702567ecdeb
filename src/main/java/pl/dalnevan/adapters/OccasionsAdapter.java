/*
 * Fills a ListView with occasion bundles from an OccasionBundleListWrapper, one row per bundle
 * with an image, a description and a button. The wrapper given to setBundleList is kept next to
 * the copied list, because each row reads the level, the expanded and selectable flags and the
 * bundle's state from it while binding. Rows slide in with an animation when drawn at or beyond
 * the last position drawn. Button clicks post events on the default EventBus rather than calling a
 * listener.
 */
package pl.dalnevan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.byoutline.secretsauce.views.CustomFontTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.Constants;
import pl.dalnevan.R;
import pl.dalnevan.dto.ProductSkusDTO;
import pl.dalnevan.events.OccasionBtnClickedEvent;
import pl.dalnevan.events.ShowAdditionalOccasionDialog;
import pl.dalnevan.model.OccasionBundle;
import pl.dalnevan.model.OccasionBundleListWrapper;
import pl.dalnevan.model.OccasionDetailsWrapper;
import pl.dalnevan.utils.ImageLoader;

public class OccasionsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Position of the last row drawn. It starts at 0 and lets getView animate only rows reached by
     * moving down the list.
     */
    private int lastPosition;
    /**
     * Image paths are built as imageBasePath + sortIndex + imageSuffix, so sortIndex 3 gives
     * /static/img/benefits/3_small.jpg, which is passed to ImageLoader together with
     * Constants.BASE_URL.
     */
    private final String imageBasePath = "/static/img/benefits/";
    private final String imageSuffix = "_small.jpg";

    private Context context;
    private List<OccasionBundle> bundles;
    private OccasionBundleListWrapper bundleList;

    public OccasionsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.bundles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return bundles.size();
    }

    @Override
    public Object getItem(int position) {
        return bundles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OccasionBundle item = (OccasionBundle) getItem(position);

        ViewHolder holder;
        View view;

        if (convertView != null) {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.item_occasion, parent, false);
            holder = new ViewHolder(context, view);
            view.setTag(holder);
        }

        holder.bind(item);

        // For example, after position 7 is drawn, position 8 animates but position 6 does not, so
        // scrolling back up shows rows without the slide-in.
        if (position >= lastPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.list_item_up_from_bottom));
        }

        lastPosition = position;
        return view;
    }

    public void setBundleList(OccasionBundleListWrapper bundleList) {
        bundles.clear();
        this.bundleList = null;
        this.bundleList = bundleList;
        // bundleList must be set before any row binds, because bind reads the level and states
        // from it.
        bundles.addAll(bundleList.getBundles());
        notifyDataSetChanged();
    }

    /**
     * After clear, getDetails and binding need a new setBundleList call, since both read
     * bundleList.
     */
    public void clear() {
        bundles.clear();
        bundleList = null;
        notifyDataSetChanged();
    }

    /**
     * Returns details for the bundle with the given sortIndex, searched in the wrapper rather than
     * the shown list. If several bundles match, the last one wins, and if none match it returns
     * null.
     */
    public OccasionDetailsWrapper getDetails(int sortIndex) {
        OccasionDetailsWrapper tmp = null;
        for (OccasionBundle bundle : bundleList.getBundles()) {
            if (bundle.sortIndex == sortIndex) {
                tmp = new OccasionDetailsWrapper(bundle, bundleList.getLevel(), bundleList.getStateOf(bundle.getOptionForLevel(bundleList.getLevel())));
            }
        }
        return tmp;
    }


    public class ViewHolder {

        private Context context;
        private OccasionBundle bundle;
        private TextView description;
        private ImageView image;
        private CustomFontTextView button;
        private View view;

        public ViewHolder(Context context, View view) {
            this.context = context;
            this.view = view;
            this.image = (ImageView) view.findViewById(R.id.occasion_item_iv);
            this.description = (TextView) view.findViewById(R.id.occasion_item_desc);
            this.button = (CustomFontTextView) view.findViewById(R.id.occasion_item_btn);
        }

        public void bind(OccasionBundle bundle) {
            this.bundle = bundle;
            // The option for the wrapper's current level supplies both the description text and
            // the state used by the button.
            final ProductSkusDTO description = bundle.getOptionForLevel(bundleList.getLevel());
            this.description.setText(description.description);
            ImageLoader.loadImage(image, imageBasePath + bundle.sortIndex + imageSuffix, context, Constants.BASE_URL);
            final OccasionBundle.OccasionState state = bundleList.getStateOf(description);
            // The button is hidden only when the list is selectable and not expanded, and shown in
            // every other case.
            button.setVisibility((bundleList.isSelectable() && !bundleList.isExpanded()) ? View.GONE : View.VISIBLE);
            button.setText(getButtonText(context, state));
            // The click uses the state worked out at bind time, while onButtonClicked reads the
            // bundle the holder was last bound to.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    onButtonClicked(state);
                }
            });
        }

        private void onButtonClicked(final OccasionBundle.OccasionState state) {
            // An expanded list asks for the additional occasion dialog. Otherwise the clicked
            // bundle's details are posted.
            if (bundleList.isExpanded()) {
                EventBus.getDefault().post(new ShowAdditionalOccasionDialog());
            } else {
                final OccasionDetailsWrapper details = new OccasionDetailsWrapper(bundle, bundleList.getLevel(), state);
                EventBus.getDefault().post(new OccasionBtnClickedEvent(details));
            }
        }

        private String getButtonText(Context context, OccasionBundle.OccasionState state) {
            String result;
            // OWNED gets occasions_button_text. AVAILABLE and any other state share
            // occasions_button_text_2.
            switch (state) {
                case OWNED:
                    result = context.getString(R.string.occasions_button_text);
                    break;
                case AVAILABLE:
                    result = context.getString(R.string.occasions_button_text_2);
                    break;
                default:
                    result = context.getString(R.string.occasions_button_text_2);
            }
            return result;
        }
    }
}

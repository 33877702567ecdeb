/*
 * Shows phone numbers in a RecyclerView, grouped under headers, and each number row is a swipe
 * layout that reveals edit and delete buttons. reloadItems rebuilds the flat items list from
 * NumbersManager through GroupListItemsTransformer. Each item's getType picks the row: 0 for a
 * header and 1 for a number. bindNumberItem and its helpers show or hide the balance, expiration,
 * name and register views by number type and registration state, and pass edit, delete and
 * register taps to the two listeners given to the constructor. numbersManager is set by
 * Injector.inject at the end of the constructor.
 */
package pl.dalnevan.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.byoutline.secretsauce.views.CustomFontTextView;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dagger.Injector;
import pl.dalnevan.managers.NumbersManager;
import pl.dalnevan.model.GroupType;
import pl.dalnevan.model.NumberType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.utils.PhoneNumberSubscriberComparator;
import pl.dalnevan.utils.PriceFormatter;
import pl.dalnevan.utils.bundles.BundleUnitFormatterUtils;
import pl.dalnevan.utils.transformers.dtogroup.CategoryItemFactory;
import pl.dalnevan.utils.transformers.dtogroup.GroupListItemsTransformer;

public class PhoneNumbersAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {


    /**
     * Set by Injector.inject in the constructor and read only by reloadItems.
     */
    @Inject NumbersManager numbersManager;
    private final PhoneNumberDeleteListener deleteListener;
    private final RegisterVerifier registerVerifier;

    /**
     * Flat list of header and number items in display order; it stays empty until reloadItems
     * runs, and the positions given to the listeners index into it.
     */
    private final List<ListItem> items = new ArrayList<>();

    public PhoneNumbersAdapter(PhoneNumberDeleteListener deleteListener,
                               RegisterVerifier registerVerifier) {
        this.deleteListener = deleteListener;
        this.registerVerifier = registerVerifier;
        // Injection runs last, after both listener fields are assigned; numbersManager is null
        // before this call.
        Injector.inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType takes from ListItem.getType; any value other than
        // 0 or 1 throws.
        switch (viewType){
            case 0:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_header, parent, false);
                return new HeaderViewHolder(headerView);
            case 1:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_phone_number, parent, false);
                return new NumberViewHolder(v);
            default:
                throw new IllegalArgumentException("Not supported VIewHolder");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder class, not the item, picks the branch, so the item at this position must
        // match the type that created the holder.
        if(viewHolder instanceof NumberViewHolder) {
            // The cast assumes a number row holds an AdapterNormalItem of PhoneNumber; any other
            // item at this position throws ClassCastException.
            final PhoneNumber number =  ((AdapterNormalItem<PhoneNumber>)items.get(position)).getItem();
            bindNumberItem(position, (NumberViewHolder) viewHolder, number);
            // Registers the row with the swipe library's item manager, which menuMoreButton later
            // queries by position through isOpen.
            mItemManger.bindView(viewHolder.itemView, position);
        }
        else if(viewHolder instanceof HeaderViewHolder){
            AdapterDataHeaderItem item = (AdapterDataHeaderItem)items.get( position);
            // Headers are told apart only by comparing their text with the PREPAID group name;
            // every other header gets the second title.
            if(item.getHeader().equals(GroupType.PREPAID.toString()))
                ((HeaderViewHolder)viewHolder).titleTv.setText(R.string.phone_numbers_title_tv);
            else
                ((HeaderViewHolder)viewHolder).titleTv.setText(R.string.phone_numbers_title_tv_2);

        }
        else{
            throw new IllegalArgumentException("Not supported VIewHolder");
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 or 1 for the items this adapter builds, which onCreateViewHolder turns into a
        // header or number holder.
        return items.get(position).getType();
    }


    /**
     * Clears items, hands the transformer a copy of the manager's numbers together with the
     * subscriber comparator and the category item factory, adds the transformer's output as the
     * new list, and redraws every row.
     */
    public void reloadItems() {
        items.clear();

        ArrayList<PhoneNumber> phoneNumbers = new ArrayList<>(numbersManager.getNumbers());
        GroupListItemsTransformer<PhoneNumber> transformer = new GroupListItemsTransformer(new CategoryItemFactory(), new PhoneNumberSubscriberComparator());
        items.addAll(transformer.transform(phoneNumbers));
        notifyDataSetChanged();
    }

    private void bindNumberItem(final int position, final NumberViewHolder holder,
                                final PhoneNumber number) {

        // Show mode and drag distance are reapplied on every bind, so recycled rows get the same
        // swipe setup.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        setupSwipe(holder);

        // Postpaid numbers hide the balance, expiration and register button. Other types decide
        // each of these from registration state and balance. Rows are recycled, so both branches
        // set visibility explicitly.
        if (NumberType.POSTPAID.equals(number.getNumberType())) {
            hideOptionalViews(holder);
        } else {
            bindBalance(holder, number);
            updateRegisterButton(holder, number);
        }
        bindNumberName(holder, number);

        holder.numberTv.setText(number.getFormattedMsisdn());
        bindExpiration(holder, number);
        final String userTariff = number.getPlanLabel();
        holder.tariffNameTv.setText(userTariff);

        // The listeners capture position when the row is bound. onEditItem and onDeleteItem
        // receive that index into items, and items also holds the header rows.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onEditItem(position);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDeleteItem(position);
            }
        });

        holder.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw msisdn, not the formatted value shown in numberTv.
                registerVerifier.onRegisterClick(number.getMsisdn());
            }
        });

        holder.menuMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens or closes the row according to the item manager's record for this
                // position, not the layout's own state.
                if(mItemManger.isOpen(position))
                    holder.swipeLayout.close();
                else
                    holder.swipeLayout.open();
            }
        });
    }

    private void setupSwipe(NumberViewHolder holder) {
        holder.swipeLayout.setDragDistance(148);
    }

    private void updateRegisterButton(NumberViewHolder holder, PhoneNumber number) {
        holder.registerButton.setVisibility(number.isRegistered() ? View.GONE : View.VISIBLE);
    }

    private void bindBalance(NumberViewHolder holder, PhoneNumber number) {
        // The balance is hidden only when the number is unregistered and its balance is zero or
        // less. For example, a registered number with 0.0 still shows the formatted zero, and an
        // unregistered number with 5.0 shows it too.
        if(!number.isRegistered() && number.getGeneralBalanceQuantity() <= 0.0F) {
            holder.accountBalanceTv.setVisibility(View.GONE);
        } else {
            holder.accountBalanceTv.setVisibility(View.VISIBLE);
            holder.accountBalanceTv.setText(PriceFormatter.formatPrice(number.getGeneralBalanceQuantity()));
        }
    }

    private void bindExpiration(NumberViewHolder holder, PhoneNumber number) {
        // Expiration shows only for a registered, non-postpaid number with an account valid date,
        // and is hidden in every other case; postpaid rows also get it hidden through
        // hideOptionalViews.
        if(number.isRegistered()) {
            if(hasFund(number) && number.getNumberType() != NumberType.POSTPAID) {
                holder.expirationTv.setVisibility(View.VISIBLE);
                bindExpirationText(holder, number);
            } else {
                holder.expirationTv.setVisibility(View.GONE);
            }
        } else {
            holder.expirationTv.setVisibility(View.GONE);
        }
    }

    private void bindExpirationText(NumberViewHolder holder, PhoneNumber number) {
        String expirationTime = BundleUnitFormatterUtils.formatDate(number.getAccountValidDate());
        // The formatted date is put into the prepaid_dashboard_format_date string through the
        // application instance, not a view context.
        String finalText = DalneVanApplication.getInstance().getString(R.string.prepaid_dashboard_format_date, expirationTime);

        holder.expirationTv.setText(finalText);
    }

    private boolean hasFund(PhoneNumber number) {
        // True exactly when getAccountValidDate is non-null; no balance value is checked.
        return number.getAccountValidDate() != null;
    }

    private void bindNumberName(NumberViewHolder holder, PhoneNumber number) {
        if(!TextUtils.isEmpty(number.getName())) {
            holder.numberNameTv.setVisibility(View.VISIBLE);
            holder.numberNameTv.setText(number.getName());
        } else {
            // INVISIBLE, unlike GONE, keeps the space the name takes in the row.
            holder.numberNameTv.setVisibility(View.INVISIBLE);
        }
    }

    private void hideOptionalViews(NumberViewHolder holder) {
        holder.accountBalanceTv.setVisibility(View.GONE);
        holder.expirationTv.setVisibility(View.GONE);
        holder.registerButton.setVisibility(View.GONE);
    }

    /**
     * Returns the header or number item at a position, in the same flat list that the listeners'
     * positions index.
     */
    public ListItem getItem(int position){
        return items.get(position);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView titleTv;
        public final View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleTv = (CustomFontTextView) itemView.findViewById(R.id.titleTv);

            this.itemView = itemView;
        }
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {
        public final CustomFontTextView numberNameTv;
        public final CustomFontTextView accountBalanceTv;
        public final CustomFontTextView numberTv;
        public final CustomFontTextView expirationTv;
        public final TextView tariffNameTv;
        public final ImageView editButton;
        public final ImageView deleteButton;
        private final TextView registerButton;
        public final SwipeLayout swipeLayout;
        public final ImageButton menuMoreButton;

        public final View itemView;

        public NumberViewHolder(View itemView) {
            super(itemView);

            numberNameTv = (CustomFontTextView) itemView.findViewById(R.id.number_list_item_number_name_tv);
            accountBalanceTv = (CustomFontTextView) itemView.findViewById(R.id.number_list_item_account_balance_tv);
            numberTv = (CustomFontTextView) itemView.findViewById(R.id.number_list_item_number_tv);
            expirationTv = (CustomFontTextView) itemView.findViewById(R.id.number_list_item_expiration_tv);
            tariffNameTv = (TextView) itemView.findViewById(R.id.number_tariff_name_tv);
            editButton = (ImageView) itemView.findViewById(R.id.editItem);
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteItem);
            registerButton = (TextView) itemView.findViewById(R.id.register_number_btn);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            menuMoreButton = (ImageButton) itemView.findViewById(R.id.menuMoreButton);

            this.itemView = itemView;
        }
    }

    /**
     * Receives edit and delete taps from a row's swipe menu. The int is the adapter position
     * captured at bind time, not an id taken from the number.
     */
    public interface PhoneNumberDeleteListener {
        void onEditItem(int id);

        void onDeleteItem(int id);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position returns the id of the same SwipeLayout that NumberViewHolder looks up.
        return R.id.swipe;
    }
}

/*
 * Shows a list of customer agreements as inflated rows inside a container, with a progress bar
 * shown while none are loaded. setAgreements hides the spinner, keeps the given list and builds
 * one AgreementsRowWrapper per DTO. Each row writes its checked state back into its own DTO on
 * click and tells the optional listener. getAgreements then wraps the same list, so it reports
 * those updated flags. clearAgreements empties the rows and brings the spinner back.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;

public class AgreementsLayout extends FrameLayout {
    /**
     * Package-private so the view injector can assign them; they stay null until
     * ButterKnife.inject runs in init.
     */
    ProgressBar progressBar;
    LinearLayout container;

    private List<CustomerAgreementDTO> agreements;
    private AgreementCheckChangedListener listener;


    public AgreementsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AgreementsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root and attachToRoot true adds the layout's children to this
        // view and returns this view, so the injector searches the whole hierarchy.
        View v = LayoutInflater.from(context).inflate(R.layout.view_agreements_layout, this, true);
        ButterKnife.inject(this, v);

    }

    public void setListener(final AgreementCheckChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The list reference is stored as given, not copied, so row clicks mutate the caller's DTO
     * objects.
     */
    public void setAgreements(List<CustomerAgreementDTO> agreements) {
        setProgressVisible(false);
        this.agreements = agreements;
        addRows(this.agreements);
    }

    private void addRows(List<CustomerAgreementDTO> agreements) {
        // Clearing first makes repeated setAgreements calls replace the rows instead of appending
        // duplicates; an empty list leaves an empty container with the spinner hidden.
        container.removeAllViews();
        for (CustomerAgreementDTO dto : agreements) {
            AgreementsRowWrapper wrapper = new AgreementsRowWrapper(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_agreement, null, false), dto);
            container.addView(wrapper.getRowView());
        }
    }

    /**
     * Wraps the stored list, which still holds the last set DTOs even after clearAgreements
     * removed their rows.
     */
    public CustomerAgreementsDTO getAgreements() {
        return new CustomerAgreementsDTO(agreements);
    }

    public void clearAgreements() {
        container.removeAllViews();
        setProgressVisible(true);
    }

    public void setProgressVisible(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Listener for checkbox changes
     */
    public interface AgreementCheckChangedListener {
        /**
         * Should be called when agreement's checkbox is changed
         */
        void onAgreementChanged(CustomerAgreementDTO dto);
    }


    /**
     * Binds a single agreement row and shows its text as html
     */
     class AgreementsRowWrapper {
        CheckableLinearLayout layout;

        TextView textView;

        CheckBox agreementCheckbox;

        View rowView;
        CustomerAgreementDTO dto;

        AgreementsRowWrapper(View v, CustomerAgreementDTO dto) {
            bind(v, dto);
        }

        /**
         * ButterKnife.inject must run before the text and check state are set, because textView
         * and layout are null until it assigns them.
         */
        private void bind(View rowView, final CustomerAgreementDTO dto) {
            this.rowView = rowView;
            this.dto = dto;
            ButterKnife.inject(this, rowView);
            textView.setText(Html.fromHtml(dto.text));
            layout.setChecked(dto.isAccepted());
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the layout's checked state at click time into this row's DTO, the
                    // same instance held in the outer agreements list. Then it notifies the outer
                    // view's listener, read at click time, so a listener set after the rows were
                    // built is still used.
                    dto.setAccepted(layout.isChecked());
                    if (listener != null) {
                        listener.onAgreementChanged(dto);
                    }
                }
            });
        }

        public View getRowView(){
            return rowView;
        }
    }
}

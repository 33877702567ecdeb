/*
 * Renders a list of customer agreements as checkable rows whose text is HTML. getView reuses the
 * ViewHolder kept in a recycled row's tag and binds the agreement's text and accepted state. On
 * each click it copies the layout's checked state back into that same agreement object, so the
 * objects in the list hold the user's choices. Error markers on the checkbox depend on the
 * showErrors flag and the pendingAgreements list.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.views.CheckableLinearLayout;

public class AgreementsAdapter extends ArrayAdapter<CustomerAgreementDTO> {

    private final List<CustomerAgreementDTO> agreements;
    private final LayoutInflater inflater;
    private final Context context;
    private boolean showErrors = false;
    private List<CustomerAgreementDTO> pendingAgreements;

    public AgreementsAdapter(Context context, List<CustomerAgreementDTO> agreements) {
        super(context, 0, agreements);
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.agreements = agreements;
        showErrors = false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and get a holder attached.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_agreement, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final CustomerAgreementDTO agreement = getItem(position);
        holder.agreementText.setText(Html.fromHtml(agreement.text));
        holder.agreementLayout.setChecked(agreement.isAccepted());
        // A new listener is set on every bind, so a recycled row updates the agreement it now
        // shows and not the one it was first built for.
        holder.agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreement.setAccepted(holder.agreementLayout.isChecked());
            }
        });

        // Errors are added only for agreements whose id matches one in pendingAgreements. Any error
        // set earlier on a recycled row is cleared first.
        holder.agreementCheckbox.setError(null);
        if (showErrors && pendingAgreements != null) {
            for (CustomerAgreementDTO d : pendingAgreements) {
                if (agreement.id == d.id) {
                    holder.agreementCheckbox.setError(context.getString(R.string.agreements_agreement_checkbox_error));
                }
            }
        }
        return convertView;
    }

    public List<CustomerAgreementDTO> getAgreements() {
        return agreements;
    }

    /**
     * Non-static inner class whose fields ButterKnife fills from the row layout through the
     * generated injector.
     */
    public class ViewHolder {

        CheckableLinearLayout agreementLayout;
        TextView agreementText;
        CheckBox agreementCheckbox;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

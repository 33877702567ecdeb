/*
 * Shows customer agreements in a ListView through an AgreementsAdapter, with a loading bar shown
 * until data arrives. showAgreements swaps the loading bar for the list and builds a fresh adapter
 * each time. getAgreements reads the agreements back from that adapter.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import pl.dalnevan.adapters.AgreementsAdapter;
import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;

public class AgreementsListLL extends LinearLayout {
    ListView agreementsListView;
    ProgressBar loadingBar;

    private AgreementsAdapter adapter;

    public AgreementsListLL(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AgreementsListLL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ListView getAgreementsLv() {
        return agreementsListView;
    }

    private void init(Context context) {
        // View.inflate with this as root attaches the inflated children here, so injecting from v
        // binds the fields of this view.
        View v = inflate(context, R.layout.view_agreements_list, this);
        ButterKnife.inject(this, v);
    }

    /**
     * Before the first showAgreements call there is no adapter, so an empty wrapper is returned
     * rather than null.
     */
    public CustomerAgreementsDTO getAgreements() {
        if (adapter == null) {
            return new CustomerAgreementsDTO(Collections.<CustomerAgreementDTO>emptyList());
        }
        return new CustomerAgreementsDTO(adapter.getAgreements());
    }

    /**
     * Each call builds a new adapter and replaces the old one.
     */
    public void showAgreements(Context context, List<CustomerAgreementDTO> agreements) {
        loadingBar.setVisibility(GONE);
        agreementsListView.setVisibility(VISIBLE);
        initAdapter(context, agreements);
    }

    private void initAdapter(Context context, List<CustomerAgreementDTO> agreements) {
        adapter = new AgreementsAdapter(context, agreements);
        agreementsListView.setAdapter(adapter);
        // Asks for a new layout pass so the list is measured with its new content.
        requestLayout();
    }
}

/*
 * Lists services from ServicesManager in a ListView, and each row shows a name and a status label.
 * getCount and getView read through the manager on every call, so the adapter keeps no copy of the
 * data. Rows reuse convert views, with a ViewHolder kept in the view tag.
 */
package pl.dalnevan.adapters;

import pl.dalnevan.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.dto.ServiceDTO;
import pl.dalnevan.managers.ServicesManager;

/**
 * Adapter for Services.
 */
public class ServicesAdapter extends BaseAdapter
{

    private LayoutInflater inflater;
    private ServicesManager servicesManager;

    public ServicesAdapter(Context context, ServicesManager servicesManager)
    {
        this.inflater = LayoutInflater.from(context);
        this.servicesManager = servicesManager;
    }

    @Override
    public int getCount()
    {
        // The count comes straight from the manager, which must agree with getService for every
        // position below it.
        return this.servicesManager.getServicesCount();
    }

    public ServiceDTO getService(int position)
    {
        return this.servicesManager.getService(position);
    }

    @Override
    public Object getItem(int position)
    {
        return getService(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.item_service, parent, false);
        }

        // The tag is checked apart from the null convertView test, so a recycled view without a
        // holder still gets one.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        if (viewHolder == null)
        {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ServiceDTO service = getService(position);

        viewHolder.serviceNameTv.setText(service.serviceName);
        // toStatusLabelRes returns a string resource id, which setText resolves to the label.
        viewHolder.serviceStateTv.setText(toStatusLabelRes(service.state));

        return convertView;
    }

    /**
     * Maps a status to one of two labels. ACTIVE and ACTIVATION_SUBMITTED give the first; every
     * other value, including DEACTIVATED and unknown strings, gives the second. A null status
     * throws NullPointerException, because a String switch calls hashCode.
     */
    public static int toStatusLabelRes(String status) {
        switch(status) {
            case "ACTIVE":
            case "ACTIVATION_SUBMITTED":
                return R.string.services_to_status_label_res;
            case "DEACTIVATED":
            case "DEACTIVATION_SUBMITTED":
            default:
                return R.string.services_to_status_label_res_2;

        }
    }

    static class ViewHolder
    {
        CustomFontTextView serviceNameTv;
        CustomFontTextView serviceStateTv;

        ViewHolder(View view)
        {
            // ButterKnife.inject fills serviceNameTv and serviceStateTv from the row view and
            // throws if either one is missing.
            ButterKnife.inject(this, view);
        }
    }
}

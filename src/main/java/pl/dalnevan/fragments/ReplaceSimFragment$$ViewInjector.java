/*
 * Binds the SIM replacement fragment's views. It first delegates to the
 * FragmentWithNumberSelectEvent binder for the inherited views, then stores the SIM type field and
 * the block-current-SIM layout, and wires the save view's click to requestSim. A missing required
 * view throws IllegalStateException. reset undoes both levels in the same order.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.CheckableLinearLayout;
import pl.dalnevan.views.HintLabelEditText;

public class ReplaceSimFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReplaceSimFragment target, Object source) {
        // Inherited views are bound first, so if one of them is missing, none of this class's own
        // views get bound.
        FragmentWithNumberSelectEvent$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findById(source, R.id.replace_sim_sim_type_hlet);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296926' for field 'replaceSimHLet' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.simTypeEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.replace_sim_block_current_sim_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296924' for field 'blockCurrentSimLL' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.blockCurrentSimLayout = (CheckableLinearLayout) view;
        // The save view is looked up only to attach the listener and is not stored in a field.
        view = finder.findById(source, R.id.replace_sim_save_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296925' for method 'requestSim' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.requestSim();
                    }
                });
    }

    public static void reset(ReplaceSimFragment target) {
        // Also clears the inherited fields, so views from both levels are released.
        FragmentWithNumberSelectEvent$$ViewInjector.reset(target);
        target.simTypeEt = null;
        target.blockCurrentSimLayout = null;
    }
}

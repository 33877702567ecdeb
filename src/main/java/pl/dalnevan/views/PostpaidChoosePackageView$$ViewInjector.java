/*
 * Binds twelve view fields of a PostpaidChoosePackageView to views found by id in a source, and
 * nulls them all in reset. inject looks up each id in a fixed order through the ButterKnife finder
 * and casts the result to the field's type. The first missing view throws IllegalStateException,
 * which leaves earlier fields assigned and later ones untouched.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

public class PostpaidChoosePackageView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PostpaidChoosePackageView target, Object source) {
        View view;
        // The radio group whose checked id PostpaidChoosePackageView maps to a package type.
        view = finder.findById(source, R.id.packages_details_rg);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296856' for field 'packagesDetailsRg' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.packagesDetailsRg = (RadioGroup) view;
        // bindBalances rewrites the labels and values of the cyclic and one-off rows for every
        // package type, so all four must be present.
        view = finder.findById(source, R.id.cyclic_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296844' for field 'cyclicLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cyclicLabel = (CustomFontTextView) view;
        view = finder.findById(source, R.id.cyclic_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296845' for field 'cyclicValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cyclicValue = (CustomFontTextView) view;
        view = finder.findById(source, R.id.one_off_label);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296863' for field 'oneOffLabel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.oneOffLabel = (CustomFontTextView) view;
        view = finder.findById(source, R.id.one_off_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296864' for field 'oneOffValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.oneOffValue = (CustomFontTextView) view;
        // The MMS row is made visible only for the SMS type and hidden for the others.
        view = finder.findById(source, R.id.mms_row);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296730' for field 'mmsRow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mmsRow = (LinearLayout) view;
        view = finder.findById(source, R.id.mms_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296860' for field 'mmsValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mmsValue = (CustomFontTextView) view;
        // The two roaming values are written for internet data. The value fields are separate from
        // their rows, which are looked up further down.
        view = finder.findById(source, R.id.cyclic_roaming_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296858' for field 'cyclicRoamingValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cyclicRoamingValue = (CustomFontTextView) view;
        view = finder.findById(source, R.id.one_off_roaming_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296862' for field 'oneOffRoamingValue' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.oneOffRoamingValue = (CustomFontTextView) view;
        // bindBalances shows these rows only when the internet data has a post-initial value, and
        // hides them for minutes and SMS.
        view = finder.findById(source, R.id.cyclic_roaming_row);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296932' for field 'cyclicRoamingRow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cyclicRoamingRow = (LinearLayout) view;
        view = finder.findById(source, R.id.one_off_roaming_row);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296779' for field 'oneOffRoamingRow' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.oneOffRoamingRow = (LinearLayout) view;
        // The field named container comes from the id named container. bindBalances animates it on
        // every call.
        view = finder.findById(source, R.id.container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296487' for field 'container' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.container = (LinearLayout) view;
    }

    /**
     * Clears every field that inject sets, so no reference to the old view tree stays after a
     * reset.
     */
    public static void reset(PostpaidChoosePackageView target) {
        target.packagesDetailsRg = null;
        target.cyclicLabel = null;
        target.cyclicValue = null;
        target.oneOffLabel = null;
        target.oneOffValue = null;
        target.mmsRow = null;
        target.mmsValue = null;
        target.cyclicRoamingValue = null;
        target.oneOffRoamingValue = null;
        target.cyclicRoamingRow = null;
        target.oneOffRoamingRow = null;
        target.container = null;
    }
}

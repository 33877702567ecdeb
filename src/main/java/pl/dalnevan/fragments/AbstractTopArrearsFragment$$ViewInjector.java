/*
 * Binds the arrears_title and arrears_value views into titleTv and valueTv, throwing
 * IllegalStateException if either id is missing, and reset nulls both fields. It calls no
 * superclass injector, so only these two fields are handled.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;

public class AbstractTopArrearsFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, AbstractTopArrearsFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.arrears_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296330' for field 'title' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout puts a different view class at this id.
        target.titleTv = (CustomFontTextView) view;

        view = finder.findById(source, R.id.arrears_value);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296331' for field 'value' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.valueTv = (CustomFontTextView) view;
    }


    public static void reset(AbstractTopArrearsFragment target) {
        target.titleTv = null;
        target.valueTv = null;
    }
}

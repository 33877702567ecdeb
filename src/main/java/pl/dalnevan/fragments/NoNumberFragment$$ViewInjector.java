/*
 * Binds the five views of a NoNumberFragment layout to the fragment's fields, and clears them
 * again. inject looks up each id in the given source through the finder. It throws
 * IllegalStateException when any view is absent, and casts each found view to its field's type, so
 * a widget of the wrong kind in the layout fails with ClassCastException. reset nulls the same
 * five fields so the fragment keeps no view references. NoNumberFragment reaches inject through
 * ButterKnife.inject in its onCreateView.
 */
package pl.dalnevan.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class NoNumberFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final pl.dalnevan.fragments.NoNumberFragment target, Object source) {
		// One local variable is reused for every lookup, so each null check must directly follow
		// its own findById.
		View view;
		view = finder.findById(source, pl.dalnevan.R.id.no_number_background_iv);
		// Every view here is required, so a missing id stops injection at that point and leaves
		// the later fields unset.
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296741' for field 'noNumberBackgroundIv' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.backgroundIv = (android.widget.ImageView) view;
		view = finder.findById(source, pl.dalnevan.R.id.no_number_skip_btn_tv);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296742' for field 'noNumberSkipBtnTv' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.skipButton = (com.byoutline.secretsauce.views.CustomFontTextView) view;
		view = finder.findById(source, pl.dalnevan.R.id.no_number_tv);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296743' for field 'noNumberMainTextTv' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.mainText = (android.widget.TextView) view;
		view = finder.findById(source, pl.dalnevan.R.id.no_number_add_number_btn_fl);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296740' for field 'noNumberAddNumberBtnTv' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.addNumberButton = (android.widget.FrameLayout) view;
		view = finder.findById(source, pl.dalnevan.R.id.no_numbers_freemium_tv);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131296744' for field 'mFreemium_btn' was not found. If this view is optional add '@Optional' annotation.");
		}
		target.freemiumButton = (com.byoutline.secretsauce.views.CustomFontTextView) view;
	}

	/**
	 * Only the view fields set by inject are cleared; agreementsManager and the other fragment
	 * state are untouched.
	 */
	public static void reset(pl.dalnevan.fragments.NoNumberFragment target) {
		target.backgroundIv = null;
		target.skipButton = null;
		target.mainText = null;
		target.addNumberButton = null;
		target.freemiumButton = null;
	}
}

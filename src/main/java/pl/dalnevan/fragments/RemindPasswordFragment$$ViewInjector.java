/*
 * Binds the password-reminder fragment's views from a source found through a ButterKnife finder.
 * Five ids are looked up in turn, and the first four views are cast and stored in the fragment's
 * fields. Two of the views get click listeners that call back into the fragment. A missing view
 * stops binding with an IllegalStateException, so fields bound before it stay set and later ones
 * stay unset. reset clears the four stored fields.
 */
package pl.dalnevan.fragments;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import pl.dalnevan.R;
import pl.dalnevan.views.HintLabelEditText;

public class RemindPasswordFragment$$ViewInjector {
    /**
     * source is whatever the finder searches, such as the root view that onCreateView passes to
     * ButterKnife.inject; target is final so the anonymous listeners below can reach it.
     */
    public static void inject(ButterKnife.Finder finder, final RemindPasswordFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.remind_pass_email_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296922' for field 'remindPassEmailEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.emailEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.remind_pass_captcha_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296920' for field 'remindPassCaptchaEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.captchaEt = (HintLabelEditText) view;
        view = finder.findById(source, R.id.remind_pass_captcha_iv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296921' for field 'remindPassCaptchaIv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.captchaImage = (ImageView) view;
        view = finder.findById(source, R.id.remind_pass_reload_captcha_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296923' for field 'reloadCaptcha' and method 'reloadCaptcha' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.reloadCaptchaTv = (AppCompatTextView) view;
        // The same reload view fills reloadCaptchaTv and also triggers reloadCaptcha, so one
        // lookup serves both uses.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.reloadCaptcha();
                    }
                });
        // This button view is not kept in any field; only its listener uses it, calling
        // submitForm, which sends nothing unless validation passes.
        view = finder.findById(source, R.id.remind_pass_btn_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296919' for method 'remindPassword' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.submitForm();
                    }
                });
    }

    /**
     * Only the four stored fields are nulled; the listeners already set on the views are left in
     * place.
     */
    public static void reset(RemindPasswordFragment target) {
        target.emailEt = null;
        target.captchaEt = null;
        target.captchaImage = null;
        target.reloadCaptchaTv = null;
    }
}

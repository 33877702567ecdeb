/*
 * Binds the views of FirstRegistrationFragment's layout to its fields and wires its clickable
 * views. inject looks up each id through the given finder and stops with an IllegalStateException
 * at the first id it cannot find. It casts each found view to the field's declared type and
 * assigns it, then sets click listeners on five more views that all call the fragment's
 * onViewClick. reset handles only the fields: it sets every field that inject assigned back to
 * null and leaves the listeners in place. No state is kept here; everything lives in the target.
 */
package pl.dalnevan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontEditText;
import com.byoutline.secretsauce.views.CustomFontTextView;

import pl.dalnevan.R;
import pl.dalnevan.views.HintLabelEditText;
import pl.dalnevan.views.RadioButtonFont;

/**
 * Both methods are static and take the fragment as a parameter, so one class serves every
 * FirstRegistrationFragment instance without holding references between calls.
 */
public class FirstRegistrationFragment$$ViewInjector {
    /**
     * target is final so the anonymous listeners at the end can capture it. Lookups run in a fixed
     * order and the first missing id ends the method. If the layout lacked write_otp_et,
     * scrollView and msisdnText would already be assigned, otpField and every later field would
     * keep their old values, and none of the five click listeners would be set.
     */
    public static void inject(ButterKnife.Finder finder, final FirstRegistrationFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.scroll_parent);
        // Every required id follows this same pattern. A null result means the id is not present
        // in source, and the message gives the numeric resource id and a field name to help find
        // the layout entry.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296941' for field 'scrollParentView' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast relies on the layout declaring a matching class at this id. A view of another
        // class throws ClassCastException rather than the IllegalStateException above, and the
        // fields assigned before it stay assigned in the same way.
        target.scrollView = (ScrollView) view;
        view = finder.findById(source, R.id.number_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296765' for field 'numberTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        // number_tv is also the id that the FragmentWithNumberSelectEvent injector binds to
        // numberTv; here it is kept as msisdnText.
        target.msisdnText = (CustomFontTextView) view;
        view = finder.findById(source, R.id.write_otp_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297113' for field 'otpEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        // otpField, pukField and iccidField are CustomFontEditText, while the name, document,
        // contact and address fields are HintLabelEditText. The layout must declare those classes,
        // or subclasses of them, at the matching ids.
        target.otpField = (CustomFontEditText) view;
        view = finder.findById(source, R.id.send_again_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296960' for field 'sendAgainTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.termsText = (CustomFontTextView) view;
        view = finder.findById(source, R.id.choose_subject_spinner);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296444' for field 'chooseSubjectSpinner' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The spinner is only stored; no adapter and no selection listener are set here, so
        // whatever fills or observes it happens in the fragment.
        target.customerTypeSpinner = (Spinner) view;
        view = finder.findById(source, R.id.register_name_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296905' for field 'nameTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.firstNameField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_middle_name_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296904' for field 'middleNameTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.middleNameField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_last_name_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296900' for field 'lastNameTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lastNameField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_pesel_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296913' for field 'peselTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.peselField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_document_type_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296891' for field 'documentTypeTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.identificationTypeField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_document_no);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296890' for field 'documentNumberTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.identificationNumberField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_email_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296894' for field 'emailTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.contactEmailField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_verification_choice_courier_rb);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296917' for field 'choiceCourierRb' was not found. If this view is optional add '@Optional' annotation.");
        }
        // courierRadioButton and mapRadioButton are bound as two independent fields; nothing in
        // this method groups them or sets a checked state.
        target.courierRadioButton = (RadioButtonFont) view;
        view = finder.findById(source, R.id.register_verification_choice_pos_rb);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296918' for field 'choiceMapRb' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mapRadioButton = (RadioButtonFont) view;
        view = finder.findById(source, R.id.choice_photo_ll);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296443' for field 'courierChoiceContainerll' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.photoLayout = (LinearLayout) view;
        view = finder.findById(source, R.id.register_map_link_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296901' for field 'mapLinkTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.storeLocatorText = (CustomFontTextView) view;
        view = finder.findById(source, R.id.register_address);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296884' for field 'addressTv' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.addressLine1Field = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_post_code);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296914' for field 'post_code' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.postalCodeField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_city);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296887' for field 'city' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.cityField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.register_contact_number);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296888' for field 'contactNumber' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.contactPhoneField = (HintLabelEditText) view;
        view = finder.findById(source, R.id.write_puk_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297114' for field 'pukEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.pukField = (CustomFontEditText) view;
        view = finder.findById(source, R.id.write_sim_et);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131297115' for field 'simEt' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.iccidField = (CustomFontEditText) view;
        view = finder.findById(source, R.id.sim_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296976' for field 'simContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        // simPukLayout and simPukInfoLayout are stored like the other layouts, and their
        // visibility is left as the layout declares it.
        target.simPukLayout = (LinearLayout) view;
        view = finder.findById(source, R.id.puk_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296873' for field 'pukContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.simPukInfoLayout = (LinearLayout) view;
        // From here on, views are required only to receive a click handler. A missing id still
        // throws, but none of these five is stored in a field, so reset has nothing of theirs to
        // clear.
        view = finder.findById(source, R.id.register_first_time_register_btn);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296896' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each listener is a separate anonymous instance that forwards the clicked view unchanged.
        // onViewClick can receive the register button, sim_info, puk_info, register_courier_tv or
        // register_map_tv, and must tell them apart from that argument, for example by its id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClick(v);
            }
        });
        // The info views use the same forwarding listener as the register button, so a tap on
        // sim_info or puk_info reaches onViewClick in the same way as a registration tap.
        view = finder.findById(source, R.id.sim_info);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296977' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findById(source, R.id.puk_info);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296874' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClick(v);
            }
        });
        // register_courier_tv and register_map_tv are click targets of their own, separate from
        // the courier and map radio buttons bound as fields earlier.
        view = finder.findById(source, R.id.register_courier_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296889' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClick(v);
            }
        });
        view = finder.findById(source, R.id.register_map_tv);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296902' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Clears the same 24 fields that inject assigned, in the same order, without touching the
     * views themselves. The five click listeners therefore stay attached and still hold the
     * fragment, and no finder or source is needed.
     */
    public static void reset(FirstRegistrationFragment target) {
        target.scrollView = null;
        target.msisdnText = null;
        target.otpField = null;
        target.termsText = null;
        target.customerTypeSpinner = null;
        target.firstNameField = null;
        target.middleNameField = null;
        target.lastNameField = null;
        target.peselField = null;
        target.identificationTypeField = null;
        target.identificationNumberField = null;
        target.contactEmailField = null;
        target.courierRadioButton = null;
        target.mapRadioButton = null;
        target.photoLayout = null;
        target.storeLocatorText = null;
        target.addressLine1Field = null;
        target.postalCodeField = null;
        target.cityField = null;
        target.contactPhoneField = null;
        target.pukField = null;
        target.iccidField = null;
        target.simPukLayout = null;
        target.simPukInfoLayout = null;
    }
}

/*
 * Text field whose label, above it, appears once the field holds text, built from a TextView label
 * and an EditText inflated into this LinearLayout. Each constructor reads XML attributes into
 * fields first, then initViews creates the children and applies those fields, so the two calls
 * cannot swap order. A TextWatcher on the EditText toggles the label on every edit, and most
 * public methods forward straight to the inner EditText or label. Instance state is saved through
 * the nested FloatEditTextSavedState Parcelable.
 */
package pl.dalnevan.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.byoutline.secretsauce.utils.ViewUtils;

import pl.dalnevan.R;
import pl.dalnevan.utils.AsteriskPasswordTransformationMethod;

public class HintLabelEditText extends LinearLayout {

    private EditText editText;
    private TextView hintView;
    private LinearLayout internalContainer;

    private String hint;
    private String text;
    private int inputType;
    private int imeOptions;
    private int imeActionId;
    private String imeActionLabel;
    private int nextFocusId;
    private boolean singleLine;
    private ColorStateList hintTextColor;
    private ColorStateList textColor;

    private Context context;

    private boolean readOnly;
    private boolean hasBackground;

    private float editHeight;
    private boolean topGravity;

    /**
     * Runs after every edit: an empty field hides the label and any text shows it, through
     * setShowHint, which only acts on a change.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                setShowHint(false);
            } else {
                setShowHint(true);
            }
        }
    };

    private OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    public HintLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored for the LayoutInflater in initViews and the string lookup in setErrorResource.
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    /**
     * The three-argument LinearLayout constructor exists only from API 11, hence the annotation.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HintLabelEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.context = context;
        readAttributes(attrs);
        initViews();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelHintEditText);
        // TYPE_NULL and -1 serve as "not set" markers. initViews skips applying inputType,
        // imeOptions, imeActionId and nextFocusId while they keep these values.
        inputType = InputType.TYPE_NULL;
        try {
            // Values are read by styleable index, and the TypedArray is recycled in finally
            // whether or not a read throws.
            hint = a.getString(3);
            inputType = a.getInt(9, InputType.TYPE_NULL);
            imeOptions = a.getInt(8, -1);
            imeActionId = a.getInt(6, -1);
            imeActionLabel = a.getString(7);
            singleLine = a.getBoolean(11, false);
            hintTextColor = a.getColorStateList(5);
            textColor = a.getColorStateList(12);
            nextFocusId = a.getInt(10, -1);
            hasBackground = a.getBoolean(1, false);
            readOnly = a.getBoolean(0, false);
            editHeight = a.getDimensionPixelSize(4, 0);
            topGravity = a.getBoolean(2, false);

        } finally {
            a.recycle();
        }
    }

    private void initViews() {
        // In layout-editor preview nothing is inflated, so editText and hintView stay null.
        // getEditText and setInputType check isInEditMode for this case; other methods do not.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        View androidLabeledEditText = inflater.inflate(R.layout.view_hint_label_edit_text, this);

        // getResourceName needs this view to carry a resource id; with none, Resources throws
        // NotFoundException.
        String layoutName = getResources().getResourceName(getId());
        hintView = (TextView) androidLabeledEditText.findViewById(R.id.FloatLabeledEditTextHint);
        editText = (EditText) androidLabeledEditText.findViewById(R.id.FloatLabeledEditTextEditText);
        internalContainer = (LinearLayout) androidLabeledEditText.findViewById(R.id.internal_container);
        // topGravity pins the container and the field to the top; otherwise the field copies the
        // label's gravity.
        internalContainer.setGravity(topGravity ? (Gravity.TOP) : (Gravity.CENTER_VERTICAL));
        editText.setGravity(topGravity ? (Gravity.TOP) : (hintView.getGravity()));

        // Zero, the default, keeps the layout's own height.
        if (editHeight > 0) {
            editText.setHeight(ViewUtils.dpToPx(editHeight, getContext()));
        }

        // Child ids come from hashing this view's resource name plus a suffix. Two instances on
        // one screen therefore give their children different ids, and their saved view state does
        // not collide.
        hintView.setId((layoutName + "hitTextView").hashCode());
        editText.setId((layoutName + "editText").hashCode());

        if (hint != null)
            setHint(hint);

        if (text != null)
            setText(text);

        if (imeOptions != -1)
            editText.setImeOptions(imeOptions);

        // An action label is set only when there is both a non-negative id and a non-empty label.
        if (imeActionId > -1 && !TextUtils.isEmpty(imeActionLabel)) {
            editText.setImeActionLabel(imeActionLabel, imeActionId);
        }

        editText.setSingleLine(singleLine);
        // Missing color attributes fall back to black for both the label and the text.
        hintView.setTextColor(hintTextColor == null ? ColorStateList.valueOf(Color.BLACK) : hintTextColor);
        editText.setTextColor(textColor == null ? ColorStateList.valueOf(Color.BLACK) : textColor);

        if (nextFocusId != -1) {
            // One id feeds both down and forward focus navigation.
            editText.setNextFocusDownId(nextFocusId);
            editText.setNextFocusForwardId(nextFocusId);
        }

        if (inputType != InputType.TYPE_NULL)
            editText.setInputType(inputType);

        // The label starts hidden; the text watcher, registered just below, reveals it when text
        // appears.
        hintView.setVisibility(View.GONE);

        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(focusChangeListener);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);

        // Applied after focusability is turned on, so a read-only field ends up unfocusable.
        if (readOnly) {
            makeReadOnly();
        }

        if (hasBackground) {
            setInternalBackground();
        }
    }

    private void setShowHint(boolean showHint) {
        // Visibility changes only when it differs from the request, and hiding also requests
        // layout so the freed space is reclaimed.
        if (hintView.getVisibility() == View.VISIBLE && !showHint) {
            hintView.setVisibility(View.GONE);
            hintView.requestLayout();
        } else if (hintView.getVisibility() != View.VISIBLE && showHint) {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the label when the field holds text, hides it when empty. */
    public void refreshLabel() {
        setShowHint(getText().length() > 0);
    }

    public void makeReadOnly() {
        // Both this container and the EditText lose focusability and the EditText is disabled;
        // setText still changes its content.
        setFocusable(false);
        editText.setClickable(false);
        editText.setEnabled(false);
        editText.setFocusable(false);
    }

    public void setInternalBackground() {
        // Clearing first and then setting the field drawable replaces any background the container
        // had.
        internalContainer.setBackgroundDrawable(null);
        internalContainer.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_edit_text_field));
    }

    public EditText getEditText() {
        // In preview a fresh EditText that is attached to nothing is returned, so callers get a
        // non-null object; changes to it affect nothing shown.
        if (this.isInEditMode()) {
            return new EditText(this.getContext());
        }

        return editText;
    }

    public String getHint() {
        // Requires a hint: with none set, getHint returns null and toString throws
        // NullPointerException.
        return editText.getHint().toString();
    }

    public void setHint(String hint) {
        // The same string goes to the EditText's own hint, seen while the field is empty, and to
        // the label, seen once text exists.
        this.hint = hint;
        editText.setHint(hint);
        hintView.setText(hint);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        // Goes through the EditText, so the text watcher updates the label.
        editText.setText(text);
    }

    public void setInputType(int inputType) {
        if (!isInEditMode())
            editText.setInputType(inputType);
    }

    public String getTextString() {
        return editText.getText().toString();
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    public void setErrorResource(int errorResourceId) {
        // Resolved through the Context kept at construction.
        editText.setError(context.getString(errorResourceId));
    }

    public void setEllipsize(TextUtils.TruncateAt whereToEllipsize) {
        editText.setEllipsize(whereToEllipsize);
    }

    public void setSelection(int index) {
        editText.setSelection(index);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        editText.setTextColor(colors);
    }

    public void setHintTextColor(ColorStateList colors) {
        // These overloads color the label only, not the EditText's hint.
        hintView.setTextColor(colors);
    }

    public void setHintTextColor(int color) {
        hintView.setTextColor(color);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // super fills the event for the container first, then the EditText adds its own data to
        // the same event.
        editText.onInitializeAccessibilityEvent(event);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Node info is likewise filled by the container first and then by the EditText.
        editText.onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Text is saved as a plain String, so spans are lost; the attribute fields are copied as
        // they stand.
        Parcelable superState = super.onSaveInstanceState();

        FloatEditTextSavedState ss = new FloatEditTextSavedState(superState);

        ss.hint = hint;
        ss.inputType = inputType;
        ss.imeOptions = imeOptions;
        ss.imeActionId = imeActionId;
        ss.imeActionLabel = imeActionLabel;
        ss.singleLine = singleLine;
        ss.text = editText.getText().toString();
        ss.hintTextColor = hintTextColor;
        ss.textColor = textColor;

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not created by this class goes straight to the superclass.
        if (!(state instanceof FloatEditTextSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        FloatEditTextSavedState ss = (FloatEditTextSavedState) state;
        // Only inputType, imeOptions and hint are put back into fields, and the text is reapplied
        // when non-empty. An empty saved text leaves whatever the field already holds.
        super.onRestoreInstanceState(ss.getSuperState());

        inputType = ss.inputType;
        imeOptions = ss.imeOptions;
        hint = ss.hint;

        String text = ss.text;
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }
    }

    /**
     * Parcelable holder for the field's state; the Parcel constructor must read the fields in
     * exactly the order writeToParcel writes them.
     */
    static class FloatEditTextSavedState extends BaseSavedState {
        String text;
        String hint;
        int inputType;
        int imeOptions;
        int imeActionId;
        String imeActionLabel;
        boolean singleLine;
        ColorStateList hintTextColor;
        ColorStateList textColor;

        FloatEditTextSavedState(Parcelable superState) {
            super(superState);
        }

        private FloatEditTextSavedState(Parcel in) {
            super(in);
            text = in.readString();
            hint = in.readString();
            inputType = in.readInt();
            imeOptions = in.readInt();
            imeActionId = in.readInt();
            imeActionLabel = in.readString();
            // The boolean travels as 1 or 0.
            singleLine = in.readInt() == 1;
            // Colors may be null; writeParcelable and readParcelable carry null across.
            hintTextColor = in.readParcelable(ColorStateList.class.getClassLoader());
            textColor = in.readParcelable(ColorStateList.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
            out.writeString(hint);
            out.writeInt(inputType);
            out.writeInt(imeOptions);
            out.writeInt(imeActionId);
            out.writeString(imeActionLabel);
            out.writeInt(singleLine ? 1 : 0);
            out.writeParcelable(hintTextColor, flags);
            out.writeParcelable(textColor, flags);
        }

        /**
         * Android requires this static CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<FloatEditTextSavedState> CREATOR
                = new Parcelable.Creator<FloatEditTextSavedState>() {
            @Override
            public FloatEditTextSavedState createFromParcel(Parcel in) {
                return new FloatEditTextSavedState(in);
            }

            @Override
            public FloatEditTextSavedState[] newArray(int size) {
                return new FloatEditTextSavedState[size];
            }
        };
    }

    public void setTransformationMethod(AsteriskPasswordTransformationMethod transformMethod) {
        editText.setTransformationMethod(transformMethod);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        editText.setOnClickListener(listener);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }
}

/*
 * Turns a HintLabelEditText into a numeric postal-code field that inserts a dash after the first
 * two digits. A TextWatcher compares each edit with previousText, the last text it recorded, to
 * tell typing from deleting. When it rewrites the text, updateText writes and selects the new
 * value and then records it as previousText.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class PostalCodeHintLabelEditText extends HintLabelEditText {

    public PostalCodeHintLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PostalCodeHintLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    String previousText = "";

    /**
     * The cap counts every character, dash included, so "12-345" fills the field.
     */
    private static final int MAX_POSTAL_CODE_LENGTH = 6;

    private void initViews() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(MAX_POSTAL_CODE_LENGTH);
        getEditText().setFilters(FilterArray);
        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                synchronized (this) {
                    // Typing grows the length past prevLen, and deleting shrinks it below prevLen.
                    int prevLen = previousText.length();
                    int curLen = editable.length();
                    // vertify if valid postal code is created & add '-'
                    if (curLen >= 2 && curLen > prevLen && (editable.length() == 2 || (editable.length() > 2 && editable
                        .charAt(2) != '-'))) {
                        String newText = editable.subSequence(0, 2).toString() + '-';
                        if (editable.length() > 2) {
                            newText += editable.subSequence(2, editable.length()).toString();
                        }
                        updateText(newText);
                    } else if (curLen == 3 && prevLen > curLen) {
                        updateText(editable.subSequence(0, 2).toString());
                    } else {
                        // Every other edit, such as a first digit or deleting the dash from "12-",
                        // is only recorded.
                        previousText = editable.toString();
                    }
                }
            }

            private void updateText(String newText) {
                // Writes only when the text differs from the last one recorded. The cursor goes to
                // the end, bounded by the length the inner edit text actually holds.
                if (!previousText.equals(newText)) {
                    setText(newText);
                    setSelection(Math.min(newText.length(), getEditText().length()));
                }
                previousText = newText;
            }
        });
    }
}

/*
 * Base for the account form views: subclasses build the view, fill it from user details, toggle
 * edit mode and turn the inputs into a UserDataChangeDTO. submitChanges ties these together by
 * asking the subclass for the DTO and handing it to the validator, or by showing a short toast
 * when the result is null. Helpers style a clickable regulations link and switch form fields
 * between editable and read-only looks.
 */
package pl.dalnevan.managers.accountproviders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dto.DocumentType;
import pl.dalnevan.dto.Gender;
import pl.dalnevan.dto.UserDataChangeDTO;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.utils.SpanBuilder;
import pl.dalnevan.views.HintLabelEditText;

public abstract class AccountViewProvider {

    private Context context;
    protected View view;

    protected DocumentType documentType;
    protected Gender gender;

    /**
     * Shared with callers through getFieldsMap, which returns this map itself.
     */
    protected Map<String, HintLabelEditText> fieldsMap = new HashMap<>();
    /**
     * Holds the last DTO that buildChangeDto produced and that was passed to the validator.
     */
    protected UserDataChangeDTO changeDto;

    protected UserDataValidator validator;

    public interface UserDataValidator {
        void saveUserData(UserDataChangeDTO user);
    }

    public AccountViewProvider(Context context, UserDataValidator validator) {
        this.context = context;
        this.validator = validator;
    }

    public Context getContext() {
        return context;
    }

    protected abstract void fillFields(UserDetailDTO userDetail);

    protected abstract View getView();

    protected abstract void enterEditMode();
    protected abstract void exitEditMode();

    public Map<String, HintLabelEditText> getFieldsMap() {
        return fieldsMap;
    }

    /**
     * Overridable hook; the base version does nothing.
     */
    protected void onSetupComplete() {
        // Empty
    }

    public boolean hasUserDetails(UserDetailDTO userDetail) {
        return userDetail != null;
    }

    protected void submitChanges() {
        UserDataChangeDTO userData = buildChangeDto();

        // A null DTO is the subclass's signal of invalid input: nothing is saved and changeDto
        // keeps its previous value.
        if (userData != null) {
            changeDto = userData;
            validator.saveUserData(changeDto);
        } else {
            Toast.makeText(getContext(), R.string.input_errors, Toast.LENGTH_SHORT).show();
        }
    }

    protected abstract void submit();
    protected abstract UserDataChangeDTO buildChangeDto();

    protected void setupClickableLink(TextView link) {
        final String clickableRegulationsUrl = getContext().getString(R.string.register_cologne_regulations_url);
        String regulationsText = context.getString(R.string.register_cologne_short);

        ClickableSpan clickableRegulations = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // If the configured string is not a valid URL, the browser opens a fixed fallback
                // address instead.
                Uri webpage = Uri.parse(!URLUtil.isValidUrl(clickableRegulationsUrl)
                        ? "https://operator.example" : clickableRegulationsUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                getContext().startActivity(intent);
            }
        };

        // Typeface, click handling, accent color and underline all span the whole text, from 0 to
        // its length.
        SpanBuilder builder = SpanBuilder.of(regulationsText)
                .applyTypeface(null, DalneVanApplication.getInstance().getMediumTypeface())
                .applyClickableSpan(0, regulationsText.length(), clickableRegulations)
                .applyForegroundColor(
                        ContextCompat.getColor(getContext(), R.color.colorAccent), 0, regulationsText.length())
                .applyUnderline(0, regulationsText.length());

        link.setText(builder.build(), TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The first list is passed to disableHintLabels and the second to enableHintLabels, which
     * makes the filled fields of it read-only.
     */
    protected void updateHintLabels(List<HintLabelEditText> enabled, List<HintLabelEditText> disabled) {
        disableHintLabels(enabled);
        enableHintLabels(disabled);
    }

    private void enableHintLabels(List<HintLabelEditText> enabled) {
        for (HintLabelEditText view : enabled) {
            // A field with no value yet takes input, so the user can complete it.
            if (!view.getTextString().trim().isEmpty()) {
                // With values "abc" and " ", only the first becomes read-only, because a
                // whitespace-only value counts as empty after trim.
                view.makeReadOnly();
            }
        }
    }

    private void disableHintLabels(List<HintLabelEditText> disabled) {
        for (HintLabelEditText view : disabled) {
            // Only the background changes here; whether a field is read-only is left as it is.
            view.setInternalBackground();
        }
    }

}

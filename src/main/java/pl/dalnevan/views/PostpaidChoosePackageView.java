/*
 * Shows the package balances of a postpaid account for one of three package types chosen with a
 * radio group. Construction inflates the layout, injects the view fields and maps each radio
 * button id to a PackageType, starting on MINUTES. Checking a button updates the current type and
 * tells an optional PackageChangeListener. The caller then passes balances to bindBalances, which
 * reads the current type to pick labels and values, styles each value from its first "/" onwards,
 * and shows or hides the MMS and roaming rows. Balances are not stored, so nothing on screen
 * changes until bindBalances runs again.
 */
package pl.dalnevan.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.HashMap;
import java.util.Map;

import pl.dalnevan.Constants;
import pl.dalnevan.R;
import pl.dalnevan.DalneVanApplication;
import pl.dalnevan.dto.SplitBalanceDTO;
import pl.dalnevan.utils.AnimationUtils;
import pl.dalnevan.utils.SpanBuilder;
import pl.dalnevan.utils.bundles.BundleUnitConverter;
import pl.dalnevan.utils.bundles.PostpaidBundleDataConverted;

public class PostpaidChoosePackageView extends FrameLayout {

    RadioGroup packagesDetailsRg;

    CustomFontTextView cyclicLabel;
    CustomFontTextView cyclicValue;


    CustomFontTextView oneOffLabel;
    CustomFontTextView oneOffValue;

    LinearLayout mmsRow;
    CustomFontTextView mmsValue;

    CustomFontTextView cyclicRoamingValue;
    CustomFontTextView oneOffRoamingValue;

    LinearLayout cyclicRoamingRow;
    LinearLayout oneOffRoamingRow;


    public enum PackageType {
        MINUTES, SMS, INTERNET
    }

    /**
     * Keys are radio button ids from the layout. A checked id missing from the map gives null.
     */
    private Map<Integer, PackageType> packageTypes;
    /**
     * The type that bindBalances switches on. It is MINUTES until a button is checked.
     */
    private PackageType packageType;
    private PackageChangeListener packageChangeListener;
    LinearLayout container;

    public PostpaidChoosePackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostpaidChoosePackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.packageTypes = new HashMap<>();
        // Set before inflation, so bindBalances has a type even if no button is ever checked.
        this.packageType = PackageType.MINUTES;

        LayoutInflater.from(context).inflate(R.layout.view_postpaid_choose_package, this, true);
        // Must follow the inflate, because the injector finds the views among the children just
        // added.
        ButterKnife.inject(this);

        // Filled before the check listener is attached, so the listener always looks ids up in the
        // complete map.
        mapTypeIds();

        packagesDetailsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The stored type and the type passed to the listener come from the same lookup.
                packageType = packageTypes.get(checkedId);
                if (packageChangeListener != null) {
                    packageChangeListener.onPackageTypeChanged(packageTypes.get(checkedId));
                }
            }
        });
    }

    private void mapTypeIds() {
        packageTypes.put(R.id.type_minutes, PackageType.MINUTES);
        packageTypes.put(R.id.type_sms, PackageType.SMS);
        packageTypes.put(R.id.type_internet, PackageType.INTERNET);
    }

    public void setPackageChangeListener(PackageChangeListener listener) {
        this.packageChangeListener = listener;
    }

    /**
     * Reads packageType at call time. balanceMms is used only for SMS, and the two one-off
     * balances only for INTERNET. For MINUTES and SMS, isEmpty and getValidDate are called
     * directly on remainingCyclicBalace, while formatBalance accepts null.
     */
    public void bindBalances(SplitBalanceDTO initialCyclicBalance, SplitBalanceDTO remainingCyclicBalace, SplitBalanceDTO balanceMms,
                             SplitBalanceDTO initialOneOffBalance, SplitBalanceDTO remainingOneOffBalance) {

        switch (packageType) {
            case MINUTES:
                // Every branch starts with this animation, so each rebind replays it.
                AnimationUtils.animateView(container, 100);
                cyclicLabel.setText(R.string.postpaid_choose_package_cyclic_label);
                oneOffLabel.setText(R.string.postpaid_choose_package_one_off_label);

                String initialCyclicValue = formatBalance(initialCyclicBalance, packageType);
                String remainingCyclicValue = formatBalanceOrEmpty(remainingCyclicBalace, packageType);
                // For minutes, the cyclic row shows the initial cyclic balance. The one-off row
                // shows the remaining cyclic balance, followed by its valid-until date when that
                // balance is not empty.
                cyclicValue.setText(styleValueWithSlash(initialCyclicValue));
                oneOffValue.setText(TextUtils.concat(styleValueWithSlash(remainingCyclicValue),
                    remainingCyclicBalace.isEmpty()
                        ? ""
                        : styleSuffix(formatValidDate(Constants.dateFormat.format(remainingCyclicBalace.getValidDate())))));

                mmsRow.setVisibility(GONE);
                cyclicRoamingRow.setVisibility(GONE);
                oneOffRoamingRow.setVisibility(GONE);
                break;
            case SMS:
                AnimationUtils.animateView(container, 100);
                cyclicLabel.setText(R.string.postpaid_choose_package_cyclic_label_2);
                oneOffLabel.setText(R.string.postpaid_choose_package_one_off_label_2);
                String initialValue = formatBalance(initialCyclicBalance, packageType);
                String remainingValue = formatBalanceOrEmpty(remainingCyclicBalace, packageType);
                // The MMS balance is formatted like the others, so a null or empty MMS balance
                // shows the fallback text.
                String mmsValueString = formatBalance(balanceMms, packageType);

                oneOffValue.setText(TextUtils.concat(styleValueWithSlash(remainingValue),
                    remainingCyclicBalace.isEmpty()
                        ? ""
                        : styleSuffix(formatValidDate(Constants.dateFormat.format(remainingCyclicBalace.getValidDate())))));
                cyclicValue.setText(styleValueWithSlash(initialValue));
                mmsValue.setText(styleValueWithSlash(mmsValueString));
                // Only the SMS branch shows the MMS row.
                mmsRow.setVisibility(VISIBLE);
                cyclicRoamingRow.setVisibility(GONE);
                oneOffRoamingRow.setVisibility(GONE);
                break;

            case INTERNET:

                AnimationUtils.animateView(container, 100);
                cyclicLabel.setText(R.string.postpaid_choose_package_cyclic_label_3);
                oneOffLabel.setText(R.string.postpaid_choose_package_one_off_label_3);
                // Internet values come from converted bundle data built from the four cyclic and
                // one-off balances.
                PostpaidBundleDataConverted data = new PostpaidBundleDataConverted(
                    initialCyclicBalance,
                    remainingCyclicBalace,
                    initialOneOffBalance,
                    remainingOneOffBalance
                );

                fillInternetValues(data, hasRoaming(data));

                // The test that decides which roaming values are written also sets the row
                // visibility, so values and rows stay in step.
                cyclicRoamingRow.setVisibility(hasRoaming(data) ? VISIBLE : GONE);
                oneOffRoamingRow.setVisibility(hasRoaming(data) ? VISIBLE : GONE);
                mmsRow.setVisibility(GONE);
                break;
        }

    }

    private boolean hasRoaming(PostpaidBundleDataConverted data) {
        return data.hasPostInitial();
    }

    private void fillInternetValues(PostpaidBundleDataConverted data, boolean isRoaming) {
        // Unlimited data shows the unlimited text in both rows; without roaming nothing more is
        // written, with roaming only the roaming rows below.
        if (data.isUnlimited()) {
            cyclicValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value));
            oneOffValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value));

            if (!isRoaming) {
                return;
            }
        } else {
            // Without a remaining value the fallback text is shown. Otherwise the format gets the
            // remaining and initial texts, and the initial unit name is appended after a space
            // before styling.
            if (!data.hasRemaining()) {
                cyclicValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value_2));
            } else {
                cyclicValue.setText(styleValueWithSlash(
                    getContext().getString(R.string.postpaid_choose_package_fill_internet_values,
                        data.getRemainingText(),
                        data.getInitialText()) + " " + data.getInitialValue().getUnitName()));
            }

            if (!data.hasRemainingOther()) {
                oneOffValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value_2));
            } else {
                // Here the unit name is joined to the initial-other text inside the format
                // argument. The data's valid date is added as a styled suffix.
                oneOffValue.setText(
                    TextUtils.concat(styleValueWithSlash(getContext().getString(R.string.postpaid_choose_package_fill_internet_values,
                            data.getRemainingOtherText(),
                            data.getInitialOtherText() + " " + data.getInitialOther().getUnitName())),
                        styleSuffix(formatValidDate(Constants.dateFormat.format(data.getValidDate())))));
            }
        }

        // Reached with roaming when data is unlimited, and always when it is limited. The roaming
        // values are therefore written even while their rows are hidden.
        if (!data.hasPostInitial()) {
            cyclicRoamingValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value_2));

        } else {
            cyclicRoamingValue.setText(styleValueWithSlash(
                getContext().getString(R.string.postpaid_choose_package_fill_internet_values,
                    data.getPostRemainingText(),
                    data.getPostInitialText()) + " " + data.getPostInitialValue().getUnitName()));
        }

        if (!data.hasPostOther()) {
            oneOffRoamingValue.setText(getContext().getString(R.string.postpaid_choose_package_cyclic_value_2));
        } else {
            oneOffRoamingValue.setText(TextUtils.concat(styleValueWithSlash(getContext().getString(R.string.postpaid_choose_package_fill_internet_values,
                    data.getPostRemainingOtherText(),
                    data.getPostInitialOtherText()
                        + " "
                        + data.getPostInitialOther().getUnitName())),
                styleSuffix(formatValidDate(Constants.dateFormat.format(data.getPostValidDate())))));
        }
    }

    private String formatBalance(SplitBalanceDTO balance, PackageType type) {
        // Null or empty returns the fallback text before the unlimited check, so an empty
        // unlimited balance shows the fallback.
        if (balance == null || balance.isEmpty()) {
            return getContext().getString(R.string.postpaid_choose_package_cyclic_value_2);
        }

        if (balance.isUnlimited()) {
            return getContext().getString(R.string.postpaid_choose_package_cyclic_value);
        }

        switch (type) {
            case MINUTES:
                // Minutes round both quantities with roundForUnit for the balance's unit. SMS and
                // internet pass the raw quantities to the same format string.
                return getContext().getString(R.string.postpaid_choose_package_format_balance,
                    BundleUnitConverter
                        .roundForUnit(balance.getUnit(), balance.getQuantity()),
                    BundleUnitConverter
                        .roundForUnit(balance.getUnit(), balance.getInitialQuantity()));
            case SMS:
            case INTERNET:
                return getContext().getString(R.string.postpaid_choose_package_format_balance,
                    balance.getQuantity(),
                    balance.getInitialQuantity());
        }

        return getContext().getString(R.string.postpaid_choose_package_format_balance,
            balance.getQuantity(),
            balance.getInitialQuantity());
    }

    private String formatBalanceOrEmpty(SplitBalanceDTO balance, PackageType type) {
        // Every path returns this same string, whatever the balance or type.
        String formatedBalance = formatBalance(balance, type);
        if (balance == null || balance.isEmpty() || balance.isUnlimited()) {
            return formatedBalance;
        }

        switch (type) {
            case MINUTES:
            case SMS:
                return formatedBalance;
            case INTERNET:
            default:
                return formatedBalance;
        }
    }

    private SpannableStringBuilder styleValueWithSlash(String balanceValue) {
        final String slash = "/";
        // Text without "/" comes back unstyled. Otherwise the range from the first "/" to the end
        // gets the OK colour, the medium typeface and absolute size 14. For example, "5/10" styles
        // "/10".
        int index = balanceValue.indexOf(slash);
        if (index < 0) {
            return new SpannableStringBuilder(balanceValue);
        }
        return SpanBuilder.of(balanceValue).applyForegroundColor(ContextCompat.getColor(getContext(), R.color.color_status_ok), index, balanceValue.length())
            .applyTypefaceRange(null, DalneVanApplication.getInstance()
                .getMediumTypeface(), index, balanceValue.length()).applyAbsoluteSize(14, index, balanceValue.length()).build();
    }

    private SpannableStringBuilder styleSuffix(String value) {
        String space = " ";
        // The leading space keeps the suffix apart from the value before it. The whole suffix is
        // then styled like the slash part, but at size 10.
        String newText = space + value;
        return SpanBuilder.of(newText).applyForegroundColor(
            ContextCompat.getColor(getContext(), R.color.color_status_ok),
            0,
            newText.length()).applyTypefaceRange(null, DalneVanApplication.getInstance()
            .getMediumTypeface(), 0, newText.length()).applyAbsoluteSize(10, 0, newText.length()).build();
    }

    private String formatValidDate(String validDate) {
        return getContext().getString(R.string.postpaid_choose_package_format_valid_date, validDate);
    }

    public interface PackageChangeListener {
        void onPackageTypeChanged(PackageType type);
    }

    /**
     * Starts as MINUTES and then follows the radio group.
     */
    public PackageType getChosenType() {
        return packageType;
    }

}

/*
 * Groups static helpers. They cover device checks for telephony and for Samsung devices on API 21
 * to 22, and view helpers that hide empty text or stop a SwipeRefreshLayout. They also convert
 * agreement DTOs to their normal form and test lists for null or emptiness.
 */
package pl.dalnevan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.dalnevan.dto.CustomerAgreementDTO;
import pl.dalnevan.dto.CustomerAgreementNormalDTO;
import pl.dalnevan.dto.CustomerAgreementsDTO;
import pl.dalnevan.dto.CustomerAgreementsNormalDTO;

public class Utility {
    public static final String[][] testCredentials = {{"app+tests@studio.example", "TEST_PASSWORD_1"},
            {"qatester1@mail.example", "TEST_PASSWORD_2"},
            {"app@studio.example", "TEST_PASSWORD_1"},
            {"qatester0@mail.example", "TEST_PASSWORD_2"}};

    public static boolean hasTelephony(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static void setTextOrHide(TextView textView, String text) {
        // Null and empty text both remove the view from the layout with GONE.
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * A null agreements list gives an empty wrapper rather than null. agreementsDTO itself must be
     * non-null.
     */
    public static CustomerAgreementsNormalDTO convertAgreements(CustomerAgreementsDTO agreementsDTO) {
        List<CustomerAgreementNormalDTO> agreements = new ArrayList<>();
        if (agreementsDTO.getCustomerAgreementDTOs() == null) {
            return new CustomerAgreementsNormalDTO(agreements);
        }
        for (CustomerAgreementDTO agreement : agreementsDTO.getCustomerAgreementDTOs()) {
            // Copies each entry field by field: id, text and agreementState.
            agreements.add(new CustomerAgreementNormalDTO(agreement.id, agreement.text, agreement.agreementState));
        }
        return new CustomerAgreementsNormalDTO(agreements);
    }

    public static void stopRefreshing(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout != null) {
            // Stops the spinner, then drops the cached drawing and any running animation. A null
            // layout does nothing.
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    public static boolean isSamsungLollipop() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            return false;
        }
        // Matches the manufacturer in any letter case, and only on API levels 21 and 22, both
        // bounds inclusive.
        return manufacturer.equalsIgnoreCase("samsung") && isSdkVersionInRange(21, 22);
    }

    private static boolean isSdkVersionInRange(int minInclusive, int maxInclusive) {
        return Build.VERSION.SDK_INT >= minInclusive && Build.VERSION.SDK_INT <= maxInclusive;
    }

    public static boolean isListEmpty(List<? extends Object> list) {
        // Both null and empty lists give true.
        return list == null || list.isEmpty();
    }

}

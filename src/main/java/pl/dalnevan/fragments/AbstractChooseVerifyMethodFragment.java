/*
 * Base for screens where the user picks SMS or SIM+PUK verification. onViewCreated calls the
 * subclass's setupVerifyRows after the superclass setup, and row clicks arrive in
 * onVerifyTypeSelected, which dispatches each type to one of the two abstract hooks.
 */
package pl.dalnevan.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import pl.dalnevan.views.VerifyRowView;

/**
 * Base class for views allowing to choose a verification method: sms or sim+puk.
 */
public abstract class AbstractChooseVerifyMethodFragment extends DalneVanFragment implements VerifyRowView.VerifyRowClickListener {

   protected abstract void setupVerifyRows();

   protected abstract void onSmsVerifyChosen();
   protected abstract void onSimPukVerifyChosen();

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      setupVerifyRows();
   }

   @Override
   public void onVerifyTypeSelected(VerifyRowView.VerifyType verifyType) {
      // Only SMS and SIM_PUK are handled; any other value does nothing.
      switch (verifyType) {
         case SMS:
            onSmsVerifyChosen();
            break;

         case SIM_PUK:
            Log.d("b", "b");
            onSimPukVerifyChosen();
            break;
      }
   }
}

/*
 * Turns a string resource id into text through the application context. When no application
 * instance exists, it returns the given enum name instead.
 */
package pl.dalnevan.dto;

import pl.dalnevan.DalneVanApplication;

public final class EnumDtoHelper {

  private EnumDtoHelper() {
  }

  public static String getDisplayName(int nameResId, String enumName) {
    if (DalneVanApplication.getInstance() == null) {
      return enumName;
    }
    return DalneVanApplication.getInstance().getApplicationContext().getString(nameResId);
  }
}

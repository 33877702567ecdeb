package pl.dalnevan.utils;

import android.support.v4.widget.DrawerLayout;

/**
 * A drawer listener with empty callbacks (the support library's); subclasses override only the
 * ones they need.
 */
public class DrawerListenerAdapter extends DrawerLayout.SimpleDrawerListener {
}

package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for Crashlytics (com.crashlytics.android, not served by the registry): the crash
 * reporting kit handed to Fabric.with. There is no crash-reporting service here, so it reports
 * nothing; uncaught exceptions go to the default handler as without it.
 */
public class Crashlytics extends Kit {
}

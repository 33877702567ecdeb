package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served by the registry): a component that
 * Fabric.with starts.
 */
public abstract class Kit {
}

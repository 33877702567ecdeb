/*
 * Abstract subclass of DalneVanFragment that adds no members of its own.
 */
package pl.dalnevan.fragments;

public abstract class AbstractPaypalSubscription extends DalneVanFragment {
}

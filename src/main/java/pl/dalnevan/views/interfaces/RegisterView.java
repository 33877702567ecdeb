/*
 * Empty contract extending raw BaseView, so no presenter type is bound.
 */
package pl.dalnevan.views.interfaces;

public interface RegisterView extends BaseView {
}

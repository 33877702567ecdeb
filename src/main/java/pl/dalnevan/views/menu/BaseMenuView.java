/*
 * Maps Fragment classes to menu view ids and keeps the matching Checkable item ticked. bindNumber
 * fixes the order: the subclass registers items, builds its layout in createMenu, the user email
 * is shown, and an empty registry is rejected. selectFragment then clears the direct children of
 * container and checks the item registered for the class, while getFragmentForId turns a clicked
 * id back into its class through the inverse map.
 */
package pl.dalnevan.views.menu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.byoutline.secretsauce.views.CheckableCustomFontTextView;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.BasePresenter;
import pl.dalnevan.views.interfaces.NavigationDrawerView;
import pl.dalnevan.views.interfaces.SelectionView;

/**
 * Base class for views that behave as a menu.
 */
public abstract class BaseMenuView<T extends BasePresenter> implements SelectionView<T>, MenuView {

    /**
     * Filled by BaseMenuView$$ViewInjector when a subclass injects its layout; null before that,
     * so uncheckAll and findCheckable need a bound menu.
     */
    LinearLayout container;

    CheckableCustomFontTextView loggedUserEmail;

    /**
     * Bidirectional so a class finds its id and a clicked id finds its class; Guava's HashBiMap
     * rejects the same id put under two different classes.
     */
    private BiMap<Class<? extends Fragment>, Integer> itemsMap = HashBiMap.create();

    protected Context context;
    protected View rootView;
    protected NavigationDrawerView navigationDrawerView;

    public BaseMenuView(Context context, NavigationDrawerView view) {
        this.context = context;
        this.navigationDrawerView = view;
    }

    @Override
    public final MenuView bindNumber(PhoneNumber phoneNumber, UserDetailDTO data) {
        // Registration comes first so ensureItemsNotEmpty sees the entries; the email is set after
        // createMenu because loggedUserEmail is only injected there.
        initItems();
        MenuView view = createMenu(phoneNumber, data);
        showUserEmail(data);
        ensureItemsNotEmpty();
        return view;
    }

    private void showUserEmail(UserDetailDTO data) {
        if (data != null) {
            loggedUserEmail.setText(data.getEmail());
        }
    }

    protected abstract MenuView createMenu(PhoneNumber phoneNumber, UserDetailDTO data);

    @Override
    public final void selectFragment(Class<? extends Fragment> fragmentClass) {
        uncheckAll();
        // Fragment.class, also MenuSelectionHelper's no-selection value, leaves every item
        // unchecked.
        if (isPlaceholder(fragmentClass)) {
            return;
        }
        // An unregistered class gives a null id, findCheckable then returns null and nothing is
        // checked.
        Integer fragmentId = itemsMap.get(fragmentClass);
        Checkable checkable = findCheckable(fragmentId);
        if (checkable != null) {
            checkable.setChecked(true);
        }
    }

    private Checkable findCheckable(Integer fragmentId) {
        if(fragmentId != null) {
            // Searches the whole container subtree, while uncheckAll visits only direct children.
            View view = container.findViewById(fragmentId);
            if(view instanceof Checkable) {
                return (Checkable) view;
            }
        }
        return null;
    }

    private boolean isPlaceholder(Class<? extends Fragment> fragmentClass) {
        return Fragment.class.equals(fragmentClass);
    }

    protected final void registerItem(Class<? extends Fragment> fragmentClass, int viewId) {
        itemsMap.put(fragmentClass, viewId);
    }

    protected final void uncheckAll() {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            uncheck(container.getChildAt(i));
        }
    }

    private void uncheck(View view) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(false);
        }
    }

    private void ensureItemsNotEmpty() {
        if (itemsMap.isEmpty()) {
            throw new IllegalStateException("itemsMap can't be empty");
        }
    }

    public Class<? extends Fragment> getFragmentForId(int id) {
        return itemsMap.inverse().get(id);
    }
}

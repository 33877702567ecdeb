/*
 * Drawer header and menu for the phone numbers on an account. It shows the selected number, an
 * expandable list of all numbers, and below them a menu built for that number's type. Construction
 * injects the presenter and selection helper, inflates the layout and binds the widgets.
 * attachPresenter then registers the view, so the presenter drives it through the DrawerView
 * callbacks, while taps come back through PhoneViewListener and toggleMenu. The expanded flag,
 * selectionEnabled and pendingNumber are shared by the list, the animation callbacks and the
 * presenter callbacks.
 */
package pl.dalnevan.views;

import pl.dalnevan.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.byoutline.secretsauce.utils.ViewUtils;
import com.byoutline.secretsauce.views.CustomFontTextView;

import java.util.List;

import javax.inject.Inject;

import pl.dalnevan.dagger.Injector;
import pl.dalnevan.dto.UserDetailDTO;
import pl.dalnevan.fragments.PostpaidDashboardFragment;
import pl.dalnevan.fragments.PrepaidDashboardFragment;
import pl.dalnevan.model.NumberType;
import pl.dalnevan.model.PhoneNumber;
import pl.dalnevan.presenters.BasePresenter;
import pl.dalnevan.presenters.SlideMenuPresenter;
import pl.dalnevan.utils.AnimationUtils;
import pl.dalnevan.utils.DrawerListenerAdapter;
import pl.dalnevan.utils.Utility;
import pl.dalnevan.views.interfaces.DrawerView;
import pl.dalnevan.views.interfaces.NavigationDrawerView;
import pl.dalnevan.views.menu.MenuSelectionHelper;
import pl.dalnevan.views.menu.MenuView;
import pl.dalnevan.views.menu.NoNumbersMenuView;
import pl.dalnevan.views.menu.PostpaidMenuView;
import pl.dalnevan.views.menu.PrepaidMenuView;

public class SlideMenuView extends FrameLayout implements PhoneView.PhoneViewListener, DrawerView {

    /**
     * Widget fields are package-visible so the view injector can assign them directly. They stay
     * null until ButterKnife.inject runs in initView.
     */
    ProgressBar loading;

    ViewGroup topLayout;

    ProgressBar pendingLoading;

    ViewGroup bottomLayout;

    CustomFontTextView phoneName;

    View separator;

    CustomFontTextView phoneValue;

    CustomFontTextView numberType;

    LinearLayout numbersContainer;

    RelativeLayout numbersPicker;

    ImageView spinnerArrow;

    ImageView virginIco;

    /**
     * Assigned by the injection adapter when Injector.inject runs in initView. Before that both
     * fields are null.
     */
    @Inject
    public SlideMenuPresenter presenter;
    @Inject
    MenuSelectionHelper menuSelectionHelper;

    /**
     * Stays null until setDrawerViewCallback is called. buildMenu, openDashboard, populateNumbers
     * and onNumberClicked all use it, so it has to be set before numbers arrive or are clicked.
     */
    private NavigationDrawerView drawerView;
    /**
     * Current menu in bottomLayout. It is released before every replacement and in
     * detachPresenter.
     */
    private MenuView menuView;
    /**
     * True while the number list in topLayout is open. toggleMenu sets it at once, and the
     * animation-end callbacks set it again.
     */
    private boolean expanded = false;
    /**
     * Whenever the drawer closes, the number list is collapsed at once so
     * that it never stays expanded.
     */
    private final DrawerListenerAdapter drawerListener = new DrawerListenerAdapter() {

        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            animateClose(0);
        }
    };

    /**
     * Cleared by showPendingLoading and restored by hideNumbers. While it is false, both click
     * callbacks do nothing.
     */
    private boolean selectionEnabled = true;
    /**
     * Number requested through an empty entry. populateNumbers closes the drawer and clears this
     * once a list containing the same msisdn arrives.
     */
    private PhoneNumber pendingNumber = null;

    public BasePresenter getPresenter() {
        return getMenuPresenter();
    }

    public SlideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SlideMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Injection has to come first because the presenter is read at the end of this method.
        Injector.inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_slide_menu, this, true);
        // Widgets can only be bound after inflation, because the lookup searches this view's
        // children.
        ButterKnife.inject(this);
        spinnerArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_selected));
        // The spinner stays visible until the presenter reports numbers or until showNoNumbers is
        // called later.
        if(presenter.hasNumbers()) {
            showNoNumbers();
        }
    }

    public void setDrawerViewCallback(NavigationDrawerView drawerViewCallback) {
        this.drawerView = drawerViewCallback;
    }

    /**
     * Fills the header for one number: the formatted msisdn, the name, and a separator that is
     * GONE when the name is empty. A null type, as onEmptyNumberClicked passes, leaves the type
     * label blank. It also shows numbersPicker again after showUserDetails has hidden it.
     */
    private void bindNumber(PhoneNumber phoneNumber, NumberType type) {
        numbersPicker.setVisibility(View.VISIBLE);
        Utility.setTextOrHide(phoneValue, PhoneNumber.formatMsisdn(phoneNumber.getMsisdn()));
        Utility.setTextOrHide(phoneName, phoneNumber.getName());
        separator.setVisibility(TextUtils.isEmpty(phoneNumber.getName()) ? GONE : VISIBLE);
        numberType.setText(type == null ? "" : getContext().getString(type.getNameResId()));
    }

    /**
     * The presenter is asked to show the menu only when the number is not already selected. The
     * number is selected either way.
     */
    private void selectNumber(PhoneNumber phoneNumber) {
        if (!presenter.isSelected(phoneNumber)) {
            getMenuPresenter().showMenu();
        }
        getMenuPresenter().selectNumber(phoneNumber);
    }

    /**
     * Used for entries that have no number yet. It shows the menu, requests a login selection, and
     * keeps the number as pending so populateNumbers can react when it appears.
     */
    private void requestNumber(PhoneNumber phoneNumber) {
        getMenuPresenter().showMenu();
        getMenuPresenter().selectNumberForLogin(phoneNumber);
        setPendingNumber(phoneNumber);
    }

    /**
     * The list opens only when it is collapsed and the presenter has numbers; every other case
     * collapses it. expanded is set true before the expand, which starts at offset 100, so a
     * second tap during that delay takes the collapse branch.
     */
    void toggleMenu() {
        if (!expanded && presenter.hasNumbers()) {
            expanded = true;
            animateOpen(100);
        } else {
            animateClose(-1);
        }
    }

    /**
     * Swaps the bottom menu. It releases the old menuView, empties bottomLayout, then builds the
     * menu for the number's type. PREPAID passes the mini or freemium flag to createWithFlags,
     * while PREPAID_FREEMIUM uses plain create. Empty numbers and unmatched types add nothing.
     */
    private void buildMenu(PhoneNumber phoneNumber, UserDetailDTO userDetail) {
        if (menuView != null) {
            menuView.release();
        }
        bottomLayout.removeAllViews();
        if (!phoneNumber.isEmptyNumber()) {
            switch (phoneNumber.getNumberType()) {
                case PREPAID:
                    menuView = PrepaidMenuView.createWithFlags(getContext(), drawerView, phoneNumber.isMiniOrFreemiumPlan());
                    bottomLayout.addView(menuView.bindNumber(phoneNumber, userDetail).getView());
                    break;
                case POSTPAID:
                    menuView = new PostpaidMenuView(getContext(), drawerView);
                    bottomLayout.addView(menuView.bindNumber(phoneNumber, userDetail).getView());
                    break;
                case PREPAID_FREEMIUM:
                    menuView = PrepaidMenuView.create(getContext(), drawerView);
                    bottomLayout.addView(menuView.bindNumber(phoneNumber, userDetail).getView());
                    break;
                default:
                    break;
            }
        }
        // Every rebuild closes an open number list immediately.
        if (expanded) {
            animateClose(0);
        }
    }

    public void attachToDrawer(DrawerLayout drawerLayout) {
        // Lets drawer closes collapse the number list through drawerListener.
        drawerLayout.addDrawerListener(drawerListener);
    }

    /**
     * The previous menuView is released here, as in buildMenu.
     */
    private void showNoNumbersMenu(UserDetailDTO userDetail) {
        if (menuView != null) {
            menuView.release();
        }
        bottomLayout.removeAllViews();
        // NoNumbersMenuView is bound with a null number, so only the user details feed it.
        menuView = new NoNumbersMenuView(getContext(), drawerView);
        bottomLayout.addView(menuView.bindNumber(null, userDetail).getView());
    }

    /**
     * If the number is already selected, only a selection event is posted through the helper.
     * Otherwise the dashboard fragment for its type is opened, with prepaid and freemium sharing
     * one. Any other type does nothing.
     */
    private void openDashboard(PhoneNumber phoneNumber) {
        if(presenter.isSelected(phoneNumber)){
            menuSelectionHelper.postSelectionEvent();
        } else {
            switch (phoneNumber.getNumberType()) {
                case PREPAID:
                case PREPAID_FREEMIUM:
                    drawerView.selectFragment(PrepaidDashboardFragment.class, false);
                    break;
                case POSTPAID:
                    drawerView.selectFragment(PostpaidDashboardFragment.class, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the list from scratch. Each number becomes a PhoneView with this view as its
     * listener, followed by a divider row 0.5 dp high. An empty list leaves the container empty.
     */
    private void populateNumbers(List<PhoneNumber> phoneNumberList) {
        numbersContainer.removeAllViews();
        for (PhoneNumber phoneNumber : phoneNumberList) {
            PhoneView phoneView = new PhoneView(getContext());
            phoneView.bind(phoneNumber, this);
            numbersContainer.addView(phoneView);
            View v = new View(getContext());
            v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(0.5f, getContext())));
            v.setBackgroundResource(R.drawable.bg_menu_number_row);
            numbersContainer.addView(v);

            // Numbers are matched by msisdn, so a pending number with a null msisdn never matches.
            // The first match clears pendingNumber, so the drawer closes at most once per request
            // even if the msisdn appears twice.
            if(pendingNumber != null && pendingNumber.getMsisdn() != null && pendingNumber.getMsisdn().equals(phoneNumber.getMsisdn())) {
                drawerView.closeDrawer();
                setPendingNumber(null);
            }
        }
    }


    /**
     * expanded becomes true again and the arrow flips up only when the expand animation ends.
     */
    private void animateOpen(int startOffset) {
        AnimationUtils.expand(topLayout, new AnimationUtils.AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                expanded = true;
                updateArrowIcon();
            }
        }, startOffset);
    }

    /**
     * expanded turns false only when the animation ends. Between the start and end of a close,
     * toggleMenu still sees true and takes the close branch again.
     */
    private void animateClose(int startOffset) {
        AnimationUtils.collapse(topLayout, new AnimationUtils.AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                expanded = false;
                updateArrowIcon();
            }
        }, startOffset);
    }

    private void updateArrowIcon() {
        // The arrow points up while the list is expanded and down otherwise.
        spinnerArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), expanded ? R.drawable.ic_spinner_arrow_up : R.drawable.ic_spinner_arrow_down));
    }

    @Override
    public void showNumberDetails(PhoneNumber number, UserDetailDTO userDetail) {
        if (number != null) {
            bindNumber(number, number.getNumberType());
            buildMenu(number, userDetail);
        }
    }

    @Override
    public void showNoNumbersMenu(PhoneNumber number, UserDetailDTO userDetail) {
        if (number != null) {
            bindNumber(number, number.getNumberType());
            buildMenu(number, userDetail);

            if (!presenter.isMenuOpen()) {
                openDashboard(number);
            }
            presenter.setSelectedNumber(number);
        }
    }

    @Override
    public void showNumberMenu(PhoneNumber number, UserDetailDTO userDetail) {
        if (number != null) {
            bindNumber(number, number.getNumberType());
            buildMenu(number, userDetail);
        }
    }

    public void setSelectedPendingNumber(PhoneNumber number) {

    }

    @Override
    public void showNumbers(List<PhoneNumber> numbers) {
        populateNumbers(numbers);
    }

    @Override
    public void showNoNumbers() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showUserDetails(UserDetailDTO userDetail) {
        numbersPicker.setVisibility(View.GONE);
        showNoNumbersMenu(userDetail);
    }

    /**
     * While a pending number is loading, the header cannot be tapped and selection from the list
     * is blocked until hideNumbers runs.
     */
    public void showPendingLoading() {
        spinnerArrow.setVisibility(View.GONE);
        pendingLoading.setVisibility(View.VISIBLE);
        setMenuEnabled(false);
        setSelectionLocked(true);
    }

    @Override
    public void hideNumbers() {
        spinnerArrow.setVisibility(View.VISIBLE);
        pendingLoading.setVisibility(View.GONE);
        setMenuEnabled(true);
        setSelectionLocked(false);
    }

    /**
     * Both tap targets that call toggleMenu change together, so while disabled the list cannot be
     * toggled from either one.
     */
    private void setMenuEnabled(boolean enabled){
        numbersPicker.setEnabled(enabled);
        numbersPicker.setClickable(enabled);
        virginIco.setEnabled(enabled);
        virginIco.setClickable(enabled);
    }

    public SlideMenuPresenter getMenuPresenter() {
        return presenter;
    }

    @Override
    public void onNumberClicked(PhoneNumber phoneNumber) {
        if (selectionEnabled){
            drawerView.closeDrawer();
            hideNumbers();
            selectNumber(phoneNumber);
            animateClose(0);
        }
    }

    /**
     * Selection is locked right after the request, so further taps are ignored until
     * hideNumbers runs.
     */
    @Override
    public void onEmptyNumberClicked(PhoneNumber phoneNumber) {
        if (selectionEnabled){
            requestNumber(phoneNumber);
            showPendingLoading();
            // The null type leaves the type label empty until the real number details arrive.
            bindNumber(phoneNumber,null);
        }
    }

    private void setPendingNumber(PhoneNumber pendingNumber) {
        this.pendingNumber = pendingNumber;
    }

    private void setSelectionLocked(boolean locked){
        // The stored flag is the inverse, so locked true means taps are ignored.
        selectionEnabled = !locked;
    }

    /**
     * The view is registered before refreshDrawer, so results from the refresh can reach it.
     */
    public void attachPresenter(){
        presenter.attachView(this);
        presenter.refreshDrawer();
    }

    public void detachPresenter(){
        // The current menu is released, but the reference is kept.
        presenter.detachView();
        if(menuView!= null) {
            menuView.release();
        }
    }

}

/*
 * Builds the navigation drawer, which has a vertical list of menu options and a horizontal strip
 * of locations. A header shows the chosen location's name, an edit button, and a hint when there
 * are no locations. init inflates the layout and lets ButterKnife fill the bound views and click
 * handlers. It then creates both adapters before any public setter can use them. Selection is
 * tracked in the adapters and also in the previous/current fields, so callers can ask whether a
 * click changed anything. Adapter clicks update those fields and then forward to whichever
 * listener the host registered.
 */
package com.garleno.cloud.widget.drawer;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.recyclerview.MainMenuAdapter;
import com.garleno.cloud.adapter.recyclerview.MenuHeaderLocationsAdapter;
import com.garleno.cloud.com.dsr.cloud.util.state.SaveState;
import com.garleno.cloud.com.dsr.cloud.util.state.StateStore;
import com.garleno.cloud.db.entity.Location;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.recycler.NonScrollableLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garleno.cloud.widget.drawer.MainMenuItem.ABOUT;
import static com.garleno.cloud.widget.drawer.MainMenuItem.ADD_LOCATION;
import static com.garleno.cloud.widget.drawer.MainMenuItem.DEVICES;
import static com.garleno.cloud.widget.drawer.MainMenuItem.EDIT_LOCATION;
import static com.garleno.cloud.widget.drawer.MainMenuItem.HOME;
import static com.garleno.cloud.widget.drawer.MainMenuItem.NOTIFICATIONS;
import static com.garleno.cloud.widget.drawer.MainMenuItem.PROFILE;
import static com.garleno.cloud.widget.drawer.MainMenuItem.RULES;
import static com.garleno.cloud.widget.drawer.MainMenuItem.SCENES;
import static com.garleno.cloud.widget.drawer.MainMenuItem.SETTINGS;

public class AppDrawer extends FrameLayout {
    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    /**
     * Both start as HOME, although HOME is not in the built menu list; isNewMenuOptionWasSelected
     * compares them by identity.
     */
    @SaveState MainMenuItem previousMenuOption = HOME;
    @SaveState MainMenuItem currentMenuOption = HOME;
    /**
     * Not kept across instance state saving; set by setSelectedLocation, and by location clicks
     * only when onLocationSelect is registered.
     */
    LocationAndDeviceAndParameter previousSelectedLocation = null;
    LocationAndDeviceAndParameter currentSelectedLocation = null;

    private MainMenuAdapter menuOptionsAdapter;
    private OnMenuOptionSelect onMenuOptionSelect;
    private OnLocationSelect onLocationSelect;
    /**
     * Receives ADD_LOCATION or EDIT_LOCATION from the header buttons, always with isNewOption
     * false.
     */
    private OnMenuOptionSelect onLocationOptionSelect;
    /**
     * Gets the same arguments as onMenuOptionSelect, but for clicks the menu adapter routes to its
     * notification listener.
     */
    private OnMenuOptionSelect onNotificationOptionSelect;

    private MenuHeaderLocationsAdapter locationsAdapter;
    private OnClickListener onLocationNameClickListener;
    private OnClickListener onNoLocationsHintClickListener;

    /** View bindings **/

    @BindView(R.id.main_menu_list) protected RecyclerView menuList;
    @BindView(R.id.main_menu_locations_list) protected RecyclerView locationsList;
    @BindView(R.id.main_menu_header_text) protected TextView locationName;
    @BindView(R.id.main_menu_no_locations_hint) protected TextView noLocationsHint;
    @BindView(R.id.main_menu_header_edit_btn) protected View editBtn;

    // calculated on bind
    @BindDimen(R.dimen.main_menu_location_width) protected int locationItemSize;
    @BindDimen(R.dimen.main_menu_location_spacing) protected int locationItemSpacing;
    /**
     * These three sizes feed only the offset computed in scrollToSelectedLocation.
     */
    @BindDimen(R.dimen.main_menu_locations_list_horizontal_padding) protected int locationsListHorizontalPadding;

    /** Constructors **/

    public AppDrawer(Context context) {
        super(context);
        init(context, null, 0);
    }
    public AppDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public AppDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    public AppDrawer(Context context, AttributeSet attrs, int defStyle, int defaultStyle) {
        this(context, attrs, defStyle);
    }

    /** public methods **/

    public List<MainMenuItem> getMenuOptions() {
        return menuOptionsAdapter.getMenuItems();
    }
    public void setMenuOptions(List<MainMenuItem> menuOptions) {
        menuOptionsAdapter.setMenuItems(menuOptions);
    }

    public List<Pair<LocationAndDeviceAndParameter, Long>> getLocationsWithNotifCount(){
        return locationsAdapter.getLocations();
    }
    public List<LocationAndDeviceAndParameter> getLocations() {
        // Builds a fresh list holding just the location half of each pair, in adapter order; the
        // counts are dropped and an empty adapter gives an empty list.
        List<LocationAndDeviceAndParameter> result = new ArrayList<>();
        for(Pair<LocationAndDeviceAndParameter, Long> item : getLocationsWithNotifCount()){
            result.add(item.first);
        }
        return result;
    }

    public void setLocationsWithNotifCount(List<Pair<LocationAndDeviceAndParameter, Long>> locations) {
        // Null and empty lists are treated alike: the header name and edit button are hidden and
        // the hint is shown instead.
        boolean isLocationsEmpty = CollectionUtilKt.isNullOrEmpty(locations);

        editBtn.setVisibility(isLocationsEmpty ? GONE : VISIBLE);
        locationName.setVisibility(isLocationsEmpty ? GONE : VISIBLE);
        noLocationsHint.setVisibility(isLocationsEmpty ? VISIBLE : GONE);

        // The list is handed over as given, null included; the selected-location fields are not
        // touched here.
        locationsAdapter.setLocations(locations);
    }

    public MainMenuItem getCurrentMenuOption() {
        return currentMenuOption;
    }

    public void setCurrentMenuOption(MainMenuItem currentMenuOption) {
        // Both fields get the same value, so isNewMenuOptionWasSelected returns false until the
        // next click in the menu.
        this.previousMenuOption = currentMenuOption;
        this.currentMenuOption = currentMenuOption;

        if (menuOptionsAdapter != null) {
            menuOptionsAdapter.selectItem(currentMenuOption);
        }
    }

    public Location getSelectedLocation() {
        return currentSelectedLocation;
    }

    public void setSelectedLocation(String locationId) {
        // A null id clears the location list, which also switches the header to the no-locations
        // hint; the selected-location fields keep their values.
        if (locationId == null) {
            setLocationsWithNotifCount(new ArrayList<>());
            return;

        } else if (locationsAdapter == null) {
            return;
        }

        // get location with given id
        int locToSelect = -1;
        // The loop has no break, so if ids repeat, the last matching index wins.
        for (int i = 0; i < locationsAdapter.getLocations().size(); i++) {
            if (locationsAdapter.getLocations().get(i).first.getId().equals(locationId)) {
                locToSelect = i;
            }
        }
        // An id that matches no location changes nothing.
        if (locToSelect == -1) {
            return;
        }

        // update layout
        updateInfoFromLocation(locToSelect);

        // skip next steps if location is already selected
        if (locationsAdapter.getSelectedItemPosition() == locToSelect) {
            return;
        }

        // remember previously selected location if any
        if (locationsAdapter.getSelectedItemPosition() == -1 || locationsAdapter.getSelectedItemPosition() >= locationsAdapter.getItemCount()) {
            previousSelectedLocation = null;
        } else {
            previousSelectedLocation = locationsAdapter.getLocations().get(locationsAdapter.getSelectedItemPosition()).first;
        }

        // change selected location
        currentSelectedLocation = locationsAdapter.getLocations().get(locToSelect).first;
        // selectItem must come before the scroll, because scrollToSelectedLocation does nothing
        // while the adapter has no selection.
        locationsAdapter.selectItem(locToSelect);

        scrollToSelectedLocation(locToSelect);
    }

    public void setSelectedLocation(Location location) {
        // A null location is ignored, unlike a null id in the String overload, which clears the
        // list.
        if(location != null)
            setSelectedLocation(location.getId());
    }

    public void showMenuOptions() {
        // Called from init; calling it again reattaches the same adapter.
        menuList.setAdapter(menuOptionsAdapter);
    }

    public long getUnreadNotificationsCountBadge() {
        return menuOptionsAdapter.getUnreadNotificationsCount();
    }

    public void setUnreadNotificationsCountBadge(long count) {
        menuOptionsAdapter.setUnreadNotificationsCount(count);
    }

    public OnLocationSelect getOnLocationSelect(){
        return onLocationSelect;
    }

    public void setOnLocationSelect(OnLocationSelect onLocationSelect){
        this.onLocationSelect = onLocationSelect;
    }

    public OnMenuOptionSelect getOnLocationOptionSelect() {
        return onLocationOptionSelect;
    }

    public void setOnLocationOptionSelect(OnMenuOptionSelect onLocationOptionSelect) {
        this.onLocationOptionSelect = onLocationOptionSelect;
    }

    public OnMenuOptionSelect getOnMenuOptionSelect(){
        return onMenuOptionSelect;
    }

    public void setOnMenuOptionSelect(OnMenuOptionSelect onMenuOptionSelect){
        this.onMenuOptionSelect = onMenuOptionSelect;
    }

    public void setOnNotificationOptionSelect(OnMenuOptionSelect onNotificationOptionSelect){
        this.onNotificationOptionSelect = onNotificationOptionSelect;
    }

    public OnClickListener getOnLocationNameClickListener() {
        return onLocationNameClickListener;
    }

    public void setOnLocationNameClickListener(OnClickListener onLocationNameClickListener) {
        this.onLocationNameClickListener = onLocationNameClickListener;
    }

    public OnClickListener getOnNoLocationsHintClickListener() {
        return onNoLocationsHintClickListener;
    }

    public void setOnNoLocationsHintClickListener(OnClickListener onNoLocationsHintClickListener) {
        this.onNoLocationsHintClickListener = onNoLocationsHintClickListener;
    }

    public void resetDrawerSelectedPosition(){
        // Unlike a menu click, this also resets previous, so the next click on any option other
        // than HOME counts as new.
        previousMenuOption = currentMenuOption = HOME;
        menuOptionsAdapter.selectItem(HOME);
    }

    public boolean isNewMenuOptionWasSelected() {
        return previousMenuOption != currentMenuOption;
    }

    public boolean isNewLocationWasSelected() {
        return !currentSelectedLocation.equals(previousSelectedLocation);
    }

    public void onDrawerClosed() {
        // Re-centres the strip on the adapter's current selection, or does nothing when no
        // location is selected.
        scrollToSelectedLocation(locationsAdapter.getSelectedItemPosition());
    }

    /** private methods **/

    private void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        // The layout is inflated into this view before binding, so that ButterKnife can find the
        // ids.
        inflate(context, R.layout.main_menu_part, this);
        ButterKnife.bind(this, getRootView());

        // Both adapters must exist before showMenuOptions and before any public method that uses
        // them.
        initMenuOptions();
        initLocationsList();

        menuList.setLayoutManager(new NonScrollableLinearLayoutManager(getContext()));

        showMenuOptions();
    }

    private void initMenuOptions() {
        // HOME, EDIT_LOCATION and ADD_LOCATION are not listed: HOME is only a selection default,
        // and the location items come from the header buttons.
        List<MainMenuItem> menuItems = new ArrayList<>(Arrays.asList(NOTIFICATIONS, DEVICES, SCENES, RULES, SETTINGS, ABOUT, PROFILE));

        // For the build type checked here, ABOUT is removed, leaving six entries.
        if (settings.getBuildType() == AppSettingsRepository.BuildType.HUMAX) {
            menuItems.remove(ABOUT);
        }

        menuOptionsAdapter = new MainMenuAdapter(menuItems, NOTIFICATIONS);

        menuOptionsAdapter.setOnItemClickListener((view, position) -> {
            // previous is updated before current so that isNewMenuOptionWasSelected compares
            // against the last option; clicking the same option twice yields false. The item is
            // looked up in the adapter's current list, so it follows any list set through
            // setMenuOptions.
            previousMenuOption = currentMenuOption;
            currentMenuOption  = menuOptionsAdapter.getMenuItems().get(position);

            if (onMenuOptionSelect != null) {
                onMenuOptionSelect.select(menuOptionsAdapter.getMenuItems().get(position), isNewMenuOptionWasSelected());
            }
        });
        menuOptionsAdapter.setOnNotificationClickListener((view, position) -> {
            previousMenuOption = currentMenuOption;
            currentMenuOption  = menuOptionsAdapter.getMenuItems().get(position);

            if (onNotificationOptionSelect != null) {
                onNotificationOptionSelect.select(menuOptionsAdapter.getMenuItems().get(position), isNewMenuOptionWasSelected());
            }
        });
    }

    private void initLocationsList() {
        locationsAdapter = new MenuHeaderLocationsAdapter();
        locationsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        locationsList.setAdapter(locationsAdapter);

        locationsAdapter.setOnItemClickListener((view, position) -> {
            // Scrolling happens first and, like every call to scrollToSelectedLocation, needs the
            // adapter to already hold some selection.
            scrollToSelectedLocation(position);
            // Compares the click with the adapter's selected position as it stands when the
            // listener runs; this listener itself never calls selectItem.
            boolean isNewSelected = position != locationsAdapter.getSelectedItemPosition();

            updateInfoFromLocation(position);

            if (onLocationSelect != null) {
                // currentSelectedLocation is updated only when a listener is registered, and
                // previousSelectedLocation is left as it was on clicks.
                currentSelectedLocation = locationsAdapter.getLocations().get(position).first;
                onLocationSelect.onClick(currentSelectedLocation, isNewSelected);
            }
        });
    }

    /** ButterKnife bindings **/

    @OnClick(R.id.main_menu_header_add_btn)
    void onAddBtnClick(View view) {
        if (onLocationOptionSelect != null) {
            onLocationOptionSelect.select(ADD_LOCATION, false);
        }
    }

    @OnClick(R.id.main_menu_header_edit_btn)
    void onEditBtnClick(View view) {
        if (onLocationOptionSelect != null) {
            onLocationOptionSelect.select(EDIT_LOCATION, false);
        }
    }

    @OnClick(R.id.main_menu_header_text)
    void onLocationNameClick(View view) {
        if (onLocationNameClickListener != null) {
            onLocationNameClickListener.onClick(view);
        }
    }

    @OnClick(R.id.main_menu_no_locations_hint)
    void onNoLocationsHintClick(View view) {
        if (onNoLocationsHintClickListener != null) {
            onNoLocationsHintClickListener.onClick(view);
        }
    }

    /** utils **/

    private void updateInfoFromLocation(int locationPos) {
        if (locationsAdapter == null) {
            return;
        }

        // locationPos must be a valid index into the adapter's current list.
        Pair<LocationAndDeviceAndParameter, Long> location = locationsAdapter.getLocations().get(locationPos);

        locationName.setText(location.first.getName());
        // A null count leaves the badge as it was; otherwise the menu badge shows this location's
        // unread count.
        if(location.second != null)
            setUnreadNotificationsCountBadge(location.second);
    }

    /**
     * Scrolls the strip so that position selected sits roughly in the middle. The offset is half
     * the list's extra width over one item, minus the item spacing and the list padding. With
     * width 1080, item 200, spacing 16 and padding 24, the offset is (1080 - 200) / 2 - 16 - 24 =
     * 400 pixels. Before the list is measured its width is 0, so the offset turns negative. The
     * method returns early when the adapter has no selection, even if a valid position is passed.
     */
    private void scrollToSelectedLocation(int selected) {
        if (locationsAdapter == null ||locationsAdapter.getSelectedItemPosition() == -1) {
            return;
        }

        ((LinearLayoutManager)locationsList.getLayoutManager()).scrollToPositionWithOffset(
                selected,
                (locationsList.getMeasuredWidth() - locationItemSize) / 2  - locationItemSpacing - locationsListHorizontalPadding
        );
    }

    /**
     * Returns a Bundle in place of the super state, so onRestoreInstanceState must unwrap it with
     * the same key.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        // The result from super is kept inside the Bundle filled by StateStore.
        Parcelable superState = super.onSaveInstanceState();

        Bundle b = new Bundle();
        b.putParcelable("AppDrawer.superState", superState);
        // StateStore writes this view's state into the same Bundle; only the two menu option
        // fields carry @SaveState, and the location fields do not.
        StateStore.INSTANCE.save(b, this);

        return b;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable in) {
        // Anything that is not a Bundle goes to super unchanged.
        if (in instanceof Bundle) {
            Bundle b = (Bundle) in;
            // State is loaded from the Bundle before the super state is pulled out and passed on.
            StateStore.INSTANCE.load(b, this);
            in = b.getParcelable("AppDrawer.superState");
        }
        super.onRestoreInstanceState(in);
    }
}

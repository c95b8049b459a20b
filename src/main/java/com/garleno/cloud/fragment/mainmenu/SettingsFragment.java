/*
 * Shows the user's settings screen: a comfort temperature range slider, the temperature unit, the
 * notification language, a demo-mode switch and a link to the system app details screen.
 * onCreateView binds the views, fills them from SharedPreferencesWrapper and attaches listeners.
 * onStart then subscribes to the stored user; once it arrives, setUserInfo records it, and only
 * then can updateUser send changes. Unit and language choices come back through
 * handleSingleChoiceDialog, which updates the label and sends an update built by getNewUserDto.
 * After a successful unit change, UpdateUserSettingsSubscriber saves the unit, redraws the range
 * labels and rebuilds the slider for the new unit's limits.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.async.UpdateUserSubscriber;
import com.garleno.cloud.async.UpdateUserTaskKt;
import com.garleno.cloud.consts.Locale;
import com.garleno.cloud.consts.TemperatureRangeLimitsConsts;
import com.garleno.cloud.consts.TemperatureUnit;
import com.garleno.cloud.db.AppDatabase;
import com.garleno.cloud.db.dao.UserDao;
import com.garleno.cloud.db.entity.User;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.fragment.dialog.DialogUtil;
import com.garleno.cloud.fragment.dialog.SingleChoiceDialogFragment;
import com.garleno.cloud.network.dto.UpdateUserDto;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.CommonUtilsKt;
import com.garleno.cloud.util.RxUtilKt;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.UiUtil;
import com.garleno.cloud.util.async.RxJavaTasksManager;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.garleno.cloud.util.humanreadable.ConvertUtil;
import com.garleno.cloud.util.humanreadable.Temperature;
import com.garleno.cloud.widget.MultiSliderWrapper;

import java.util.concurrent.TimeUnit;

public class SettingsFragment extends BaseFragment implements SingleChoiceDialogFragment.SingleChoiceDialogHandler {
    private static final String TAG = "SettingsFragment";

    /**
     * Shared settings singleton; only its build type is read here, to pick which locales the
     * language dialog offers.
     */
    private static final AppSettingsRepository settings = AppSettingsRepository.INSTANCE;

    /**
     * Dialog ids passed to DialogUtil.showSingleChoiceDialog and handed back to
     * handleSingleChoiceDialog, which branches on them to tell the language choice from the unit
     * choice.
     */
    public static final int NOTIFICATION_LANGUAGE_FIELD_TYPE = 108;
    private static final int TEMPERATURE_UNIT_FIELD_TYPE = 102;

    private TextView temperatureUnitsValue, languageTextView;
    /**
     * Unit most recently loaded or chosen; it stays null until one of these happens, and
     * changeTemperatureUnits sets it before updateUser sends it.
     */
    private TemperatureUnit tempUnit;

    @BindView(R.id.to_value_textview)
    protected TextView toTempTextView;
    @BindView(R.id.from_value_textview)
    protected TextView fromTempTextView;
    @BindView(R.id.temperature_units_item)
    protected View temperatureUnitsContainer;
    @BindView(R.id.comfort_temperature_container)
    protected View comfortTemperatureContainer;
    @BindView(R.id.notifications_item)
    protected View appSettingsContainer;
    @BindView(R.id.language_container)
    protected View languageContainer;
    @BindView(R.id.seek_bar_container)
    protected LinearLayout seekBarContainer;
    @BindView(R.id.notification_demo_mode_container)
    View notificationDemoModeTapView;
    private SwitchCompat notificationDemoModeSwitch;

    /**
     * Obtained from the database singleton when the fragment object is created, before any view
     * exists.
     */
    private UserDao userDao = AppDatabase.Companion.getInstance().userDao();

    /**
     * Null until LoadUserDataSubscriber delivers a stored user; updateUser relies on it for the
     * username and for the fields it copies into the DTO.
     */
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Must run before initView, which reads the bound container views.
        ButterKnife.bind(this, view);

        // initView assigns notificationDemoModeSwitch, so it has to come before setPushInfo and
        // setListeners. Listeners are attached last so that the initial setChecked calls do not
        // write back to preferences.
        initView();
        setPushInfo();
        // Shows the locale saved on the device until the user record loads and replaces it through
        // setUserInfo.
        setLocale(SharedPreferencesWrapper.getLocale());
        setListeners();

        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_settings_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requested on every start; the tasks manager is given the "user" key and
        // REPLACE_IF_DISPOSED to decide how a new subscription relates to an earlier one.
        String userId = SharedPreferencesWrapper.getUserId();
        loadUserData(userId);
    }

    private void loadUserData(String userId) {
        // throttleLatest lets at most one emission through per two seconds, keeping the newest,
        // and getFirstOptional turns each result into an Optional; an empty one leaves the screen
        // unchanged.
        getTasksManager().subscribe(
                RxUtilKt.async(userDao.getById(userId)
                        .throttleLatest(2000L, TimeUnit.MILLISECONDS)
                        .map(CollectionUtilKt::getFirstOptional)),
                new LoadUserDataSubscriber(getContext(), CommonUtilsKt.asProgressOwnerOrNull(this.getActivity()), true),
                "user",
                RxJavaTasksManager.OnNewAction.REPLACE_IF_DISPOSED);
    }

    /**
     * Does nothing when the host activity does not implement ProgressBarOwner, which includes a
     * detached fragment whose getActivity is null.
     */
    protected void showProgress(boolean show) {
        FragmentActivity activity = getActivity();

        if (activity instanceof ProgressBarOwner) {
            ProgressBarOwner progressBarOwner = (ProgressBarOwner) activity;

            progressBarOwner.showProgress(show);
        }
    }

    private void initView() {
        initTemperatureSection();
        initTempUnitContainer();
        initLanguageContainer();

        ((TextView) appSettingsContainer.findViewById(R.id.device_param_name)).setText(R.string.settings_notifications_section_header);

        // The demo-mode row is a compound view; its title and switch are found inside it by the
        // shared child ids title_textview and section_switch.
        TextView textView = notificationDemoModeTapView.findViewById(R.id.title_textview);
        textView.setText(R.string.settings_push_notification_demo_mode);
        notificationDemoModeSwitch = notificationDemoModeTapView.findViewById(R.id.section_switch);
    }

    private void setPushInfo() {
        // With push disabled the switch is greyed out, and the row's click listener also ignores
        // taps.
        setPushControlsState(SharedPreferencesWrapper.getPushState());
        setPushControlsCheckedState();
    }

    private void setPushControlsState(boolean enabled) {
        notificationDemoModeSwitch.setEnabled(enabled);
    }

    private void setPushControlsCheckedState() {
        notificationDemoModeSwitch.setChecked(SharedPreferencesWrapper.getInAppNotificationMode());
    }

    private void initTemperatureSection() {
        attachSeekBarByTemperatureFromPrefs();
    }

    private void initTempUnitContainer() {
        temperatureUnitsValue = temperatureUnitsContainer.findViewById(R.id.device_param_value);

        ((TextView) temperatureUnitsContainer.findViewById(R.id.device_param_name)).setText(R.string.settings_temperature_units_header);
    }

    private void initLanguageContainer() {
        ((TextView) languageContainer.findViewById(R.id.device_param_name)).setText(R.string.settings_language_title);

        this.languageTextView = languageContainer.findViewById(R.id.device_param_value);
    }

    /**
     * Both the limits and the saved range are read for the current unit, so the slider and the
     * from/to labels agree; a unit change alters both, which is why this runs again after one.
     */
    private void attachSeekBarByTemperatureFromPrefs() {
        boolean isCelsius = SharedPreferencesWrapper.isTemperatureUnitExpressedInCelsius();

        int absoluteMinTempValue = TemperatureRangeLimitsConsts.getMinLimitTemperature(isCelsius);
        int absoluteMaxTempValue = TemperatureRangeLimitsConsts.getMaxLimitTemperature(isCelsius);

        int initialMinTempValue = SharedPreferencesWrapper.getMinRangeTemperature(isCelsius);
        int initialMaxTempValue = SharedPreferencesWrapper.getMaxRangeTemperature(isCelsius);

        updateFromAndToRangeTemperatures(SharedPreferencesWrapper.getTemperatureUnits(), initialMinTempValue, initialMaxTempValue);

        attachRangeSeekBar(absoluteMinTempValue, absoluteMaxTempValue, initialMinTempValue, initialMaxTempValue);
    }

    /**
     * Create the {@link MultiSliderWrapper} and add to container
     */
    private void attachRangeSeekBar(int absoluteMinTempValue, int absoluteMaxTempValue, int initialMinTempValue, int initialMaxTempValue) {
        // Clears the previous slider so that a rebuild after a unit change replaces it rather than
        // adding a second one.
        seekBarContainer.removeAllViews();
        MultiSliderWrapper rangeSeekBar = new MultiSliderWrapper(absoluteMinTempValue, absoluteMaxTempValue, 1, getActivity());
        rangeSeekBar.setSelectedMinValue(initialMinTempValue);
        rangeSeekBar.setSelectedMaxValue(initialMaxTempValue);
        rangeSeekBar.setRangeColor(getResources().getColor(R.color.multi_slider_range));
        rangeSeekBar.setTrackColor(getResources().getColor(R.color.seek_bar_track_color));
        // Slider values are in the unit currently saved, and the labels show them in that unit.
        // Preferences receive Celsius through getTempValueInCelsiusForControl, so the stored range
        // does not depend on the display unit.
        rangeSeekBar.setOnRangeSeekBarChangeListener((source, minValue, maxValue) -> {
            TemperatureUnit currentTemperatureUnit = SharedPreferencesWrapper.getTemperatureUnits();
            Temperature minTemperature = Temperature.getInstance(getResources(), minValue, currentTemperatureUnit);
            Temperature maxTemperature = Temperature.getInstance(getResources(), maxValue, currentTemperatureUnit);

            //Update min and max values in text controls
            updateFromAndToRangeTemperatures(currentTemperatureUnit, minValue, maxValue);

            //Update min and max values in preferences
            SharedPreferencesWrapper.setMinRangeTemperatureInCelsius(minTemperature.getTempValueInCelsiusForControl());
            SharedPreferencesWrapper.setMaxRangeTemperatureInCelsius(maxTemperature.getTempValueInCelsiusForControl());
        });

        // Converts 8 dp to pixels for the slider's left and right margins.
        int seekbarPadding = UiUtil.dp(getActivity(), 8);

        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sliderParams.setMargins(seekbarPadding, 0, seekbarPadding, 0);

        seekBarContainer.addView(rangeSeekBar, sliderParams);
    }

    /**
     * Set temperature unit name into textview ({@link #temperatureUnitsValue})
     */
    private void setTempUnitsName(TemperatureUnit tempUnits) {
        // Only C and F set text; any other unit leaves the label as it was.
        switch (tempUnits) {
            case C:
                temperatureUnitsValue.setText(R.string.common_celsius);
                break;
            case F:
                temperatureUnitsValue.setText(R.string.common_fahrenheit);
                break;
        }
    }

    public void setTempUnits(TemperatureUnit tempUnits) {
        // A null unit, such as from a user record without one, is ignored and keeps the previous
        // label and tempUnit.
        if (tempUnits == null) {
            return;
        }

        tempUnit = tempUnits;

        setTempUnitsName(tempUnits);
    }

    private void setListeners() {
        temperatureUnitsContainer.setOnClickListener(view -> openSelectTemperatureUnitsDialog());

        appSettingsContainer.setOnClickListener(view -> openAppSettings());

        languageContainer.setOnClickListener(view -> openSelectLanguageDialog());

        // A row tap flips the switch only while it is enabled; setChecked also fires the checked
        // listener below, so the same value is saved twice.
        notificationDemoModeTapView.setOnClickListener(v -> {
            if (!notificationDemoModeSwitch.isEnabled()) return;
            boolean newState = !notificationDemoModeSwitch.isChecked();
            notificationDemoModeSwitch.setChecked(newState);
            SharedPreferencesWrapper.setInAppNotificationMode(newState);
        });
        // Covers direct taps on the switch itself.
        notificationDemoModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> SharedPreferencesWrapper.setInAppNotificationMode(isChecked));
    }

    private void openAppSettings() {
        Intent settingsIntent = new Intent();

        // Targets the system details screen for this app's own package.
        settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        settingsIntent.setData(Uri.parse("package:" + requireContext().getPackageName()));

        // NEW_TASK starts it in its own task; NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of
        // the back stack and the recents list once the user leaves it.
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        requireContext().startActivity(settingsIntent);
    }

    private void openSelectLanguageDialog() {
        Resources res = getResources();

        // The locales offered depend on the build type, and handleSingleChoiceDialog rebuilds the
        // same array, so an index chosen here maps to the same Locale there.
        Locale[] locales = Locale.getLocalesByBuildType(settings.getBuildType());
        String[] items = new String[locales.length];

        // Preselection is found by matching labels with the displayed language. It stays -1
        // (nothing checked) when the view shows the unknown-value text, and if two locales shared
        // a label the later one would win.
        int checkedItem = -1;
        for (int i = 0; i < locales.length; i++) {
            String resourceStr = res.getString(locales[i].getHumanReadableResource());
            items[i] = resourceStr;

            if (resourceStr.equals(languageTextView.getText().toString())) {
                checkedItem = i;
            }
        }

        // This fragment, as SingleChoiceDialogHandler, receives the choice in
        // handleSingleChoiceDialog under NOTIFICATION_LANGUAGE_FIELD_TYPE.
        DialogUtil.showSingleChoiceDialog(this, this, NOTIFICATION_LANGUAGE_FIELD_TYPE, items, checkedItem, null);
    }

    private void openSelectTemperatureUnitsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        Resources resources = getResources();

        // Order must match getSelectedTempUnits and handleSingleChoiceDialog: index 0 is Celsius,
        // 1 Fahrenheit.
        String[] items = new String[]{
                resources.getString(R.string.common_celsius),
                resources.getString(R.string.common_fahrenheit)};

        // Preselects from the saved unit rather than tempUnit, which is still null before a user
        // loads or a unit is chosen.
        TemperatureUnit temperatureUnits = SharedPreferencesWrapper.getTemperatureUnits();

        int checkedItem;

        switch (temperatureUnits){
            case C:
                checkedItem = 0;
                break;
            case F:
                checkedItem = 1;
                break;
            default:
                checkedItem = -1;
        }

        DialogUtil.showSingleChoiceDialog(this, this, TEMPERATURE_UNIT_FIELD_TYPE, items, checkedItem, null);
    }

    private void changeTemperatureUnits(int selectedItem) {
        // Saves the unit locally right away, before the server update;
        // UpdateUserSettingsSubscriber saves it again on success.
        tempUnit = getSelectedTempUnits(selectedItem);
        SharedPreferencesWrapper.setTemperatureUnit(tempUnit);
    }

    private TemperatureUnit getSelectedTempUnits(int selectedItem) {
        TemperatureUnit tempUnit;

        // Any index other than 0 maps to Fahrenheit: 1 gives F, and so would 5.
        switch (selectedItem) {
            case 0:
                tempUnit = TemperatureUnit.C;
                break;
            case 1:
            default:
                tempUnit = TemperatureUnit.F;
                break;
        }

        return tempUnit;
    }

    private void updateUser(Locale locale, TemperatureUnit tempUnits) {
        // Does nothing until LoadUserDataSubscriber has delivered a stored user. The DTO keeps
        // every field of user that this change does not touch.
        if (user == null) {
            return;
        }
        // Unlike the keyed subscribe in loadUserData, this is called without a key or policy, and
        // each call subscribes to a new update task.
        getTasksManager().subscribeDetached(
                RxUtilKt.async(UpdateUserTaskKt.getUpdateUserTask(user.getUsername(),
                        getNewUserDto(locale, tempUnits, user), getContext())),
                new UpdateUserSettingsSubscriber(getContext(),
                        CommonUtilsKt.asProgressOwnerOrNull(this.getActivity()),
                        tempUnits));
    }

    @Override
    public void handleSingleChoiceDialog(int id, int selectedItem) {
        // Both dialogs report here and the id picks the branch; selectedItem must be a valid index
        // into the list that was shown.
        if (id == TEMPERATURE_UNIT_FIELD_TYPE) {
            Resources resources = getResources();

            String[] items = new String[]{
                    resources.getString(R.string.common_celsius),
                    resources.getString(R.string.common_fahrenheit)
            };

            String item = items[selectedItem];

            // Picking the unit already shown changes nothing and sends no request.
            if (!item.equals(temperatureUnitsValue.getText().toString())) {
                temperatureUnitsValue.setText(item);
                changeTemperatureUnits(selectedItem);
                // A null locale makes getNewUserDto keep the user's current locale.
                updateUser(null, tempUnit);
            }
        }

        if (id == NOTIFICATION_LANGUAGE_FIELD_TYPE) {
            Locale[] locales = Locale.getLocalesByBuildType(settings.getBuildType());

            String item = getString(locales[selectedItem].getHumanReadableResource());
            // Compares the chosen locale's label with the displayed one, so that no request is
            // sent when the language is unchanged.
            if (!item.equals(languageTextView.getText().toString())) {
                languageTextView.setText(locales[selectedItem].getHumanReadableResource());

                // A null unit keeps the user's unit in the DTO and makes
                // UpdateUserSettingsSubscriber skip the unit refresh.
                updateUser(locales[selectedItem], null);
            }
        }
    }

    /**
     * Set user info into application
     */
    private void setUserInfo(User user) {
        // An empty load result arrives as null and leaves both the screen and the stored user
        // unchanged.
        if (user == null) {
            return;
        }

        // Storing the user here is what lets updateUser send changes from now on.
        this.user = user;
        setTempUnits(user.getTemperatureUnit());
        setLocale(user.getLocale());
    }

    private void setLocale(@Nullable Locale locale) {
        // A known locale is also written to preferences, so the next onCreateView shows it before
        // the user loads; null only shows the unknown-value text and leaves preferences as they
        // are.
        if (locale != null) {
            SharedPreferencesWrapper.setLocale(locale);

            languageTextView.setText(locale.getHumanReadableResource());
        } else {
            languageTextView.setText(R.string.common_unknown_value);
        }
    }

    /**
     * Shows user temperatures in text controls on UI according to user temperature unit.
     *
     * @param minRangeTemperature Minimum temperature in the range.
     * @param maxRangeTemperature Maximum temperature in the range.
     */
    private void updateFromAndToRangeTemperatures(TemperatureUnit temperatureUnit, int minRangeTemperature, int maxRangeTemperature) {
        // Both ends are formatted in the unit passed in, which must be the unit the numbers are
        // expressed in.
        String fromRangeTemperature = ConvertUtil.getHumanReadableTemperature(minRangeTemperature, temperatureUnit);
        String toRangeTemperature = ConvertUtil.getHumanReadableTemperature(maxRangeTemperature, temperatureUnit);

        fromTempTextView.setText(fromRangeTemperature);
        toTempTextView.setText(toRangeTemperature);
    }

    private UpdateUserDto getNewUserDto(Locale locale,
                                        TemperatureUnit temperatureUnit,
                                        User existingUser) {

        // Starts from the shared predefined DTO and fills in only what this screen knows.
        UpdateUserDto result = UpdateUserTaskKt.getCommonPredefinedUserDto();

        // Null means unchanged; for example, a unit change passes a null locale, so the DTO
        // carries existingUser's locale together with the new unit.
        Locale newLocale = locale == null ? existingUser.getLocale() : locale;

        TemperatureUnit newTemperatureUnit =
                temperatureUnit == null ? existingUser.getTemperatureUnit() : temperatureUnit;

        result.setLocale(newLocale);
        result.setTemperatureUnit(newTemperatureUnit);
        // Copies the identity fields so the update carries the user's current email and names
        // along with the changed setting.
        result.setEmail(existingUser.getEmail());
        result.setFirstName(existingUser.getFirstName());
        result.setLastName(existingUser.getLastName());

        return result;
    }

    /**
     * Receives Optional users from loadUserData's stream; each emission refreshes the stored user
     * and the unit and language labels.
     */
    private class LoadUserDataSubscriber extends AppSubscriber<Optional<User>> {
        public LoadUserDataSubscriber(Context context,
                ProgressBarOwner progressBarOwner,
                boolean showProgress) {

            super(context, progressBarOwner, showProgress);
        }

        @Override
        public void onNext(Optional<User> item) {
            // Base handling runs first, then the user is applied.
            super.onNext(item);

            User user = item.orElse(null);
            setUserInfo(user);
        }
    }

    private class UpdateUserSettingsSubscriber extends UpdateUserSubscriber {
        /**
         * Unit sent with the update; it is null when only the language changed.
         */
        private TemperatureUnit tempUnits;

        public UpdateUserSettingsSubscriber(Context context,
                ProgressBarOwner progressBarOwner,
                TemperatureUnit tempUnits) {

            super(context, progressBarOwner, true);
            this.tempUnits = tempUnits;
        }

        @Override
        public void onNext(Boolean boolResult) {
            super.onNext(boolResult);

            // Only a successful update that carried a unit refreshes the range labels and rebuilds
            // the slider, since both the labels and the slider limits depend on the unit.
            if (boolResult && tempUnits != null) {
                SharedPreferencesWrapper.setTemperatureUnit(tempUnits);
                updateFromAndToRangeTemperatures(SharedPreferencesWrapper.getTemperatureUnits(),
                        SharedPreferencesWrapper.getMinRangeTemperature(),
                        SharedPreferencesWrapper.getMaxRangeTemperature());
                // Reattach SEEK BAR when user units chaged.
                attachSeekBarByTemperatureFromPrefs();
            }
        }
    }

}

/*
 * Static helpers for Android screens: decoding a Base64 image, filling and styling text views,
 * building popups, dialogs and clickable text spans, converting between dp and pixels, and tinting
 * seek bars and drawables. Every error, warning, info and success dialog is built by
 * createErrorDialogWithColor with a color resource; the string-resource overloads resolve their
 * text first and then take the same path. Popup setup has a required order: initPopupMenu installs
 * the content view, then initPopupMenuList finds the list inside it, fills the adapter and sizes
 * the list from its rows. The only outside state read is the cloud URL from
 * AppSettingsRepository.INSTANCE in makeLastUploadedVideoUrl.
 */
package com.garleno.cloud.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.HomeActivity;
import com.garleno.cloud.adapter.popupmenu.PopupMenuAdapter;
import com.garleno.cloud.consts.DeviceTypeInternalIds;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;

import java.util.List;

/**
 * Holds no state: every method is static, and the two nested interfaces are callbacks used by the
 * color picker and by clickable spans.
 */
public class UiUtil {

    public static Bitmap decodeBase64Image(String base64Image) {
        // A null argument fails at getBytes(), and input that is not valid Base64 makes
        // Base64.decode throw. Bytes that decode but are not an image make BitmapFactory return
        // null.
        byte[] encodeByte = Base64.decode(base64Image.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }

    public static void setMaxLengthForEditText(EditText editText, int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        // setFilters replaces the whole filter array, so any filter the field had before, such as
        // an input-type filter, is dropped and only the length limit remains.
        editText.setFilters(filters);
    }

    public static String makeLastUploadedVideoUrl(String deviceId, String fileName,
                                                  int typeInternalId) {
        // A missing id or file name gives null rather than an exception; only an unknown type id
        // throws.
        if (fileName == null || deviceId == null) {
            return null;
        }
        String lastPictureAPiPathFormat = null;
        // Only the Foscam camera type has a path format; any other type leaves the format null and
        // reaches the throw below.
        if (typeInternalId == DeviceTypeInternalIds.FOSCAM_CAMERA.getCode()) {
            lastPictureAPiPathFormat = "devices/%s/files/%s";
        }
        if (lastPictureAPiPathFormat == null) {
            String msg = String.format("Unsupported type internal id: %d", typeInternalId);

            SLog.d("UiUtil", "Unsupported type internal id");

            // The log line omits the id, which is carried only in the exception message.
            throw new IllegalArgumentException(msg);
        }

        // For example, deviceId "42" and fileName "clip.mp4" give "devices/42/files/clip.mp4".
        String path = String.format(lastPictureAPiPathFormat, deviceId, fileName);

        // concat inserts no separator, so the result is a well-formed URL only if the cloud URL
        // already ends with '/'.
        return AppSettingsRepository.INSTANCE.getCloudUrl().concat(path);
    }

    public static void showDescriptionOfFailedCommand(Context context, String commandName,
                                                      String deviceName, String locationName) {
        // The three values fill the resource's format arguments in the order command, device,
        // location.
        String message = String.format(context.getString(R.string.command_failed_detailed_message),
                commandName, deviceName, locationName);
        UiUtil.showErrorDialog(context, message);
    }

    public static void setTextWithEmptyMsg(TextView textView, String text,
                                           String emptyValueMessage) {
        // TextUtils.isEmpty treats both null and "" as empty. A string of spaces is not empty and
        // is shown as it is.
        String value = TextUtils.isEmpty(text) ? emptyValueMessage : text;
        textView.setText(value);
    }

    public static void setTextWithFallback(Context ctx, TextView textView, String text) {
        String unknownValueMessage = ctx.getString(R.string.common_unknown_value);
        setTextWithEmptyMsg(textView, text, unknownValueMessage);
    }

    /**
     * Uses the short duration.
     */
    public static void showToast(Context ctx, int res) {
        showToast(ctx, res, false);
    }

    public static void showToast(Context ctx, CharSequence text, boolean isLong) {
        Toast.makeText(ctx, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context ctx, int res, boolean isLong) {
        Toast.makeText(ctx, res, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * The color argument is a color resource id, not a color int, because it is resolved through
     * getColor. The dialog comes back unshown, so the caller must call show().
     */
    public static Dialog createErrorDialogWithColor(Context context, int color, final String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A color of 0 is fully transparent, so only the colored pane from the layout is visible
        // and there is no default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // don't dim the content behind the dialog
        dialog.getWindow().getDecorView().getWidth();
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // Top-start gravity with MATCH_PARENT width pins the dialog across the top edge as a
        // banner.
        wmlp.gravity = Gravity.TOP | Gravity.START;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.error_dialog);
        RelativeLayout errorMsgLayout =  dialog.findViewById(R.id.errormsg_layout);
        errorMsgLayout.setBackgroundColor(context.getResources().getColor(color));
        final TextView text = dialog.findViewById(R.id.message_text_view);
        text.setText(msg);
        // The dialog is stored as the view's tag so the touch listener can reach it from the view
        // it receives.
        text.setTag(dialog);
        text.setBackgroundColor(context.getResources().getColor(color));
        // Any touch event on the message, including the first down event, cancels the dialog.
        // Cancelling also dismisses it, so dismiss listeners that callers attach run on that tap.
        // Returning false leaves the event unconsumed.
        text.setOnTouchListener((v, event) -> {
            ((Dialog) v.getTag()).cancel();
            return false;
        });
        return dialog;
    }

    /**
     * Sets the ListView's height to the sum of all its rows, so a list inside a popup or scrolling
     * parent shows every row without scrolling itself. It must run after the adapter holds its
     * final data.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView.getPaddingBottom();

        for (int i = 0; i < listAdapter.getCount(); i ++) {
            // Passing a null convertView makes the adapter build a fresh row each time, so rows
            // are never recycled during measuring.
            View listItem = listAdapter.getView(i, null, listView);
            if (listItem.getLayoutParams() == null) {
                if (listItem instanceof ViewGroup) {
                    // A ViewGroup row without layout params gets wrap-content params, so it has
                    // params when it is measured.
                    listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural height
                // with no width limit. Text that would wrap at the real width is measured as a
                // single line.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            } else {
                // Rows that already carry params add their declared height without being measured
                // when it is a fixed pixel height. Otherwise the row is measured for its natural size.
                int rowHeight = listItem.getLayoutParams().height;
                // Negative heights are the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants, not
                // pixel sizes, so those rows are measured instead.
                if (rowHeight < 0) {
                    listItem.measure(0, 0);
                    rowHeight = listItem.getMeasuredHeight();
                }
                totalHeight += rowHeight;
            }
        }

        // The ListView must already have layout params, as it does once inflated into a parent;
        // otherwise params is null here.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider sits between each pair of rows. With 3 rows of 48 px, padding of 8 + 8 and a
        // 1 px divider: 16 + 144 + 1 × 2 = 162. With no rows the result is the padding minus one
        // divider height.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);

        listView.setLayoutParams(params);
    }

    /**
     * Creates an OnDismissListener that finishes the given activity.
     */
    public static DialogInterface.OnDismissListener createOnDismissListenerFinish(final Activity activity) {
        // Runs on every dismissal, whether from a tap, cancel or dismiss(), and finishes the
        // captured activity.
        return dialog -> activity.finish();
    }

    /**
     * Creates an OnDismissListener that starts the home activity.
     */
    public static DialogInterface.OnDismissListener createOnDismissListenerHome(final Context activity) {
        return dialog -> {
            // Starts the home screen through HomeActivity.start but does not finish the current
            // activity.
            HomeActivity.start(activity);
        };
    }

    public static void initPopupMenu(Activity activity, PopupWindow popupMenu, int popupViewId,
                                     int popupParentLayoutId, int popupWidthId) {
        LayoutInflater mInflater = (LayoutInflater)
                activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with the view found by popupParentLayoutId as its root.
        View menuLayout = mInflater.inflate(popupViewId,
                (ViewGroup)activity.findViewById(popupParentLayoutId));

        // The content view must be set here before initPopupMenuList, which looks up the list
        // through popup.getContentView().
        popupMenu.setContentView(menuLayout);
        // The width comes from a dimension resource converted to whole pixels. The height wraps
        // the content, which initPopupMenuList later fixes by sizing the list.
        popupMenu.setWidth(getDimenInPx(activity, popupWidthId));
        popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus while it is open.
        popupMenu.setFocusable(true);
        ColorDrawable backgroundColorDrawable =
                new ColorDrawable(activity.getResources().getColor(R.color.white));
        popupMenu.setBackgroundDrawable(backgroundColorDrawable);
    }

    public static void initPopupMenuList(PopupWindow popup, int menuId, PopupMenuAdapter adapter,
                                         List<?> data, PopupMenuAdapter.OnMenuItemClickListener listener) {
        // menuId must name a ListView inside the content view installed by initPopupMenu.
        ListView menuList = popup.getContentView().findViewById(menuId);
        menuList.setAdapter(adapter);
        adapter.addAll(data);
        adapter.setOnMenuItemClickListener(listener);
        // Runs after addAll; sizing the list before the data is added would measure zero rows.
        setListViewHeightBasedOnChildren(menuList);
    }

    public static Dialog createErrorDialog(Context context, final String msg) {
        return createErrorDialogWithColor(context, R.color.error_pane_color, msg);
    }

    /**
     * Same as createErrorDialog(context, msg).show().
     */
    public static void showErrorDialog(Context context, final String msg) {
        createErrorDialogWithColor(context, R.color.error_pane_color, msg).show();
    }

    public static void showErrorDialog(Context context, int strResource) {
        createErrorDialog(context, strResource).show();
    }

    /**
     * Resolves the string resource first, then builds the same red-pane dialog as the String
     * overload.
     */
    public static Dialog createErrorDialog(Context context, int strResource) {
        return createErrorDialogWithColor(context, R.color.error_pane_color, context.getString(strResource));
    }

    public static MaterialDialog createOkCancelDialog(Context ctx, int titleId, int contentId,
                                                      MaterialDialog.SingleButtonCallback positiveAction,
                                                      MaterialDialog.SingleButtonCallback negativeAction,
                                                      DialogInterface.OnCancelListener cancelListener) {
        // The button labels are always OK and Cancel; only title, content and callbacks are
        // optional.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx)
                .positiveText(R.string.common_dialog_ok)
                .negativeText(R.string.common_dialog_cancel);
        // 0 means no title. The content check below treats 0 the same way.
        if (titleId != 0) {
            builder.title(titleId);
        }

        if (contentId != 0) {
            builder.content(contentId);
        }

        // Null listeners and callbacks are skipped, so the builder's defaults apply. Either button
        // still closes the dialog under the library's default auto-dismiss.
        if (cancelListener != null) {
            builder.cancelListener(cancelListener);
        }

        if (positiveAction != null) {
            builder.onPositive(positiveAction);
        }

        if (negativeAction != null) {
            builder.onNegative(negativeAction);
        }

        // Returned unshown; the caller shows it.
        return builder.build();
    }

    /**
     * Create list dialog with a callback for the chosen item.
     */
    public static MaterialDialog createListDialog(Context ctx, int titleId,
                                                  List<String> data,
                                                  MaterialDialog.ListCallback singleChoiceListener) {
        // The callback receives the tapped item's position and text. A title is added only when
        // titleId is not 0.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx)
                .items(data)
                .itemsCallback(singleChoiceListener);

        if (titleId != 0) {
            builder.title(titleId);
        }

        return builder.build();
    }

    /**
     * show error dialog with message specified string resource and dismiss listener
     */
    public static void showErrorDialogWithDismissListener(Context context, int strResource,
                                                          DialogInterface.OnDismissListener dissmisslistener) {
        Dialog errorDialog = createErrorDialog(context, strResource);
        // With a null listener the dialog is still shown, just without a dismiss action.
        if (dissmisslistener != null) {
            errorDialog.setOnDismissListener(dissmisslistener);
        }
        errorDialog.show();
    }

    /**
     * show error dialog with message specified string resource that closes the current activity on dismiss
     */
    public static void showErrorDialogWithFinishActivity(Activity activity, int strResource) {
        // Resolves the text and delegates to the String overload, which finishes the activity when
        // the dialog is dismissed.
        showErrorDialogWithFinishActivity(activity, activity.getString(strResource));
    }

    public static void showErrorDialogWithFinishActivity(Activity activity, String message) {
        Dialog errorDialog = createErrorDialog(activity, message);
        errorDialog.setOnDismissListener(createOnDismissListenerFinish(activity));
        errorDialog.show();
    }

    /**
     * show error dialog with message specified string resource that starts the home activity on dismiss
     */
    public static void showErrorDialogWithFinishToHome(Activity activity, int strResource) {
        // Unlike the finish variants, this leaves the current activity open and starts the home
        // screen on dismissal.
        Dialog errorDialog = createErrorDialog(activity, strResource);
        errorDialog.setOnDismissListener(createOnDismissListenerHome(activity));
        errorDialog.show();
    }

    public static Dialog createWarningDialog(Context context, final String msg) {
        return createErrorDialogWithColor(context, R.color.warning_pane_color, msg);
    }

    public static Dialog createWarningDialog(Context context, final int strResource) {
        return createErrorDialogWithColor(context, R.color.warning_pane_color,
                context.getString(strResource));
    }

    public static void showWarningDialog(Context context, final int strResource) {
        createWarningDialog(context, strResource).show();
    }

    public static void showWarningDialog(Context context, final String msg) {
        createWarningDialog(context, msg).show();
    }

    public static void showErrorDialogWithFinishActivityListener(Activity activity,
                                                                 int strResource) {
        // Same behavior as showErrorDialogWithFinishActivity(Activity, int): a red pane that
        // finishes the activity when dismissed.
        Dialog dialog = UiUtil.createErrorDialog(activity, strResource);
        dialog.setOnDismissListener(UiUtil.createOnDismissListenerFinish(activity));
        dialog.show();
    }

    public static void showWarningDialogWithFinishActivityListener(Activity activity,
                                                                   int strResource) {
        // Same as the error variant but with the warning pane color.
        Dialog dialog = UiUtil.createWarningDialog(activity, strResource);
        dialog.setOnDismissListener(UiUtil.createOnDismissListenerFinish(activity));
        dialog.show();
    }

    public static Dialog createInfoDialog(Context context, final String msg) {
        return createErrorDialogWithColor(context, R.color.info_pane_color, msg);
    }

    public static void showInfoDialog(Context context, int strRes) {
        createErrorDialogWithColor(context, R.color.info_pane_color,
                context.getString(strRes)).show();
    }

    /**
     * Success messages reuse the error-dialog layout with a dark blue pane.
     */
    public static void showOperationSuccessDialog(Context context, String msg) {
        createErrorDialogWithColor(context, R.color.dark_blue, msg).show();
    }

    /**
     * Looks up the abbreviation case-insensitively in usa_states_abbr and returns the entry at the
     * same index in usa_states, so the two arrays must stay in the same order. With "ca", the name
     * at CA's index is returned. An unknown code such as "XX" is returned unchanged, and null is
     * returned as null because equalsIgnoreCase(null) is false.
     */
    public static String getUSAStateName(Context ctx, String stateAbbr) {
        String[] stateAbrs = ctx.getResources().getStringArray(R.array.usa_states_abbr);
        for (int i = 0; i < stateAbrs.length; i++) {
            if (stateAbrs[i].equalsIgnoreCase(stateAbbr)) {
                stateAbbr = ctx.getResources().getStringArray(R.array.usa_states)[i];
                break;
            }
        }

        return stateAbbr;
    }

    /**
     * Receives every live color change, and on cancel the original color, so the handler always
     * holds the color being shown.
     */
    public interface ColorPickerHandler {
        void saveColor(int newColor);
    }

    /**
     * Each change in the picker is passed straight to colorHandler. Cancel saves oldColor again to
     * undo those changes. The OK callback comes from the caller, and the handler already has the
     * last color when it runs.
     */
    public static void showColorPickerDialog(Context context,
                                             DialogInterface.OnClickListener onPositiveAction,
                                             final ColorPickerHandler colorHandler,
                                             final Integer oldColor) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.color_picker_dialog, null);
        alertDialog.setView(view);

        ColorPicker picker = (ColorPicker) view.findViewById(R.id.picker);
        // Links the saturation bar so changes to it update the picker's color.
        picker.addSaturationBar((SaturationBar) view.findViewById(R.id.saturationbar));
        if (oldColor != null) {
            // Shows the previous color next to the new one and starts the picker from it. With a
            // null oldColor the picker keeps its default and Cancel restores nothing.
            picker.setOldCenterColor(oldColor);
            picker.setColor(oldColor);
        }
        // Not cancelable, so back or an outside tap cannot close the dialog without taking the
        // Cancel path that restores the old color.
        alertDialog.setCancelable(false);

        alertDialog.setPositiveButton(R.string.common_ok_button, onPositiveAction);

        alertDialog.setNegativeButton(R.string.common_cancel_button, (dialog, id) -> {
            if (oldColor != null) {
                colorHandler.saveColor(oldColor);
            }
        });

        picker.setOnColorChangedListener(colorHandler::saveColor);
        alertDialog.show();
    }

    /**
     * Hint style shows the title at normal size and text color, with the value smaller, gray and
     * with hint padding. Otherwise the title is a small label and the value is normal text.
     * Passing -1 leaves the title's top padding untouched.
     */
    public static void updateTitleAndValueTextStyles(Context context, TextView titleTextView, TextView valueTextView,
                                                     boolean useHintStyle) {
        if (useHintStyle) {
            updateTextViewStyle(context, titleTextView, R.color.text, R.dimen.text_size, -1);
            updateTextViewStyle(context, valueTextView, R.color.gray_text, R.dimen.small_text_size,
                    R.dimen.common_section_text_hint_vertical_padding);
        } else {
            updateTextViewStyle(context, titleTextView, R.color.label_color, R.dimen.small_text_size, -1);
            updateTextViewStyle(context, valueTextView, R.color.text, R.dimen.text_size,
                    R.dimen.common_section_text_vertical_padding);
        }
    }

    /**
     * Each resource argument set to -1 skips that property, so callers can change only color, size
     * or padding.
     */
    public static void updateTextViewStyle(Context context, TextView _textView, int colorId, int textSizeId, int topPaddingId) {
        if (colorId != -1) {
            _textView.setTextColor(context.getResources().getColor(colorId));
        }
        if (textSizeId != -1) {
            // getDimension already returns pixels, so the size is applied in PX units to avoid
            // scaling it a second time.
            _textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeId));
        }
        if (topPaddingId != -1) {
            updateSectionTextTopPadding(context, _textView, topPaddingId);
        }
    }

    public static void updateSectionTextTopPadding(Context context, TextView textView, int paddingId) {
        // Only the top padding changes; left, right and bottom keep their current values.
        textView.setPadding(textView.getPaddingLeft(), getDimenInPx(context, paddingId), textView.getPaddingRight(),
                textView.getPaddingBottom());
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request, and the system may ignore it if the field is not focused or
        // not attached to a window.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View rootView) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null root, such as the null current focus passed by hideKeyboard(Activity) when
        // nothing is focused, makes this do nothing.
        if (imm != null && rootView != null) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity context) {
        hideKeyboard(context, context.getCurrentFocus());
    }

    /**
     * A disabled view is drawn at half opacity; enabling it restores full opacity.
     */
    public static void toggleViewDisabled(View elementView, boolean enabled) {
        elementView.setEnabled(enabled);
        elementView.setAlpha(enabled ? 1 : 0.5f);
    }

    public static int convertDpToPixel(Context context, float dp) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // densityDpi / 160 gives the density scale, and the cast truncates. For example, 10 dp at
        // 480 dpi gives 30 px, and 1.5 dp at 240 dpi gives 2.25, which becomes 2.
        return (int) (dp * (dpi / 160f));
    }

    public static int dp(Context context, int value) {
        float density = context.getResources().getDisplayMetrics().density;
        if (value == 0) {
            return 0;
        }
        // Rounds up rather than truncating, so a small non-zero value never becomes 0 px. With
        // density 1.5 and a value of 3: 4.5 rounds up to 5.
        return (int)Math.ceil(density * value);
    }

    public static int getDisplayWidthInPx(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        // The size reflects the current orientation, so width and height swap when the device
        // rotates.
        d.getSize(size);

        return size.x;
    }

    public static int getDisplayHeightInPx(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();

        d.getSize(size);

        return size.y;
    }

    public static void styleSwipeRefreshLayout(SwipeRefreshLayout swipeLayout, int colorRes) {
        // Uses a single color for the refresh spinner.
        swipeLayout.setColorSchemeResources(colorRes);
    }

    public interface ClickAction {
        void action();
    }

    /**
     * str must contain the same text as the strRes string, because the indexes are computed on
     * that string and applied to str. Only the first occurrence of the link text becomes
     * clickable. For "Read Terms now" with link "Terms", the span covers 5 to 10.
     */
    public static void addClickablePart(final Context context, SpannableString str, final int strRes,
            final int idRes, final ClickAction action) {
        String line = "";
        String link = "";

        try {
            line = context.getString(strRes);
            link = context.getString(idRes);
        } catch (Exception e) {
            // A missing resource is only logged. An empty link then returns below, so nothing is
            // made clickable.
            SLog.e("UiUtil", "Failed to find resource for link", e);
        }
        if (TextUtils.isEmpty(link)) return;

        int startIndex = line.indexOf(link);
        if (startIndex == -1) {
            return;
        }
        int endIndex = startIndex + link.length();

        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The click fires only if the TextView showing the text has a movement method such
                // as LinkMovementMethod.
                action.action();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding this without calling super sets only the link color, so the text gets
                // no default underline.
                ds.setColor(context.getResources().getColor(R.color.link));
            }

        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Walks the whole view subtree and sets the same enabled state on every child. Unlike
     * toggleViewDisabled, it does not change alpha.
     */
    public static void toggleViewEnableState(View view, boolean enable) {
        view.setEnabled(enable);
        if( view instanceof ViewGroup ) {
            ViewGroup group = (ViewGroup)view;
            for( int i = 0; i < group.getChildCount(); i++) {
                toggleViewEnableState(group.getChildAt(i), enable);
            }
        }
    }

    /**
     * Returns dimension in dp units.
     *
     * @param ctx Context to use.
     * @param dimenResourceId Resource id of dimension.
     * @return int Dimension in dp.
     */
    public static int getDimen(Context ctx, int dimenResourceId) {
        Resources r = ctx.getResources();
        // Pixels divided by density give dp, truncated. For example, 24 px at density 2 is 12 dp,
        // and 25 px also gives 12.
        return (int) (r.getDimension(dimenResourceId) / r.getDisplayMetrics().density);
    }

    /**
     * Returns dimension in px.
     *
     * @param ctx Context to use.
     * @param dimenResourceId Resource id of dimension.
     * @return int Dimension in px.
     */
    public static int getDimenInPx(Context ctx, int dimenResourceId) {
        // Reads the pixel size directly, rounded to a whole pixel.
        return ctx.getResources().getDimensionPixelSize(dimenResourceId);
    }

    public static void setSeekBarColor(Context ctx, SeekBar seekBar) {
        // Defaults the progress and thumb color to the accent color.
        setSeekBarColor(ctx, seekBar, ctx.getResources().getColor(R.color.colorAccent));
    }

    public static void setSeekBarColor(Context ctx, SeekBar seekBar, int progressColor) {
        // mutate() gives this seek bar its own drawable state, so the tint does not spread to
        // other views that share the same drawable.
        seekBar.getThumb().mutate().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        // get progress drawable
        Drawable progressDrawable = seekBar.getProgressDrawable().mutate();

        // fall back to the current drawable if it isn't a LayerDrawable
        if (!(progressDrawable instanceof LayerDrawable)) {
            // For a container such as a state-list drawable, getCurrent() returns the drawable now
            // shown, which may be the layer list.
            progressDrawable = progressDrawable.getCurrent();
        }

        // set color filter according to drawable type
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;

            // The whole layer list is first tinted with the track color.
            // CommonUtils.ifSdkAtLeastElse chooses SRC or SRC_IN for that filter against
            // VERSION_CODES.M, and the progress layer then gets its own color.
            progressDrawable.setColorFilter(ctx.getResources().getColor(R.color.seek_bar_track_color),
                    CommonUtils.ifSdkAtLeastElse(Build.VERSION_CODES.M, PorterDuff.Mode.SRC, PorterDuff.Mode.SRC_IN));

            // find progress layer and set the progress color to it
            Drawable progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            // Without a progress layer, the bar shows only the track color while the thumb still
            // has the progress color.
            if (progressLayer != null) {
                progressLayer.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            // in case of one single drawable
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Reverses the coloring of setSeekBarColor: the whole layer list gets progressColor and the
     * progress layer gets the track color.
     */
    public static void setSeekBarColorRevert(Context ctx, SeekBar seekBar, int progressColor) {
        seekBar.getThumb().mutate().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);

        // get progress drawable
        Drawable progressDrawable = seekBar.getProgressDrawable().mutate();

        // fall back to the current drawable if it isn't a LayerDrawable
        if (!(progressDrawable instanceof LayerDrawable)) {
            // Reaches the drawable now shown when the progress drawable is a container, as in
            // setSeekBarColor.
            progressDrawable = progressDrawable.getCurrent();
        }

        // set color filter according to drawable type
        if (progressDrawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;

            progressDrawable.setColorFilter(progressColor,
                    CommonUtils.ifSdkAtLeastElse(Build.VERSION_CODES.M, PorterDuff.Mode.SRC, PorterDuff.Mode.SRC_IN));

            // find progress layer and set the track color to it
            Drawable progressLayer = layerDrawable.findDrawableByLayerId(android.R.id.progress);
            if (progressLayer != null) {
                // Only the progress layer gets the track color, so the filled part and the rest of
                // the bar swap colors compared with setSeekBarColor.
                progressLayer.setColorFilter(ctx.getResources().getColor(R.color.seek_bar_track_color), PorterDuff.Mode.SRC_IN);
            }
        } else {
            // in case of one single drawable
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Blocking removes focus and click handling and sets the text alpha to 125 of 255, about half.
     * Unblocking sets alpha to 255 whatever it was before.
     */
    public static void setEditTextBlocked(EditText editText, boolean blocked) {
        editText.setFocusable(!blocked);
        editText.setFocusableInTouchMode(!blocked);
        editText.setClickable(!blocked);
        editText.setTextColor(ColorUtils.setAlphaComponent(editText.getCurrentTextColor(),
                blocked ? 125 : 255));
    }

    public static void setEditTextBlocked2(EditText editText, boolean blocked) {
        // Changes only focusability; click handling and text color stay as they are.
        editText.setFocusable(!blocked);
    }

    public static void clearFocus(Activity activity) {
        // Handles both a null activity and nothing focused.
        if (activity != null && activity.getCurrentFocus() != null) {
            activity.getCurrentFocus().clearFocus();
        }
    }

    /**
     * Returns a drawable tinted with the given color.
     *
     * @return the tinted drawable, or null if resource wasn't found
     */
    @Nullable
    public static Drawable getTintedDrawable(@NonNull Context ctx, @DrawableRes int res,
            @ColorInt int color) {
        // A null return from getDrawable is handled below.
        Drawable drawable = ctx.getDrawable(res);

        // make sure resource was found
        if (drawable == null) {
            return null;
        }

        // tint the drawable
        drawable.mutate().setTint(color);

        // The drawable was mutated before tinting, so other users of the same resource keep their
        // own color.
        return drawable;
    }
}

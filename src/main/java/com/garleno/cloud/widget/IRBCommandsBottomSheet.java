/*
 * Custom view holding a bottom sheet whose chips are buttons for a list of SupportedKey commands.
 * Construction inflates the layout, binds the views, sets up the sheet behaviour and then applies
 * XML attributes; setCommands sorts the keys by label and rebuilds one button per key. A button
 * click forwards its key to the command listener, a header tap toggles the sheet between collapsed
 * and half expanded, and each slide offset is passed on to the slide listener.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.util.smi.CommonCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.ChipGroup;

import java.util.Collections;
import java.util.List;

/**
 * Компонент с нижней всплывающей панелью, содержащей список кнопок-команд для отправки на ИК-бластер
 */
public class IRBCommandsBottomSheet extends ConstraintLayout {

    public interface OnCommandClickListener {
        void onCommandClick(SupportedKey key);
    }

    /**
     * Child of the coordinator layout, looked up in initViews; the sheet behaviour is attached to
     * it.
     */
    private ConstraintLayout bottomSheet;

    /** Поведение нижней панели */
    private BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    /** Обработчик нажатий на команду */
    private OnCommandClickListener commandClickListener;

    @BindView(R.id.commands_chip_group)
    protected ChipGroup chipGroup;
    @BindView(R.id.coordinator)
    protected CoordinatorLayout coordinatorLayout;
    @BindView(R.id.arrow_up_image)
    protected ImageView arrowImage;
    @BindView(R.id.header_layout)
    protected View headerLayout;
    @BindView(R.id.header_text)
    protected TextView headerText;

    /**
     * The list last given to setCommands, kept as passed and sorted in place.
     */
    private List<SupportedKey> commands;
    private CommonCallback<Float> onSlideListener;

    public IRBCommandsBottomSheet(Context context) {
        super(context);
        init(context, null, 0);
    }

    public IRBCommandsBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public IRBCommandsBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: views must be bound before initViews reads coordinatorLayout and chipGroup,
     * and the behaviour must exist before readAttributes sets its peek height.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.irb_commands_bottom_sheet, this);
        // During construction the view has no parent yet, so getRootView returns this view and the
        // lookups cover only its own inflated children.
        ButterKnife.bind(this, getRootView());
        initViews();
        initBottomSheetBehavior();
        if (attrs != null) {
            readAttributes(attrs, defStyleAttr);
        }
    }

    private void initViews() {
        bottomSheet = coordinatorLayout.findViewById(R.id.bottom_sheet);
        chipGroup.setChipSpacingResource(R.dimen.form_horizontal_margin);
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.IRBCommandsBottomSheet, defStyleAttr, 0);
        try {
            String headerTextAttr = typedArray.getString(
                    R.styleable.IRBCommandsBottomSheet_bottom_sheet_header_text);
            // -1 marks an absent header height; a set dimension arrives in pixels, so 48dp at
            // density 2 comes back as 96.
            float headerHeightAttr = typedArray.getDimension(
                    R.styleable.IRBCommandsBottomSheet_bottom_sheet_header_height, -1);
            if (headerTextAttr != null) {
                headerText.setText(headerTextAttr);
            }
            if (headerHeightAttr != -1) {
                ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
                layoutParams.height = (int) headerHeightAttr;
                // The peek height equals the header height, so the collapsed sheet shows just the
                // header.
                bottomSheetBehavior.setPeekHeight(layoutParams.height);
            }
        } finally {
            typedArray.recycle();
        }
    }

    private void initBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With fitToContents off the behaviour offers the half-expanded state that the header tap
        // and the arrow handling rely on.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The arrow is flipped while the sheet is open at either height and turned back
                // when collapsed; other states such as dragging or settling leave it as it is.
                if (newState == BottomSheetBehavior.STATE_EXPANDED
                        || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    arrowImage.animate()
                            .rotationX(180)
                            .start();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    arrowImage.animate()
                            .rotationX(0)
                            .start();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (onSlideListener != null) {
                    onSlideListener.invoke(slideOffset);
                }
            }
        });
        headerLayout.setOnClickListener(view -> {
            // Any state other than collapsed, including fully expanded, collapses the sheet on a
            // header tap.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    public void setCommands(List<SupportedKey> commands) {
        this.commands = commands;
        // Sorts the caller's own list by label in natural String order, so uppercase labels come
        // before lowercase ones.
        Collections.sort(commands, (o1, o2) -> o1.getLabel().compareTo(o2.getLabel()));
        updateCommands();
    }

    private void updateCommands() {
        // Old buttons are removed first, so repeated setCommands calls replace the buttons rather
        // than add to them.
        chipGroup.removeAllViews();
        for (SupportedKey command : commands) {
            addCommandButton(command);
        }
    }

    private void addCommandButton(final SupportedKey command) {
        Button button = new Button(getContext());
        button.setText(command.getLabel());
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.text_white));
        button.setAllCaps(false);
        button.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.button_accent_pressed));
        float height = getResources().getDimension(R.dimen.irb_button_height);
        // Width wraps the label; height comes from irb_button_height and is truncated to whole
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) height);
        button.setLayoutParams(params);
        // The listener is read at click time, so one set after the buttons exist still receives
        // clicks; each lambda keeps its own key.
        button.setOnClickListener(view -> {
            if (commandClickListener != null) {
                commandClickListener.onCommandClick(command);
            }
        });
        chipGroup.addView(button);
    }

    public void setCommandClickListener(OnCommandClickListener commandClickListener) {
        this.commandClickListener = commandClickListener;
    }

    public void setBottomSheetCollapsed() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public CommonCallback<Float> getOnSlideListener() {
        return onSlideListener;
    }

    public void setOnSlideListener(CommonCallback<Float> onSlideListener) {
        this.onSlideListener = onSlideListener;
    }
}

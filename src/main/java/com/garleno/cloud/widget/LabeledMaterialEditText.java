/*
 * Compound view pairing a label TextView with a MaterialEditText input, configured from XML
 * attributes or through setters that forward to the two children. Construction inflates the
 * layout, binds both children and, only when attributes are present, reads them; each attribute is
 * applied only when set, except singleLine. The hint setters go to the label, every other setter
 * to the input field.
 */
package com.garleno.cloud.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.util.UiUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LabeledMaterialEditText extends FrameLayout {

    @BindView(R.id.labeled_material_edit_text_label)
    TextView labelTv;

    @BindView(R.id.labeled_material_edit_text_input)
    MaterialEditText inputField;

    public LabeledMaterialEditText(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public LabeledMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public LabeledMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public LabeledMaterialEditText(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.widget_labeled_material_edit_text, this);
        // Binding must follow inflation so the label and input ids exist; with no parent yet,
        // getRootView returns this view, so the search covers only its own children.
        ButterKnife.bind(this, getRootView());

        // Views built in code get no attributes, so nothing, not even singleLine, is applied and
        // the inflated defaults remain.
        if (attrs != null) {
            initFromAttrs(attrs, defStyleAttr, defStyleRes);
        }
    }

    private void initFromAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values missing from the XML fall back to defStyleAttr and defStyleRes before the -1,
        // null or false defaults below take effect.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.LabeledMaterialEditText, defStyleAttr, defStyleRes);
        try {
            String labelText = typedArray.getString(
                    R.styleable.LabeledMaterialEditText_lmet_labelText);
            // Colours are applied only when the attribute has a value. Opaque white is also -1
            // (0xFFFFFFFF), so presence is checked instead of comparing with -1.
            int labelTextColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_labelTextColor, -1);
            // Sizes come back as whole pixels, or -1 when unset, which is why they are applied
            // with COMPLEX_UNIT_PX: 14sp at scale 2 arrives as 28 and is not scaled a second time.
            float labelTextSize = typedArray.getDimensionPixelSize(
                    R.styleable.LabeledMaterialEditText_lmet_labelTextSize, -1);
            float textSize = typedArray.getDimensionPixelSize(
                    R.styleable.LabeledMaterialEditText_lmet_textSize, -1);
            int baseColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_baseColor, -1);
            int primaryColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_primaryColor, -1);
            int errorColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_errorColor, -1);
            int underlineColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_underlineColor, -1);
            int textColorHint = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_textColorHint, -1);
            int helperTextColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_helperTextColor, -1);
            int textColor = typedArray.getColor(
                    R.styleable.LabeledMaterialEditText_lmet_textColor, -1);
            // singleLine defaults to false and is always applied, so whatever singleLine state the
            // inflated input had is replaced unless the attribute is given here.
            boolean singleLine = typedArray.getBoolean(
                    R.styleable.LabeledMaterialEditText_android_singleLine, false);
            // -1 marks an unset inputType or imeOptions; set values are flag integers passed on
            // unchanged.
            int inputType = typedArray.getInt(
                    R.styleable.LabeledMaterialEditText_android_inputType, -1);
            int imeOptions = typedArray.getInt(
                    R.styleable.LabeledMaterialEditText_android_imeOptions, -1);
            String text = typedArray.getString(R.styleable.LabeledMaterialEditText_android_text);
            // -1 marks an unset maxLength, which then leaves the input without a length set from
            // here.
            int maxLength = typedArray.getInt(
                    R.styleable.LabeledMaterialEditText_android_maxLength, -1);

            if (labelText != null) {
                labelTv.setText(labelText);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_labelTextColor)) {
                labelTv.setTextColor(labelTextColor);
            }
            if (labelTextSize != -1) {
                labelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            }
            if (textSize != -1) {
                inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_baseColor)) {
                inputField.setBaseColor(baseColor);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_primaryColor)) {
                inputField.setPrimaryColor(primaryColor);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_errorColor)) {
                inputField.setErrorColor(errorColor);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_underlineColor)) {
                inputField.setUnderlineColor(underlineColor);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_textColorHint)) {
                inputField.setHintTextColor(textColorHint);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_helperTextColor)) {
                inputField.setHelperTextColor(helperTextColor);
            }
            if (typedArray.hasValue(R.styleable.LabeledMaterialEditText_lmet_textColor)) {
                inputField.setTextColor(textColor);
            }
            inputField.setSingleLine(singleLine);
            if (inputType != -1) {
                inputField.setInputType(inputType);
            }
            if (imeOptions != -1) {
                inputField.setImeOptions(imeOptions);
            }
            if (text != null) {
                inputField.setText(text);
            }
            if (maxLength != -1) {
                UiUtil.setMaxLengthForEditText(inputField, maxLength);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            typedArray.recycle();
        }
    }

    public void setTypeface(Typeface typeface) {
        inputField.setTypeface(typeface);
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        inputField.setTransformationMethod(transformationMethod);
    }

    public void setHint(String text) {
        labelTv.setText(text); // the hint is shown in the label TextView
    }

    public void setHint(@StringRes int id) {
        setHint(getContext().getString(id));
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setText(@StringRes int id) {
        setText(getContext().getString(id));
    }

    /**
     * Returns the input's live Editable, so changes made through it alter the field directly.
     */
    public Editable getText() {
        return inputField.getText();
    }

    /**
     * Same effect as setOnEditorActionListener: both replace the single editor-action listener on
     * the input field.
     */
    public void setOnEditorAction(TextView.OnEditorActionListener onEditorAction) {
        inputField.setOnEditorActionListener(onEditorAction);
    }

    public void setInputType(int inputType) {
        inputField.setInputType(inputType);
    }

    /**
     * Exposes the inner field for settings this wrapper does not forward.
     */
    public MaterialEditText getInputField() {
        return inputField;
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        inputField.addTextChangedListener(textWatcher);
    }

    public void setSingleLine(boolean singleLine) {
        inputField.setSingleLine(singleLine);
    }

    public void setImeOptions(int imeOptions) {
        inputField.setImeOptions(imeOptions);
    }

    /**
     * Calls MaterialEditText.setMaxCharacters rather than the UiUtil helper used for the maxLength
     * attribute.
     */
    public void setMaxLength(int maxLength) {
        inputField.setMaxCharacters(maxLength);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        inputField.setOnEditorActionListener(listener);
    }

}

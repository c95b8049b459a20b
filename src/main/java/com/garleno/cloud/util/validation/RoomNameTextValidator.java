/*
 * Enables the OK button only while the room name has 1 to 254 characters, rechecking after each
 * text change.
 */
package com.garleno.cloud.util.validation;

import android.widget.Button;
import android.widget.TextView;

public class RoomNameTextValidator extends TextValidator {

    private static final int ROOM_NAME_MIN_LENGTH = 1;
    private static final int ROOM_NAME_MAX_LENGTH = 255;

    private final Button okButton;

    public RoomNameTextValidator(TextView nameTextView, Button okButton, String text) {
        super(nameTextView);

        this.okButton = okButton;

        // Empty initial text disables the button at once; otherwise its state is left unchanged
        // until the first edit.
        if (text.length() == 0) {
            this.okButton.setEnabled(false);
        }
    }

    @Override
    public void validate(TextView textView, String text) {
        // The upper bound is exclusive: a 255-character name disables the button.
        if (text.length() < ROOM_NAME_MIN_LENGTH || text.length() >= ROOM_NAME_MAX_LENGTH) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }
}

/*
 * Lists three IR modes, each with a numeric code and a display string resource, for use in a popup
 * menu. A mode can be resolved from a stored code or from two camera parameters.
 */
package com.garleno.cloud.consts;

import com.garleno.cloud.R;
import com.garleno.cloud.adapter.popupmenu.PopupMenuItem;

public enum IrMode implements PopupMenuItem {

    AUTO(0, R.string.device_detail_param_val_auto),
    ON(1, R.string.device_detail_param_val_on),
    OFF(2, R.string.device_detail_param_val_off);

    private int code;
    private int humanReadableName;

    IrMode(int code, int humanReadableName) {
        this.code = code;
        this.humanReadableName = humanReadableName;
    }

    public int getCode() {
        return code;
    }

    @Override
    public int getHumanReadableNameResId() {
        return humanReadableName;
    }

    /**
     * Linear search over values(). Returns null for a code with no constant, such as 3.
     */
    public static IrMode getByCode(int code) {
        for (IrMode value : IrMode.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return null;
    }

    /**
     * Mode 0 gives AUTO whatever irCutControl is. Mode 1 picks OFF for irCutControl 0 and ON for
     * 1. Every other combination, e.g. mode 1 with irCutControl 2, gives null.
     */
    public static IrMode getByCameraParameters(int mode, int irCutControl) {
        switch (mode) {
            case 0:
                return AUTO;
            case 1:
                switch (irCutControl) {
                    case 0:
                        return OFF;
                    case 1:
                        return ON;
                    default:
                        return null;
                }
            default:
                return null;
        }
    }
}

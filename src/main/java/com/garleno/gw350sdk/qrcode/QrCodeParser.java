/*
 * Turns raw QR code text into a QrCodeEntity by splitting it on "%" into interface sections. The
 * first character of each section selects the interface kind. The section is then split on "$"
 * into "key:value" pairs, which are set on a new parameters object of that kind, and that object
 * is stored on the entity. Empty sections and unknown keys are ignored, and a later section of the
 * same kind replaces an earlier one.
 */
package com.garleno.gw350sdk.qrcode;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.entity.BluetoothParameters;
import com.garleno.gw350sdk.qrcode.model.entity.EthernetParameters;
import com.garleno.gw350sdk.qrcode.model.entity.GlobalParameters;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;
import com.garleno.gw350sdk.qrcode.model.entity.SpecificParameters;
import com.garleno.gw350sdk.qrcode.model.entity.ThreadParameters;
import com.garleno.gw350sdk.qrcode.model.entity.WifiParameters;
import com.garleno.gw350sdk.qrcode.model.entity.ZigbeeParameters;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;

/**
 * Simplifies parsing of QR code of device.
 */
public class QrCodeParser {
    /**
     * Separator of several parameters for interface.
     */
    private static final String PARAMETER_DELIMITER = "\\$";
    /**
     * Separator of key and value of single parameter.
     */
    private static final String PARAMETER_VALUE_DELIMITER = ":";

    /**
     * Separator of parameters for different interfaces.
     */
    private static final String INTERFACE_DELIMITER = "%";

    /**
     * Parses specified qr code string and returns result of parsing.
     *
     * @param qrCodeRaw to parse.
     *
     * @return parsed QrCodeEntity.
     */
    public QrCodeEntity parse(final String qrCodeRaw) {
        // String.split drops trailing empty strings but keeps a leading one, so input starting
        // with "%" yields an empty first section that parseInterface skips.
        final String[] interfaceStrings = qrCodeRaw.split(INTERFACE_DELIMITER);
        final QrCodeEntity codeEntity = new QrCodeEntity();

        for (String interfaceString : interfaceStrings) {
            parseInterface(codeEntity, interfaceString);
        }

        return codeEntity;
    }

    /**
     * Parses specified interface string and sets result in specified QrCodeEntity.
     *
     * @param codeEntity to set entity of parsed interface string to.
     * @param ifaceRaw unparsed interface string
     */
    private void parseInterface(final QrCodeEntity codeEntity, final String ifaceRaw) {
        if ((ifaceRaw == null) || ifaceRaw.isEmpty()) {
            return;
        }

        // The key character stays in ifaceRaw, so the first "$" chunk starts with it; for "X$a:1"
        // that chunk is "X", which has no ":" and is skipped.
        final String interfaceKeyString = ifaceRaw.substring(0, 1);
        final InterfaceKey ifaceKey = InterfaceKey.getByKey(interfaceKeyString);

        // A first character that matches no interface key drops the whole section without error.
        if (ifaceKey == null) {
            return;
        }

        // Each case builds a fresh parameters object, so a repeated interface section overwrites
        // the earlier result instead of merging with it.
        switch (ifaceKey) {
            case ZIGBEE:
                codeEntity.setZigbee((ZigbeeParameters) parseInterfaceParameters(new ZigbeeParameters(), ifaceRaw));
                break;
            case WIFI:
                codeEntity.setWifi((WifiParameters) parseInterfaceParameters(new WifiParameters(), ifaceRaw));
                break;
            case GLOBAL:
                codeEntity.setGlobal((GlobalParameters) parseInterfaceParameters(new GlobalParameters(), ifaceRaw));
                break;
            case ETHERNET:
                codeEntity.setEthernet((EthernetParameters) parseInterfaceParameters(new EthernetParameters(), ifaceRaw));
                break;
            case BLUETOOTH:
                codeEntity.setBluetooth((BluetoothParameters) parseInterfaceParameters(new BluetoothParameters(), ifaceRaw));
                break;
            case THREAD:
                codeEntity.setThread((ThreadParameters) parseInterfaceParameters(new ThreadParameters(), ifaceRaw));
                break;
            case SPECIFIC:
                codeEntity.setSpecific((SpecificParameters) parseInterfaceParameters(new SpecificParameters(), ifaceRaw));
                break;
            default:
                break;
        }
    }

    private InterfaceParameters parseInterfaceParameters(final InterfaceParameters parameters,
                                                         final String ifaceRaw) {
        // The "$" is escaped because split takes a regex, where a bare "$" is an end-of-input
        // anchor.
        final String[] parameterStrings = ifaceRaw.split(PARAMETER_DELIMITER);

        for (String parameterString : parameterStrings) {
            if (parameterString == null) {
                continue;
            }

            // A value containing ":" is cut at it: "k:a:b" splits into three parts and only "a" is
            // stored.
            final String[] keyValueArray = parameterString.split(PARAMETER_VALUE_DELIMITER);

            // "k:" splits to just ["k"], because trailing empties are dropped, so keys with empty
            // values are skipped here.
            if (keyValueArray.length < 2) {
                continue;
            }

            parameters.setParameterByKey(keyValueArray[0], keyValueArray[1]);
        }

        return parameters;
    }
}

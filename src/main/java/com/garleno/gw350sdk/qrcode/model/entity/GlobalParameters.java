package com.garleno.gw350sdk.qrcode.model.entity;

import com.garleno.gw350sdk.qrcode.model.InterfaceParameters;
import com.garleno.gw350sdk.qrcode.model.key.GlobalParameterKey;
import com.garleno.gw350sdk.qrcode.model.key.InterfaceKey;

/**
 * Parameters of the global section of a QR code: identity of the product as a whole (MAC address,
 * GTIN, SKU, serial number, model number and description).
 */
public class GlobalParameters implements InterfaceParameters {

    private String macAddress;

    private String gtin;

    private String sku;

    /**
     * Serial number of the product; for a gateway this is its gateway ID.
     */
    private String serialNumber;

    private String modelNumber;

    private String description;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getGtin() {
        return gtin;
    }

    public void setGtin(String gtin) {
        this.gtin = gtin;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The main parameter of the global section is the serial number.
     */
    public String getMainParameter() {
        return getSerialNumber();
    }

    public void setMainParameter(String mainParameter) {
        setSerialNumber(mainParameter);
    }

    @Override
    public void setParameterByKey(String key, String value) {
        // The global interface letter "G" writes the main parameter. It is checked before the
        // lookup, where "G" would mean GTIN.
        if (InterfaceKey.GLOBAL.getKey().equals(key)) {
            setMainParameter(value);
            return;
        }

        GlobalParameterKey globalParameterKey = GlobalParameterKey.getByKey(key);

        // Null or unrecognised keys are ignored.
        if (globalParameterKey == null) {
            return;
        }

        switch (globalParameterKey) {
            case MAC_ADDRESS:
                setMacAddress(value);
                break;
            case GTIN:
                setGtin(value);
                break;
            case SKU:
                setSku(value);
                break;
            case SERIAL_NUMBER:
                setSerialNumber(value);
                break;
            case MODEL_NUMBER:
                setModelNumber(value);
                break;
            case DESCRIPTION:
                setDescription(value);
                break;
        }
    }
}

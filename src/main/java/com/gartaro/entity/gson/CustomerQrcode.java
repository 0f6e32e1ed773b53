/*
 * Holds a QR code value, its name and an id, all as Strings, with a plain getter and setter for
 * each; a field not set stays null.
 */
package com.gartaro.entity.gson;

public class CustomerQrcode {
    private String qrCode;
    private String qrCodeName;
    private String id;

    public String getId() {
        return id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodeName() {
        return qrCodeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodeName(String qrCodeName) {
        this.qrCodeName = qrCodeName;
    }
}

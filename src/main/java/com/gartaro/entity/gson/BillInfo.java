/*
 * Holds a record of eleven strings and one int, invoiceType, and moves it between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. That shared order is
 * the class's only invariant; the accessors simply get and set fields.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class BillInfo implements Parcelable {

    private String bankAccount;
    private String createTime;
    private String depositBank;
    private String id;
    private String invoiceCode;
    private String invoiceName;
    private String invoiceRemark;
    private int invoiceType;
    private String registerAddress;
    private String registerPhone;
    private String updateTime;
    private String userId;

    /**
     * This is the only constructor declared, so there is no no-argument constructor. Reads must
     * follow writeToParcel one for one. invoiceType is the single int, read eighth between
     * invoiceRemark and registerAddress, so moving it on one side but not the other misaligns
     * every later field.
     */
    public BillInfo(Parcel in) {
        bankAccount = in.readString();
        createTime = in.readString();
        depositBank = in.readString();
        id = in.readString();
        invoiceCode = in.readString();
        invoiceName = in.readString();
        invoiceRemark = in.readString();
        invoiceType = in.readInt();
        registerAddress = in.readString();
        registerPhone = in.readString();
        updateTime = in.readString();
        userId = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<BillInfo> CREATOR = new Creator<BillInfo>() {
        @Override
        public BillInfo createFromParcel(Parcel in) {
            return new BillInfo(in);
        }

        @Override
        public BillInfo[] newArray(int size) {
            return new BillInfo[size];
        }
    };

    public String getBankAccount() {
        return bankAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    /**
     * Primitive int, so an unset type reads as 0.
     */
    public int getInvoiceType() {
        return invoiceType;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * writeString accepts null and the reader gets null back, so optional strings need no
     * placeholder. Adding a field means adding a write here and a read at the same position in the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bankAccount);
        parcel.writeString(createTime);
        parcel.writeString(depositBank);
        parcel.writeString(id);
        parcel.writeString(invoiceCode);
        parcel.writeString(invoiceName);
        parcel.writeString(invoiceRemark);
        parcel.writeInt(invoiceType);
        parcel.writeString(registerAddress);
        parcel.writeString(registerPhone);
        parcel.writeString(updateTime);
        parcel.writeString(userId);
    }
}

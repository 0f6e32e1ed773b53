/*
 * Describes one payment order: buyer, order and merchant numbers, amount, pay type, QR code and
 * its expiry, trade and order status, consignee and invoice details. It is Parcelable, and the
 * Parcel constructor reads fields in the same order writeToParcel writes them. Numeric codes such
 * as payType and tradeStatus are plain ints whose meanings live only in the field notes.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

public class PayEntity implements Parcelable {
    /**
     * 编号
     */
    private String id;
    /**
     * 用户id
     */
    private String userId;
    /**
     * Stored beside userId with nothing keeping the two consistent.
     */
    private String userName;
    /**
     * 订单编号
     */
    private String orderNum;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 设备编号
     */
    private String deviceNumber;

    /**
     * 价格 单位元
     */
    private double totalAmount;

    /**
     * 订单说明 说明
     */
    private String subject;

    /**
     * 支付类型1支付宝2微信支付
     */
    private int payType;

    /**
     * 支付二维码
     */
    private String qrCode;

    /**
     * 二维码过期时间
     */
    private int timeoutExpress;

    /**
     * 交易状态 1未支付
     * 2交易关闭
     * 3交易成功
     */
    private int tradeStatus;

    /**
     * 订单状态1订单生成2商品出库3商品物流4商品签收5设备安装
     */
    private int orderStatus;

    /**
     * 收货人地址
     */
    private String consigneeAddress;

    /**
     * 收货人
     */
    private String consignee;

    /**
     * 收货人电话
     */
    private String consigneePhone;

    /**
     * 发票类型1、个人2、企业
     */
    private int invoiceType;

    /**
     * 发票单位或个人名称
     */
    private String invoiceId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * Reads values in the order writeToParcel writes them. The two must be changed together,
     * because inserting a field on one side only shifts every later read.
     */
    public PayEntity(Parcel parcel) {
        this.id = parcel.readString();
        this.userId = parcel.readString();
        this.userName = parcel.readString();
        this.orderNum = parcel.readString();
        this.outTradeNo = parcel.readString();
        this.deviceNumber = parcel.readString();
        this.totalAmount = parcel.readDouble();
        this.subject = parcel.readString();
        // The int fields need no presence byte because primitives cannot be null; an unset value
        // arrives as 0.
        this.payType = parcel.readInt();
        this.qrCode = parcel.readString();
        this.timeoutExpress = parcel.readInt();
        this.tradeStatus = parcel.readInt();
        this.orderStatus = parcel.readInt();
        this.consigneeAddress = parcel.readString();
        this.consignee = parcel.readString();
        this.consigneePhone = parcel.readString();
        this.invoiceType = parcel.readInt();
        this.invoiceId = parcel.readString();
        this.createTime = parcel.readString();
        this.updateTime = parcel.readString();

    }

    public String getConsignee() {
        return consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * The documented codes run from 1 to 5, so 0, the value of an unset int, is not a real stage.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * The documented codes are 1 and 2; 0 is what the field holds if it was never set.
     */
    public int getPayType() {
        return payType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The unit of this expiry value is not fixed in this class; it is carried as given.
     */
    public int getTimeoutExpress() {
        return timeoutExpress;
    }

    /**
     * In yuan per the field note. Because it is a double, sums such as 0.1 + 0.2 give
     * 0.30000000000000004, so callers comparing or showing amounts need rounding.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The documented states are 1, 2 and 3; 0, the value of an unset int, is none of them.
     */
    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTimeoutExpress(int timeoutExpress) {
        this.timeoutExpress = timeoutExpress;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // String fields may be null; Parcel.writeString records that and readString restores null.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(orderNum);
        dest.writeString(outTradeNo);
        dest.writeString(deviceNumber);
        // The double and int fields sit between strings, so their positions must match the reads
        // in the constructor exactly.
        dest.writeDouble(totalAmount);
        dest.writeString(subject);
        dest.writeInt(payType);
        dest.writeString(qrCode);
        dest.writeInt(timeoutExpress);
        dest.writeInt(tradeStatus);
        dest.writeInt(orderStatus);
        dest.writeString(consigneeAddress);
        dest.writeString(consignee);
        dest.writeString(consigneePhone);
        dest.writeInt(invoiceType);
        dest.writeString(invoiceId);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    /**
     * Android reads this static field to rebuild PayEntity objects, and each one is built through
     * the Parcel constructor.
     */
    public static final Creator<PayEntity> CREATOR = new Creator<PayEntity>() {
        @Override
        public PayEntity createFromParcel(Parcel parcel) {
            return new PayEntity(parcel);
        }

        @Override
        public PayEntity[] newArray(int size) {
            // The array's slots start as null for the caller to fill.
            return new PayEntity[size];
        }
    };

}

/*
 * Holds one order record with its user, trade, payment, consignee, invoice and traffic fields,
 * together with its line items and a BillInfo object, and flattens the whole graph into an Android
 * Parcel. The Parcel constructor and writeToParcel move 28 values in one matching sequence that
 * starts with id, not with the first declared field, so that sequence defines the wire layout.
 * Line items are written as a typed list and rebuilt through OrderProductInfo.CREATOR. The
 * BillInfo is written with its class name and restored through readParcelable. Accessors read and
 * replace fields directly, with no checks or copies.
 */
package com.gartaro.entity.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderInfo implements Parcelable {
    /**
     * userName is declared below its accessors. Placement matters neither to Java nor to the
     * parcel layout, which follows the constructor's read order; in that order userName comes
     * third.
     */
    private String userId;//用户id

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String id;
    private String outTradeNo;
    private String orderNum;
    /**
     * Read and written as a raw 64-bit double with readDouble and writeDouble, so the value
     * crosses the parcel unchanged.
     */
    private double totalAmount;
    private String subject;
    private String qrCode;
    private int payType;//支付类型
    private int timeoutExpress;
    private int tradeStatus;//交易状态
    private int orderStatus;//订单状态
    private String consigneeAddress;
    private String consignee;
    private String consigneePhone;
    private int invoiceType;
    private String invoiceId;
    private String createTime;
    private String updateTime;
    private String invoice;
    private String buyerLoginId;

    private String trafficUnit;//物流单位
    private String trafficUnitCode;//物流单位编码
    private String trafficNumber;//物流单号
    private String trafficPic;//物流截图
    private String trafficRemark;//物流收货备注

    private List<OrderProductInfo> shopListVOs;
    /**
     * A nested Parcelable. It may be null: writeParcelable then writes a null marker and
     * readParcelable returns null.
     */
    private BillInfo invoiceConfigVO;

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so reading an int where a String was written, for example, would misalign every later value.
     * Null strings survive the round trip as null.
     */
    public OrderInfo(Parcel in) {
        id = in.readString();
        userId = in.readString();
        userName = in.readString();
        outTradeNo = in.readString();
        orderNum = in.readString();
        totalAmount = in.readDouble();
        subject = in.readString();
        qrCode = in.readString();
        payType = in.readInt();
        timeoutExpress = in.readInt();
        tradeStatus = in.readInt();
        orderStatus = in.readInt();
        consigneeAddress = in.readString();
        consignee = in.readString();
        consigneePhone = in.readString();
        invoiceType = in.readInt();
        invoiceId = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        invoice = in.readString();
        buyerLoginId = in.readString();
        trafficUnit = in.readString();
        trafficUnitCode = in.readString();
        trafficNumber = in.readString();
        trafficPic = in.readString();
        trafficRemark = in.readString();
        // Rebuilds each line item through OrderProductInfo.CREATOR, so the element layout is the
        // one set by that class's own Parcel constructor and writeToParcel. A null list written by
        // the sender comes back as null.
        shopListVOs = in.createTypedArrayList(OrderProductInfo.CREATOR);
        // BillInfo's class loader is passed so that the class name stored by writeParcelable can
        // be resolved to the right class. This read must stay last to match the write side.
        invoiceConfigVO = in.readParcelable(BillInfo.class.getClassLoader());
    }

    /**
     * Lets the framework rebuild orders from a Parcel. For example, newArray(2) returns an array
     * with two null slots that createFromParcel fills.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    public String getBuyerLoginId() {
        return buyerLoginId;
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

    public String getId() {
        return id;
    }

    public String getInvoice() {
        return invoice;
    }

    public BillInfo getInvoiceConfigVO() {
        return invoiceConfigVO;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPayType() {
        return payType;
    }

    public String getQrCode() {
        return qrCode;
    }

    public List<OrderProductInfo> getShopListVOs() {
        return shopListVOs;
    }

    public String getSubject() {
        return subject;
    }

    public int getTimeoutExpress() {
        return timeoutExpress;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public String getTrafficNumber() {
        return trafficNumber;
    }

    public String getTrafficPic() {
        return trafficPic;
    }

    public String getTrafficRemark() {
        return trafficRemark;
    }

    public String getTrafficUnit() {
        return trafficUnit;
    }

    public String getTrafficUnitCode() {
        return trafficUnitCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBuyerLoginId(String buyerLoginId) {
        this.buyerLoginId = buyerLoginId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setInvoiceConfigVO(BillInfo invoiceConfigVO) {
        this.invoiceConfigVO = invoiceConfigVO;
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

    public void setShopListVOs(List<OrderProductInfo> shopListVOs) {
        this.shopListVOs = shopListVOs;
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

    public void setTrafficNumber(String trafficNumber) {
        this.trafficNumber = trafficNumber;
    }

    public void setTrafficPic(String trafficPic) {
        this.trafficPic = trafficPic;
    }

    public void setTrafficRemark(String trafficRemark) {
        this.trafficRemark = trafficRemark;
    }

    public void setTrafficUnit(String trafficUnit) {
        this.trafficUnit = trafficUnit;
    }

    public void setTrafficUnitCode(String trafficUnitCode) {
        this.trafficUnitCode = trafficUnitCode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because this object reports no file descriptors among its contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's 28-step sequence, so any field added or moved must change at the
     * same position in both methods. flags is forwarded only to invoiceConfigVO; writeTypedList
     * writes the line items without it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(outTradeNo);
        dest.writeString(orderNum);
        dest.writeDouble(totalAmount);
        dest.writeString(subject);
        dest.writeString(qrCode);
        dest.writeInt(payType);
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
        dest.writeString(invoice);
        dest.writeString(buyerLoginId);
        dest.writeString(trafficUnit);
        dest.writeString(trafficUnitCode);
        dest.writeString(trafficNumber);
        dest.writeString(trafficPic);
        dest.writeString(trafficRemark);
        dest.writeTypedList(shopListVOs);
        dest.writeParcelable(invoiceConfigVO, flags);
    }
}

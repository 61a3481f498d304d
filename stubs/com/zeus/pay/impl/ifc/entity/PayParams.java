package com.zeus.pay.impl.ifc.entity;

/** Zeus plug-in type (stubs/): what the game asks to buy; the price is in cents. */
public class PayParams {

    private final String orderId;
    private final String productId;
    private final String productName;
    private final String developerPayload;
    private final int price;

    public PayParams(String orderId, String productId, String productName, String developerPayload, int price) {
        this.orderId = orderId;
        this.productId = productId;
        this.productName = productName;
        this.developerPayload = developerPayload;
        this.price = price;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPrice() {
        return price;
    }
}

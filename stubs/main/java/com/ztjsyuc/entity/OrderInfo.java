/*
 * Stand-in for the channel SDK's order: the fields the app sets, readable where kept.
 */
package com.ztjsyuc.entity;

public class OrderInfo {
    public String cpOrderID, goodsName, goodsID, extrasParams;
    public int count;
    public double amount;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setCount(int count) { this.count = count; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
}

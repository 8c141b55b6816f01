package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** The new-user red pocket award the backend grants: amounts, time window and the raw answer. */
public class ReceiveAwardBean {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "subtitle")
    public String subtitle;
    @JSONField(name = "startTime")
    public long startTime;
    @JSONField(name = "endTime")
    public long endTime;
    @JSONField(name = "count")
    public int count;
    @JSONField(name = "amount")
    public double amount;
    @JSONField(name = "balance")
    public double balance;
    @JSONField(name = "totalAmount")
    public double totalAmount;
    @JSONField(name = "extra")
    public String extra;
    @JSONField(name = "status")
    public int status;
    @JSONField(name = "redPacketPrice")
    public String redPacketPrice;
    @JSONField(serialize = false)
    public String result;
}

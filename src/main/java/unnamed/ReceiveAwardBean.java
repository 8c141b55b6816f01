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
    /** The award as the play page shows it (DramaPlayActivity.receiveAward1Success). */
    @JSONField(name = "balanceAmount")
    public String balanceAmount;
    @JSONField(name = "balanceUnit")
    public String balanceUnit;
    @JSONField(name = "ticketCount")
    public int ticketCount = -1;
    @JSONField(name = "ticketType")
    public String ticketType;
    @JSONField(name = "expValue")
    public int expValue;
    @JSONField(name = "expValue2")
    public int expValue2;
    @JSONField(name = "episodeNo")
    public int episodeNo;
    @JSONField(name = "bonusType")
    public int bonusType;
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType;
    @JSONField(name = "rewardDesc")
    public String rewardDesc;
    /** The red-packet price of the ad the award was for. */
    @JSONField(name = "price")
    public double price;
    @JSONField(serialize = false)
    public String result;
    /** The drama the award was claimed on. */
    @JSONField(serialize = false)
    public DramaItem dramaItem;
}

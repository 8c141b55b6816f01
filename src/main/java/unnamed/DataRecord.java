/*
 * Holds one record of three text values (title, label, code), an amount and a timestamp, with
 * value-based equality and hashing over all five. equals and hashCode read the fields through the
 * getters, check them in the same order (amount, timestamp, title, label, code) and treat null
 * text the same way, so equal records always hash alike. canEqual lets equals stay symmetric when
 * a subclass overrides it. Every method runs its work inside a millisecond timer and prints only
 * when the elapsed time passes a fixed threshold, so normally the methods just read or write a
 * field.
 */
package unnamed;

public class DataRecord {
    /**
     * No constructor sets these, so they start null; equals treats two nulls as equal and hashCode
     * gives null the constant 43.
     */
    private String
            title,
            label,
            code;
    /**
     * Compared with Double.compare and hashed from its raw bits, so NaN equals NaN while 0.0 and
     * -0.0 differ, keeping equals and hashCode consistent.
     */
    private double amount;
    /**
     * Starts at 0 and is compared with plain ==, so only the exact same value matches.
     */
    private long timestamp;

    @Override
    public int hashCode() {
        // Starts at 1 and for each value multiplies by 59 and adds its hash; longs fold high and
        // low halves with XOR, and int overflow just wraps. Example: a fresh record (amount 0.0,
        // timestamp 0, all text null) gives 59, then 3481, then 205422, then 12119941, then
        // 715076562.
        long startTime = System.currentTimeMillis();final int PRIME = 59;int result = 1;final long $amount = Double.doubleToLongBits(getAmount());result = result * PRIME + (int) ($amount ^ ($amount >>> 32));final long $timestamp = getTimestamp();result = result * PRIME + (int) ($timestamp ^ ($timestamp >>> 32));final Object $title = getTitle();result = result * PRIME + ($title == null ? 43 : $title.hashCode());final Object $label = getLabel();result = result * PRIME + ($label == null ? 43 : $label.hashCode());final Object $code = getCode();long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return result * PRIME + ($code == null ? 43 : $code.hashCode());
    }

    public void setAmount(double amount) {
        // The plain field store sits inside the timer; the print branch runs only past the
        // threshold.
        long startTime = System.currentTimeMillis();this.amount = amount;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();String value = title;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();this.label = label;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        // Joins title, label, amount, code and timestamp in that order, with decoded pieces
        // between them; null text shows up as "null" through string concatenation.
        long startTime = System.currentTimeMillis();String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAmount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public String getCode() {
        long startTime = System.currentTimeMillis();String value = code;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    /**
     * Leaves every field at its default (null text, 0.0 amount, 0 timestamp) until the setters are
     * called.
     */
    public DataRecord() {
    }

    @Override
    public boolean equals(final Object o) {
        // Checks identity first, then type, then the other side's canEqual, then the same five
        // values in hashCode's order, returning false at the first difference; each exit records
        // elapsed time before returning.
        long startTime = System.currentTimeMillis();if (o == this){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return true;}if (!(o instanceof DataRecord)){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}final DataRecord other = (DataRecord)o;if (!other.canEqual(this)){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}if (Double.compare(this.getAmount(), other.getAmount()) != 0){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}if (this.getTimestamp() != other.getTimestamp()){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}final Object this$title = this.getTitle();final Object other$title = other.getTitle();if (this$title == null ? other$title != null : !this$title.equals(other$title)){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}final Object this$label = this.getLabel();final Object other$label = other.getLabel();if (this$label == null ? other$label != null : !this$label.equals(other$label)){long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return false;}final Object this$code = this.getCode();final Object other$code = other.getCode();long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return this$code == null ? other$code == null : this$code.equals(other$code);
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();long value = timestamp;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();this.timestamp = timestamp;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCode(String code) {
        long startTime = System.currentTimeMillis();this.code = code;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public double getAmount() {
        long startTime = System.currentTimeMillis();double value = amount;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    /**
     * Called by equals on the other object, so a subclass that narrows this check stops a base
     * record from equalling it in either direction.
     */
    public boolean canEqual(final Object other) {
        long startTime = System.currentTimeMillis();boolean value = other instanceof DataRecord;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }

    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();this.title = title;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();String value = label;long elapsed = System.currentTimeMillis()-startTime;if(elapsed>1716177178403L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));return value;
    }
}

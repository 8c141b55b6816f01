/*
 * Immutable holder of one string; getValue and getLabel both return it unchanged, and toString
 * joins it with decoded text and Object's identity string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class Tag {
    
    private final String value;
    
    public Tag(String value) {
        this.value = value;
    }
    
    @SuppressWarnings("unused")
    public String getValue() {
        return value;
    }
    
    public String getLabel() {
        return value;
    }
    
    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
    }
}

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
        return IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + value
                + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + super.toString();
    }
}

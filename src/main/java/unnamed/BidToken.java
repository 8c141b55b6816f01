/*
 * Holds one mutable string token and gives it value semantics: equals, hashCode and toString all
 * read the token through getToken, so two instances with the same token compare equal and hash
 * alike. Equality also goes through canEqual, which lets a subclass refuse to be equal to a plain
 * BidToken while keeping equals symmetric. Nothing here checks the token, so it may be null, and
 * the object can change after it has been used as a key.
 */
package unnamed;

public class BidToken {
    /**
     * May be null; equals treats two null tokens as equal, and hashCode maps null to a fixed
     * value.
     */
    private String token;

    @Override
    public boolean equals(final Object o) {
        long start = System.currentTimeMillis();
        // Same reference: equal at once, without reading the token.
        if (o == this) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716177178847L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (!(o instanceof BidToken)) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716177178847L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            final BidToken other = (BidToken) o;
            // The other object decides whether it accepts this one; a subclass that overrides
            // canEqual to reject plain BidToken instances makes both a.equals(b) and b.equals(a)
            // false, not just one of them.
            if (!other.canEqual((Object) this)) {
                long end = System.currentTimeMillis();
                long duration = end - start;
                if (duration > 1716177178847L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                final Object this$token = this.getToken();
                final Object other$token = other.getToken();
                // Null-safe comparison: both null means equal, one null means unequal, otherwise
                // String.equals decides.
                if (this$token == null ? other$token != null : !this$token.equals(other$token)) {
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1716177178847L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                } else {
                    long end = System.currentTimeMillis();
                    long duration = end - start;
                    if (duration > 1716177178847L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result = 1;
        final Object $token = this.getToken();
        // Starts from 1 and multiplies by 59 before adding the token's hash, or 43 when the token
        // is null; a null token gives 1*59+43 = 102, and the token "a" gives 59+97 = 156. Because
        // only the token is used, equal objects always get equal hashes.
        result = result * 59 + ($token == null ? 43 : $token.hashCode());
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String result = this.token;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Changing the token changes hashCode, so an instance already stored in a hash-based set or
     * map will no longer be found under its new value.
     */
    public void setToken(final String token) {
        long start = System.currentTimeMillis();
        this.token = token;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public boolean canEqual(final Object other) {
        long start = System.currentTimeMillis();
        // True for BidToken and any subclass; a subclass that wants stricter equality overrides
        // this method.
        boolean result = other instanceof BidToken;
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // The token is joined between two decoded pieces by string concatenation, so a null token
        // appears as the text "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716177178847L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}

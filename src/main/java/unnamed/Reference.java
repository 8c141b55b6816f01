/*
 * Points either at a Title or at an AdInfo2 source, built through one of two factories, and
 * defines equality and hashing on those fields. equals compares sources when both sides have one,
 * and otherwise titles by text; it falls back to comparing both fields. toString picks its layout
 * by which field is set.
 */
package unnamed;

import java.util.Objects;

public class Reference {
    /**
     * The private constructor forces creation through ofTitle or ofSource, each of which fills
     * exactly one field.
     */
    private Reference() {
    }

    /**
     * tag is left out of equals, hashCode and toString.
     */
    public String tag;
    public Title title;
    public AdInfo2 source;

    public static Reference ofTitle(Title tag) {
        Reference reference = new Reference();
        reference.title = tag;
        return reference;
    }

    public static Reference ofSource(AdInfo2 source) {
        Reference reference = new Reference();
        reference.source = source;
        return reference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Reference reference = (Reference) o;
        if (hasSource() && reference.hasSource()) {
            return Objects.equals(source, reference.source);
        } else if (hasTitle() && reference.hasTitle()) {
            // When the texts differ, control falls to the last line. Title does not override
            // equals, so there titles compare by identity.
            if (Objects.equals(title.text, reference.title.text)) {
                return true;
            }
        }

        return Objects.equals(title, reference.title) && Objects.equals(source, reference.source);
    }

    @Override
    public int hashCode() {
        // Hashes the title text rather than the Title object, so titles with equal text hash
        // alike.
        return Objects.hash(title == null ? null : title.text, source);
    }

    public boolean hasTitle() {
        return this.title != null;
    }

    public boolean hasSource() {
        return this.source != null;
    }

    @Override
    public String toString() {
        if (hasSource()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + source.getAdUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (hasTitle()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + title.text
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached only when neither field is set.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + "}";
    }

    public static class Title {
        public String text;

    }
}

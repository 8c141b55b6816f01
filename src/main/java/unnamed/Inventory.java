/*
 * Models an inventory as two lists of Store records, where each Store holds Shelf records and each
 * Shelf holds Dimensions values, with Lombok generating a getter and setter for every field.
 * Equality, hashing and text form cascade down this nesting: Inventory compares its lists,
 * ArrayList.equals compares Stores element by element, Stores compare their shelves, and Shelves
 * compare their Dimensions, so two inventories match only when the whole tree matches. Each
 * equals, canEqual, hashCode and toString reads the wall-clock time on entry and checks the
 * elapsed milliseconds against a constant at every return. Store can also render itself as JSON
 * through fastjson.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

// Each method times itself and prints a decoded message when the elapsed time exceeds a fixed threshold.
public @Setter @Getter class Inventory {
    /**
     * May be null; equals treats two null lists as equal, and hashCode substitutes 43 for a null
     * list. The list is held by reference and replaced through the setter, so changing its
     * contents changes this object's hash.
     */
    private ArrayList<Store> items;
    /**
     * Compared and hashed before items, so a difference here ends equals without looking at items.
     */
    private ArrayList<Store> reserved;

    public static final int SCHEMA_VERSION = 2;

    public static final int MAX_RETRIES = 5;

    /**
     * Follows the canEqual pattern, so equality holds only when both sides accept each other's
     * type. This keeps the result symmetric if a subclass overrides canEqual.
     */
    public @Override boolean equals(Object o) {
        long start = System.currentTimeMillis();
        // Identity shortcut that returns before any list is compared, including when both lists
        // are null.
        if (o == this) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true; }
        if (!(o instanceof Inventory)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        Inventory other = (Inventory) o;
        // Asks the other object, not this one, whether it accepts the comparison, so a subclass
        // that narrows canEqual can refuse equality with a plain Inventory.
        if (!other.canEqual(this)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        ArrayList<Store> this$reserved = this.getReserved(), other$reserved = other.getReserved();
        // Null-safe comparison: two nulls are equal, and null against a list is unequal. Otherwise
        // ArrayList.equals checks size and then each pair of Stores in order.
        if (this$reserved == null ? other$reserved != null : !this$reserved.equals(other$reserved)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        ArrayList<Store> this$items = this.getItems(), other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
        // Reached only when every check passed; like each earlier exit, it measures elapsed time
        // from the start captured on entry and compares it with the constant before returning.
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;
    }

    /**
     * Any Inventory instance, including a subclass instance, is accepted; null gives false because
     * instanceof rejects null.
     */
    public boolean canEqual(Object other) {
        long start = System.currentTimeMillis();
        boolean result = other instanceof Inventory;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Starts at 1 and folds in each field as result*59 plus that field's hash, using 43 for null,
     * in the same order equals compares them. Example: with both lists null, (1*59+43)=102, then
     * 102*59+43=6061. Equal inventories therefore always produce equal hashes.
     */
    public @Override int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        ArrayList<Store> $reserved = this.getReserved();
        result = result * PRIME + ($reserved == null ? 43 : $reserved.hashCode());
        ArrayList<Store> $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Builds the text by joining decoded pieces with reserved and then items. Each list prints
     * through ArrayList.toString, which calls Store.toString on every element.
     */
    public @Override String toString() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getReserved() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getItems() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178198L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * Final and has no canEqual, so its equals relies on instanceof alone.
     */
    public @Setter @Getter static final class Store {
        /** 序列化为 JSON 文本 */
        public String serialize() {
            // fastjson builds the text from the bean's getter properties, so the nested shelves
            // and their compartments are written along with the scalar fields.
            return com.alibaba.fastjson.JSON.toJSONString(this);
        }

        private String name;
        private String description;
        private int count;
        private ArrayList<Shelf> shelves;

        /**
         * Compares count, then shelves, then name, then description, returning false at the first
         * difference. Shelves compare deeply through Shelf.equals.
         */
        public @Override boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true; }
            if (!(o instanceof Store)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            Store other = (Store) o;
            // The primitive count is checked first, so a mismatch here skips the more costly list
            // comparison.
            if (this.getCount() != other.getCount()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            ArrayList<Shelf> this$shelves = this.getShelves(), other$shelves = other.getShelves();
            if (this$shelves == null ? other$shelves != null : !this$shelves.equals(other$shelves)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            String this$name = this.getName(), other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            String this$description = this.getDescription(), other$description = other.getDescription();
            if (this$description == null ? other$description != null : !this$description.equals(other$description)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;
        }

        /**
         * Uses the same 59/43 scheme as Inventory, folding in count, shelves, name and description
         * in that order. Example: count 2 with all references null gives 1*59+2=61, then
         * 61*59+43=3642, then 3642*59+43=214921, and finally 214921*59+43=12680382.
         */
        public @Override int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getCount();
            ArrayList<Shelf> $shelves = this.getShelves();
            result = result * PRIME + ($shelves == null ? 43 : $shelves.hashCode());
            String $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            String $description = this.getDescription();
            result = result * PRIME + ($description == null ? 43 : $description.hashCode());
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }

        /**
         * Prints shelves, name, count and description in that order, which differs from the field
         * declaration order. Null fields print as the word null through string concatenation.
         */
        public @Override String toString() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getShelves() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }
    }

    /**
     * Final with no canEqual; two shelves are equal only when slot, capacity, level, compartments
     * and labels all match.
     */
    public @Setter @Getter static final class Shelf {
        private int slot;
        private int capacity;
        private int level;
        private ArrayList<Dimensions> compartments;
        /**
         * Declared as List rather than ArrayList, so any List implementation can be set.
         * List.equals still compares elements in order, whatever the implementation.
         */
        private List<String> labels;

        /**
         * The three ints are checked before the two lists, so most mismatches return before any
         * element-wise comparison.
         */
        public @Override boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true; }
            if (!(o instanceof Shelf)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            Shelf other = (Shelf) o;
            if (this.getSlot() != other.getSlot()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            if (this.getCapacity() != other.getCapacity()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            if (this.getLevel() != other.getLevel()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            ArrayList<Dimensions> this$compartments = this.getCompartments(), other$compartments = other.getCompartments();
            if (this$compartments == null ? other$compartments != null : !this$compartments.equals(other$compartments)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            List<String> this$labels = this.getLabels(), other$labels = other.getLabels();
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;
        }

        /**
         * Folds slot, capacity and level in directly, then the two list hashes, with 43 standing
         * in for a null list. Int overflow wraps silently, which is acceptable for a hash.
         */
        public @Override int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSlot();
            result = result * PRIME + this.getCapacity();
            result = result * PRIME + this.getLevel();
            ArrayList<Dimensions> $compartments = this.getCompartments();
            result = result * PRIME + ($compartments == null ? 43 : $compartments.hashCode());
            List<String> $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }

        /**
         * Joins slot, capacity, level, compartments and labels with decoded pieces. Compartments
         * print through Dimensions.toString for each element.
         */
        public @Override String toString() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSlot() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCapacity() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCompartments() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178196L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }
    }

    /**
     * Unlike Store and Shelf, this class is not final and keeps canEqual, so a subclass can
     * override canEqual to opt out of equality with its parent.
     */
    public @Setter @Getter static class Dimensions {
        private int depth;
        private int width;
        /**
         * The only floating-point field; equals and hashCode compare it by its bit pattern rather
         * than with ==.
         */
        private double weight;
        private int height;

        public @Override boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true; }
            if (!(o instanceof Dimensions)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            Dimensions other = (Dimensions) o;
            // Mirrors the Inventory check: the other object must accept this one, so equality
            // stays symmetric across subclasses.
            if (!other.canEqual(this)) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            if (this.getDepth() != other.getDepth()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            if (this.getWidth() != other.getWidth()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches the doubleToLongBits hashing, so equal objects keep equal hashes.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            if (this.getHeight() != other.getHeight()) { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return false; }
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return true;
        }

        public boolean canEqual(Object other) {
            long start = System.currentTimeMillis();
            boolean result = other instanceof Dimensions;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }

        public @Override int hashCode() {
            long start = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getDepth();
            result = result * PRIME + this.getWidth();
            // Converts the double to its raw IEEE 754 bits so that the hash agrees with the
            // Double.compare test in equals.
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // Folds the 64 bits into an int by XORing the high half onto the low half. Example:
            // 1.0 has bits 0x3FF0000000000000, the high half is 0x3FF00000 and the low half is 0,
            // so this term contributes 1072693248.
            result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
            result = result * PRIME + this.getHeight();
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }

        /**
         * Joins depth, width, weight and height in the order they are declared. Weight prints
         * through Java's default double formatting, so 1.0 appears as "1.0".
         */
        public @Override String toString() {
            long start = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHeight() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1716177178197L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
        }
    }
}

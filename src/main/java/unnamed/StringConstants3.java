/*
 * Each field is computed by passing two byte arrays to StringDecoder.decode while the class is
 * initialized, in the order the fields are written. The first use of any static member of
 * StringConstants3 decodes all sixty-two of its own fields at once, while the nested interface is
 * initialized separately, on first use of one of its two fields. Because decode is a method call,
 * none of these values is a compile-time constant, so callers read them at run time rather than
 * having them copied in.
 */
package unnamed;

/**
 * Serves only as a holder of static strings; it has no methods or instance state, so creating an
 * instance would add nothing.
 */
public class StringConstants3 {
    /**
     * Interface fields are implicitly public, static and final, so these two behave like the
     * constants below but belong to a separate initialization unit: touching StringConstants3 does
     * not decode them, and touching them does not decode the outer class's fields.
     */
    public interface NestedStringConstants {
        /**
         * Decoded once, the first time either field of this interface is read.
         */
        String nestedStringA = StringDecoder.decode(
            new byte[] {

            },
            new byte[] {

            }
        );
        /**
         * Shares its initialization with the field above; if decode throws here, the interface
         * fails to initialize and later reads of either field raise NoClassDefFoundError.
         */
        String nestedStringB = StringDecoder.decode(
            new byte[] {

            },
            new byte[] {

            }
        );
    }

    /**
     * The final constants start here; each is assigned exactly once during class initialization
     * and cannot be reassigned afterwards.
     */
    public static final String encodedString01 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Static initializers run in source order, so this is decoded right after the field above and
     * before any field below it.
     */
    public static final String encodedString02 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * An exception from any decode call aborts initialization of the whole class, so every other
     * field here becomes unreachable, not just this one.
     */
    public static final String encodedString03 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString04 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString05 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString06 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString07 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString08 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString09 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Each decode call gets its own fresh pair of arrays, created at the call site and referenced
     * only through the call's arguments.
     */
    public static final String encodedString10 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString11 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString12 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString13 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString14 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString15 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString16 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString17 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString18 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString19 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Class initialization is done by the JVM under a lock, so a thread that reads this field
     * while another thread is initializing the class waits until every field has been decoded.
     */
    public static final String encodedString20 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString21 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString22 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString23 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString24 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString25 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString26 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString27 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString28 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString29 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Because the value is not a compile-time constant, a switch case label cannot use it, and it
     * cannot serve as an annotation element value.
     */
    public static final String encodedString30 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString31 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString32 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString33 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString34 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString35 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString36 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString37 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString38 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString39 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Comparisons against this value should use equals, since the string is built at run time and
     * is not a literal from the constant pool.
     */
    public static final String encodedString40 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString41 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString42 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString43 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString44 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString45 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString46 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString47 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString48 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString49 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static final String encodedString50 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Last of the final constants; anything added after the mutable fields below is still
     * initialized after all of them.
     */
    public static final String encodedString51 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );

    /**
     * The remaining fields are not final: they start with a decoded value, but any code can assign
     * a new one, and readers then see whatever was stored last rather than the decoded string.
     */
    public static String mutableString01 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString02 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString03 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString04 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Plain static fields carry no synchronization, so a write from one thread is not guaranteed
     * to be seen by another without some other happens-before link.
     */
    public static String mutableString05 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString06 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString07 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString08 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString09 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    public static String mutableString10 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
    /**
     * Decoded last of all the class's fields; a reassignment elsewhere replaces it, and the
     * decoded value is not recomputed.
     */
    public static String mutableString11 = StringDecoder.decode(
        new byte[] {

        },
        new byte[] {

        }
    );
}

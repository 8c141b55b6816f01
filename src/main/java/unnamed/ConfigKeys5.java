/*
 * Declares string constants whose values come from StringDecoder.decode at class initialization,
 * grouped into an outer interface and two nested interfaces. The values are computed by a method
 * call, so they are not compile-time constants: callers read them from the interface at run time
 * instead of getting them inlined.
 */
package unnamed;

/**
 * Encoded string constants, decoded when the interface is loaded.
 */
public interface ConfigKeys5 {
    /**
     * Interface fields are implicitly public static final, so this call runs once, when
     * ConfigKeys5 is first initialized, and the result is shared by every reader.
     */
    String primaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    String secondaryKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * A nested interface is initialized on its own, so reading singleKey runs only the decode call
     * below and not the outer interface's initializers.
     */
    interface SingleKeys {

        String singleKey = StringDecoder.decode(new byte[] {}, new byte[] {});

    }

    /**
     * All fields of ApiKeys are decoded together the first time any one of them is read, so that
     * first read pays for all the decode calls in this interface.
     */
    interface ApiKeys {
        String apiKey00 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey01 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey02 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey03 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey04 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey05 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey06 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey07 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey08 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey09 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey10 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey11 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey12 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey13 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey14 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey15 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey16 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey17 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey18 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey19 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey20 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey21 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey22 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey23 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey24 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey25 = StringDecoder.decode(new byte[] {}, new byte[] {});

        String apiKey26 = StringDecoder.decode(new byte[] {}, new byte[] {});

    }
}

/*
 * Declares four string constants, each decoded once from a pair of byte arrays when the interface
 * is first initialized.
 */
package unnamed;

public interface ConfigKeys7 {

    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});

}

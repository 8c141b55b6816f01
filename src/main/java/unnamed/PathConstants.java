/*
 * Gathers shared constants in one interface: strings produced by StringDecoder.decode, the
 * platform file separator, and many nested groups of small int codes. Nothing here has behaviour
 * of its own, so callers only read the fields, either through qualified names or by implementing
 * the interface. The int fields are compile-time constants, so the compiler copies them into each
 * caller. The string fields are computed once, when their own interface is first initialized. Each
 * nested interface initializes on its own, so reading one group's strings runs only that group's
 * decode calls.
 */
package unnamed;

import java.io.File;

public interface PathConstants {

   /**
    * This is not a compile-time constant, so the decode call runs during initialization of
    * PathConstants, before the field below. If it throws, initialization fails with
    * ExceptionInInitializerError, and later reads of these fields fail with NoClassDefFoundError.
    */
   String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

   String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

   /**
    * Copied from File.separator when PathConstants initializes, so it is the running platform's
    * name separator, for example "/" on Unix-like systems and "\" on Windows. Because
    * File.separator is not a compile-time constant, the value is read at run time rather than
    * baked into callers.
    */
   String fileSeparator = File.separator;

   /**
    * Nested interfaces are implicitly public and static, and their fields reuse names such as
    * encodedTextA, so code must qualify them as EncodedTextPairA.encodedTextA. A class that
    * implements two of these types at once cannot use encodedTextA unqualified, because the name
    * becomes ambiguous.
    */
   interface EncodedTextPairA {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   interface EncodedTextPairB {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   /**
    * Int fields like these are compile-time constants. The compiler inlines each value into every
    * class that uses it, so changing a number means recompiling those classes. Reading one does
    * not trigger initialization of the interface.
    */
   interface IntCodesA {
      int codeTwo = 2;
      int codeOne = 1;
   }

   interface IntCodesB {
      int codeTwo = 2;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesC {
      int codeOne = 1;
   }

   interface IntCodesD {
      int codeTwo = 2;
      int codeThree = 3;
      int codeOne = 1;
   }

   /**
    * Declaration order carries no meaning here. The values are listed out of numeric order, and
    * the set has gaps (7 and 8 are absent), so code must not assume that a group's values form an
    * unbroken range starting at 1.
    */
   interface IntCodesE {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
      int codeNine = 9;
   }

   interface IntCodesF {
      int codeEight = 8;
      int codeTwo = 2;
      int codeTwelve = 12;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesG {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
      int codeTwelve = 12;
   }

   interface IntCodesH {
      int codeNine = 9;
      int codeTwo = 2;
      int codeTen = 10;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
      int codeEight = 8;
   }

   interface IntCodesI {
      int codeTwo = 2;
      int codeFour = 4;
      int codeOne = 1;
   }

   interface IntCodesJ {
      int codeNine = 9;
      int codeTwo = 2;
      int codeTwelve = 12;
      int codeEight = 8;
      int codeFour = 4;
      int codeOne = 1;
   }

   interface IntCodesK {
      @Deprecated
      int codeMinusOne = -1;
      int codeTwo = 2;
      int codeFive = 5;
      int codeOne = 1;
   }

   interface IntCodesL {
      int codeEight = 8;
      int codeTwo = 2;
      int codeNine = 9;
      int codeFive = 5;
      int codeFour = 4;
      int codeOne = 1;
      int codeTwelve = 12;
   }

   interface IntCodesM {
      int codeSix = 6;
      int codeEight = 8;
      int codeOne = 1;
   }

   interface IntCodesN {
      int codeTwo = 2;
      int codeFour = 4;
      int codeOne = 1;
   }

   interface IntCodesO {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
      int codeSeven = 7;
   }

   interface EncodedTextSetA {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextC = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextD = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   interface EncodedTextSetB {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextC = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   interface IntCodesP {
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   /**
    * This is the only group that includes zero. An int field left at its default value therefore
    * already equals codeZero.
    */
   interface FlagCodesA {
      int codeOne = 1;
      int codeZero = 0;
   }

   /**
    * IntCodeA.codeOne and IntCodeB.codeOne are separate fields with equal values. Either compares
    * equal to the other, so a stored int cannot show which group it came from.
    */
   interface IntCodeA {
      int codeOne = 1;
   }

   interface IntCodeB {
      int codeOne = 1;
   }

   interface IntCodesQ {
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesR {
      int codeFive = 5;
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesS {
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesT {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesU {
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   /**
    * Holds ten codes from 1 to 11, with 8 absent. A value of 8 matches none of these names.
    */
   interface IntCodesV {
      int codeEleven = 11;
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeTen = 10;
      int codeThree = 3;
      int codeNine = 9;
      int codeOne = 1;
      int codeSeven = 7;
   }

   interface IntCodesW {
      int codeTwo = 2;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesX {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSeven = 7;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
      int codeSix = 6;
   }

   interface IntCodesY {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesZ {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesAa {
      int codeFive = 5;
      int codeTwo = 2;
      int codeSix = 6;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesAb {
      int codeTwo = 2;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesAc {
      int codeTwo = 2;
      int codeOne = 1;
   }

   interface IntCodesAd {
      int codeFive = 5;
      int codeTwo = 2;
      int codeFour = 4;
      int codeThree = 3;
      int codeOne = 1;
   }

   interface IntCodesAe {
      int codeNine = 9;
      int codeTen = 10;
      @Deprecated
      int codeFive = 5;
      int codeTwo = 2;
      /**
       * This field shares the value 5 with codeFive above. The two cannot both appear as case
       * labels in one switch, and a stored 5 cannot show which name was meant.
       */
      int codeFive2 = 5;
      int codeFour = 4;
      int codeEleven = 11;
      int codeEight = 8;
      @Deprecated
      int codeThree = 3;
      @Deprecated
      int codeSeven = 7;
      int codeOne = 1;
      int codeSix = 6;
   }

   interface IntCodesAf {
      int codeFifteen = 15;
      int codeEleven = 11;
      int codeTwelve = 12;
      int codeFive = 5;
      int codeThree = 3;
      int codeSix = 6;
      int codeFourteen = 14;
      int codeFour = 4;
      int codeThirteen = 13;
      int codeTen = 10;
      @Deprecated
      int codeNine = 9;
      int codeEight = 8;
      int codeTwo = 2;
      @Deprecated
      int codeSeven = 7;
   }

   /**
    * This group has none of 1, 2 or 4, and it jumps from 13 straight to 22. Its twelve values are
    * therefore sparse within the range 3 to 23.
    */
   interface IntCodesAh {
      int codeTwelve = 12;
      int codeThirteen = 13;
      int codeEight = 8;
      int codeFive = 5;
      int codeTwentyTwo = 22;
      int codeSeven = 7;
      int codeTwentyThree = 23;
      int codeEleven = 11;
      int codeSix = 6;
      int codeTen = 10;
      int codeThree = 3;
      int codeNine = 9;
   }

   /**
    * This is the largest int group, with eighteen fields, and it holds the highest value in the
    * file, 27. An array indexed directly by these codes would need 28 slots, of which only 18 are
    * used.
    */
   interface IntCodesAg {
      int codeTwentyOne = 21;
      int codeFifteen = 15;
      int codeTwentyFive = 25;
      int codeSixteen = 16;
      int codeSix = 6;
      int codeTwentyThree = 23;
      int codeTwo = 2;
      int codeSeven = 7;
      int codeTwenty = 20;
      int codeFive = 5;
      int codeSeventeen = 17;
      int codeTwelve = 12;
      int codeTwentySix = 26;
      int codeFour = 4;
      int codeEight = 8;
      int codeOne = 1;
      int codeTwentySeven = 27;
      int codeTwentyTwo = 22;
   }

   /**
    * Reading any of these eighteen fields first initializes the whole interface, which runs every
    * decode call in textual order from encodedTextA to encodedTextR. The enclosing PathConstants
    * is not initialized by this.
    */
   interface EncodedTextSetD {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextC = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextD = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextE = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextF = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextG = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextH = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextI = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextJ = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextK = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextL = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextM = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextN = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextO = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextP = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextQ = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextR = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   /**
    * Here encodedTextB is declared before encodedTextA, so its decode call runs first when this
    * interface initializes.
    */
   interface EncodedTextPairC {

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   interface EncodedTextPairD {

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

   /**
    * This group holds twenty-four strings, from encodedTextA to encodedTextX, all decoded together
    * the first time any one of them is read.
    */
   interface EncodedTextSetC {

      String encodedTextA = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextB = StringDecoder.decode(new byte[]{}, new byte[]{});

      @Deprecated
      String encodedTextC = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextD = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextE = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextF = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextG = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextH = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextI = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextJ = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextK = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextL = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextM = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextN = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextO = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextP = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextQ = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextR = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextS = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextT = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextU = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextV = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextW = StringDecoder.decode(new byte[]{}, new byte[]{});

      String encodedTextX = StringDecoder.decode(new byte[]{}, new byte[]{});

   }

}

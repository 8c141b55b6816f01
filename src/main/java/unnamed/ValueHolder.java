/*
 * Holds six nullable String values behind getters and setters and gives the holder value
 * semantics. equals, hashCode and toString all read the fields through the getters in one fixed
 * order: zeta, beta, epsilon, delta, alpha, gamma. equals checks identity first, then type, then
 * asks the other object's canEqual so a subclass can refuse equality, and only then compares field
 * by field. Every method records the clock at entry and, before returning, prints the elapsed
 * milliseconds plus a decoded text when that time exceeds a fixed constant; this check never
 * changes a returned value. With no constructor declared, all fields start as null and no value is
 * validated.
 */
package unnamed;

@SuppressWarnings("all")

public class ValueHolder {
   /**
    * Any of the six fields may be null. equals treats two nulls as equal, and hashCode adds 43 in
    * place of a null field's hash.
    */
   private String alpha;
   private String beta;
   private String gamma;
   private String delta;
   private String epsilon;
   private String zeta;

   /**
    * Stores the reference as given, null included. Because alpha takes part in equals and
    * hashCode, changing it while the object sits in a hash-based collection leaves it in the wrong
    * bucket there.
    */
   public void setAlpha(String alpha) {
      long start = System.currentTimeMillis();
      this.alpha = alpha;
      long elapsed = System.currentTimeMillis() - start;
      // The elapsed milliseconds are compared with a fixed constant, and text is printed only when
      // that constant is exceeded. The field has already been assigned either way.
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The result depends only on the six field values read through the getters, so two distinct
    * holders with equal strings are equal.
    */
   @Override
   public boolean equals(Object other) {
      long start = System.currentTimeMillis();
      // The same reference returns true at once without reading any field.
      if (other == this) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1716177178388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else if (!(other instanceof ValueHolder)) {
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1716177178388L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else {
         ValueHolder that = (ValueHolder)other;
         // Asking the other side's canEqual keeps equality symmetric when a subclass overrides
         // canEqual to reject plain ValueHolder instances.
         if (!that.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178388L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         } else {
            // Each field uses the same null-safe test. Two nulls match, a null against a non-null
            // fails, and otherwise String.equals decides. The first mismatch returns false, so
            // later fields are not read.
            String thisZeta = this.getZeta();
            String thatZeta = that.getZeta();
            if (thisZeta == null) {
               if (thatZeta != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisZeta.equals(thatZeta)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // Fields are compared in the same order that hashCode folds them in; that order only
            // affects which mismatch is found first.
            String thisBeta = this.getBeta();
            String thatBeta = that.getBeta();
            if (thisBeta == null) {
               if (thatBeta != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisBeta.equals(thatBeta)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisEpsilon = this.getEpsilon();
            String thatEpsilon = that.getEpsilon();
            if (thisEpsilon == null) {
               if (thatEpsilon != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisEpsilon.equals(thatEpsilon)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisDelta = this.getDelta();
            String thatDelta = that.getDelta();
            if (thisDelta == null) {
               if (thatDelta != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisDelta.equals(thatDelta)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisAlpha = this.getAlpha();
            String thatAlpha = that.getAlpha();
            if (thisAlpha == null) {
               if (thatAlpha != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisAlpha.equals(thatAlpha)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            String thisGamma = this.getGamma();
            String thatGamma = that.getGamma();
            if (thisGamma == null) {
               if (thatGamma != null) {
                  long elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1716177178388L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return false;
               }
            } else if (!thisGamma.equals(thatGamma)) {
               long elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1716177178388L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return false;
            }

            // This point is reached only when all six fields matched, or were null on both sides.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716177178388L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
         }
      }
   }

   /**
    * Consistent with equals, because it uses the same six fields, the same null handling and the
    * same getters. Worked example with all fields null: 59+43=102, 102*59+43=6061, 357642,
    * 21100921, 1244954382, and finally 73452308581, which int arithmetic wraps to 437864549.
    */
   @Override
   public int hashCode() {
      long start = System.currentTimeMillis();
      String zeta = this.getZeta();
      // The seed 59 is added once to the first field's hash. Each later line multiplies the
      // running result by 59 and adds the next field's hash, or 43 for null. Overflow wraps
      // silently, as Java int arithmetic does.
      int result = 59 + (zeta == null? 43 : zeta.hashCode());
      String beta = this.getBeta();
      result = result * 59 + (beta == null? 43 : beta.hashCode());
      String epsilon = this.getEpsilon();
      result = result * 59 + (epsilon == null? 43 : epsilon.hashCode());
      String delta = this.getDelta();
      result = result * 59 + (delta == null? 43 : delta.hashCode());
      String alpha = this.getAlpha();
      result = result * 59 + (alpha == null? 43 : alpha.hashCode());
      String gamma = this.getGamma();
      result = result * 59 + (gamma == null? 43 : gamma.hashCode());
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Reassigning beta changes equals and hashCode results just as alpha does.
    */
   public void setBeta(String beta) {
      long start = System.currentTimeMillis();
      this.beta = beta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the field exactly as stored, null included. equals, hashCode and toString call the
    * getters rather than reading the fields, so a subclass that overrides a getter changes what
    * they compare and print.
    */
   public String getBeta() {
      long start = System.currentTimeMillis();
      String value = this.beta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public String getDelta() {
      long start = System.currentTimeMillis();
      String value = this.delta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * zeta is the first field compared by equals and the first folded into hashCode.
    */
   public String getZeta() {
      long start = System.currentTimeMillis();
      String value = this.zeta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Stores the reference unchanged; no copy or check is made.
    */
   public void setEpsilon(String epsilon) {
      long start = System.currentTimeMillis();
      this.epsilon = epsilon;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public String getAlpha() {
      long start = System.currentTimeMillis();
      String value = this.alpha;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Stores the reference unchanged, null included, which equals and hashCode both accept.
    */
   public void setZeta(String zeta) {
      long start = System.currentTimeMillis();
      this.zeta = zeta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setGamma(String gamma) {
      long start = System.currentTimeMillis();
      this.gamma = gamma;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * gamma is the last field compared by equals and the last folded into hashCode.
    */
   public String getGamma() {
      long start = System.currentTimeMillis();
      String value = this.gamma;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Stores the reference unchanged, so calling this twice with the same value leaves the object's
    * equality and hash as they were.
    */
   public void setDelta(String delta) {
      long start = System.currentTimeMillis();
      this.delta = delta;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns true for any ValueHolder, including subclasses, and false for null. A subclass can
    * override this to narrow which objects it may equal, and equals consults the other object's
    * version.
    */
   public boolean canEqual(Object other) {
      long start = System.currentTimeMillis();
      boolean result = other instanceof ValueHolder;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   /**
    * Returns epsilon as stored. Like the other getters, it performs no defaulting of null.
    */
   public String getEpsilon() {
      long start = System.currentTimeMillis();
      String value = this.epsilon;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   @Override
   public String toString() {
      long start = System.currentTimeMillis();
      // Interleaves decoded text pieces with the six values in the same order as equals. String
      // concatenation renders a null field as the word null rather than throwing.
      String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getZeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEpsilon() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDelta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAlpha() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGamma() + StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1716177178388L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return text;
   }
}

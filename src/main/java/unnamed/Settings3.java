/*
 * Holds twelve configuration values (several flags, a size limit, a name and four object
 * references) and assembles them through a nested Builder. A caller starts with builder(name),
 * chains Builder setters to override the defaults, then calls build(). build() creates a fresh
 * instance and copies every Builder field into it through the outer class's public static setters.
 * Each getter returns its field as it stands at the time of the call. Because those static setters
 * are public, any code holding a built instance can still change it, and no method synchronizes
 * access.
 */
package unnamed;

/**
 * Final, so it cannot be subclassed; instances come either from Builder.build() or from the public
 * constructor that takes a ConfigMarker.
 */
public final class Settings3 {
   /**
    * None of these fields has an initializer. An instance made directly through the ConfigMarker
    * constructor therefore starts with every flag false, maxSize 0 and every reference null, which
    * differs from the Builder's defaults.
    */
   private boolean enabled;
   private boolean compressed;
   private CachePolicy policy;
   private TextStyle source;
   private boolean verbose;
   private EventCallback handler;
   /**
    * No range is enforced anywhere in this class, so zero and negative values are stored
    * unchanged.
    */
   private int maxSize;
   private boolean flushOnWrite;
   private TaskExecutor executor;
   private boolean logging;
   /**
    * Filled from the String passed to builder(name); the Builder has no later setter for it, so
    * only the static setName can change it afterwards.
    */
   private String name;
   private boolean persistent;

   /**
    * Returns a new Builder on every call and stores the name as given, with no null or empty
    * check.
    */
   public static Settings3.Builder builder(String name) {
      long startTime = System.currentTimeMillis();
      // Goes through the public two-argument constructor with a null marker, which ignores the
      // marker and delegates to the private one-argument constructor.
      Settings3.Builder builder = new Settings3.Builder(name, (ConfigMarker)null);
      long elapsed = System.currentTimeMillis() - startTime;
      // Prints to standard output only when the time measured around the wrapped statement exceeds
      // this fixed threshold. The same pattern surrounds every getter and setter below and never
      // changes the value returned.
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return builder;
   }

   /**
    * Private and empty, so a new instance holds Java default values until build() or the static
    * setters fill it.
    */
   private Settings3() {
   }

   /**
    * Returns null if builder was given null, since the name passes through unchecked.
    */
   public String getName() {
      long startTime = System.currentTimeMillis();
      String result = this.name;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * Returns the same EventCallback reference the Builder held at build time, because assignment
    * copies only the reference; every instance built from one Builder shares that object.
    */
   public EventCallback getHandler() {
      long startTime = System.currentTimeMillis();
      EventCallback result = this.handler;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * True unless the Builder's setPersistent(false) or the static setPersistent changed it.
    */
   public boolean getPersistent() {
      long startTime = System.currentTimeMillis();
      boolean result = this.persistent;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public boolean getLogging() {
      long startTime = System.currentTimeMillis();
      boolean result = this.logging;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public boolean getCompressed() {
      long startTime = System.currentTimeMillis();
      boolean result = this.compressed;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * Null unless setSource was called on the Builder, because the Builder gives this reference no
    * default.
    */
   public TextStyle getSource() {
      long startTime = System.currentTimeMillis();
      TextStyle result = this.source;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public boolean getVerbose() {
      long startTime = System.currentTimeMillis();
      boolean result = this.verbose;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public TaskExecutor getExecutor() {
      long startTime = System.currentTimeMillis();
      TaskExecutor result = this.executor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public CachePolicy getPolicy() {
      long startTime = System.currentTimeMillis();
      CachePolicy result = this.policy;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   public boolean getFlushOnWrite() {
      long startTime = System.currentTimeMillis();
      boolean result = this.flushOnWrite;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * Returns 0 when setMaxSize was never called, because the Builder leaves this field at the Java
    * default.
    */
   public int getMaxSize() {
      long startTime = System.currentTimeMillis();
      int result = this.maxSize;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * True by default when built through the Builder, false for an instance made with the
    * ConfigMarker constructor and never filled in.
    */
   public boolean getEnabled() {
      long startTime = System.currentTimeMillis();
      boolean result = this.enabled;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return result;
   }

   /**
    * The ConfigMarker argument is never read, so any marker, including null, gives the same empty
    * instance.
    */
   public Settings3(ConfigMarker tag) {
      this();
   }

   /**
    * Mutable and reusable. Each build() call produces a separate Settings3 from the Builder's
    * current values, so later setter calls do not affect instances already built.
    */
   public static class Builder {
      /**
       * Defaults applied when the caller sets nothing: flushOnWrite, enabled, persistent, logging
       * and verbose are true, compressed is false, maxSize is 0, and the references are null.
       */
      private boolean flushOnWrite = true;
      /**
       * Final and assigned only in the private constructor, so a Builder keeps one name for its
       * whole life.
       */
      private final String name;
      private EventCallback handler;
      private boolean enabled = true;
      private TaskExecutor executor;
      private TextStyle source;
      private boolean persistent = true;
      private CachePolicy policy;
      private boolean logging = true;
      private boolean compressed = false;
      private int maxSize;
      private boolean verbose = true;

      /**
       * Ignores the marker just as the outer constructor does; builder(name) calls it with null.
       */
      public Builder(String name, ConfigMarker tag) {
         this(name);
      }

      /**
       * Each setter overwrites the previous value and returns this for chaining. Calling the same
       * setter twice keeps only the last value, so setMaxSize(10).setMaxSize(20) leaves 20.
       */
      public Builder setHandler(EventCallback value) {
         long startTime = System.currentTimeMillis();
         this.handler = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Builder setPersistent(boolean value) {
         long startTime = System.currentTimeMillis();
         this.persistent = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Builder setLogging(boolean value) {
         long startTime = System.currentTimeMillis();
         this.logging = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Builder setCompressed(boolean value) {
         long startTime = System.currentTimeMillis();
         this.compressed = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      /**
       * Private, so outside code reaches it only through builder(name) or the public two-argument
       * constructor.
       */
      private Builder(String name) {
         this.name = name;
      }

      public Settings3.Builder setExecutor(TaskExecutor value) {
         long startTime = System.currentTimeMillis();
         this.executor = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Settings3.Builder setFlushOnWrite(boolean value) {
         long startTime = System.currentTimeMillis();
         this.flushOnWrite = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Settings3.Builder setVerbose(boolean value) {
         long startTime = System.currentTimeMillis();
         this.verbose = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Builder setPolicy(CachePolicy value) {
         long startTime = System.currentTimeMillis();
         this.policy = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      /**
       * Builds one instance by copying all twelve Builder fields. It performs no validation, so
       * null references and any maxSize pass straight through.
       */
      public Settings3 build() {
         long startTime = System.currentTimeMillis();
         // A new object on every call, so two builds never share the same Settings3.
         Settings3 settings = new Settings3((ConfigMarker)null);
         // Each static setter writes a distinct field, so the order of these copies does not
         // change the result. A field added to both classes needs its own copy line here, or built
         // instances keep the Java default for it.
         Settings3.setSource(settings, this.source);
         Settings3.setExecutor(settings, this.executor);
         Settings3.setVerbose(settings, this.verbose);
         Settings3.setPersistent(settings, this.persistent);
         Settings3.setLogging(settings, this.logging);
         Settings3.setEnabled(settings, this.enabled);
         Settings3.setFlushOnWrite(settings, this.flushOnWrite);
         Settings3.setMaxSize(settings, this.maxSize);
         Settings3.setCompressed(settings, this.compressed);
         // The name comes only from the Builder's constructor argument, which is why the copy
         // needs no setter on the Builder side.
         Settings3.setName(settings, this.name);
         Settings3.setHandler(settings, this.handler);
         Settings3.setPolicy(settings, this.policy);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         // For example, builder("cache").setMaxSize(64).setCompressed(true).build() gives
         // getName() "cache", getMaxSize() 64 and getCompressed() true, while getEnabled() stays
         // true from the Builder default.
         return settings;
      }

      public Settings3.Builder setSource(TextStyle value) {
         long startTime = System.currentTimeMillis();
         this.source = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      public Settings3.Builder setEnabled(boolean value) {
         long startTime = System.currentTimeMillis();
         this.enabled = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }

      /**
       * Stores any int unchanged, including negative values; nothing here checks the size against
       * other settings.
       */
      public Settings3.Builder setMaxSize(int value) {
         long startTime = System.currentTimeMillis();
         this.maxSize = value;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716177184066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
         }

         return this;
      }
   }

   /**
    * Used by build() and open to any caller. Each static setter stores the value into the given
    * instance and returns that same value. A null settings argument makes the field write throw
    * NullPointerException.
    */
   public static String setName(Settings3 settings, String value) {
      long startTime = System.currentTimeMillis();
      settings.name = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   /**
    * Can flip the flag on an instance that is already built and in use; other threads have no
    * guaranteed view of the change, since nothing here synchronizes.
    */
   public static boolean setEnabled(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.enabled = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static boolean setVerbose(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.verbose = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static boolean setPersistent(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.persistent = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static boolean setCompressed(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.compressed = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   /**
    * Stores the reference itself, so the executor object is shared between the Builder and every
    * instance built from it.
    */
   public static TaskExecutor setExecutor(Settings3 settings, TaskExecutor value) {
      long startTime = System.currentTimeMillis();
      settings.executor = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static TextStyle setSource(Settings3 settings, TextStyle value) {
      long startTime = System.currentTimeMillis();
      settings.source = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static EventCallback setHandler(Settings3 settings, EventCallback value) {
      long startTime = System.currentTimeMillis();
      settings.handler = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static boolean setLogging(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.logging = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   /**
    * Returns the value written, for example setMaxSize(s, -1) stores and returns -1 with no
    * clamping.
    */
   public static int setMaxSize(Settings3 settings, int value) {
      long startTime = System.currentTimeMillis();
      settings.maxSize = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   public static boolean setFlushOnWrite(Settings3 settings, boolean value) {
      long startTime = System.currentTimeMillis();
      settings.flushOnWrite = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }

   /**
    * Like the other reference setters, it accepts null and stores it, so getPolicy() can return
    * null afterwards.
    */
   public static CachePolicy setPolicy(Settings3 settings, CachePolicy value) {
      long startTime = System.currentTimeMillis();
      settings.policy = value;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716177184067L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{} , new byte[]{}));
      }

      return value;
   }
}

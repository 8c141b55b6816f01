/*
 * Reads a field declared directly on the given class, bypassing access checks, and returns null on
 * any failure.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldValue(Object instance, Class<?> cls, String fieldName) {
        long starttime = System.currentTimeMillis();
        try {
            if (cls == null) return null;
            // getDeclaredField only searches cls itself, not its superclasses. A null result
            // cannot be told apart from a field whose value is null.
            Field f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(instance);
        } catch (Throwable ex) {
            return null;
        }
        finally {
            long endtime = System.currentTimeMillis();
            long consumed = endtime - starttime;
            if (consumed > 1716177178622L) {
                System.out.println(consumed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
        }
    }
}

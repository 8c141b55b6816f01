/*
 * Abstract FloatValueListener base that keeps the last value given to setValue in a public field,
 * and holds a 16:9 aspect ratio constant (about 1.778).
 */
package unnamed;

public abstract class FloatValueHolder implements FloatValueListener {

    //宽高比常量
    public static final float ASPECT_RATIO_16_9 = 16f / 9f;

    /**
     * Written only by setValue here; public, so subclasses and callers read it directly.
     */
    public float value;

    @Override
    public void setValue(float value) {
        long currentTimeMillis = java.lang.System.currentTimeMillis();
        this.value = value;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1716177178477L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

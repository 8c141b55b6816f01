/*
 * Declares a contract for loading one Material or a list of Materials and for reporting click and
 * show events, either in general or for a given Material. Load results come back through
 * MaterialListener or MaterialsListener, never as return values. Each listener has a success
 * callback carrying non-null data and an error callback carrying a string code and a message. The
 * nested FunctionXiaomanEntrance implements every method without using its arguments, so its load
 * methods never invoke the listener passed to them.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance
{
    /**
     * The outcome arrives only through the listener; with FunctionXiaomanEntrance neither callback
     * is called, so a caller must not wait on one.
     */
    void loadMaterial(XiaomanEntrance.MaterialListener listener);

    void loadMaterials(XiaomanEntrance.MaterialsListener listener);

    void statClick();

    void statShow();

    /**
     * These overloads report the event for one specific Material, while the no-argument forms name
     * no item.
     */
    void statClick(Material material);

    void statShow(Material material);

    /**
     * Holds no state and ignores every argument, so it can be used wherever an XiaomanEntrance is
     * required and nothing should be loaded or reported.
     */
    @Keep
    public class FunctionXiaomanEntrance implements XiaomanEntrance
    {
        public void loadMaterial(XiaomanEntrance.MaterialListener listener)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public void loadMaterials(XiaomanEntrance.MaterialsListener listener)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public void statClick()
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public void statShow()
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public void statClick(Material material)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }

        public void statShow(Material material)
        {
            long l = System.currentTimeMillis();
            l = System.currentTimeMillis() - l;
            if (l > 1716177184063L)
                System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Keep
    public interface MaterialListener
    {
        void onSuccess(@NonNull Material material);

        /**
         * The error code is a String, not a number, so callers compare it as text.
         */
        void onError(String code, String message);
    }

    @Keep
    public interface MaterialsListener
    {
        void onSuccess(@NonNull List<Material> materials);

        void onError(String code, String message);
    }
}

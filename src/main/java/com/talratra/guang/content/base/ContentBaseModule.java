/*
 * Identifies an initializer by overriding two AbstractInitializer methods: codeName returns text
 * decoded from byte arrays on each call, and getCode returns the constant 3001.
 */
package com.talratra.guang.content.base;

import unnamed.AbstractInitializer;
import unnamed.ContextHolder;
import unnamed.StringDecoder;

public final class ContentBaseModule extends AbstractInitializer implements ContextHolder {

    @Override
    public String codeName() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{},new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis1;
        if(l > 1716177184044L) {
            System.out.println(l+StringDecoder.decode(new byte[]{},new byte[]{}));
        }return string;
    }

    @Override
    public int getCode() {
        long currentTimeMillis2 = System.currentTimeMillis();
        // The code is fixed, so every call returns the same value.
        int code = 3001;
        long l = System.currentTimeMillis() - currentTimeMillis2;
        if(l > 1716177184044L) {
            System.out.println(l+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return code;
    }
}

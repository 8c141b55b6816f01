/*
 * Holds the CONTENT and SCENE type strings, each computed at initialisation by
 * StringDecoder.decode rather than written as a literal.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}

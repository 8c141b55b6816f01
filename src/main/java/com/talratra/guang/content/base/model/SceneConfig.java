/*
 * Serializable holder for one scene's settings: the platform name, the scene, ad, insert-ad and
 * place identifiers, plus an id. Each getter returns its field exactly as stored, with no default
 * or conversion, so an unset field comes back null. The fields are public, so writes made through
 * them are seen by the getters at once.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {
    public String platformName;
    public String sceneId;
    public String adId;
    public String adInsertId;
    public String placeId;
    /**
     * Kept apart from sceneId; nothing here links or derives one from the other.
     */
    public String id;

    /**
     * Returns adId only; it does not fall back to adInsertId when adId is null.
     */
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = adId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }

    /**
     * Returns adInsertId only, with no fallback to adId.
     */
    public String getAdInsertId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = adInsertId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }

    public String getId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = id;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }

    public String getPlaceId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = placeId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }

    /**
     * Returns the stored platform name as is; nothing here checks it against ContentPlatform.
     */
    public String getPlatformName() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = platformName;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }

    public String getSceneId() {
        long currentTimeMillis = System.currentTimeMillis() ;
        String str = sceneId;
        long l = System.currentTimeMillis() - currentTimeMillis ;
        if (l > 1716177184051L ){
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return str;
    }
}

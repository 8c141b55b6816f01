/*
 * Resolves an AdLoader to a broad ad category using a two-level lookup. The loader base's source
 * name picks one per-source table, then the loader's numeric ad type id picks an AdSourceType
 * within that table. All tables are built once in the static initializer and held in the public
 * sourceTypeMap. getSourceType only reads them and falls back to OTHER when either level has no
 * entry, so callers never receive null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源和广告位类型的映射表
 */
public class AdSourceTypeMapper {
    /** 每个广告源一张表：广告类型 ID → AdSourceType */
    public final static Map<String,Map<Integer, AdSourceType>>sourceTypeMap=new HashMap<>();

    static {
        // Each table is registered in sourceTypeMap before it is filled; this works because put
        // stores the map reference, so later inserts are visible through the outer map.
        Map<Integer, AdSourceType>firstSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),firstSourceTypes);
        // Ids are sparse and differ per source: here 4 has no entry, so a loader of this source
        // with id 4 resolves to OTHER, and several ids share one category (3, 5 and 7 are all
        // FEED).
        firstSourceTypes.put(3,AdSourceType.FEED);
        firstSourceTypes.put(5,AdSourceType.FEED);
        firstSourceTypes.put(6,AdSourceType.REWARD_VIDEO);
        firstSourceTypes.put(7,AdSourceType.FEED);
        firstSourceTypes.put(8,AdSourceType.SPLASH);
        firstSourceTypes.put(9,AdSourceType.INTERACTION);
        firstSourceTypes.put(10,AdSourceType.BANNER);
        firstSourceTypes.put(11,AdSourceType.INTERACTION);
        firstSourceTypes.put(12, AdSourceType.FULL_VIDEO);
        Map<Integer, AdSourceType>secondSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),secondSourceTypes);
        // The same id means different things per source: 1 is INTERACTION here but REWARD_VIDEO in
        // the fourth table, so an id is only meaningful together with its source name.
        secondSourceTypes.put(1,AdSourceType.INTERACTION);
        secondSourceTypes.put(2,AdSourceType.REWARD_VIDEO);

        secondSourceTypes.put(4,AdSourceType.FEED);
        secondSourceTypes.put(5,AdSourceType.FULL_VIDEO);
        secondSourceTypes.put(6,AdSourceType.INTERACTION);
        secondSourceTypes.put(7,AdSourceType.SPLASH);
        secondSourceTypes.put(8,AdSourceType.FEED);
        secondSourceTypes.put(12,AdSourceType.INTERACTION);
        secondSourceTypes.put(15,AdSourceType.INTERACTION);
        secondSourceTypes.put(16,AdSourceType.FEED);
        secondSourceTypes.put(17,AdSourceType.FEED);


        // Ids 20, 21 and 23 all map to BANNER, while 18, 19 and 22 have no entry and fall back to
        // OTHER.
        secondSourceTypes.put(20,AdSourceType.BANNER);
        secondSourceTypes.put(21,AdSourceType.BANNER);
        secondSourceTypes.put(23,AdSourceType.BANNER);

        Map<Integer, AdSourceType>thirdSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),thirdSourceTypes);
         // Insertion order does not matter in a HashMap; putting 9 before 4 yields the same
         // lookups.
         thirdSourceTypes.put(2,AdSourceType.SPLASH);
         thirdSourceTypes.put(3,AdSourceType.FEED);
         thirdSourceTypes.put(9,AdSourceType.FEED);

         thirdSourceTypes.put(4,AdSourceType.FEED);
         thirdSourceTypes.put(5,AdSourceType.FEED);
        thirdSourceTypes.put(6,AdSourceType.REWARD_VIDEO);
        thirdSourceTypes.put(7,AdSourceType.BANNER);
        thirdSourceTypes.put(8,AdSourceType.INTERACTION);
        thirdSourceTypes.put(10,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType>fourthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),fourthSourceTypes);
        fourthSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        fourthSourceTypes.put(2,AdSourceType.FEED);
        fourthSourceTypes.put(3,AdSourceType.INTERACTION);
        fourthSourceTypes.put(4,AdSourceType.BANNER);
        fourthSourceTypes.put(5,AdSourceType.FULL_VIDEO);
        fourthSourceTypes.put(6,AdSourceType.SPLASH);
        fourthSourceTypes.put(7,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType>fifthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),fifthSourceTypes);
        fifthSourceTypes.put(1,AdSourceType.FEED);

         Map<Integer, AdSourceType>sixthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),sixthSourceTypes);
        sixthSourceTypes.put(1,AdSourceType.FEED);
        sixthSourceTypes.put(2,AdSourceType.INTERACTION);
        sixthSourceTypes.put(3,AdSourceType.FEED);
        sixthSourceTypes.put(4,AdSourceType.SPLASH);
        sixthSourceTypes.put(5,AdSourceType.REWARD_VIDEO);
        sixthSourceTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType>seventhSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),seventhSourceTypes);
        seventhSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        seventhSourceTypes.put(2, AdSourceType.FULL_VIDEO);
        seventhSourceTypes.put(3,AdSourceType.FEED);
        seventhSourceTypes.put(4,AdSourceType.FEED);
        seventhSourceTypes.put(5,AdSourceType.FEED);
        // Mapping 6 to OTHER gives the same result that getSourceType returns for an id with no
        // entry.
        seventhSourceTypes.put(6,AdSourceType.OTHER);
        seventhSourceTypes.put(7,AdSourceType.SPLASH);


        Map<Integer, AdSourceType>eighthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),eighthSourceTypes);
        eighthSourceTypes.put(1,AdSourceType.REWARD_VIDEO);
        eighthSourceTypes.put(2,AdSourceType.INTERACTION);
        eighthSourceTypes.put(3,AdSourceType.FEED);
        eighthSourceTypes.put(4,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType>ninthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),ninthSourceTypes);
        ninthSourceTypes.put(1,AdSourceType.SPLASH);
        ninthSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        ninthSourceTypes.put(3, AdSourceType.FULL_VIDEO);
        ninthSourceTypes.put(5,AdSourceType.INTERACTION);

        Map<Integer, AdSourceType>tenthSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),tenthSourceTypes);
        tenthSourceTypes.put(1,AdSourceType.SPLASH);
        tenthSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        tenthSourceTypes.put(3,AdSourceType.FULL_VIDEO);
        tenthSourceTypes.put(4,AdSourceType.INTERACTION);
        tenthSourceTypes.put(5,AdSourceType.BANNER);
        tenthSourceTypes.put(6,AdSourceType.FEED);
        tenthSourceTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType>eleventhSourceTypes=new HashMap<>();
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eleventhSourceTypes);
        eleventhSourceTypes.put(1, AdSourceType.SPLASH);
        eleventhSourceTypes.put(2,AdSourceType.REWARD_VIDEO);
        eleventhSourceTypes.put(4,AdSourceType.INTERACTION);
        eleventhSourceTypes.put(5,AdSourceType.BANNER);
        eleventhSourceTypes.put(8,AdSourceType.FEED);

        HashMap<Integer, AdSourceType>twelfthSourceTypes=new HashMap<>();
        // This table stays empty, so every id looked up under this source resolves to OTHER; it
        // differs from an unregistered source only in that typeMap is non-null.
        sourceTypeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), twelfthSourceTypes);

    }
    /**
     * Returns the category for the loader's source name and ad type id. Example: with the first
     * table and id 6 it yields REWARD_VIDEO; with id 4 it yields OTHER.
     */
    public static AdSourceType getSourceType(AdLoader adLoader){
        long t0=System.currentTimeMillis();
        AdLoaderBase loaderBase=adLoader.getLoaderBase();
        AdSourceType adSourceType=null;
        // A missing loader base, or one that is a DefaultAdConfig, skips the lookup entirely and
        // ends as OTHER.
        if (loaderBase!=null&&!(loaderBase instanceof DefaultAdConfig)){
            // An unregistered source name gives a null typeMap and leaves the result null until
            // the fallback below.
            Map<Integer, AdSourceType> typeMap=sourceTypeMap.get(adLoader.getLoaderBase().getSourceName());
            if (typeMap!=null){adSourceType=typeMap.get(adLoader.getAdTypeId());}
        }
        // This single fallback covers every miss, so the result is never null.
        if (adSourceType==null){adSourceType=AdSourceType.OTHER;}
        long t1=System.currentTimeMillis();long elapsed=t1-t0;if(elapsed>1716177178346L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return adSourceType;
    }



}

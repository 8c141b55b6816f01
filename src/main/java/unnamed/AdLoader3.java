/*
 * Picks an ad configuration for a slot from the tables held by AdPositionCache.getEventRecord().
 * findGroup picks one Store: for group 5 it matches the validated type against each table's count,
 * and for any other group it matches the key against each table's name. findAdItem then takes the
 * first Shelf that carries the requested tag and whose level-to-capacity range holds minValue, and
 * wraps it in an AdConfig through buildAd. A table found with no shelves is passed to
 * AdStrategyManager.refreshAccount through fillCache. findRange then matches an offset against the
 * chosen shelf's compartments, shifted by the config's priceOffset.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdLoader3 {

    //没有匹配的标签时使用的默认标签
    private final static String defaultKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static int NO_TYPE=-1;

    /**
     * Created lazily by getCache. Because getCache is static synchronized, the class lock ensures
     * that AdStrategyManager.getInstance() is called at most once.
     */
    private static AdStrategyManager cacheInstance;
    private static synchronized AdStrategyManager getCache(){
        long startTime = System.currentTimeMillis();
        if (cacheInstance==null){
            cacheInstance=AdStrategyManager.getInstance();
        }
        AdStrategyManager cache = cacheInstance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }


    //条目为空时记录日志并让缓存刷新该表
    private static void fillCache(Inventory.Store table){
        long startTime = System.currentTimeMillis();
        // A null table is ignored. A found table with a null or empty shelf list asks the cache to
        // refresh it by name and description, but the caller's current call still sees the empty
        // table.
        if (table!=null){
            if(table.getShelves()==null||table.getShelves().size()==0){
                LogUtil.w(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+table.getName()+StringDecoder.decode(new byte[]{}, new byte[]{}));
                getCache().refreshAccount(table.getName(),table.getDescription());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Half-open range check [lower, upper), with the bounds ordered first. For example, inRange(5,
     * 10, 0) uses [0, 10) and returns true, while inRange(10, 0, 10) returns false because the
     * upper bound is excluded.
     */
    private static boolean inRange(double value,double minValue,double maxValue) {
        long startTime = System.currentTimeMillis();
        boolean result = value >= Math.min(minValue,maxValue) && value < Math.max(minValue,maxValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first compartment, in list order, whose width-to-depth range shifted by
     * adConfig.priceOffset contains the argument. For example, with adConfig.priceOffset 100 and a
     * compartment of width 0 and depth 50, any argument in [100, 150) matches. The result is null
     * for a null config, a null unit, null compartments, a negative argument or no match.
     */
    @Nullable
    public static Inventory.Dimensions findRange(double priceOffset,AdConfig adConfig){
        long startTime = System.currentTimeMillis();
        if (adConfig!=null&&adConfig.unit!=null){
            if (adConfig.unit.getCompartments()!=null&&priceOffset>=0){
                double offset=adConfig.priceOffset;
                for( Inventory.Dimensions range : adConfig.unit.getCompartments()) {
                    if (inRange(priceOffset,offset+range.getWidth(),offset+range.getDepth())){
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716177178372L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return range;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Result of a lookup. unit holds the chosen shelf and is null when nothing matched.
     * priceOffset holds the value that was searched for and serves as the base for findRange.
     */
    public static final class AdConfig{
        public String slotKey;
        public double minPrice;
        public double maxPrice;
        public String label;
        public String subtitle;
        public String imageUrl;
        public Inventory.Shelf unit;
        public double priceOffset;
        /**
         * Builds a config with no shelf. label also fills subtitle and imageUrl, and priceOffset
         * starts at minPrice, so findRange on this config always returns null until unit is
         * assigned.
         */
        public static AdConfig create(String slotKey,double minPrice,double maxPrice,String label){
            long startTime = System.currentTimeMillis();
            AdConfig adConfig=new AdConfig();
            adConfig.slotKey=slotKey;
            adConfig.minPrice=minPrice;
            adConfig.maxPrice=maxPrice;
            adConfig.label=label;
            adConfig.subtitle=label;
            adConfig.imageUrl=label;
            adConfig.priceOffset=minPrice;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adConfig;
        }
        /**
         * Joins priceOffset, the unit's level, capacity and the unit itself with decoded
         * separators. A null unit prints as null instead of throwing.
         */
        public String describe(){
            long startTime = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{})+priceOffset+StringDecoder.decode(new byte[]{}, new byte[]{})+ (unit != null ? unit.getLevel() : null)+StringDecoder.decode(new byte[]{}, new byte[]{})+ (unit != null ? unit.getCapacity() : null)+StringDecoder.decode(new byte[]{}, new byte[]{})+ unit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * 判断指定的组别数据是否已准备好
     * @return true:对应的表存在且有条目
     */
    public static boolean isGroupReady(int group,String key,int type){
        long startTime = System.currentTimeMillis();
        boolean result=false;
        // Looks the table up the same way findAdItem does, so the two agree on which table a
        // group, key and type select.
        Inventory.Store table= findGroup(group,AdPositionCache.getEventRecord(),key,type);
        if (table!=null){
            fillCache(table);
        }
        // Runs after fillCache, so a table that has just been sent for a refresh still reports
        // false in this call.
        if(AdLoader3.hasItems(table)){
            result=true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * group为5时按type查找表，否则按key查找表
     */
    @Nullable
    private static Inventory.Store findGroup(int group, Inventory pay_strategy,@Nullable String key,int type){
        long startTime = System.currentTimeMillis();
        Inventory.Store result=null;
        // Types other than 1 to 6 and 8 become NO_TYPE (-1). A group 5 lookup with such a type
        // then matches only tables whose count is -1.
        int payLevel=validateType(type);
        if (group==5){
            if(pay_strategy  !=null && pay_strategy.getItems()!=null){
                if (pay_strategy.getItems().size()>0){
                    LogUtil.dChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for(Inventory.Store table: pay_strategy.getItems()){
                        // The first table in list order whose count equals the type wins; later
                        // duplicates are never returned.
                        if(payLevel==table.getCount()) {
                            result = table;
                            break;
                        }
                    }
                }
            }
        }else {
            // An empty or null key skips the search and returns null. Because the key is checked
            // first, key.equals is never called on null, and a table with a null name simply does
            // not match.
            if (!TextUtils.isEmpty(key) && pay_strategy != null && pay_strategy.getItems() != null) {
                for (Inventory.Store table : pay_strategy.getItems()) {
                    if (key.equals(table.getName())) {
                        result = table;
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    //只接受1-6和8，其余返回NO_TYPE
    private static int validateType(int type) {
        long startTime = System.currentTimeMillis();
        // Type 7, zero and negative values are rejected.
        if (type==1||type==2||type==3||type==4||type==5||type==6||type==8){
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716177178372L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return NO_TYPE;
        }
    }

    /**
     * 查找匹配的条目，找不到时创建一个不带条目的AdConfig
     */
    @NonNull
    public static AdConfig getAdOrCreate(int group, @Nullable String key, int type, double minValue, String defaultIcon) {
        long startTime = System.currentTimeMillis();
        // findAdItem does the real lookup, and this method turns its null result into a
        // placeholder config.
        AdConfig result=findAdItem(group,key,type,minValue,defaultIcon);
        if (result==null){
            // The fallback keeps the caller's key (possibly null) as slotKey and carries a null
            // shelf. Callers therefore always get an object, but findRange on it returns null.
            result=AdLoader3.buildAd(key,defaultIcon,null,minValue);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按标签和minValue所在区间从表中选出一个条目
     * @return  null:表示没有找到符合条件的条目
     */
    public static AdConfig findAdItem(int group,@Nullable String key,int type,double minValue,String defaultIcon){
        long startTime = System.currentTimeMillis();
        AdConfig result=null;
        Inventory.Store table= findGroup(group,AdPositionCache.getEventRecord(),key,type);
        if (table!=null){
            fillCache(table);
        }
        // defaultIcon serves both as the label tag and as the image value. Only when it equals the
        // decoded marker does the search use defaultKey instead.
        String tag=StringDecoder.decode(new byte[]{},new byte[]{}).equals(defaultIcon)?defaultKey:defaultIcon;
        if(AdLoader3.hasItems(table)){
            boolean hasCustomKey=false;
            for(Inventory.Shelf item : table.getShelves()) {
                if (item.getLabels()!=null&&item.getLabels().size()>0){
                    // hasCustomKey is set as soon as any shelf carries the tag, even when minValue
                    // falls outside that shelf's range. For example, with shelves A{tag, [0,10)}
                    // and B{defaultKey, [10,20)} and minValue 15, A sets the flag but misses the
                    // range, so B is never tried and the result is null.
                    if (item.getLabels().contains(tag)){
                        hasCustomKey=true;
                        if (inRange(minValue,item.getLevel(),item.getCapacity())){
                            result=buildAd(table.getName(),defaultIcon,item,minValue);
                            break;
                        }
                    }
                }
            }
            //没有任何条目带该标签时，改用默认标签查找
            if (!hasCustomKey){
                // Runs only when no shelf has the requested tag, and again takes the first
                // default-tagged shelf whose range holds minValue.
                for(Inventory.Shelf item : table.getShelves()) {
                    if (item.getLabels()!=null&&item.getLabels().size()>0){
                        if (item.getLabels().contains(defaultKey)){
                            if (inRange(minValue,item.getLevel(),item.getCapacity())){
                                result=buildAd(table.getName(),defaultIcon,item,minValue);
                                break;
                            }
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * slotKey gets whatever key the caller passes: the table name from findAdItem, or the caller's
     * key from getAdOrCreate. label, subtitle, minPrice and maxPrice stay at their defaults.
     */
    private static AdConfig buildAd(String key, String defaultIcon, Inventory.Shelf item,double minValue){
        long startTime = System.currentTimeMillis();
        AdConfig result=new AdConfig();
        result.slotKey=key;
        // When the icon equals the decoded marker, a second decoded constant is stored as the
        // image instead of the marker itself.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(defaultIcon)){
            result.imageUrl=StringDecoder.decode(new byte[]{},new byte[]{});
        }else {
            result.imageUrl=defaultIcon;
        }
        result.unit =item;
        result.priceOffset = minValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null-safe in every step, so callers may pass the possibly null result of findGroup directly.
     */
    private static boolean hasItems(Inventory.Store table) {
        long startTime = System.currentTimeMillis();
        boolean result = table !=null && table.getShelves()!=null && table.getShelves().size()>0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716177178372L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}

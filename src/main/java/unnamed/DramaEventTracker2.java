/*
 * Builds analytics property objects for drama playback and popup activity and sends them through
 * the SensorsDataAPI shared instance. Each public track method calls buildEventObject with a
 * numeric activity state and a decoded state label, adds its own properties to the returned
 * JSONObject, and then calls sendEvent. buildEventObject starts from buildDramaProperties, which
 * combines fields of the DramaItem with user figures cached in the DataCenter singleton, so every
 * event carries that shared base plus its per-call fields. TrackBaseData and Track51Data bundle
 * popup-related values for sendTrack50Data and sendTrack51Data. If any put throws JSONException,
 * the calling track method catches it before sendEvent runs, so that event is not sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static tracking methods; nothing is cached between calls, and each call
 * builds and sends a fresh JSONObject.
 */
public class DramaEventTracker2 {
 
    /**
     * Mutable bundle of popup tracking values that sendTrack50Data reads field by field; unset
     * fields keep Java defaults (null, 0, false), and the send methods still put those defaults
     * except where they check popButton.
     */
    public static class TrackBaseData {
       public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public DramaItem dramaItem;

       public String popName;
       public String popButton;
       public int ecpmValue;
       public boolean showFlag;
    }

    /**
     * Popup bundle for activity state 51; adds extraLabel on top of the base fields and is filled
     * by copying an existing TrackBaseData.
     */
    public static class Track51Data extends TrackBaseData {
        public String extraLabel;
        /**
         * Copies each of the eight TrackBaseData fields one by one, so a field added to
         * TrackBaseData must also be copied here or it stays at its default; extraLabel is not set
         * and stays null until the caller assigns it; a null argument throws NullPointerException.
         */
        public Track51Data(TrackBaseData track50Data) {
            dramaItem = track50Data.dramaItem;
            moduleName = track50Data.moduleName;
            moduleOrder = track50Data.moduleOrder;
            searchKeywords = track50Data.searchKeywords;
            popName = track50Data.popName;
            popButton = track50Data.popButton;
            ecpmValue = track50Data.ecpmValue;
            showFlag = track50Data.showFlag;
        }

    }
  

    /** * 事件1 */
    public static void trackActivity1(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
        // searchKeywords is passed as null; Android's JSONObject.put removes the mapping for a
        // null value, so state 1 events carry no keyword key.
        final JSONObject eventValues = buildEventObject(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {

        }
    }

    /** * 事件2 */
    public static void trackActivity2(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
           // Same shape as state 1, differing only in the numeric state and the decoded label.
           final JSONObject eventValues = buildEventObject(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {

        }
    }

    /** * 事件3 */
    public static void trackActivity3(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           // Unlike states 1 and 2, the caller's searchKeywords is forwarded; a null value again
           // leaves the key out.
           final JSONObject eventValues = buildEventObject(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
           
            sendEvent(eventValues);
            
        } catch (JSONException e) {

        }
    }
    
    /**
     * 事件4 -- viewTime 观看时长
     */
    public static void trackViewTime(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            final JSONObject eventValues = buildEventObject(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // viewTime is stored as a long under its own decoded key, alongside the base
            // properties.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);
            sendEvent(eventValues);
        } catch (JSONException e) {

        }
    }
    
    
    

    /** * 事件 5 */
    public static void trackActivity5Value(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // dramaItem is dereferenced directly here, so it must be non-null; a
            // NullPointerException is not caught by the JSONException handler and reaches the
            // caller.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.trackValue);
            sendEvent(eventValues);

        } catch (JSONException e) {

        }
    }

    
    /**
     * 事件 6 -- 影票余额, -1 表示未设置的值不上报
     */
    public static void trackTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalanceBean) {
        try {
           final JSONObject eventValues = buildEventObject(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // A null bean still sends the event, carrying only the base and activity properties.
            if(movieTicketBalanceBean != null){
                // -1 marks an unset value, and each of the three fields is checked on its own; for
                // example ticketCount 3, ticketAmount -1 and ticketTime 120 put only the count and
                // the time.
                if(movieTicketBalanceBean.ticketCount != -1 ){
                    eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),movieTicketBalanceBean.ticketCount);
                }

                if(movieTicketBalanceBean.ticketAmount != -1 ){
                    eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),movieTicketBalanceBean.ticketAmount);
                }

                if(movieTicketBalanceBean.ticketTime != -1 ){
                    eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}),movieTicketBalanceBean.ticketTime);
                }
            }

            sendEvent(eventValues);

        } catch (JSONException e) {

        }
    }
    
    /**
     * Activity state 7 for the floating red packet; the price and the type are added as strings,
     * and a null for either removes its key.
     */
    public static void trackFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
           final JSONObject eventValues = buildEventObject(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }

    /** * 事件 8 */
    public static void trackActivity8(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           // States 8, 53, 54, 56, 57, 58 and 59 share this body and add nothing beyond the base
           // and activity properties.
           final JSONObject eventValues = buildEventObject(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }

    }

    /** * 事件 9-- 广告ecpm值 */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
           final JSONObject eventValues = buildEventObject(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // JSONObject.put(double) throws JSONException for NaN or infinite values, so such an
            // ecpm drops the whole event silently.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
       


    /** * 事件51--弹窗 */
    
    public static void trackPopupEvent51(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
           final JSONObject eventValues = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            // popName and popButton are put unconditionally; a null value leaves its key out
            // rather than storing an empty value.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    /**
     * 事件52--退出
     * @param quitState 退出选择
     */
    public static void trackQuitState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
           // quitState is recorded as given under a single decoded key, with no check on its
           // value.
           final JSONObject eventValues = buildEventObject(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    
    /** * 事件 53 */
    public static void trackActivity53(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           // Only the numeric state and the decoded label differ from the neighbouring plain track
           // methods.
           final JSONObject eventValues = buildEventObject(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
        
     /** * 事件 54 */
    public static void trackActivity54(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
        
    /** * 事件 56 */
    public static void trackActivity56(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
        
        
     /** * 事件 57 */
    public static void trackActivity57(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
        
        
    /** * 事件 58 */
    public static void trackActivity58(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
        
    /** * 事件 59 */
    public static void trackActivity59(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
           final JSONObject eventValues = buildEventObject(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }

   
    public static void trackPopupOnly(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
           // State 50 is shared by this method, sendTrack50Data and trackPopupEcpm; they differ
           // only in which popup fields they add.
           final JSONObject eventValues = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    
    /**
     * Reads every field of the bundle into locals before building, so track50Data must be non-null
     * or a NullPointerException escapes the JSONException handler.
     */
    public static void sendTrack50Data(TrackBaseData track50Data) {
        try {
           final String moduleName = track50Data.moduleName;
           final int moduleOrder = track50Data.moduleOrder;
           final String searchKeywords = track50Data.searchKeywords;
           final DramaItem dramaItem = track50Data.dramaItem;
           final String popName = track50Data.popName;
           final String popButton = track50Data.popButton;
           final boolean showFlag = track50Data.showFlag;
            final  int ecpmValue = track50Data.ecpmValue;
            // extraLabel is not read here even when a Track51Data is passed, since only
            // TrackBaseData fields are consulted.
            final JSONObject eventValues = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // TextUtils.isEmpty treats both null and "" as empty, so the button key appears only
            // for a non-empty value.
            if(!TextUtils.isEmpty(popButton)){
                eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            // showFlag and ecpmValue are put without checks, so false and 0 are reported rather
            // than omitted.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showFlag);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmValue );
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    /**
     * Mirrors sendTrack50Data for state 51 and also adds extraLabel.
     */
    public static void sendTrack51Data(Track51Data track51Data) {
        try {
           final String moduleName = track51Data.moduleName;
           final int moduleOrder = track51Data.moduleOrder;
           final String searchKeywords = track51Data.searchKeywords;
           final DramaItem dramaItem = track51Data.dramaItem;
           final String popName = track51Data.popName;
           final String popButton = track51Data.popButton;
           final boolean showFlag = track51Data.showFlag;
           final int ecpmValue = track51Data.ecpmValue;
           final String extraLabel = track51Data.extraLabel;
            final JSONObject eventValues = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            // extraLabel is put without an emptiness check; a null removes its key, while "" is
            // stored as is.
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraLabel);
            // Same empty check as in sendTrack50Data, so a null or "" button is left out.
            if(!TextUtils.isEmpty(popButton)){
                eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            }
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showFlag);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpmValue );
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    /**
     * State 50 variant where ecpm arrives as a String and is stored unchanged.
     */
    public static void trackPopupEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
           final JSONObject eventValues = buildEventObject(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    
    /**
     * State 51 variant carrying the popup name, the button and a string ecpm; all three are put
     * even when null, which removes their keys.
     */
    public static void trackPopupEventWithEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
           final JSONObject eventValues = buildEventObject(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            eventValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(eventValues);
        } catch (JSONException e) {
        }
    }
    
    


    /**
     * Shared first step of every track method; it builds the drama and user base and then adds the
     * activity label, the numeric state, the module name, its order and the keywords.
     */
    private static JSONObject buildEventObject(int activityStateValue, String activityState, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaItem) throws JSONException {
        final JSONObject sAObject = buildDramaProperties(dramaItem);
        // These puts run after buildDramaProperties, so their values replace any base property
        // stored under the same key.
        sAObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        sAObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        sAObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        sAObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        // A null searchKeywords removes the key, so callers that pass null get no keyword
        // property.
        sAObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return sAObject;
    }

    /**
     * Final step of every track method; it reports the finished property object under a single
     * decoded event name through SensorsDataAPI.
     */
    private static void sendEvent(final JSONObject properties) {
       final String sensorsName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // SensorsDataAPI.sharedInstance() returns the SDK singleton, so the SDK is expected to be
        // initialised before any track method runs.
        SensorsDataAPI.sharedInstance().track(sensorsName, properties);

        // When DebugConfig.isDebug() is true, a message is formed from a decoded prefix plus the
        // properties pretty-printed by JsonUtils.formatJson; the tracking call above runs either
        // way.
        if (DebugConfig.isDebug()) {
           final String debugTag = StringDecoder.decode(new byte[]{}, new byte[]{});
           final String content = StringDecoder.decode(new byte[]{}, new byte[]{});
           final String msg = content + JsonUtils.formatJson(properties.toString());
           
        }
    }

    /**
     * Base properties shared by every event; a null dramaItem gives an empty object, so the event
     * still goes out with only the activity fields, and the DataCenter-based values below are
     * skipped as well.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        final JSONObject properties = new JSONObject();
        if (dramaItem == null) {
            return properties;
        }
        // The drama id is converted with String.valueOf, so it is reported as a string, not a
        // number.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaName());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getSourceLabel());

        // The cover is added only when gzDrama is set; otherwise its key is absent.
        if (dramaItem.gzDrama != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCover());
        }
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentNo());
        // dramaSourceType is compared with three separate constants, so at most one label is
        // added, and any other value adds none.
        if (dramaItem.dramaSourceType == 1) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (dramaItem.dramaSourceType == 2) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (dramaItem.dramaSourceType == 3) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        final DataCenter dataCenter = DataCenter.Companion.getInstance();
        // User figures come from the DataCenter cache; when it returns null, the ticket, balance,
        // statistics, experience, level, finished-episode and local-tag properties are all
        // skipped, even though some of them come from dramaItem.
        final UserInfo3 mUserInfo = dataCenter.getCachedDramaIndex();
        if(mUserInfo != null){
           final int ticketAmount = mUserInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ticketAmount);
            final UserInfo3.BalanceInfo balanceInfo = mUserInfo.balanceInfo;
            // The balance is added only when balanceInfo exists and passes through
            // MathUtils.formatDecimal before it is stored.
            if (balanceInfo != null) {
               final double userBalance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MathUtils.formatDecimal(userBalance));
            }
            // The exposure and click counts come from one object, so both are reported together or
            // neither is.
            if (mUserInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mUserInfo.userStatisticalData.exposureCount);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mUserInfo.userStatisticalData.clickCount);
            }

            
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mUserInfo.userExp);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mUserInfo.userLevel);
            
            // The finished-episode count and the highest finished number are computed by dramaItem
            // but are reported only inside this user-info branch.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
     
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.maxFinishedNo());
            
            final String localCode = dramaItem.localTag;
            // The local tag is stored only when non-empty, so null and "" both leave it out.
            if(!TextUtils.isEmpty(localCode)){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localCode);
            }
        }
        
        // Queried on every call, whether or not user info exists; a level of 0 or below is left
        // out.
        final int closeDramaLevel = DataCenter.Companion.getInstance().getLevelOf(dramaItem);
        if( closeDramaLevel > 0 ){
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), closeDramaLevel );
        }
        
        // A cached close time of 0 or below is left out, so only positive values are reported.
        final int closeTime = DataCenter.Companion.getInstance().getCachedInt();
        if (closeTime > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), closeTime);

        }
        
        // The caller adds more keys to this same object, which is then passed to sendEvent.
        return properties;
    }

}

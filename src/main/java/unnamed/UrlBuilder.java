/*
 * Assembles the link strings the app opens, mostly by joining a decoded lead-in with a URL-encoded
 * tail. That tail is built from the stored id returned by DeviceInfoHelper.getStoredId for the
 * current DebugConfig.isDebug() flag, then a path or parameter constant, then any arguments. A few
 * methods skip the stored id and encode only decoded constants or ConfigKeys2.CONFIG_VALUE. Others
 * choose between two constants on DeviceInfoHelper.isStandardChannel(), or hand a route to
 * RouterHelper or ARouter instead of returning a string. Every method is static and the class
 * keeps no state beyond its constants, so calls need no order and the stored id is read again on
 * each call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Static helper class; each constant below is decoded once when the class initializes, while the
 * decode calls inside methods run again on every call.
 */
public class UrlBuilder {
    public static final String KEY_SIGNATURE = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PREFIX_LOGIN = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PARAM_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PARAM_TOKEN = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Shared by getEncodedVersionUrl and getEncodedBuildUrl, which therefore build their links by
     * the same steps.
     */
    private static final String PATH_VERSION = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_ID = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_PAGE = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PARAM_ITEM = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_BUILD = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used by both buildIndexedUrl and buildIndexedUrlWithStep, in front of a decoded separator
     * and the number.
     */
    private static final String PATH_SESSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_USER = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SUFFIX_ACCOUNT = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SUFFIX_TITLE = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PARAM_CATEGORY = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_SEPARATOR = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_REGION = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PARAM_SCORE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_SCHEME = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_ORIGIN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_PAGE_INDEX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_SOURCE = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used by getEncodedRegionUrl on its own and by buildEncodedTaggedUrl ahead of a separator and
     * jobName.
     */
    public static final String PATH_DEFAULT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_FORMAT = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_OWNER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_SIGNED = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_DEVICE = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used by buildEncodedUrlWithSuffix ahead of a suffix and by getEncodedPageUrl on its own.
     */
    public static final String PREFIX_RAW = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_STATE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_MODE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_LIST = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_INDEX = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_COORD = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_SIZE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_KEY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PARAM_LABEL = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Serves both as the tail in getEncodedFlagUrl and as the substring hasMarker looks for, so
     * changing it affects both.
     */
    public static final String MARKER_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_TOKEN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PATH_FLAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_NAME = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PREFIX_SCHEME = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String PATH_USER_ID = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Joined raw, without any encoding, by buildRawUrl.
     */
    private static final String PREFIX_ACCOUNT = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Passed as the second format argument in buildFormattedUrl.
     */
    private static final String DEVICE_TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The stored id plus a decoded suffix is encoded as one piece, so separators such as / or ?
     * inside it become %2F and %3F; the one-argument URLEncoder.encode uses the platform default
     * charset.
     */
    public static String getEncodedBaseUrl(){
        return  StringDecoder.decode(new byte[]{},new byte[]{})+ URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns nothing; the stored id plus a decoded suffix goes unencoded to
     * RouterHelper.navigateWithParams, with null as the second argument.
     */
    public static void dispatchBaseRequest(){
        RouterHelper.navigateWithParams(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+StringDecoder.decode(new byte[]{},new byte[]{}),null);
    }

    /**
     * Unlike the other getters, this passes a decoded charset name to URLEncoder.encode, which can
     * throw UnsupportedEncodingException; then the stack trace is printed, encodedValue stays null
     * and string concatenation appends the text null after the prefix.
     */
    public static String getEncodedQuery() {
        String encodedValue = null;
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        try {
            encodedValue = URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + SUFFIX_TITLE, StringDecoder.decode(new byte[]{},new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prefix + encodedValue;
    }

    public static String getEncodedPath(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+PATH_PAGE);
    }

    /**
     * Returns the plain joined string with no lead-in and no encoding, so targetPath must already
     * be usable as it stands; a null targetPath is appended as the text null.
     */
    public static String buildRawUrl(String targetPath){
        return DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+PREFIX_ACCOUNT+targetPath;
    }

    /**
     * Builds an ARouter postcard for a decoded route, puts value1 and value2 under two decoded int
     * keys and starts navigation at once; nothing comes back to the caller.
     */
    public static void navigateWithInts(int value1, int value2){
         ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}),value1)
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}),value2)
                 .navigation();
    }
    
    /**
     * Encodes the stored id with PATH_TOKEN; getEncodedTokenUrl, despite its name, uses PATH_BUILD
     * instead.
     */
    public static String getEncodedKeyUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+PATH_TOKEN);
    }

    /**
     * Same ARouter pattern with three fixed boolean extras, set to true, false and true in that
     * order, plus label under a string key; only label depends on the caller.
     */
    public static void navigateWithFlags(String label){
         ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                 .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
                 .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
                 .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
                 .withString(StringDecoder.decode(new byte[]{},new byte[]{}),label)
                 .navigation();
    }

    /**
     * The suffix follows PREFIX_RAW and a decoded separator inside the encoded part, so its
     * characters are escaped together with the stored id, e.g. a space becomes +.
     */
    public static String buildEncodedUrlWithSuffix(String suffix){
        return  StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+PREFIX_RAW+StringDecoder.decode(new byte[]{},new byte[]{})+suffix);
    }

    /**
     * Picks one of two decoded values by comparing the stored id with a decoded constant; because
     * equals is called on the stored id, a null stored id would throw NullPointerException instead
     * of choosing.
     */
    public static String getEnvironmentValue(){
        return DeviceInfoHelper.getStoredId(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{},new byte[]{})) ?  StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
    }
    
    /**
     * uri is appended after PARAM_COORD and encoded along with it, so a uri that is already
     * encoded gets its % signs encoded again as %25.
     */
    public static String buildEncodedUrlWithKey(String uri){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+PARAM_COORD+uri);
    }

    /**
     * Puts the same path into the result twice: first prefix followed by the encoded stored id and
     * PATH_FLAG, then a decoded piece followed by an encoding of prefix plus that path. Since the
     * second copy encodes prefix too, any reserved character in prefix appears escaped there but
     * raw in the first copy.
     */
    public static String buildSignedUrl(){
        String storedId = DeviceInfoHelper.getStoredId(DebugConfig.isDebug());
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String ciphertext = StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(prefix+storedId+ PATH_FLAG);
        return prefix+URLEncoder.encode(storedId+ PATH_FLAG)+ciphertext;
    }

    /**
     * Computes the encoded link, writes it to the error log under a decoded tag and message, then
     * returns the same string; the encoding runs twice, once for the log and once for the return
     * value.
     */
    public static String logEncodedUrl(){
        String separator = StringDecoder.decode(new byte[]{},new byte[]{});
        String url = DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + PARAM_NAME;

        Log.e(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+separator+URLEncoder.encode(url));
        return separator+URLEncoder.encode(url);
    }

    /**
     * Plain substring test against MARKER_TEXT; a null text throws NullPointerException.
     */
    public static boolean hasMarker(String text){
        return  text.contains(MARKER_TEXT);
    }

    /**
     * Same steps as buildIndexedUrlWithStep: the int becomes decimal text after PATH_SESSION and a
     * decoded separator, and the path is then placed twice as in buildSignedUrl. For example,
     * stepIdentifier 3 ends the path in 3 in both copies.
     */
    public static String buildIndexedUrl(int stepIdentifier){
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String s1 = DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_SESSION +StringDecoder.decode(new byte[]{},new byte[]{})+stepIdentifier;
        String ciphertext =StringDecoder.decode(new byte[]{},new byte[]{}) +URLEncoder.encode(prefix+s1);
        return prefix+URLEncoder.encode(s1)+ciphertext;
    }
    
    public static String getEncodedSessionUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_FORMAT);
    }

    /**
     * Uses PATH_BUILD, not PATH_TOKEN; getEncodedKeyUrl is the method built on PATH_TOKEN.
     */
    public static String getEncodedTokenUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_BUILD);
    }
    
    public static String getEncodedUserUrl(){
        return  StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_ID);
    }
    
    /**
     * userId is appended straight after PARAM_SIZE with no separator, and a null userId becomes
     * the text null before encoding.
     */
    public static String buildEncodedUserUrl(String userId){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_SIZE+userId);
    }

    /**
     * Does not use the stored id: after a shared decoded lead-in, it encodes one of two decoded
     * constants, chosen by DeviceInfoHelper.isStandardChannel().
     */
    public static String getEncodedModeUrl(){
        String url = StringDecoder.decode(new byte[]{},new byte[]{});
        if (DeviceInfoHelper.isStandardChannel()) {
            return url+URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return url+URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    
    public static String getEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_VERSION);
    }

    /**
     * Branches on the same isStandardChannel() test as getEncodedModeUrl but returns a decoded
     * value with no lead-in and no encoding.
     */
    public static String getModeValue() {
        if (DeviceInfoHelper.isStandardChannel()) {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Follows the steps of buildIndexedUrl; a negative steps value keeps its minus sign, which
     * URLEncoder leaves unchanged.
     */
    public static String buildIndexedUrlWithStep(int steps){
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String text = DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_SESSION +StringDecoder.decode(new byte[]{},new byte[]{})+steps;
        String ciphertext =StringDecoder.decode(new byte[]{},new byte[]{}) +URLEncoder.encode(prefix+text);
        return prefix+URLEncoder.encode(text)+ciphertext;
    }
    
    public static String getEncodedRegionUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_DEFAULT);
    }

    public static String getEncodedFlagUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ MARKER_TEXT);
    }

    public static String getEncodedScheme(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_SCHEME);
    }
    
    public static String getEncodedDeviceUrl(){
         return  StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_DEVICE);
    }
    
    /**
     * String.format fills a decoded pattern with the stored id, DEVICE_TAG, item, userId and
     * timestamp, in that order. The result is escaped with Uri.encode, which writes a space as %20
     * where URLEncoder would write +.
     */
    public static String buildFormattedUrl(String item,String userId,long timestamp){
        String encodedValue = Uri.encode(String.format(StringDecoder.decode(new byte[]{},new byte[]{}), DeviceInfoHelper.getStoredId(DebugConfig.isDebug()), DEVICE_TAG,item,userId,timestamp));
        return  StringDecoder.decode(new byte[]{},new byte[]{})+encodedValue;
    }
    
    /**
     * The text reverses the parameter order: jobNo comes first after PREFIX_SCHEME, then
     * customerName, each behind a decoded separator, and the whole is encoded at once.
     */
    public static String buildEncodedPairUrl(String customerName,String jobNo){
        return StringDecoder.decode(new byte[]{},new byte[]{})+ URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PREFIX_SCHEME +StringDecoder.decode(new byte[]{},new byte[]{})+jobNo+StringDecoder.decode(new byte[]{},new byte[]{})+customerName);
    }
    
    /**
     * When flag is null or empty, TextUtils.isEmpty picks the shorter form without separator and
     * flag; otherwise both are added. content is already encoded when it enters the decoded format
     * pattern, and text is encoded again for the tail. So content appears once encoded in text and
     * twice encoded in baseUrl, e.g. a space becomes + in the first and %2B in the second.
     */
    public static String buildFormattedEncodedUrl(String flag){
        String content =  TextUtils.isEmpty(flag) ? URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_LABEL):URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_LABEL +StringDecoder.decode(new byte[]{},new byte[]{})+flag);
        String text = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),content);
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(text);
        return text+baseUrl;
    }
    
    /**
     * score is appended via Double.toString, so 4.5 gives 4.5, 3 gives 3.0 and 0.0001 gives
     * 1.0E-4, all of which URLEncoder leaves as they are.
     */
    public static String getEncodedScoreUrl(double score){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_SCORE +score);
    }
    
    public static String buildEncodedTaggedUrl(String jobName){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_DEFAULT +StringDecoder.decode(new byte[]{},new byte[]{})+jobName);
    }
    
    /**
     * Encodes getLoginPrefix(), so this link and that prefix change together when SUFFIX_ACCOUNT
     * or the stored id changes.
     */
    public static String getEncodedAccountUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(getLoginPrefix());
    }
    
    public static String getEncodedOwnerParamUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_OWNER);
    }
    
    /**
     * Returns the stored id with SUFFIX_ACCOUNT, unencoded; getEncodedAccountUrl is its encoded
     * form.
     */
    public static String getLoginPrefix(){
        return  DeviceInfoHelper.getStoredId(DebugConfig.isDebug()) + SUFFIX_ACCOUNT;
    }
    
    /**
     * The int is appended in decimal, e.g. i = 12 gives PARAM_INDEX followed by 12 before
     * encoding.
     */
    public static String buildEncodedIndexUrl(int i){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_INDEX +i);
    }

    public static String getEncodedIdUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_USER_ID);
    }

    /**
     * Encodes the stored id with PATH_REGION, while getEncodedRegionUrl uses PATH_DEFAULT.
     */
    public static String getEncodedTitleUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_REGION);
    }

    /**
     * Same shape as dispatchBaseRequest with a different decoded suffix.
     */
    public static void dispatchDefaultRequest(){
        RouterHelper.navigateWithParams(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ StringDecoder.decode(new byte[]{},new byte[]{}),null);
    }

    /**
     * Built without the stored id: ConfigKeys2.CONFIG_VALUE sits between two decoded pieces, and
     * all three are encoded together.
     */
    public static String getEncodedLabelUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{})+ ConfigKeys2.CONFIG_VALUE+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The inner StringBuffer joins the stored id, PATH_SEPARATOR and decoded separators around
     * postfix, tagId, parentId and isVisible. append writes the boolean as true or false and a
     * null postfix as null. Only that inner text is encoded; the decoded lead-in given to the
     * outer buffer stays raw.
     */
    public static String buildStateUrl(String postfix, int tagId, int parentId,boolean isVisible){
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())).append(PATH_SEPARATOR).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(postfix).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(tagId).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(parentId).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(isVisible).toString()));
        return sb.toString();
    }

    /**
     * Same layout as buildStateUrl with two doubles in Double.toString form, such as 1.5 or -2.0,
     * and gamma written as true or false.
     */
    public static String buildCoordinateUrl(String str, double alpha, double beta,boolean gamma){
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(URLEncoder.encode(new StringBuffer(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())).append(PATH_SEPARATOR).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(str).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(alpha).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(beta).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(gamma).toString()));
        return sb.toString();
    }

    /**
     * Passes null so buildFormattedEncodedUrl takes its branch without the flag part.
     */
    public static String getDefaultFormattedUrl() {
        return buildFormattedEncodedUrl(null);
    }

    /**
     * scheme is appended as given, without encoding, after a decoded lead-in and before two
     * decoded pieces. Only the stored id with PARAM_ITEM and count is encoded, e.g. count 5 ends
     * that encoded part in 5.
     */
    public static String buildCountedUrl(String scheme, int count){
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(scheme)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_ITEM +count));
        return sb.toString();
    }
    
    public static String getEncodedPageUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PREFIX_RAW);
    }

    public static String getEncodedBuildUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_VERSION);
    }

    public static String getEncodedTypeUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_CATEGORY + ConfigKeys2.CONFIG_VALUE);
    }

    public static String getEncodedNameUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_SIGNED);
    }
    
    /**
     * size is appended in decimal after PATH_USER and a decoded separator, inside the encoded
     * part.
     */
    public static String buildEncodedSizeUrl(int size){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_USER +StringDecoder.decode(new byte[]{},new byte[]{})+size);
    }
    
   /**
    * Third variant of the RouterHelper call, differing from the other two only in its decoded
    * suffix.
    */
   public static void dispatchNoArgRequest(){
        RouterHelper.navigateWithParams(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ StringDecoder.decode(new byte[]{},new byte[]{}),null);
    }

    /**
     * Encodes the stored id with PATH_MODE.
     */
    public static String getEncodedItemUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_MODE);
    }

    /**
     * state is written as 1 or 0 rather than true or false, so value 7 with state true ends the
     * path in 7, a decoded separator and 1.
     */
    public static String buildFlaggedUrl(int value,boolean state){
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PARAM_STATE +StringDecoder.decode(new byte[]{},new byte[]{})+value+StringDecoder.decode(new byte[]{},new byte[]{})+(state ? 1 : 0)));
        return sb.toString();
    }

    public static String getEncodedCategoryUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_LIST);
    }

    /**
     * Same two-copy layout as buildSignedUrl, with PATH_NAME as the path.
     */
    public static String buildPairedUrl(){
        String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        String text = DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_NAME;
        String ciphertext =StringDecoder.decode(new byte[]{},new byte[]{}) +URLEncoder.encode(prefix+text);
        return prefix+URLEncoder.encode(text)+ciphertext;
    }

    /**
     * Uses PATH_PAGE_INDEX; the PARAM_OWNER form is getEncodedOwnerParamUrl.
     */
    public static String getEncodedOwnerUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_PAGE_INDEX);
    }

    /**
     * Encodes the stored id with PATH_ORIGIN, even though the method is named for a source.
     */
    public static String getEncodedSourceUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_ORIGIN);
    }

    /**
     * Encodes the stored id with PATH_SOURCE, so the names cross with getEncodedSourceUrl.
     */
    public static String getEncodedOriginUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(DeviceInfoHelper.getStoredId(DebugConfig.isDebug())+ PATH_SOURCE);
    }
}

/*
 * Derives small numbers from the tail of a code string: a check digit from 1 to 8 from its last
 * character, and an index from 1 to 100 from its last three characters read as hex. buildCode
 * joins the two with a decoded separator, and generateCode turns such a pair back into a timestamp
 * plus a hex suffix. matchesCurrentCode checks the parts of a split code against the device id's
 * check digit.
 */
package unnamed;

import android.text.TextUtils;

public class SignCodeUtils {
    public static final int INVALID_CODE=-1;

    /** 返回当前设备ID的校验码 */
    public static int currentCheckDigit(){
        String deviceId = DeviceInfoHelper.getDeviceId(AppContextProvider.getContext());
        if(!TextUtils.isEmpty(deviceId)){
            if(deviceId.length()>=1){
                return charToCheckDigit(deviceId.charAt(deviceId.length()-1));
            }
        }
        return INVALID_CODE;
    }

    /** 输入签到码 则返回索引值 */
    public static int decodeIndex(String signcode){
        try {
            if(!TextUtils.isEmpty(signcode)){
                if(signcode.length()>=3){
                    char[] chars=new char[3];
                    chars[0]=signcode.charAt(signcode.length()-3);
                    chars[1]=signcode.charAt(signcode.length()-2);
                    chars[2]=signcode.charAt(signcode.length()-1);
                    // Example: the tail "0ff" gives 0*256+15*16+15 = 255, and 255/41+1 = 7; any
                    // tail maps into 1..100.
                    int idx=charToNibble(chars[0])*256+charToNibble(chars[1])*16+charToNibble(chars[2]);
                    return idx/41+1;
                }
            }
        } catch (Exception e) {
        }
        // An empty code or one shorter than three characters yields index 1.
        return 1;
    }

    /** 输入签到码 则返回校验码*/
    public static int checkDigit(String signcode){
        if(!TextUtils.isEmpty(signcode)){
            if(signcode.length()>=1){
                return charToCheckDigit(signcode.charAt(signcode.length()-1));
            }
        }
        return 777;
    }

    /* 按十六进制字符取值后对16取模 */
    public static int charToNibble(char c){
        int n=1;
        try {
            // Lowercase letters shift so that 'a' becomes 10; digits need no shift because '0' is
            // 48 and 48%16 = 0.
            if('a'<=c) c-='a'-10;
            n=c%16;
        } catch (Exception e) {
        }
        return n;
    }

    /* 按十六进制字符取值后对8取模再加1 */
    public static int charToCheckDigit(char c){
        int n=1;
        try {
            if('a'<=c) c-='a'-10;
            // Example: 'f' becomes 15, and 15%8+1 = 8; '0' gives 48%8+1 = 1.
            n=(c%8)+1;
        } catch (Exception e) {
        }
        return n;
    }

    /** 输入签到码 则返回生成码 */
    public static String buildCode(String signcode){
        return checkDigit(signcode)+ StringDecoder.decode(new byte[]{}, new byte[]{})+ decodeIndex(signcode);
    }

    /** 验证码是否与当前设备匹配 */
    public static boolean matchesCurrentCode(String signcode){
        if(TextUtils.isEmpty(signcode)){
            return false;
        }
        // When the device id is empty this is "-1", which only a part equal to that text can
        // match.
        String currdig=""+currentCheckDigit();
        try {
            String[] codes=signcode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for(String code:codes){
                if(currdig.equals(code)){
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /** 生成码 生成机器码 */
    public static String generateCode(String genecode){
        String rst="";
        try {
            String[] codes=genecode.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int digit1=Integer.parseInt(codes[0]);
            int digit2=Integer.parseInt(codes[1]);
            // Example for check digit 8 and index 7: candidates run from 246 to 286. 246 is "f6",
            // giving 7, and 247 is "f7", giving 8, so the result is the current millis followed by
            // "f7".
            int minval=(digit2-1)*41,maxval=minval+41-1;
            for(int i=minval;i<=maxval;++i){
                int charval=i;
                String chars=Integer.toHexString(charval);
                char c=chars.charAt(chars.length()-1);
                int d1=SignCodeUtils.charToCheckDigit(c);
                if(d1==digit1){
                    return System.currentTimeMillis()+chars;
                }
            }
        } catch (Exception e) {
        }
        return rst;
    }
}

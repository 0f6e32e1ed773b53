/*
 * Form field checks that forward to the blankj RegexUtils. isPhone accepts a number that passes
 * either the exact mobile check or the landline check, and isIdCard accepts only the 18-character
 * form.
 */
package app.util;

/**
 * 表单校验：手机号、电话、身份证、邮箱、IP 地址。
 */
public class RegexUtils {

    public static boolean isMobile(String input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    public static boolean isPhone(String input) {
        // The landline pattern is tried only when the mobile check fails.
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input)
                || com.blankj.utilcode.util.RegexUtils.isTel(input);
    }

    public static boolean isIdCard(String input) {
        return com.blankj.utilcode.util.RegexUtils.isIDCard18Exact(input);
    }

    public static boolean isEmail(String input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }

    public static boolean isIpAddress(String input) {
        return com.blankj.utilcode.util.RegexUtils.isIP(input);
    }
}

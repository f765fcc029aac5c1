/*
 * String and date helpers: blank checks, parsing "yyyy-MM-dd HH:mm:ss" text, Chinese relative-time
 * labels, display-width counting, URL and path name extraction, comma splitting, masking of names
 * and phone numbers, a request signature and a fixed tag table. The two ThreadLocal formatters
 * give each thread its own SimpleDateFormat, since that class keeps mutable state while parsing
 * and formatting. getRelativeTime parses through parseDateTime with dateTimeFormat, then compares
 * calendar days with dateFormat, both in the default time zone. formatDateTime and
 * dateTimeToMillis build a fresh formatter on every call instead.
 */
package cn.telnemex.telnemex.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.rablive.jwrablive.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DateTextUtils {
    /**
     * 判断字符是否为空
     */
    public static boolean isBlank(String str) {
        // Null, whitespace-only text and the literal "null" in any case are all blank, so " NULL "
        // counts as blank.
        return null == str
                || "".equalsIgnoreCase(str.trim()) ||
                "null".equalsIgnoreCase(str.trim());
    }

    public static String getFormattedString(Context context,int id, String str) {
        // The resource string is the format pattern, so str fills its first %s; context must not
        // be null.
        return String.format(context.getResources().getString(id), str);
    }


    public static String formatDateTime(long j) {
        // Epoch milliseconds formatted in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String d = sdf.format(new Date(j));
        return d;
    }
    /**
     * initialValue runs lazily on a thread's first get(), so every thread builds its own formatter
     * once and reuses it.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }
            };
    private static final ThreadLocal<SimpleDateFormat> dateFormat =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    return createFormat();
                }

                protected SimpleDateFormat createFormat() {
                    return new SimpleDateFormat("yyyy-MM-dd");
                }
            };


    /**
     * Returns epoch milliseconds as a decimal string, or null when parsing throws; the exception
     * is printed, not rethrown. The pattern is all numeric, so the locale does not change the
     * result, and the time zone is the default one.
     */
    public static String dateTimeToMillis(String str) {
        String dd = null;
        // 创建一个简单的日期格式化程序(SimpleDateFormat)
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date myDate = formatter.parse(str);
            long millis = myDate.getTime();
            dd = String.valueOf(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dd;
    }

    /**
     * 获取相对时间
     */
    public static String getRelativeTime(String string) {
        String result;
        // Null or empty input gives "", text that does not parse gives "Unknown".
        if (TextUtils.isEmpty(string)) {
            result = "";
        } else {
            Date date = parseDateTime(string);
            if (date == null) {
                result = "Unknown";
            } else {
                Calendar calendar = Calendar.getInstance();
                // Same calendar day: whole hours elapsed, truncated. At 15:40 a time of 13:50 is
                // 110 minutes, so diff is 1 and the label is "1小时前". Under one hour the label
                // counts minutes with a floor of 1, so 20 seconds ago shows "1分钟前".
                if (dateFormat.get().format(calendar.getTime()).equals(
                        dateFormat.get().format(date))) {
                    int diff = (int) ((calendar.getTimeInMillis() - date
                            .getTime()) / (60 * 60 * 1000));
                    if (diff == 0) {
                        result = Math.max((calendar.getTimeInMillis() - date
                                .getTime()) / (60 * 1000), 1) + "分钟前";
                    } else if (diff == 1) {
                        result = diff + "小时前";
                    } else {
                        result = diff + "小时前";
                    }

                } else {
                    // Day indexes in the formatter's zone, as the calendar-day check above. A future
                    // date gives a negative diff and falls through to the plain date.
                    java.util.TimeZone zone = dateFormat.get().getTimeZone();
                    // Adding the zone offset at each instant before dividing by the milliseconds
                    // in a day gives a local day number, so the difference counts midnights
                    // crossed, not 24-hour spans: 23:30 yesterday seen at 00:10 today is diff 1,
                    // "昨天", although only 40 minutes passed.
                    long d1 = (date.getTime() + zone.getOffset(date.getTime())) / (24 * 60 * 60 * 1000);
                    long d2 = (calendar.getTimeInMillis() + zone.getOffset(calendar.getTimeInMillis())) / (24 * 60 * 60 * 1000);
                    int diff = (int) (d2 - d1);
                    if (diff == 0) {
                        diff = (int) ((calendar.getTimeInMillis() - date
                                .getTime()) / (60 * 60 * 1000));
                        if (diff == 0) {
                            result = Math.max((calendar.getTimeInMillis() - date
                                    .getTime()) / (60 * 1000), 1) + "分钟前";
                        } else {
                            result = diff + "小时前";
                        }
                    } else if (diff == 1) {
                        result = "昨天";
                    } else if (diff == 2) {
                        result = "前天";
                    } else if (diff > 2 && diff < 31) {
                        result = diff + " 天前";
                    } else if (diff >= 31 && diff <= (31 * 2)) {
                        result = "1 个月前";
                    } else if (diff > (31 * 2) && diff <= (31 * 3)) {
                        result = "2 个月前";
                    } else if (diff > (31 * 3) && diff <= (31 * 4)) {
                        result = "3 个月前";
                    } else {
                        result = dateFormat.get().format(date);
                    }
                }
            }
        }
        return result;
    }

    public static Date parseDateTime(String string) {
        return parseDate(string, dateTimeFormat.get());
    }

    /**
     * A ParseException becomes a null return instead of a throw. DateFormat.parse(String) reads
     * only as far as the pattern needs, and the formatter is lenient by default, so out-of-range
     * fields roll over rather than fail.
     */
    public static Date parseDate(String string, SimpleDateFormat format) {
        Date date = null;
        try {
            date = format.parse(string);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * 根据字符串返回字符位数。中文、全角符号算两位，英文、半角字母算一位。
     *
     * @param value 字符串。
     * @return 字符长度。
     */
    public static int getDisplayLength(String value) {
        int valueLength = 0;
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < value.length(); i++) {
                // 获取一个字符
                char temp = value.charAt(i);
                // 判断是否为半角字符
                if (temp > 0 && temp < 127) {
                    valueLength += 1;
                } else {
                    valueLength += 2;
                }
            }
        }
        return valueLength;
    }

    /**
     * 去除字符串中的空白字符
     */
    public static String removeWhitespace(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        // Walking from the end means deleteCharAt only shifts chars already checked, so no index
        // is skipped. Only space, \n, \t and \r are removed; other whitespace such as the
        // full-width space stays.
        for (int i = sb.length() - 1; i >= 0; i--) {
            if (' ' == sb.charAt(i) || '\n' == sb.charAt(i) || '\t' == sb.charAt(i) || '\r' == sb.charAt(i)) {
                sb.deleteCharAt(i);
            }
        }
        return sb.toString();
    }

    /**
     * A new map and new lists are built on each call, so callers may change them freely; being a
     * HashMap, key iteration order is not the insertion order below.
     */
    public static HashMap<String, List<String>> getTagCategories() {
        List<String> psychologyCategory = new ArrayList<>();
        List<String> internetCategory = new ArrayList<>();
        List<String> imageCategory = new ArrayList<>();
        List<String> careerCategory = new ArrayList<>();
        List<String> eductionCategory = new ArrayList<>();
        List<String> financeCategory = new ArrayList<>();
        List<String> lawCategory = new ArrayList<>();
        List<String> medicalCategory = new ArrayList<>();
        psychologyCategory.add("家庭关系");
        psychologyCategory.add("两性关系");
        psychologyCategory.add("人际关系");
        psychologyCategory.add("情绪压力");
        psychologyCategory.add("个人成长");
        psychologyCategory.add("亲子关系");
        psychologyCategory.add("性心理");
        psychologyCategory.add("职场心理");
        internetCategory.add("区块链");
        internetCategory.add("行业经验");
        internetCategory.add("产品");
        internetCategory.add("研发");
        internetCategory.add("运营");
        internetCategory.add("设计");
        internetCategory.add("市场");
        internetCategory.add("数据分析");
        imageCategory.add("时尚搭配");
        imageCategory.add("美妆护肤");
        imageCategory.add("美发");
        imageCategory.add("整形");
        imageCategory.add("美体健身");
        careerCategory.add("职业规划");
        careerCategory.add("求职");
        careerCategory.add("职场转型");
        careerCategory.add("职场技能");
        careerCategory.add("项目管理");
        careerCategory.add("经营管理");
        eductionCategory.add("幼儿教育");
        eductionCategory.add("中考");
        eductionCategory.add("高考");
        eductionCategory.add("兴趣培养");
        eductionCategory.add("职业教育");
        eductionCategory.add("考研");
        eductionCategory.add("出国留学");
        eductionCategory.add("语言学习");

        financeCategory.add("理财规划");
        financeCategory.add("股票");
        financeCategory.add("基金");
        financeCategory.add("期货");
        financeCategory.add("P2P");
        financeCategory.add("保险");
        financeCategory.add("房地产");
        financeCategory.add("收藏");

        lawCategory.add("婚姻家庭");
        lawCategory.add("刑事案件");
        lawCategory.add("合同纠纷");
        lawCategory.add("劳动纠纷");
        lawCategory.add("交通事故");
        lawCategory.add("房产纠纷");
        lawCategory.add("医疗纠纷");
        lawCategory.add("债权纠纷");
        lawCategory.add("公司法");
        lawCategory.add("知识产权");
        lawCategory.add("征地拆迁");

        medicalCategory.add("妇科");
        medicalCategory.add("儿科");
        medicalCategory.add("皮肤性病科");
        medicalCategory.add("外科");
        medicalCategory.add("内科");
        medicalCategory.add("男科");
        medicalCategory.add("产科");
        medicalCategory.add("中医科");
        medicalCategory.add("骨伤科");
        medicalCategory.add("口腔颌面科");
        medicalCategory.add("精神科");
        medicalCategory.add("眼科");
        medicalCategory.add("营养科");
        medicalCategory.add("耳鼻喉科");
        medicalCategory.add("肿瘤及防治");
        medicalCategory.add("整形美容科");

        HashMap<String, List<String>> categories = new HashMap<>();
        categories.put("心理", psychologyCategory);
        categories.put("互联网+", internetCategory);
        categories.put("形象", imageCategory);
        categories.put("职场", careerCategory);
        categories.put("教育", eductionCategory);
        categories.put("理财", financeCategory);
        categories.put("法律", lawCategory);
        categories.put("医疗", medicalCategory);
        return categories;
    }

    public static String getUrlFileName(String url) {
        String file_name = "";
        if (url.contains("?")) {
            int questionPos = url.indexOf("?");
            int urlStartPos = url.lastIndexOf("/") + 1;

            if (questionPos > urlStartPos) {
                file_name = url.substring(urlStartPos, questionPos);
            }
        }
        return file_name;
    }

    public static List<String> splitCommaList(String s) {

        List<String> ss = null;

        // Blank input returns null rather than an empty list. split drops trailing empty strings
        // but keeps inner ones and does not trim: "a,,b," gives [a, "", b].
        if (!DateTextUtils.isBlank(s)) {
            ss = new ArrayList<String>();
            String[] strs = null;
            if (s.contains(",")) {
                strs = s.split(",");
            } else {
                strs = new String[]{s};
            }
            for (int i = 0; i < strs.length; i++) {
                ss.add(strs[i]);
            }
        }

        return ss;
    }

    /**
     * MD5组合加密
     *
     * @return 加密后的md5
     */
    public static String buildSignature(String deviceId, String noncestr, String timestamp,String transaction) {
        // The four arguments are joined in a fixed order between fixed literals and the joined
        // text goes to Utils.md5; changing the order or any literal changes every signature. A
        // null argument enters the text as "null".
        String tmpSign = "Tl" + deviceId + "!" + noncestr + ".00%" + timestamp + transaction + "gf";
        String mainSign = Utils.md5(tmpSign);
        return mainSign;
    }
    /*
     * 获取路径中的文件名，后缀
     */
    public static String getPathSuffix(String path) {
        // The result runs from the last '/' inclusive to the end, so "/sdcard/a.mp4" gives
        // "/a.mp4". A path with no '/' makes lastIndexOf return -1, and substring(-1) throws
        // StringIndexOutOfBoundsException, so the path must contain '/'.
        String name = path.substring(
                path.lastIndexOf("/"),
                path.length());
        return name;
    }

    /*
     * 加工名字：保留首尾字符，中间以***代替
     * @param name 名字
     */
    public static String maskName(String name) {
        // Blank input gives six asterisks. A single char is repeated on both sides, "王" becoming
        // "王***王"; longer names keep their first and last char, "张三丰" becoming "张***丰".
        if (isBlank(name)) {
            return "******";
        }
        String result = null;
        if (name.length() == 1) {
            result = name + "***" + name;
        } else {
            String left = name.substring(0, 1);
            String right = name.substring(name.length() - 1, name.length());
            result = left + "***" + right;
        }
        return result;
    }

    /*
     * 加工手机：第5到8位以****代替
     * @param phone 手机号码
     */
    public static String maskPhone(String phone) {
        // Anything other than exactly 11 chars gives "". "13812345678" gives "1381****5678":
        // indexes 0 to 3 kept, 4 to 7 replaced, 8 onward kept.
        if(isBlank(phone)||phone.length()!=11)return "";
        String result = null;
        result = phone.substring(0, 4) + "****" + phone.substring(8);
        return result;
    }


}

/*
 * Checks that a non-null property value fits the property's declared DataType, length limit and
 * enum list, and throws IllegalArgumentException on the first mismatch. validate builds a
 * category.name key for messages, sends ARRAY properties to checkArray and every other type to the
 * static checkDataType plus an enum lookup. checkDataType accepts native Java objects or their
 * string forms, using the precompiled patterns and small predicates. The static patterns are the
 * only shared data.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class DataTypeValidator implements Validator {

    /**
     * Optional minus sign then digits only, so "+5" and "5.0" fail checkNumber.
     */
    static final Pattern NUM_PATTERN      = Pattern.compile("^-?\\d+$");
    /**
     * Used with matches(), so the whole string must fit one branch: "-3.5", "7." and ".5" pass,
     * while "-.5" and "1e3" do not.
     */
    static final Pattern DOUBLE_PATTERN   = Pattern.compile("^[-\\+]?\\d+(\\.\\d*)?|\\.\\d+$");

    /**
     * Compared exactly, so "TRUE" fails checkBool.
     */
    static final String TRUE_STRING       = Boolean.TRUE.toString();
    static final String FALSE_STRING      = Boolean.FALSE.toString();

    /**
     * yyyy-MM-dd with year 1000-9999, month 01-12 and day 01-31; the day range does not depend on
     * the month.
     */
    private static Pattern DAY_FORMAT = Pattern
            .compile("^[1-9]\\d{3}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1])$");

    /**
     * The same date rule followed by a space and HH:mm:ss, hours 00-23.
     */
    private static Pattern DATE_TIME_FORMAT = Pattern
            .compile("^[1-9]\\d{3}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1]) ([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$");

    public static boolean isToDayFormat(String str) {
        return DAY_FORMAT.matcher(str).matches();
    }

    public static boolean isToDateTimeFormat(String str) {
        return DATE_TIME_FORMAT.matcher(str).matches();
    }

    @Override
    public void validate(CategoryProperty cp, Object value) {
        if (value == null) {
            return;
        }
        String key = cp.getCategoryName() + "." + cp.getName();
        switch (cp.getDataType()) {
            // Arrays skip the enum check below; checkArray applies it to each item instead.
            case ARRAY:
                checkArray(cp,value);
                break;
            default:
                checkDataType(key, cp.getDataType(),value,cp.getMaxLength());
                // The enum lookup uses the toString form, so Integer 3 is looked up as "3".
                if (cp.isEnumerable() && cp.getCategoryPropertyValue(value.toString()) == null) {
                    throw new IllegalArgumentException(String.format("%s value:%s not config in enum values", key,
                            value));
                }
                break;
        }
    }

    /**
     * Static, so a value can be checked against a type without a CategoryProperty. maxLen is read
     * only for STRING, and ARRAY has no case here, so it passes through.
     */
    public static void checkDataType(String key,DataType dataType, Object value, int maxLen) {
        switch (dataType) {
            case BOOLEAN:
                if (!checkBool(value)) {
                    throw new IllegalArgumentException(String.format("%s require boolean but:%s", key, value));
                }
                break;
            case INTEGER:
                if (!checkNumber(value)) {
                    throw new IllegalArgumentException(String.format("%s require int but:%s", key, value));
                }
                // checkNumber has passed, so the value is an Integer, a Long or a digit string.
                // Example: "3000000000" parses to 3000000000L, above Integer.MAX_VALUE 2147483647,
                // and is rejected.
                long val = Long.parseLong(value.toString());
                if (val < Integer.MIN_VALUE || val > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException(String.format("%s value:%s beyond int limit",key,value));
                }
                break;
            case LONG:
                if (!checkNumber(value)) {
                    throw new IllegalArgumentException(String.format("%s require long but:%s", key, value));
                }
                // Digit strings beyond the long range throw NumberFormatException here.
                Long.parseLong(value.toString());
                break;
            case DOUBLE:
            // FLOAT and DOUBLE share one check with no range limit.
            case FLOAT:
                if (!checkDouble(value)) {
                    throw new IllegalArgumentException(String.format("%s require double but:%s", key, value));
                }
                break;
            case STRING:
                // Measures the toString form, so Integer 12345 counts as 5 characters.
                if (value.toString().length() > maxLen) {
                    throw new IllegalArgumentException(String.format("%s value:%s beyond max length", key, value, maxLen));
                }
                break;
            case DATE:
            case DATETIME:
                // Date objects pass as they are; anything else must render as a day or date-time
                // string.
                if (!(value instanceof Date)) {
                    String dateStr = value.toString();
                    if (!isToDayFormat(dateStr) && !isToDateTimeFormat(dateStr)) {
                        throw new IllegalArgumentException(String
                                .format("%s value:%s illegal date(yyyy-MM-dd or yyyy-MM-dd HH:mm:ss)", key, value,
                                        maxLen));
                    }
                }
                break;
        }
    }

    /**
     * Only a java.util.List is accepted. getMaxLength limits the item count, and each item gets
     * the item type, item max length and enum checks. A null item is rejected.
     */
    private void checkArray(CategoryProperty cp, Object value) {
        String key = cp.getCategoryName() + "." + cp.getName();
        if(!(value instanceof List)){
            throw new IllegalArgumentException(String.format("%s array only allow java.util.List",key,cp.getName()));
        }
        List list = (List) value;
        if(list.size()>cp.getMaxLength()){
            throw new IllegalArgumentException(String.format("%s array length:%s beyond max length", key,list.size(),cp.getMaxLength()));
        }
        for (Object obj:list){
            if (obj == null) {
                throw new IllegalArgumentException(String.format("%s array item not allow null", key));
            }
            // Items use the item type and item max length, not the property's own; with a STRING
            // item type and item max length 10, an 11-character item fails.
            checkDataType(key, cp.getArrayItemType(),obj,cp.getArrayItemMaxLen());
            if (cp.isEnumerable() && cp.getCategoryPropertyValue(String.valueOf(obj)) == null) {
                throw new IllegalArgumentException(String.format("%s value:%s not config in enum values", key,
                        obj));
            }
        }
    }

    /**
     * Float and Double pass outright; any other object, Integer included, is judged by its
     * String.valueOf form.
     */
    private static boolean checkDouble(Object object) {
        if ((object instanceof Float) || (object instanceof Double)) {
            return true;
        }
        return DOUBLE_PATTERN.matcher(String.valueOf(object)).matches();
    }

    /**
     * Integer and Long pass outright; Short, Byte or BigInteger go through NUM_PATTERN on their
     * string form.
     */
    private static boolean checkNumber(Object object) {
        if ((object instanceof Integer) || (object instanceof Long)) {
            return true;
        }
        return NUM_PATTERN.matcher(String.valueOf(object)).matches();
    }

    private static boolean checkBool(Object object) {
        if ((object instanceof Boolean)) {
            return true;
        }
        String value = String.valueOf(object);
        return TRUE_STRING.equals(value) || FALSE_STRING.equals(value);
    }
}

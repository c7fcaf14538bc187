/*
 * Drives DataTypeValidator directly with properties from TestData, a fresh property per value. It
 * pins which inputs each data type, length limit, enum list and array rule should accept, along
 * with the rejection messages and the two date format checks.
 */
package com.alibaba.ais.cmdb.pedestal.meta.validator;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryProperty;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.alibaba.ais.cmdb.pedestal.meta.TestData.enumerable;
import static com.alibaba.ais.cmdb.pedestal.meta.TestData.property;
import static com.alibaba.ais.cmdb.pedestal.meta.TestData.rejection;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class DataTypeValidatorTest {

    private final DataTypeValidator validator = new DataTypeValidator();

    private void accepts(DataType dataType, int maxLength, Object... values) {
        for (Object value : values) {
            validator.validate(property("host", "p", dataType, maxLength), value);
        }
    }

    private void rejects(DataType dataType, int maxLength, Object... values) {
        for (Object value : values) {
            // The value's text is the assertion message, so a failure names the input that was
            // wrongly accepted.
            assertThrows(String.valueOf(value), IllegalArgumentException.class,
                    () -> validator.validate(property("host", "p", dataType, maxLength), value));
        }
    }

    @Test
    public void testTypeChecks() {
        accepts(DataType.BOOLEAN, 0, true, "false");
        rejects(DataType.BOOLEAN, 0, "TRUE");
        accepts(DataType.INTEGER, 0, -12, "2147483647", "-2147483648");
        // 2147483648 is one past the int maximum and 3000000000L is a long above it; the leading
        // plus is rejected here, though DOUBLE accepts "+3.14" below.
        rejects(DataType.INTEGER, 0, "2147483648", 3000000000L, "+12", "99999999999999999999");
        accepts(DataType.LONG, 0, 3000000000L, "-9223372036854775808");
        rejects(DataType.LONG, 0, "1.0");
        accepts(DataType.DOUBLE, 0, 1.5d, 2, "+3.14", "-3.", ".5");
        rejects(DataType.FLOAT, 0, "-.5", "1e3");
        // STRING accepts the integer 123, and "abcd" is one character over the maximum length of
        // 3.
        accepts(DataType.STRING, 3, "abc", 123);
        rejects(DataType.STRING, 3, "abcd");
        accepts(DataType.DATE, 0, new Date(), "2024-02-31", "2024-01-01 08:00:00");
        rejects(DataType.DATETIME, 0, "2024/01/01", "today");
        // A null value passes for this property, which is not required.
        validator.validate(property("host", "p", DataType.STRING, 0), null);

        CategoryProperty env = enumerable(property("host", "env", DataType.STRING, 8), "prod", "1");
        validator.validate(env, "prod");
        assertEquals("host.env value:dev not config in enum values", rejection(validator, env, "dev"));
        CategoryProperty level = enumerable(property("host", "level", DataType.INTEGER, 0), "1");
        // The integer 1 is expected to pass against the option text "1".
        validator.validate(level, 1);
        // For a typed enumerable property, text that is not a number is expected to get the type
        // message, not the enum one.
        assertEquals("host.level require int but:one", rejection(validator, level, "one"));
    }

    @Test
    public void testArrayValues() {
        CategoryProperty ports = property("app", "ports", DataType.ARRAY, 2,
                CategoryProperty.ARRAY_ITEM_TYPE, "INTEGER");
        validator.validate(ports, Arrays.asList(80, "443"));
        // Only a java.util.List is expected as an array value; an Integer[] is rejected.
        assertEquals("app.ports array only allow java.util.List", rejection(validator, ports, new Integer[] {80}));
        // With a maximum length of 2, a three-item list is rejected by its item count.
        assertEquals("app.ports array length:3 beyond max length", rejection(validator, ports, Arrays.asList(1, 2, 3)));
        assertEquals("app.ports require int but:http", rejection(validator, ports, Arrays.asList(80, "http")));

        DefaultCategoryProperty names = property("app", "names", DataType.ARRAY, 5,
                CategoryProperty.ARRAY_ITEM_TYPE, "STRING", CategoryProperty.ARRAY_ITEM_MAX_LEN, "3");
        validator.validate(names, Arrays.asList("abc", "de"));
        assertTrue(rejection(validator, names, Collections.singletonList("abcd")).endsWith("beyond max length"));
        assertEquals("app.names array item not allow null", rejection(validator, names, Arrays.asList("abc", null)));
        enumerable(names, "abc");
        // Once the property is enumerable, each item is checked against the options, and a
        // repeated item is expected to pass.
        validator.validate(names, Arrays.asList("abc", "abc"));
        assertEquals("app.names value:de not config in enum values", rejection(validator, names, Arrays.asList("abc", "de")));
    }

    @Test
    public void testDateFormats() {
        assertTrue(DataTypeValidator.isToDayFormat("2024-12-31"));
        // Expected rejections: a year written as 0999, month 13, and a date carrying a time.
        assertFalse(DataTypeValidator.isToDayFormat("0999-01-01"));
        assertFalse(DataTypeValidator.isToDayFormat("2024-13-01"));
        assertFalse(DataTypeValidator.isToDayFormat("2024-01-01 00:00:00"));
        assertTrue(DataTypeValidator.isToDateTimeFormat("2024-01-01 23:59:59"));
        // Expected rejections: hour 24, a T separator, and a time without seconds.
        assertFalse(DataTypeValidator.isToDateTimeFormat("2024-01-01 24:00:00"));
        assertFalse(DataTypeValidator.isToDateTimeFormat("2024-01-01T08:00:00"));
        assertFalse(DataTypeValidator.isToDateTimeFormat("2024-01-01 08:00"));
    }
}

/*
 * Builds DefaultCategoryProperty objects with attribute maps and enum options for the tests, and
 * returns the message of an IllegalArgumentException a validator is expected to throw.
 */
package com.alibaba.ais.cmdb.pedestal.meta;

import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryPropertyValue;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryPropertyValue;
import com.alibaba.ais.cmdb.pedestal.meta.validator.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertThrows;

/**
 * Builds the project's own DefaultCategoryProperty for the tests, and reads a rejection's message.
 */
public final class TestData {

    /**
     * attributes are key, value pairs.
     */
    public static DefaultCategoryProperty property(String categoryName, String name, DataType dataType,
                                                   int maxLength, String... attributes) {
        DefaultCategoryProperty property = new DefaultCategoryProperty();
        property.setCategoryName(categoryName);
        property.setName(name);
        property.setDataType(dataType);
        property.setMaxLength(maxLength);
        Map<String, String> map = new HashMap<>();
        // Reads the varargs two at a time; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a repeated key keeps its last value.
        for (int i = 0; i < attributes.length; i += 2) {
            map.put(attributes[i], attributes[i + 1]);
        }
        // The map is set even when empty, so getAttribute on these properties never takes its
        // null-map branch.
        property.setAttributes(map);
        return property;
    }

    /**
     * Makes the property enumerable with the given field values.
     */
    public static DefaultCategoryProperty enumerable(DefaultCategoryProperty property, String... fieldValues) {
        List<CategoryPropertyValue> values = new ArrayList<>();
        for (String fieldValue : fieldValues) {
            DefaultCategoryPropertyValue value = new DefaultCategoryPropertyValue();
            // Options carry only a field value, which is all the property lookup compares; their
            // category and property names stay null.
            value.setFieldValue(fieldValue);
            values.add(value);
        }
        property.setEnumerable(true);
        property.setCategoryPropertyValues(values);
        return property;
    }

    public static String rejection(Validator validator, CategoryProperty cp, Object value) {
        // assertThrows fails the test when nothing, or a different exception, is thrown, so a
        // returned message always comes from a rejection.
        return assertThrows(IllegalArgumentException.class, () -> validator.validate(cp, value)).getMessage();
    }
}

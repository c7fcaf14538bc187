/*
 * Checks the attribute-backed getters of the domain classes, property and option lookups, the data
 * scale default, the condition check of DefaultRestrictProperty and the text form of
 * CategoryRelation.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static com.alibaba.ais.cmdb.pedestal.meta.TestData.enumerable;
import static com.alibaba.ais.cmdb.pedestal.meta.TestData.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DomainTest {

    @Test
    public void testAttributeBackedValues() {
        // The attributes are key, value pairs, read back by getRegularExp, getArrayItemType,
        // getArrayItemMaxLen and isImmutable.
        DefaultCategoryProperty tags = property("app", "tags", DataType.ARRAY, 4,
                CategoryProperty.REGULAR_EXPRESSION, "[a-z]+", CategoryProperty.ARRAY_ITEM_TYPE, "STRING",
                CategoryProperty.ARRAY_ITEM_MAX_LEN, "16", CategoryProperty.IMMUTABLE, "true");
        assertEquals("[a-z]+", tags.getRegularExp());
        assertEquals(DataType.STRING, tags.getArrayItemType());
        assertEquals(16, tags.getArrayItemMaxLen());
        assertTrue(tags.isImmutable());

        // isImmutable compares with "true" exactly, so "yes" counts as false.
        DefaultCategoryProperty plain = property("app", "plain", DataType.STRING, 4, CategoryProperty.IMMUTABLE, "yes");
        assertNull(plain.getRegularExp());
        assertNull(plain.getArrayItemType());
        // An absent item max length reads as 0 rather than null.
        assertEquals(0, plain.getArrayItemMaxLen());
        assertFalse(plain.isImmutable());

        enumerable(plain, "a", "b");
        // The lookup hands back the stored option object itself, found by field value.
        assertSame(plain.getCategoryPropertyValues().get(1), plain.getCategoryPropertyValue("b"));
        assertNull(plain.getCategoryPropertyValue("c"));

        DefaultCategory app = new DefaultCategory();
        app.setCategoryPropertyList(Arrays.asList(tags, plain));
        assertSame(plain, app.getCategoryProperty("plain"));
        assertNull(app.getCategoryProperty("missing"));
        // No attribute map is set, so getAttribute gives null and the default scale applies; after
        // that, "500" parses to 500.
        assertEquals(Category.DEFAULT_DATA_SCALE, app.getDataScale());
        app.setAttributes(Collections.singletonMap(Category.FEATURE_DATA_SCALE, "500"));
        assertEquals(500, app.getDataScale());

        DefaultRestrictProperty restrict = new DefaultRestrictProperty();
        assertFalse(restrict.isUnderCondition());
        Map<String, Object> condition = new HashMap<>();
        restrict.setCondition(condition);
        // An empty condition map still counts as no condition.
        assertFalse(restrict.isUnderCondition());
        // The setter keeps the map itself, so this later put shows through.
        condition.put("env", "prod");
        assertTrue(restrict.isUnderCondition());
    }

    @Test
    public void testCategoryRelationToStringAndAttribute() {
        CategoryRelation relation = new CategoryRelation();
        relation.setInCategory("a");
        relation.setInProperty("x");
        relation.setOutCategory("b");
        relation.setOutProperty("y");
        assertEquals("a(x)=>b(y)", relation.toString());
        // Before attributes are set, getAttribute gives null rather than throwing.
        assertNull(relation.getAttribute(CategoryRelation.GROUP_KEY));
        relation.setAttributes(Collections.singletonMap(CategoryRelation.GROUP_KEY, "g1"));
        assertEquals("g1", relation.getAttribute(CategoryRelation.GROUP_KEY));
    }
}

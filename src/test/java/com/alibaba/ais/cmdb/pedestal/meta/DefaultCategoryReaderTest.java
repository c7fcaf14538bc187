/*
 * Checks DefaultCategoryReader over categories built by local helpers. One test covers lookup by
 * name, the full list, filtering by tag and tag order. The other covers out relations taken from
 * properties and the in relations that the reader's constructor adds to the target categories.
 */
package com.alibaba.ais.cmdb.pedestal.meta;

import com.alibaba.ais.cmdb.pedestal.meta.domain.Category;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryRelation;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategory;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryProperty;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static com.alibaba.ais.cmdb.pedestal.meta.TestData.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DefaultCategoryReaderTest {

    private static DefaultCategory category(String name, List<String> tags, CategoryProperty... properties) {
        DefaultCategory category = new DefaultCategory();
        category.setName(name);
        category.setTags(tags);
        category.setCategoryPropertyList(Arrays.asList(properties));
        return category;
    }

    /**
     * Every relation built here targets the out category's name property, so its text form ends in
     * (name).
     */
    private static DefaultCategoryProperty related(String category, String property, String outCategory) {
        DefaultCategoryProperty related = property(category, property, DataType.STRING, 32);
        CategoryRelation relation = new CategoryRelation();
        relation.setInCategory(category);
        relation.setInProperty(property);
        relation.setOutCategory(outCategory);
        relation.setOutProperty("name");
        related.setCategoryRelation(relation);
        return related;
    }

    /**
     * Joins the names with single spaces and trims the trailing one; an empty list gives an empty
     * string.
     */
    private static String names(List<Category> categories) {
        StringBuilder builder = new StringBuilder();
        for (Category category : categories) {
            builder.append(category.getName()).append(' ');
        }
        return builder.toString().trim();
    }

    @Test
    public void testReadCategoriesByNameAllAndTag() {
        DefaultCategory host = category("host", Arrays.asList("infra", "resource"));
        DefaultCategory app = category("app", Arrays.asList("resource", "business"));
        DefaultCategory rack = category("rack", Arrays.asList("infra"));
        CategoryReader reader = new DefaultCategoryReader(Arrays.asList(host, app, rack));

        assertSame(app, reader.getCategory("app"));
        assertNull(reader.getCategory("db"));
        assertEquals("host app rack", names(reader.getCategoryList()));
        assertEquals("host rack", names(reader.getCategoryList("infra")));
        assertTrue(reader.getCategoryList("unknown").isEmpty());
        // Tags keep first-seen order: host adds infra and resource, app adds business, and rack's
        // infra is already present.
        assertEquals(Arrays.asList("infra", "resource", "business"), reader.getTags());
    }

    @Test
    public void testOutRelationsFromPropertiesAndInRelationsFilledByReader() {
        DefaultCategory host = category("host", Arrays.asList("infra"), property("host", "name", DataType.STRING, 32));
        DefaultCategory app = category("app", Arrays.asList("business"), property("app", "name", DataType.STRING, 32),
                related("app", "host_name", "host"), related("app", "db_name", "db"),
                related("app", "backup_host", "host"));
        // Only the constructor's side effect is needed; app comes before host, yet host still
        // receives relations because all names are mapped before any relation is linked.
        new DefaultCategoryReader(Arrays.asList(app, host));

        // db_name stays among app's out relations although no db category exists; the reader just
        // skips it when filling in relations.
        assertEquals("[app(host_name)=>host(name), app(db_name)=>db(name), app(backup_host)=>host(name)]",
                app.getOutRelationConfigs().toString());
        assertEquals("app(db_name)=>db(name)", app.getCategoryRelation("db_name").toString());
        assertNull(app.getCategoryRelation("name"));
        // Both host relations arrive in app's property order.
        assertEquals("[app(host_name)=>host(name), app(backup_host)=>host(name)]",
                host.getInRelationConfigs().toString());
        assertTrue(host.getOutRelationConfigs().isEmpty());
        // Each category here points only one way, so host has no out relations and app has no in
        // relations.
        assertTrue(app.getInRelationConfigs().isEmpty());
    }
}

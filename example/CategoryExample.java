/*
 * Builds the metadata in memory through the category, property and value helpers, then drives a
 * DefaultCategoryReader and a ValidatorFactory with it. The relation on app.host_name must be set
 * before the reader is constructed, because the reader copies each category's out relations into
 * the target's in relations only in its constructor. Likewise, the custom cpu check must be
 * registered before the validate calls. Every validate call looks the property up again through
 * the reader, so it checks the same objects the reader printed.
 */
import com.alibaba.ais.cmdb.pedestal.meta.CategoryReader;
import com.alibaba.ais.cmdb.pedestal.meta.DefaultCategoryReader;
import com.alibaba.ais.cmdb.pedestal.meta.domain.Category;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryPropertyValue;
import com.alibaba.ais.cmdb.pedestal.meta.domain.CategoryRelation;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DataType;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategory;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryProperty;
import com.alibaba.ais.cmdb.pedestal.meta.domain.DefaultCategoryPropertyValue;
import com.alibaba.ais.cmdb.pedestal.meta.validator.ValidatorFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configures two categories, "host" and "app", where app(host_name) points at host(hostname),
 * reads them back through DefaultCategoryReader and validates a few values through
 * ValidatorFactory. Run after the build: java -cp target/classes example/CategoryExample.java
 */
public class CategoryExample {

    public static void main(String[] args) {
        DefaultCategoryProperty hostname = property("host", "hostname", DataType.STRING, 16);
        hostname.setRequired(true);
        Map<String, String> hostnameAttributes = new HashMap<>();
        // "web-01" fits this pattern's character classes; "Web_01" starts with an uppercase letter
        // and holds an underscore, which neither class includes.
        hostnameAttributes.put(CategoryProperty.REGULAR_EXPRESSION, "[a-z][a-z0-9-]*");
        hostname.setAttributes(hostnameAttributes);
        DefaultCategoryProperty env = property("host", "env", DataType.STRING, 8);
        env.setEnumerable(true);
        // Both options come from value(), which fixes their owner as host.env; the property finds
        // an option by comparing only its field value.
        env.setCategoryPropertyValues(Arrays.asList(value("prod"), value("test")));
        DefaultCategoryProperty cpu = property("host", "cpu", DataType.INTEGER, 0);
        DefaultCategory host = category("host", Arrays.asList("infra", "resource"), hostname, env, cpu);

        DefaultCategoryProperty appName = property("app", "app_name", DataType.STRING, 32);
        appName.setRequired(true);
        DefaultCategoryProperty hostName = property("app", "host_name", DataType.STRING, 16);
        CategoryRelation relation = new CategoryRelation();
        relation.setInCategory("app");
        relation.setInProperty("host_name");
        relation.setOutCategory("host");
        relation.setOutProperty("hostname");
        hostName.setCategoryRelation(relation);
        DefaultCategoryProperty ports = property("app", "ports", DataType.ARRAY, 3);
        Map<String, String> portsAttributes = new HashMap<>();
        // The item type is read back with DataType.valueOf, so this text must be an exact constant
        // name; any other text throws IllegalArgumentException when the item type is read.
        portsAttributes.put(CategoryProperty.ARRAY_ITEM_TYPE, "INTEGER");
        ports.setAttributes(portsAttributes);
        DefaultCategory app = category("app", Collections.singletonList("resource"), appName, hostName, ports);

        // The constructor maps every name first and links relations afterwards, so list order does
        // not matter, and app(host_name)=>host(hostname) ends up in host's in relations. A second
        // reader over these same objects would add it again, since it appends to the stored list.
        CategoryReader reader = new DefaultCategoryReader(Arrays.asList(host, app));
        // Tags come in first-seen order without duplicates: host gives infra and resource, and app
        // adds nothing new, so this prints [infra, resource].
        System.out.println("tags: " + reader.getTags());
        for (String tag : reader.getTags()) {
            System.out.print("tag " + tag + ":");
            for (Category category : reader.getCategoryList(tag)) {
                System.out.print(" " + category.getName());
            }
            System.out.println();
        }
        for (Category category : reader.getCategoryList()) {
            Category byName = reader.getCategory(category.getName());
            System.out.print("category " + byName.getName() + ", properties:");
            for (CategoryProperty property : byName.getCategoryPropertyList()) {
                System.out.print(" " + property.getName() + "(" + property.getDataType() + ")");
            }
            System.out.println();
            System.out.println("  out relations: " + byName.getOutRelationConfigs());
            System.out.println("  in relations: " + byName.getInRelationConfigs());
        }
        // An unknown name gives null from the reader's map, which the concatenation prints as the
        // text null.
        System.out.println("unknown category: " + reader.getCategory("db"));

        ValidatorFactory validator = new ValidatorFactory();
        validator.registerCustomValidator(cpu, (cp, value) -> {
            // Long.parseLong throws NumberFormatException for text such as "eight"; that is an
            // IllegalArgumentException, so validate() still reports it as a rejection.
            if (Long.parseLong(value.toString()) <= 0) {
                // For 0 the message reads "host.cpu must be positive".
                throw new IllegalArgumentException(cp.getCategoryName() + "." + cp.getName() + " must be positive");
            }
        });
        validate(validator, reader, "host", "hostname", "web-01");
        validate(validator, reader, "host", "hostname", "Web_01");
        validate(validator, reader, "host", "hostname", null);
        validate(validator, reader, "host", "env", "prod");
        validate(validator, reader, "host", "env", "dev");
        validate(validator, reader, "host", "cpu", 8);
        validate(validator, reader, "host", "cpu", "eight");
        validate(validator, reader, "host", "cpu", 0);
        // host_name, unlike app_name and hostname, is not marked required.
        validate(validator, reader, "app", "host_name", null);
        validate(validator, reader, "app", "ports", Arrays.asList(80, 443));
        validate(validator, reader, "app", "ports", Arrays.asList(80, "http"));
        // "80" is a String rather than a List, while the two earlier lists hold two items against
        // a maximum of 3, one of them not an integer.
        validate(validator, reader, "app", "ports", "80");
    }

    private static void validate(ValidatorFactory validator, CategoryReader reader, String categoryName,
                                 String propertyName, Object value) {
        // An unknown category name makes getCategory return null and this line throw
        // NullPointerException, which the catch below does not cover.
        CategoryProperty property = reader.getCategory(categoryName).getCategoryProperty(propertyName);
        try {
            validator.validate(property, value);
            System.out.println("accepted " + categoryName + "." + propertyName + " = " + value);
        } catch (IllegalArgumentException e) {
            System.out.println("rejected " + categoryName + "." + propertyName + " = " + value + ": " + e.getMessage());
        }
    }

    private static DefaultCategory category(String name, List<String> tags, CategoryProperty... properties) {
        DefaultCategory category = new DefaultCategory();
        category.setName(name);
        category.setTags(tags);
        // Arrays.asList gives a fixed-size list and DefaultCategory keeps it as is, so properties
        // can't be added to it later.
        category.setCategoryPropertyList(Arrays.asList(properties));
        return category;
    }

    private static DefaultCategoryProperty property(String categoryName, String name, DataType dataType, int maxLength) {
        DefaultCategoryProperty property = new DefaultCategoryProperty();
        property.setCategoryName(categoryName);
        property.setName(name);
        property.setDataType(dataType);
        property.setMaxLength(maxLength);
        return property;
    }

    private static CategoryPropertyValue value(String fieldValue) {
        DefaultCategoryPropertyValue value = new DefaultCategoryPropertyValue();
        value.setCategoryName("host");
        value.setPropertyName("env");
        value.setFieldValue(fieldValue);
        return value;
    }
}
